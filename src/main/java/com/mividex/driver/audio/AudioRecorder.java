/*
 * Wraps an Android AudioRecord for mono 16-bit capture. init picks a buffer size from the platform
 * minimum and a CPU frequency threshold. start, stop and release track the recording state in the
 * recording field. The sample rate is static, so getSampleRate returns the rate of the last init
 * on any instance.
 */
package com.mividex.driver.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder.AudioSource;

import com.mividex.driver.util.CpuUtil;
import com.mividex.driver.util.LogUtil;

public class AudioRecorder {
	private static final String TAG = AudioRecorder.class.getSimpleName();
	
	private AudioRecord audioRecord = null;
	private int bufferSize = 0;
	private int minBufferSize = 0;

	private boolean recording = false;
	private static int sampleRate = 44100;

	public static int getSampleRate() {
		return sampleRate;
	}

	/**
	 * Returns 0 on success, or -1 if the AudioRecord constructor rejects the arguments. Example: a
	 * minimum of 3840 and a frequency below the threshold give max(3840, 6400) = 6400, which
	 * rounds up to 7680; that equals twice the minimum, so 7680 is used.
	 */
	public final int init(int iSampleRate) {
		this.minBufferSize = AudioRecord.getMinBufferSize(iSampleRate, AudioFormat.CHANNEL_CONFIGURATION_MONO,
				AudioFormat.ENCODING_PCM_16BIT);
		LogUtil.d(TAG, "获取到最小的录音缓存为：" + minBufferSize);

		// The minimum is negative when it holds an error code, and 8192 bytes is used instead.
		if (minBufferSize < 0) {
			minBufferSize = 8192;
		}
		int maxCpuFreq = 0;
		try {
			String maxFreqStr = CpuUtil.getMaxCpuFreq();
			if (!maxFreqStr.equalsIgnoreCase("N/A")) {
				try {
					maxCpuFreq = Integer.valueOf(maxFreqStr);
				} catch (NumberFormatException nfe) {
				}
			}
		} catch (Exception e) {
		}
		// If the frequency cannot be read or parsed it stays 0 and takes this larger-buffer
		// branch.
		if (maxCpuFreq < 1000 * 1000) {
			bufferSize = minBufferSize > 3200 * 2 ? minBufferSize : 3200 * 2;
		} else {
			bufferSize = minBufferSize > 1600 * 2 ? minBufferSize : 1600 * 2;
		}

		bufferSize = ((bufferSize + minBufferSize - 2) / minBufferSize) * minBufferSize;
		bufferSize = (bufferSize > minBufferSize * 2) ? bufferSize : (minBufferSize * 2);

		LogUtil.d(TAG, "录音缓存为：" + bufferSize);
		boolean result = true;
		AudioRecorder.sampleRate = iSampleRate;
		try {
			audioRecord = new AudioRecord(AudioSource.DEFAULT, iSampleRate, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT,
					bufferSize);
		} catch (IllegalArgumentException e) {
			result = false;
		}

		return (result) ? 0 : -1;
	}

	/**
	 * Returns the number of shorts read or a negative error code; it needs a successful init
	 * first.
	 */
	public final int read(short[] outSample, int lenShort) {
		return audioRecord.read(outSample, 0, lenShort);
	}

	public final boolean isRecording() {
		return recording;
	}

	/**
	 * recording becomes true only if startRecording did not throw.
	 */
	public final void start() {
		if (recording) {
			return;
		}
		boolean result = true;
		try {
			audioRecord.startRecording();
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}
		recording = result;
	}

	public final void stop() {
		if (recording) {
			try {
				audioRecord.stop();
				LogUtil.d(TAG, "recorder stop");
			} catch (Exception e) {
				e.printStackTrace();
			}
			recording = false;
		}
	}

	/**
	 * Stops first, then nulls audioRecord, so init must run again before the next start or read.
	 */
	public final void release() {
		stop();
		LogUtil.d(TAG, "recorder release");
		audioRecord.release();
		audioRecord = null;
	}

	public final int getBufferSize() {
		return bufferSize;
	}
}
