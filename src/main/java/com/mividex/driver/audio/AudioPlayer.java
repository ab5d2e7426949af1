/*
 * Plays 16-bit PCM through an Android AudioTrack from static state shared by every caller. start
 * sets the output mode and calls initTrack, which builds the track under bufferLock and then
 * starts WorkTask, plus SendTask when mode bit 0x02 is set. Producers call submit, which places
 * one block in pendingSamples/pendingLength. WorkTask polls that slot under the same lock and
 * plays each block with writeSamples. Mode bit 0x04 selects a small buffer with silence padding
 * instead of a large buffer that is stopped after each block. stop2 clears the run flags, waits
 * for both threads to report exit, then releases the tracks.
 */
package com.mividex.driver.audio;

import android.media.AudioFormat;
import android.media.AudioTrack;

import com.mividex.driver.util.LogUtil;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class AudioPlayer {
	private static final String TAG = AudioPlayer.class.getSimpleName();

	/**
	 * Bytes reported by AudioTrack.getMinBufferSize; every buffer size is a multiple of it, and
	 * the silence block is half of it in shorts.
	 */
	private static int minBufferSize = 0;
	/**
	 * Size in bytes that createTrack chose; writeSamples sends at most bufferSize/2 shorts per
	 * write, which is one full buffer.
	 */
	private static int bufferSize = 0;

	public static AudioTrack audioTrack = null;
	public static AudioTrack sendAudioTrack = null;
	private static int sampleRate = 44100;
	private static int channelConfig;
	private static int audioFormat;
	/**
	 * Bit flags: 0x04 selects the small-buffer path in createTrack and writeSamples, and 0x02
	 * makes initTrack start SendTask.
	 */
	private static int outputMode = 0;
	private static boolean paused = false;
	private static boolean writing = false;

	private static short[] silenceBuffer = null;

	/**
	 * Handshake flags: the *Running flags keep the loops going, workActive and sending report a
	 * live thread, and idle and ready are set again when each thread exits. stop2 waits on idle
	 * and ready.
	 */
	static boolean workRunning = false;
	static boolean sendRunning = false;
	static boolean ready = false;
	static boolean idle = false;
	static boolean sending = false;
	static boolean workActive = false;

	/**
	 * SendTask reads this once, when it fills its buffer.
	 */
	public static short amplitude = 0;

	private static Thread sendThread = null;
	private static Thread workThread = null;

	/**
	 * Guards the pending slot, and WorkTask holds it for the whole of writeSamples, so submit
	 * blocks while a block plays. initTrack holds it while it replaces the track.
	 */
	private static final Semaphore bufferLock = new Semaphore(1);

	/**
	 * submit stores the caller's array itself, not a copy. A pendingLength of 0 means nothing is
	 * waiting.
	 */
	private static short[] pendingSamples = null;
	private static int pendingLength = 0;

	public static int getSampleRate() {
		return sampleRate;
	}

	/**
	 * Only records the request; writeSamples applies bit 0x04 before it plays the next block.
	 */
	public static void setOutputMode(int mode) {
		requestedMode = mode;
	}

	private static int requestedMode = 0;

	/**
	 * Brings bit 0x04 into line with the request by rebuilding the track, restarts playback, and
	 * retries one rebuild after 100 ms if that fails and WorkTask is still running. It then writes
	 * the block in chunks and either pads with silence or stops the track.
	 */
	public static void writeSamples(short[] samples, int length) {
		if (null == audioTrack) {
			return;
		}
		boolean needRebuild = false;

		if ((requestedMode & 0x04) != (outputMode & 0x04)) {
			// Copies only bit 0x04 from the request and leaves every other bit of outputMode as it
			// was.
			outputMode = (outputMode & (~0x04)) | (requestedMode & 0x04);
			try {
				audioTrack.pause();
				audioTrack.flush();
				audioTrack.stop();
				audioTrack.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				LogUtil.d(TAG, "Change Output mode");
				if (!createTrack(outputMode)) {
					needRebuild = true;
				} else {
					audioTrack.play();
				}
			} catch (Exception e) {
				e.printStackTrace();
				needRebuild = true;
			}
		}

		if (!needRebuild) {
			try {
				if ((outputMode & 0x04) != 0) {
					try {
						audioTrack.stop();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				// Frames, not shorts: a stereo block of 1024 shorts gives 512. The value is only
				// logged.
				int markPosition = isMono() ? length : length / 2;

				LogUtil.d(TAG, "HeadPosition " + audioTrack.getPlaybackHeadPosition() + " MarkPos " + markPosition);

				audioTrack.play();
			} catch (Exception e) {
				e.printStackTrace();
				needRebuild = true;
			}
		}
		if (needRebuild && workRunning) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			try {
				audioTrack.pause();
				audioTrack.flush();
				audioTrack.stop();
				audioTrack.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				LogUtil.d(TAG, "Try restart  mAudioTrack");
				// This rebuild reuses the current bufferSize directly, without the shrinking
				// retries in createTrack.
				audioTrack = new AudioTrack(android.media.AudioManager.STREAM_MUSIC, sampleRate, channelConfig, audioFormat, bufferSize,
						AudioTrack.MODE_STREAM);

				int markPosition = isMono() ? length : length / 2;

				LogUtil.d(TAG, "HeadPosition " + audioTrack.getPlaybackHeadPosition() + " MarkPos " + markPosition);

				audioTrack.play();
				needRebuild = false;
			} catch (Exception e) {
				e.printStackTrace();
				needRebuild = true;
			}
		}
		if (needRebuild) {
			return;
		}
		int startPosition = 0;
		try {
			startPosition = audioTrack.getPlaybackHeadPosition();
		} catch (Exception e) {
			e.printStackTrace();
		}
		int offset = 0;
		while (workRunning && offset < length) {
			// Example: with bufferSize 8192, a length of 10000 is written as 4096, 4096 and 1808
			// shorts.
			int chunkLen = (length - offset) > (bufferSize / 2) ? (bufferSize / 2) : (length - offset);
			int len = audioTrack.write(samples, offset, chunkLen);
			// A zero or negative result ends the loop, and the rest of the block is not played.
			if (len <= 0) {
				LogUtil.d(TAG, "AudioTrack.write error " + len);
				break;
			}
			offset += len;
		}
		LogUtil.d(TAG, "CurPosition " + audioTrack.getPlaybackHeadPosition());
		int retry = 0;
		// Writes up to 5 silence blocks of minBufferSize/2 shorts, stopping as soon as the
		// playhead moves past startPosition.
		while (workRunning && (outputMode & 0x04) != 0 && retry < 5) {
			int len = minBufferSize / 2;
			try {
				int retLen = audioTrack.write(silenceBuffer, 0, len);
				if (retLen <= 0) {
					LogUtil.d(TAG, "AudioTrack.write error@2 " + retLen);
					break;
				}
				int curPos2 = audioTrack.getPlaybackHeadPosition();
				if (curPos2 > startPosition) {
					LogUtil.d(TAG, "CurPosition2 " + curPos2);
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
				break;
			}
			retry++;
		}

		try {
			// In stream mode, stop lets the data already written play out before the track halts.
			if ((outputMode & 0x04) == 0) {
				audioTrack.stop();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Accepts both the deprecated and the current mono constants.
	 */
	public static boolean isMono() {
		return ((channelConfig == AudioFormat.CHANNEL_CONFIGURATION_MONO) || (channelConfig == AudioFormat.CHANNEL_OUT_MONO));
	}

	/**
	 * Returns false and leaves audioTrack null when getMinBufferSize reports an error. It starts a
	 * thread only if one is not already active, then waits up to 300 × 10 ms for the thread(s) to
	 * report that they are running.
	 */
	private static boolean initTrack(int iSampleRate, int outputChannel) {
		bufferLock.acquireUninterruptibly();
		if (audioTrack != null) {
			try {
				audioTrack.stop();
				audioTrack.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
			audioTrack = null;
		}

		sampleRate = iSampleRate;
		channelConfig = outputChannel;
		audioFormat = AudioFormat.ENCODING_PCM_16BIT;
		minBufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat);
		if (minBufferSize < 0) {
			bufferLock.release();
			return false;
		}

		boolean result = createTrack(outputMode);
		bufferLock.release();

		// Set before the threads start; WorkTask's start clears idle and SendTask's start clears
		// ready, and each thread sets its flag back on exit.
		ready = true;
		idle = true;

		if (result) {
			if (!workActive) {
				workRunning = true;
				idle = false;
				workThread = new Thread(new WorkTask(), "WorkThread");
				workThread.setPriority(Thread.MAX_PRIORITY - 2);
				workThread.start();
			}
			if (((outputMode & 0x02) != 0) && (!sending)) {
				sendRunning = true;
				ready = false;
				sendThread = new Thread(new SendTask(), "SendAudioThread");
				sendThread.setPriority(Thread.MAX_PRIORITY - 4);
				sendThread.start();
			}
			int wait = 0;
			while (wait < 300 && (!workActive || (!sending && (outputMode & 0x02) != 0))) {
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				wait++;
			}
		}

		return result;
	}

	/**
	 * Synchronized on the class, like submit and stop2, so these three calls never overlap.
	 */
	public synchronized static boolean start(int mode, int samplerate, int channelconfig) {
		outputMode = mode;
		return initTrack(samplerate, channelconfig);

	}

	/**
	 * Waits at most 50 ms and returns false if interrupted, so WorkTask can recheck workRunning.
	 */
	public static boolean tryLock(Semaphore semaphor) {
		try {
			return semaphor.tryAcquire(50, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return false;
	}

	public static void unlock(Semaphore semaphor) {
		semaphor.release();
	}

	/**
	 * Overwrites any block WorkTask has not yet taken, so only the latest submission is played.
	 */
	public synchronized static void submit(short[] samples, int length) {
		try {
			bufferLock.acquire();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		pendingSamples = samples;
		pendingLength = length;
		bufferLock.release();
	}

	/**
	 * With bit 0x04 it uses twice the minimum. Otherwise it starts from 300 KiB (mono) or 600 KiB
	 * (stereo), rounded down to a multiple of the minimum. Each time the constructor throws, it
	 * halves and rounds again. Example with a minimum of 3528 in stereo: 613872, then 306936. The
	 * parameter shadows the field.
	 */
	private static boolean createTrack(int outputMode) {
		if ((outputMode & 0x04) != 0) {
			bufferSize = minBufferSize * 2;
		} else {
			bufferSize = (isMono() ? 1 : 2) * 300 * 1024;
			bufferSize = (bufferSize / minBufferSize) * minBufferSize;
			bufferSize = (bufferSize > minBufferSize) ? bufferSize : minBufferSize;
		}

		boolean result = false;

		while (true) {
			LogUtil.d(TAG, "尝试设置放音缓存为：" + bufferSize);
			try {
				audioTrack = new AudioTrack(android.media.AudioManager.STREAM_MUSIC, sampleRate, channelConfig, audioFormat, bufferSize,
						AudioTrack.MODE_STREAM);
				audioTrack.stop();
				result = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The loop ends because the halving stops at minBufferSize, where the last attempt is
			// made.
			if (result || (bufferSize == minBufferSize)) {
				break;
			}
			bufferSize = (bufferSize / 2);
			bufferSize = (bufferSize / minBufferSize) * minBufferSize;
			bufferSize = (bufferSize > minBufferSize) ? bufferSize : minBufferSize;
		}

		if (result) {
			LogUtil.d(TAG, "设置放音缓存为：" + bufferSize);
		} else {
			LogUtil.d(TAG, "创建AudioTrack失败!");
		}
		return result;
	}

	/**
	 * Releases the tracks even if the threads have not reported exit after about 3 s.
	 */
	public synchronized static void stop2() {
		workRunning = false;
		sendRunning = false;

		if (audioTrack != null) {
			try {
				audioTrack.pause();
				audioTrack.flush();
				audioTrack.stop();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (sendAudioTrack != null) {
			try {
				sendAudioTrack.pause();
				sendAudioTrack.flush();
				sendAudioTrack.stop();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		int wait = 0;
		while (wait < 300 && (!ready || !idle)) {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			wait++;
		}

		if (audioTrack != null) {
			try {
				audioTrack.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (sendAudioTrack != null) {
			try {
				sendAudioTrack.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		audioTrack = null;
		sendAudioTrack = null;
	}

	/**
	 * Loops a 4-sample pattern (+a, +a, −a, −a) built from amplitude for as long as sendRunning is
	 * set. It writes only while AudioStatus.isActive() and otherwise sleeps 50 ms.
	 */
	private static final class SendTask implements Runnable {
		@Override
		public final void run() {
			sending = true;
			try {
				int sampleCount = minBufferSize;
				// The fill loop advances by 4, so it can run up to 3 past sampleCount when
				// minBufferSize is not a multiple of 4; the 8 spare slots absorb that.
				short[] buffer = new short[sampleCount + 8];
				int i = 0;
				LogUtil.d(TAG, "Bg AudioSendThreadStart");
				sendAudioTrack = new AudioTrack(android.media.AudioManager.STREAM_MUSIC, sampleRate, channelConfig, audioFormat, minBufferSize,
						AudioTrack.MODE_STREAM);

				while (i < sampleCount) {
					buffer[i++] = amplitude;
					buffer[i++] = amplitude;
					buffer[i++] = (short) (-amplitude);
					buffer[i++] = (short) (-amplitude);
				}
				sendAudioTrack.play();
				while (sendRunning) {
					if (AudioStatus.isActive()) {
						int nRead = sendAudioTrack.write(buffer, 0, sampleCount);
						if (nRead <= 0) {
							try {
								Thread.sleep(2);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					} else {
						try {
							Thread.sleep(50);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
				sendAudioTrack.pause();
				sendAudioTrack.flush();
				sendAudioTrack.stop();
			} catch (Exception e) {
				e.printStackTrace();
			}
			LogUtil.d(TAG, "Bg AudioSendThreadExit");
			sending = false;
			ready = true;
		}
	}

	/**
	 * Polls the pending slot, takes a block by zeroing pendingLength, and plays it while still
	 * holding bufferLock. On exit it halts the track and sets idle for stop2.
	 */
	private static final class WorkTask implements Runnable {
		@Override
		public final void run() {
			workActive = true;
			try {
				silenceBuffer = new short[minBufferSize / 2];
				for (int j = 0; j < (minBufferSize / 2); ++j) {
					silenceBuffer[j] = 0;
				}
				short[] samples;
				int length;

				LogUtil.d(TAG, "WorkThreadstart");
				while (workRunning) {
					if (AudioPlayer.tryLock(bufferLock)) {

						if (pendingLength == 0)
						{
							AudioPlayer.unlock(bufferLock);

							try {
								Thread.sleep(2);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							continue;
						}

						samples = pendingSamples;
						length = pendingLength;
						pendingLength = 0;

						writing = true;
						writeSamples(samples, length);
						writing = false;

						AudioPlayer.unlock(bufferLock);
					}
				}
				audioTrack.pause();
				audioTrack.flush();
				audioTrack.stop();
			} catch (Exception e) {
				e.printStackTrace();
			}
			LogUtil.d(TAG, "WorkThreadExit");
			workActive = false;
			idle = true;
		}
	}
}
