/*
 * Wraps command bytes in checksummed frames, sends them through the static sender, and runs a
 * state machine over reply events parsed from incoming bytes. The caller feeds received bytes to
 * onReceive, whose byte parser checks the sync bytes, complemented length and CRC, and then
 * storeFrame puts each valid event in a 16-slot ring guarded by bufferLock and signals
 * dataAvailable. sendApdu widens a command to shorts and calls transceive, which polls with nop
 * frames, sends the command, reacts to dequeued status, data and fetch events, and returns once a
 * response is assembled. All state is static; sendApdu is synchronized, while cancel and reset
 * only set flags that the running loop or the next call reads.
 */
package com.mividex.driver.transport;

import android.os.SystemClock;

import com.mividex.driver.util.BytesUtil;
import com.mividex.driver.util.LogUtil;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class ApduProtocol
{
	private static final String TAG = ApduProtocol.class.getSimpleName();
	static final boolean loggable = LogUtil.LOGGABLE;
	/**
	 * Set by storeFrame when a stored event with a body has code 0x90, and cleared by reset and
	 * cancel.
	 */
	static boolean gotSuccess = false;

	/**
	 * Counts events stored by storeFrame, one permit each; transceive waits on it in 10ms slices,
	 * and clearPending drains it.
	 */
	static final Semaphore dataAvailable = new Semaphore(0);
	/**
	 * Binary lock over readCount, writeCount and the ring arrays, shared by onReceive's caller
	 * (through storeFrame) and transceive.
	 */
	static final Semaphore bufferLock = new Semaphore(1);

	/**
	 * Must be set before sendApdu; while null, sendFrame returns -2 and transceive gives up with
	 * its timeout code.
	 */
	public static FrameSender sender = null;

	/**
	 * readCount and writeCount only grow; an item's slot is count % 16, and their difference is
	 * the number of pending events.
	 */
	static int readCount = 0;
	static int writeCount = 0;
	static long timestamps[] = new long[16];
	static int lengths[] = new int[16];
	/**
	 * Sixteen slots of 8192 shorts each, one per ring entry, holding the event code followed by
	 * its body.
	 */
	static short frameBuffer[] = new short[8 * 1024 * 16];

	/**
	 * Parser state (SB_*), kept across onReceive calls so a frame may arrive in several pieces;
	 * transceive sets it to SB_WAITING to drop a partial frame before some status requests.
	 */
	static int rxState = 0;
	/**
	 * frameOffset is the next rxFrame index for payload, starting at 4 after the four length
	 * bytes; frameLength is the received length minus the two CRC bytes, so it counts the event
	 * code plus body.
	 */
	static long frameOffset = 0;
	static long frameLength = 0;
	static short rxFrame[] = new short[8192];

	static short rxBuffer[] = new short[8192];
	static byte sendBuffer[] = new byte[8192];

	/* command sequence tracking */
	static volatile boolean chained = false;
	/**
	 * sequence picks the command byte (0x08 when true, 0x00 otherwise) and is toggled at the start
	 * of each chained transceive.
	 */
	static volatile boolean sequence = false;

	/* variables for transceive */
	static short cmdBuffer[] = new short[64];
	/**
	 * cmdBuffer holds the four-byte fetch request; txBuffer receives every frame built by
	 * buildFrame.
	 */
	static short txBuffer[] = new short[8192];

	/**
	 * rxResponse, eventCode, eventTime and eventLength are the single-element outputs dequeueFrame
	 * fills for transceive.
	 */
	static short rxResponse[] = new short[8192];
	static short eventCode[] = new short[1];
	static long eventTime[] = new long[1];

	static int eventLength[] = new int[1];

	static short apduBuffer[] = new short[8192];
	static short respBuffer[] = new short[8192];

	private static int min(int a, int b)
	{
		return a <= b ? a : b;
	}

	/**
	 * Lays out FF AA, the length (dataLength + 3, counting command byte and CRC) as two big-endian
	 * bytes, their bitwise complements, the command byte, the data and a big-endian CRC, and
	 * returns 9 + dataLength, or 0 when it does not fit. Example: a nop (command 0x01, no data)
	 * gives length bytes 00 03, complements FF FC and a 9-byte frame; data may be null when
	 * dataLength is 0.
	 */
	private static int buildFrame(short commandByte, short[] data, int dataLength, short[] frame, int frameCapacity)
	{
		int frameSize = 9 + dataLength;
		if (frameCapacity < frameSize) {
			return 0;
		}

		frame[0] = 0xFF;
		frame[1] = 0xAA;

		int l = dataLength + 3;
		frame[2] = (short) (l >> 8);
		frame[3] = (short) (l & 0xFF);
		frame[4] = (short) (~frame[2] & 0xFF);
		frame[5] = (short) (~frame[3] & 0xFF);

		frame[6] = commandByte;
		if (dataLength > 0) {
			System.arraycopy(data, 0, frame, 7, dataLength);
		}

		// The CRC covers the first length byte through the last data byte (dataLength + 5 bytes)
		// but not the FF AA sync, matching the range onReceive checks from rxFrame[0].
		int crc = crc16(frame, 2, dataLength + 5);
		frame[dataLength + 7] = (short) (crc >> 8);
		frame[dataLength + 7 + 1] = (short) (crc & 0xFF);

		return frameSize;
	}

	/* APDU level methods */

	synchronized public static int sendApdu(byte commandValue[], int commandLength, byte response[], int[] responseLength) {
		// Returns transceive's result (0 on success); on success the response bytes are copied to
		// the caller's array, which must hold responseLength[0] bytes.
		int r = 0;

		LogUtil.i(TAG, "SendApdu: " + BytesUtil.bytesToHexString(commandValue, 0, commandLength));

		if (loggable)
			HexLogger.logHex("APDU ", commandValue, commandLength);

		/* Reset state if necessary */
		if (resetPending) {
			// After reset or cancel, dropping chained makes transceive start by polling with nop
			// frames instead of sending the command at once.
			chained = false;
			resetPending = false;
		}

		// Cleared so that a cancel from an earlier exchange does not stop this one at once.
		cancelled = 0;

		if (commandLength == 0) {
			// An empty command is sent as the single value 0xA4.
			apduBuffer[0] = (short) 0xA4;
			r = transceive(apduBuffer, 1, respBuffer, responseLength);
		} else {
			for (int i = 0; i < commandLength; ++i) {
				// Masks each signed byte to 0..255 before widening.
				apduBuffer[i] = (short) ((commandValue[i]) & 0xFF);
			}
			r = transceive(apduBuffer, commandLength, respBuffer, responseLength);
		}

		if (r != 0) {
			// Any failure drops the chained state, so the next call starts again from nop polling.
			chained = false;
		} else {
			for (int i = 0; i < responseLength[0]; ++i) {
				response[i] = (byte) (respBuffer[i] & 0xFF);
			}
		}

		if (r != 0) {
			if (loggable)
				HexLogger.log(String.format("Respond error %X", r));
		} else {
			if (loggable)
				HexLogger.logHex("Respond ", response, responseLength[0]);
		}

		if (loggable)
			HexLogger.flushIfFull();

		return r;
	}

	/**
	 * Stores a received frame body (starting at index 4) into the frame buffer.
	 *
	 * @param frame[]
	 * @param dataLength
	 * @return dataLength
	 */
	private static int storeFrame(short[] frame, int dataLength) {
		// Runs on onReceive's caller; dataLength counts the event code plus body, at least 1 and
		// at most 8183, so it always fits one 8192 slot.
		int writeIndex = writeCount % 16;
		short csw = 0;

		acquire(bufferLock);

		// frame[4] is the first payload byte, the event code that dequeueFrame later returns.
		csw = frame[4];
		if (dataLength > 0 && csw == 0x90) {
			gotSuccess = true;
		}
		// store frame
		long time = SystemClock.elapsedRealtime();
		timestamps[writeIndex] = time;
		lengths[writeIndex] = dataLength;
		System.arraycopy(frame, 4, frameBuffer, 8192 * writeIndex, dataLength);

		++writeCount;
		// discard the oldest item if store overflow
		if (writeCount - readCount >= 16) {
			++readCount;
		}

		bufferLock.release();

		// Signalled after the lock is released, one permit per stored event.
		dataAvailable.release();

		return dataLength;
	}

	/**
	 * Generator polynomial: x^16+x^15+x^2+1<br>
	 * Polynomial expression: 0x8005
	 *
	 * @return CRC16 Result;
	 */
	private static int crc16(short[] cp, int len_cp, int len) {
		// Processes len bytes from cp[len_cp], high bit first, starting from 0: each bit shifts
		// crc left, XORs 0x8005 when the old bit 15 was set, and XORs 0x8005 again when the input
		// bit is 1; only the low 16 bits are returned. Example: the single byte 0x01 yields
		// 0x8005, set by its last bit.
		int crc = 0;

		for (; len > 0; --len, ++len_cp) {
			short i;
			for (i = 0x0080; i != 0; i >>= 1) {
				if ((crc & 0x8000) != 0) {
					crc = crc << 1;
					crc = crc ^ 0x8005;
				} else {
					crc = crc << 1;
				}

				if ((cp[len_cp] & i) != 0) {
					crc = crc ^ 0x8005;
				}
			}
		}
		return (crc & 0xFFFF);
	}

	/* Returns 0 on success, -530573567 on timeout or cancel, -530573566 on an invalid event. */
	private static int transceive(short commandValue[], int commandLength, short respond[], int[] responseLength) {
		// sendLength is cleared before each round of events and set to 1 when an event asks for an
		// immediate send; in state 4 it decides between sending the next fetch and giving up on
		// the fetch. chunkLength is the last requested fetch size, checked against incoming data.
		int sendLength = 1, chunkLength = 0;

		boolean waitRespond = false;

		long now = SystemClock.elapsedRealtime();
		int repeat = 0;	/* For sending nop, reader or fetch event. */
		int retry = 0;	/* Number of times the command was sent. */

		// Each timed send raises repeat and the check comes before the raise, so at most six timed
		// sends happen before failing; fetch requests undo their raise.
		final int maxRepeat = 5;
		final long nopInterval = 1000;	/* 1000ms */
		final long waitInterval = 1500;	/* 1500ms */

		/* For sending nop, reader or fetch event. */
		final long singleTimeout = 5000; 	/* 5s */
		final long currentTimeout = 15000; 	/* 15s */

		int txLength = 0;

		// drop events left from earlier exchanges
		clearPending();

		// Overall deadline, 15s from now; each received event moves it to 15s after that event's
		// timestamp.
		long timeoutEndTime = now + currentTimeout;

		long lastSendTime;
		long lastReceiveTime = 0;

		int state = 0;
		int pendingState = 0;

		final int FETCH_LENGTH = 258;

		int offset = 0;
		int length = 0;

		if (chained) {
			sequence = !sequence;
			// Backdating lastSendTime by 50s makes the state 2 send fire on the first pass, since
			// 5000ms appear to have passed.
			lastSendTime = now - 50 * 1000;
			state = 2;
		} else {
			clearPending();
			// Likewise backdated, so state 0 sends its first nop at once.
			lastSendTime = now - nopInterval * 50;
		}

		// A cancel ends the loop with state below 5, so the timeout code is returned.
		while (0 == cancelled) {
			now = SystemClock.elapsedRealtime();
			// check current timeout
			if (now - timeoutEndTime >= 0) {
				return -530573567;
			}

			// perform action for current state
			{
				// State 0 polls with a nop frame every 1000ms until any event arrives.
				if (state == 0 && (now - lastSendTime) >= nopInterval) {
					txLength = buildFrame((short) 0x01, null, 0, txBuffer, txBuffer.length);
					if (sendFrame(txBuffer, txLength) != 0) {
						return -530573567;
					}
					lastSendTime = SystemClock.elapsedRealtime();
				} else if (!waitRespond || (now - lastReceiveTime > waitInterval)) {
					// A lapsed wait is only cleared on this pass; the timed send can happen on a
					// later pass.
					if (waitRespond && (now - lastReceiveTime > waitInterval)) {
						// stop waiting for the respond
						waitRespond = false;
					} else if ((now - lastSendTime) >= singleTimeout) {
						if (repeat > maxRepeat) {
							/* Timeout occurred. */
							if (loggable)
								HexLogger.log(String.format("Send time exceed %d@%d", maxRepeat, SystemClock.elapsedRealtime()));
							return -530573567;
						}
						repeat += 1;
						switch (state) {
							case 1: // for reset
								txLength = buildFrame((short) 0x01, null, 0, txBuffer, txBuffer.length);
								if (sendFrame(txBuffer, txLength) != 0) {
									return -530573567;
								}
								lastSendTime = SystemClock.elapsedRealtime();
								break;
							case 2: // for send
								// After the command has gone out once, a timed re-send in state 2
								// only requests status with a nop; the command is sent again only
								// after a sequence mismatch clears pendingState.
								if (pendingState != 0) {
									rxState = SB_WAITING;
									txLength = buildFrame((short) 0x01, null, 0, txBuffer, txBuffer.length);
								} else {
									txLength = buildFrame((short) (sequence ? 0x00 | 0x08 : 0x00),
											commandValue, commandLength, txBuffer, txBuffer.length);

									// retry > 0 means the command was already sent
									if (retry > 0 && loggable) {
										HexLogger.log(String.format("Send retry %d", retry + 1));
									}
									retry += 1;
								}
								if (sendFrame(txBuffer, txLength) != 0) {
									return -530573567;
								}
								lastSendTime = SystemClock.elapsedRealtime();
								pendingState = 1;
								break;
							case 4: // for fetch
								// A set sendLength means the last round asked for a fetch;
								// otherwise the fetch reply is overdue, and the code falls back to
								// state 3 with a status request.
								if (sendLength > 0) {
									// fetch requests do not count as repeats
									repeat -= 1;

									// chunk n holds FETCH_LENGTH - n bytes
									int chunkIndex = 0;
									int index = 0;
									while (index < offset) {
										index += FETCH_LENGTH - chunkIndex;
										chunkIndex++;
									}

									// Example: with length 600, offsets 0, 258 and 515 give chunk
									// indexes 0, 1 and 2 and requests of 258, 257 and min(85, 256)
									// = 85 bytes.
									chunkLength = min(length - offset, FETCH_LENGTH - chunkIndex);
									// The fetch request body is the offset then the chunk length,
									// each big-endian in two bytes, sent with command byte 0x02.
									cmdBuffer[0] = (short) (offset >> 8);
									cmdBuffer[0 + 1] = (short) (offset & 0xff);
									cmdBuffer[0 + 2] = (short) (chunkLength >> 8);
									cmdBuffer[0 + 2 + 1] = (short) (chunkLength & 0xff);
									txLength = buildFrame((short) 0x02, cmdBuffer, 4, txBuffer, txBuffer.length);
									if (sendFrame(txBuffer, txLength) != 0) {
										return -530573567;
									}
									lastSendTime = SystemClock.elapsedRealtime();
								} else {
									if (loggable)
										HexLogger.log(String.format("fetch respond time out@%d", SystemClock.elapsedRealtime()));
									rxState = SB_WAITING;
									txLength = buildFrame((short) 0x01, null, 0, txBuffer, txBuffer.length);
									if (sendFrame(txBuffer, txLength) != 0) {
										return -530573567;
									}
									lastSendTime = SystemClock.elapsedRealtime();
									state = 3;
								}
								break;
							// Only state 3 reaches here, since state 0 always takes the nop branch
							// first and state 5 has already left the loop.
							default: // request status
								if (loggable)
									HexLogger.log(String.format("nop,request status@%d\r\n", SystemClock.elapsedRealtime()));
								rxState = SB_WAITING;
								txLength = buildFrame((short) 0x01, null, 0, txBuffer, txBuffer.length);
								if (sendFrame(txBuffer, txLength) != 0) {
									return -530573567;
								}
								lastSendTime = SystemClock.elapsedRealtime();
								// Waits up to 500 slices of 10ms, about 5s, for an event,
								// returning at once on cancel.
								for (int i = 0; i < 500; ++i) {
									acquireWithTimeout(dataAvailable);
									if (pendingCount() > 0) {
										break;
									}
									if (cancelled != 0) {
										return -530573567;
									}
								}
								break;
						}
					}
				}
			}

			// wait next event comming
			if (pendingCount() <= 0) {
				// The wait is at most 10ms, so the loop re-checks timers and cancel at least that
				// often.
				acquireWithTimeout(dataAvailable);
			}

			/* Process the event */
			sendLength = 0;
			while (pendingCount() > 0) {
				// Each dequeued event gives its code, timestamp, body length and body in
				// rxResponse.
				dequeueFrame(eventCode, eventTime, eventLength, rxResponse);

				short code = eventCode[0];
				long date = eventTime[0];
				int resultLength = eventLength[0];

				// the overall timeout restarts from each received event
				timeoutEndTime = date + currentTimeout;

				if (loggable)
					HexLogger.log(String.format("Recv event %X, %dB, %d @%d\r\n", code, resultLength, date, SystemClock.elapsedRealtime()));

				/* reset the state to R if current state is O */
				if (state == 0) {
					state = 1;
				}

				switch (code) {
					case 0x80: // cmd really start
						waitRespond = false;
						if (state == 2) {
							state = 3;
						}
						break;
					case 0x81:// nack,request reader reset/send/fetch
						// 0x81 makes the current state's timed action fire on the next pass.
						lastSendTime = SystemClock.elapsedRealtime() - singleTimeout;
						sendLength = 1;
						waitRespond = false;
						break;
					case 0x82:
						if (state == 1) {
							// In state 1, a 0x82 event is answered with a command-4 frame; in any
							// state it starts a 1500ms wait for more events.
							txLength = buildFrame((short) 4, null, 0, txBuffer, txBuffer.length);
							if (sendFrame(txBuffer, txLength) != 0) {
								return -530573566;
							}
							lastSendTime = SystemClock.elapsedRealtime();
							state = 1;
						}
						lastReceiveTime = date;
						waitRespond = true;
						break;
					case 0x84: // sync data coming
						// Sync data completes the exchange only in state 3 or 4, copying the whole
						// body as the response.
						if (resultLength < 2) {
							return -530573566;
						}
						if ((state == 3) || (state == 4)) {
							System.arraycopy(rxResponse, 0, respond, 0, resultLength);
							// raise the length of respond
							responseLength[0] = resultLength;
							state = 5;
						}
						waitRespond = false;
						break;
					case 0x85: // async data coming
	
						if (resultLength <= 0) {
							return -530573566;
						}
	
						// A data chunk counts only during a fetch and only when its size equals
						// the requested chunk; any other is ignored until the timed fallback.
						if (state == 4 && chunkLength == resultLength) {
							System.arraycopy(rxResponse, 0, respond, offset, resultLength);
	
							offset += resultLength;
							// Example: with length 600, a first chunk of 258 leaves offset 258
							// below length, so another fetch is sent at once.
							if (offset > length) {
								return -530573566;
							}
							if (offset == length) {
								responseLength[0] = length;
								state = 5;
								waitRespond = false;
							} else {
								/* Re-send fetch event */
								lastSendTime = SystemClock.elapsedRealtime() - singleTimeout;
								sendLength = 1;
								waitRespond = false;
							}
						} else {
							waitRespond = false;
						}
						break;
					case 0x83: // command status
						// As read below, the status body holds a kind byte [0], a big-endian
						// length in [1] and [2] for kind 3, and a sequence echo in [3]; kind 0 is
						// rejected.
						if (resultLength != 4) {
							return -530573566;
						}
	
						if (rxResponse[0] == 0) {
							return -530573566;
						}
	
						if (!chained) {
							// The first status after an unchained start fixes the sequence: echo 0
							// or 0xFF sets it true, 0x08 sets it false, and any other value fails.
							if (rxResponse[3] == 0 || rxResponse[3] == 0xff) {
								chained = true;
								sequence = true;
							} else if (rxResponse[3] == 0x08) {
								chained = true;
								sequence = false;
							} else {
								return -530573566;
							}
						} else if (sequence != (rxResponse[3] == 0x08)) {
							// command sequence not match, send the command again
							lastSendTime = SystemClock.elapsedRealtime() - singleTimeout
									+ 100;
							state = 2;
							sendLength = 1;
							waitRespond = false;
							pendingState = 0;
							break;
						}
	
						// In state 1, kind 2 sends a command-4 frame and waits, while kinds 1, 3
						// and 4 move to state 2 and send the command at once.
						if (state == 1) {
							if (rxResponse[0] == 2) {
								txLength = buildFrame((short) 4, null, 0, txBuffer, txBuffer.length);
								if (sendFrame(txBuffer, txLength) != 0) {
									return -530573566;
								}
								lastSendTime = SystemClock.elapsedRealtime();
								lastReceiveTime = date;
								waitRespond = true;
								state = 1;
							} else if (rxResponse[0] == 1 || rxResponse[0] == 3 || rxResponse[0] == 4) {
								/* Force to not wait */
								lastSendTime = SystemClock.elapsedRealtime() - singleTimeout;
								state = 2;
								sendLength = 1;
								waitRespond = false;
							} else {
								waitRespond = false;
							}
						} else if (state == 2) {
							if (rxResponse[0] == 2) {
								lastReceiveTime = date;
								waitRespond = true;
							} else if (rxResponse[0] == 1) {
								// A kind-1 status whose echo matches the current sequence means
								// the command was taken; otherwise it is sent again.
								if (rxResponse[3] == (sequence ? 8 : 0)) {
									waitRespond = false;
								} else {
									lastSendTime = SystemClock.elapsedRealtime()
											- singleTimeout;
	
									state = 2;
									sendLength = 1;
									waitRespond = false;
									pendingState = 0;
								}
							} else if (rxResponse[0] == 3) {
								// Example: bytes 0x01 and 0x2C give a 300-byte response, fetched
								// in state 4 from offset 0; a length over 8192 fails.
								length = rxResponse[1] * 256 + rxResponse[2];
								if (length > rxResponse.length) {
									return -530573566;
								}
								state = 4;
								offset = 0;
								lastSendTime = SystemClock.elapsedRealtime() - singleTimeout;
								sendLength = 1;
								waitRespond = false;
							} else if (rxResponse[0] == 4) {
								// Kind 4 ends the exchange with the timeout code.
								return -530573567;
							} else {
								waitRespond = false;
							}
						} else if (state == 3) {
							if (rxResponse[0] == 2) {
								lastReceiveTime = date;
								waitRespond = true;
							} else if (rxResponse[0] == 3) {
								length = rxResponse[1] * 256 + rxResponse[2];
								if (length > rxResponse.length) {
									return -530573566;
								}
	
								waitRespond = false;
								state = 4;
								offset = 0;
								sendLength = 1;
								lastSendTime = SystemClock.elapsedRealtime() - singleTimeout;
							} else if (rxResponse[0] == 4) {
								// cancel by manual
								return -530573567;
							} else {
								waitRespond = false;
							}
	
						} else if (state == 4) {
							//cancel by manual
							if (rxResponse[0] == 4) {
								return -530573567;
							}
							waitRespond = false;
						} else {
							waitRespond = false;
						}
						break;
					case 0x86: // state not match
						// In states 0 and 1 this repeats the state-1 action at once; other states
						// only stop waiting.
						if (state == 0 || state == 1) {
							lastSendTime = SystemClock.elapsedRealtime() - singleTimeout;
	
							state = 1;
							sendLength = 1;
						}
						waitRespond = false;
						break;
					default:
						waitRespond = false;
						break;
				}
	
				// State 5 means a response is complete; it leaves both the event loop and the
				// outer loop.
				if (state >= 5) {
					break;
				}
			}
	
			if (state >= 5) {
				break;
			}
		}
	
		if (state >= 5) {
			return 0;
		} else {
			return -530573567;
		}
	}

	/**
	 * Dequeue an item from frame buffer.
	 *
	 * @param c Event code.
	 * @param t Time stamp.
	 * @param l Body length.
	 * @param b Event body.
	 * @return Stored length of the dequeued item (event code plus body). <br>
	 * 0 if the frame buffer is empty.
	 */
	private static int dequeueFrame(short[] c, long[] t, int[] l, short[] b) {
		// On an empty ring the outputs stay at code 0xFF and length 0 and 0 is returned.
		int r = 0;
		l[0] = 0;
		c[0] = 0xFF;

		acquire(bufferLock);

		int readIndex = readCount % 16;
		if (writeCount <= readCount) {
			bufferLock.release();
			return 0;
		}

		t[0] = timestamps[readIndex];
		r = lengths[readIndex];
		// The stored length includes the event code, so the body is one shorter and starts one
		// short after the slot start.
		l[0] = r - 1;
		if (r > 0) {
			c[0] = frameBuffer[8192 * readIndex];
		}
		if (r > 1) {
			System.arraycopy(frameBuffer, 8192 * readIndex + 1, b, 0, l[0]);
		}
		++readCount;

		bufferLock.release();
		return r;
	}

	public static long elapsedRealtime() {
		return SystemClock.elapsedRealtime();
	}

	/* Receive states, named by the byte expected next */
	static final int SB_WAITING = 0;
	static final int SB_HEAD = 1;
	static final int SB_LENGTH0 = 2;
	static final int SB_LENGTH1 = 3;
	static final int SB_NLENGTH0 = 4;
	static final int SB_NLENGTH1 = 5;
	static final int SB_DATA = 6;
	static final int SB_CRC16_0 = 7;
	static final int SB_CRC16_1 = 8;

	/**
	 * Must be given at most 8192 bytes per call, the size of rxBuffer; each byte is masked to
	 * 0..255 first.
	 */
	public static void onReceive(byte[] s, int length) {
		int i = 0;
		for (; i < length; ++i) {
			rxBuffer[i] = (short) (s[i + 0] & 0xFF);
		}

		if (loggable)
			HexLogger.logHex("Recv ", s, length);

		int offset = 0;
		while (offset < length) {
			switch (rxState) {
				case SB_WAITING:
					while (offset < length) {
						// Skips bytes until the 0xFF sync byte.
						if (rxBuffer[offset++] == 0xFF) {
							rxState = SB_HEAD;
							break;
						}
					}
					break;
				case SB_HEAD:
					if (rxBuffer[offset] == 0xAA) {
						rxState = SB_LENGTH0;
					} else if (rxBuffer[offset] == 0xFF) {
						// A repeated 0xFF keeps waiting for 0xAA, so FF FF AA still starts a
						// frame.
						rxState = SB_HEAD;
					} else {
						rxState = SB_WAITING;
					}
					++offset;
					break;
				case SB_LENGTH0:
					rxFrame[0] = rxBuffer[offset++];
					rxState = SB_LENGTH1;
					break;
				case SB_LENGTH1:
					rxFrame[1] = rxBuffer[offset++];
					rxState = SB_NLENGTH0;
					break;
				case SB_NLENGTH0:
					rxFrame[2] = rxBuffer[offset++];
					rxState = SB_NLENGTH1;
					break;
				case SB_NLENGTH1:
					rxFrame[3] = rxBuffer[offset++];
					// The two length bytes must equal the complements of the next two, else the
					// parser resyncs.
					if ((rxFrame[0] == (~rxFrame[2] & 0xFF)) && (rxFrame[1] == (~rxFrame[3] & 0xFF))) {
						frameLength = rxFrame[0] * 256 + rxFrame[1];
						// Example: length 0x0005 gives frameLength 3, an event code plus two body
						// bytes; lengths below 3 or leaving more than 8183 are dropped, so payload
						// and CRC end by index 8189 in rxFrame.
						if (frameLength < 3 || (frameLength -= 2) > 8183) {
							rxState = SB_WAITING;
						} else {
							frameOffset = 4;
							rxState = SB_DATA;
						}
					} else {
						rxState = SB_WAITING;
					}
					break;
				case SB_DATA:
					// Copies only what this call holds, so the payload may span several onReceive
					// calls.
					int cp = min(length - offset, (int) (frameLength + 4 - frameOffset));
					System.arraycopy(rxBuffer, offset, rxFrame, (int) frameOffset, cp);
					offset += cp;
					frameOffset += cp;
					if (frameOffset == (frameLength + 4)) {
						rxState = SB_CRC16_0;
					}
					break;
				case SB_CRC16_0:
					rxFrame[(int) (frameLength + 4)] = rxBuffer[offset++];
					rxState = SB_CRC16_1;
					break;
				case SB_CRC16_1:
					rxFrame[(int) (frameLength + 4 + 1)] = rxBuffer[offset++];
					// CRC over the frame including its checksum is 0 when valid
					int crc = crc16(rxFrame, 0, (int) (frameLength + 6));
					if (crc == 0) {
						// A frame failing the CRC is dropped without any event.
						storeFrame(rxFrame, (int) frameLength);
					}
					rxState = SB_WAITING;
					break;
				default:
					rxState = SB_WAITING;
					++offset;
					break;
			}
		}
	}

	/**
	 * Waits at most 10ms; an interrupt returns false.
	 */
	private static boolean acquireWithTimeout(Semaphore semaphore) {
		boolean result = true;
		try {
			result = semaphore.tryAcquire(10, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	/**
	 * Narrows each short to a byte and returns 0 on success, -1 when the sender reports failure
	 * and -2 when no sender is set; transceive treats any nonzero result as failure.
	 */
	private static int sendFrame(short s[], int length) {
		int result = 0;

		int i = 0;
		for (; i < length; ++i) {
			sendBuffer[i] = (byte) s[i];
		}

		if (loggable) {
			HexLogger.logHex("Send ", sendBuffer, length);
		}

		FrameSender frameSender = sender;
		if (frameSender == null) {
			result = -2;
		} else if (frameSender.send(sendBuffer, length)) {
			result = 0;
		} else {
			// Got error
			result = -1;
		}

		if (result != 0) {
			if (loggable) {
				HexLogger.log(String.format("Send %dB failed", length));
			}
		}

		return result;
	}

	/**
	 * Set by reset and cancel, and read and cleared by the next sendApdu.
	 */
	static volatile boolean resetPending = false;

	public static void reset() {
		resetPending = true;
		gotSuccess = false;
	}

	private static void acquire(Semaphore semaphore) {
		try {
			semaphore.acquire();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	private static int cancelled = 0;

	/**
	 * The running transceive sees the flag at its next loop check or status wait and fails with
	 * the timeout code.
	 */
	public static void cancel() {
		cancelled = 1;

		resetPending = true;
		gotSuccess = false;
	}

	/* Clear pending events */
	private static void clearPending() {
		// Drops all queued events and drains leftover permits under the lock, so earlier events
		// are not taken as replies.
		acquire(bufferLock);
		readCount = writeCount;

		while (dataAvailable.tryAcquire());

		bufferLock.release();
	}

	/**
	 * Returns writeCount minus readCount, between 0 and 15 given storeFrame's overflow rule.
	 */
	private static int pendingCount() {
		acquire(bufferLock);

		int readIndex = readCount;
		int writeIndex = writeCount;
		int pc = writeIndex - readIndex;

		bufferLock.release();

		return pc;
	}

}
