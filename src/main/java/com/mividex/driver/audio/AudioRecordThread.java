/*
 * Runs an AudioRecorder on its own thread and hands each mono PCM block it reads to the registered
 * AudioDataListener. Blocks go into a ring of 32 buffers, and the thread restarts the recorder
 * after failed or repeated empty reads. Callers start the thread and may use waitStarted.
 * waitStopped requests a stop and polls until run reports finished. If recording cannot be
 * established, run reports audio as unavailable through Native.AudioSetAvailable(0).
 */
package com.mividex.driver.audio;

import com.mividex.driver.Native;
import com.mividex.driver.util.LogUtil;

public class AudioRecordThread extends Thread {
	private static final String TAG = AudioRecordThread.class.getSimpleName();
	private AudioRecorder recorder = null;
	private int bufferCount = 32;
	/**
	 * The listener gets a buffer that is overwritten 32 reads later, so data kept past that must
	 * be copied.
	 */
	private short[][] buffers = null;
	private int[] bufferLengths = null;
	private int bufferIndex = 0;

	/**
	 * Volatile because the caller's thread and run read and write these flags.
	 */
	private volatile boolean running = true;
	private volatile boolean finished = false;
	private volatile boolean started = false;

	private AudioDataListener callback = null;
	private int sampleRate;

	public AudioRecordThread(int mSampleRate) {
		started = false;
		finished = false;
		this.sampleRate = mSampleRate;
		recorder = new AudioRecorder();
		bufferLengths = new int[bufferCount];
		buffers = new short[bufferCount][];
	}

	public interface AudioDataListener {
		public void onAudioData(short[] data, int length);
	}

	public final void requestStop() {
		LogUtil.d(TAG, "setStatus: stop");
		running = false;
	}

	public final void setCallback(AudioDataListener callback) {
		this.callback = callback;
	}

	/**
	 * Gives up after 6000 × 10 ms (about 60 s), whether or not the thread has started.
	 */
	public final void waitStarted() {
		int waitCounter = 0;
		while (!started && (waitCounter < 100 * 60)) {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			++waitCounter;
		}
	}

	public final void waitStopped() {
		requestStop();
		int waitCounter = 0;
		while (!finished && (waitCounter < 100 * 60)) {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			++waitCounter;
		}
	}

	@Override
	public void run() {
		// an exception while setting up the recorder is reported, one inside the read loop is not
		boolean error = true;
		try {
			LogUtil.d(TAG, "thread start");

			if (recorder.init(sampleRate) == 0) {
				recorder.start();
			}
			started = true;
			error = false;

			for (int i = 0; i < bufferCount; ++i) {
				bufferLengths[i] = 0;
				// The buffer size is in bytes, so halving it gives a count of 16-bit samples.
				buffers[i] = new short[recorder.getBufferSize() / 2];
			}

			bufferIndex = 0;

			int noData = 0;
			int waitCounter = 0;
			boolean gotData = false;

			while (running) {
				int nLen = 0;

				if (recorder.isRecording()) {
					bufferIndex %= bufferCount;
					nLen = recorder.read(buffers[bufferIndex], recorder.getBufferSize() / 2);
					if (nLen > 0) {
						bufferLengths[bufferIndex] = nLen;

						if (callback != null) {
							callback.onAudioData(buffers[bufferIndex], bufferLengths[bufferIndex]);
						}

						++bufferIndex;
						noData = 0;
						gotData = true;
					} else {
						LogUtil.w(TAG, "recorder error! nLen = " + nLen);

						// Before any good read, the thread gives up after 31 failures, about 3 s.
						if (!gotData) {
							if (waitCounter > 30) {
								LogUtil.e(TAG, "recorder failed! recorder error len");
								error = true;
								break;
							}
							++waitCounter;
						}
						try {
							Thread.sleep(100);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						// empty reads are retried a few times before the recorder is restarted
						if (nLen == 0) {
							// Up to 11 zero-length reads in a row are tolerated, while a negative
							// error code restarts the recorder at once.
							if (noData <= 10) {
								++noData;
								continue;
							}
						}
						noData = 0;

						if (recorder.isRecording()) {
							recorder.stop();
							recorder.release();
						}

						if (recorder.init(sampleRate) == 0) {
							recorder.start();
						}
					}
				} else {
					// Reached when init or start failed, so the recorder never began recording.
					if (waitCounter > 30) {
						LogUtil.e(TAG, "recorder failed! recorder not started");
						error = true;
						break;
					}
					++waitCounter;
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
			if (recorder.isRecording()) {
				recorder.stop();
				recorder.release();
			}

			LogUtil.d(TAG, "thread quit");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Also set here so that waitStarted returns when setup fails.
		started = true;
		finished = true;

		if (error) {
			Native.AudioSetAvailable(0);
		}
	}
}
