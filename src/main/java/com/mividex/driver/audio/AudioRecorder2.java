/*
 * Records audio channel samples, events and markers into numbered files under /sdcard, and reads
 * those files back in chunks. setRecording starts a session, which deletes old files and restarts
 * at index 1, and stops it, which flushes and closes the output. While recording, writeChannel0,
 * writeChannel1, writeEvent and writeMarker encode their input and pass it to writePacket.
 * writePacket appends a tagged, timestamped packet to the current file. A single-permit semaphore
 * serialises setRecording and writePacket over the shared static stream, buffer and index fields,
 * while readFromFile and getFileLength work on the same file names without taking it.
 */
package com.mividex.driver.audio;

import android.os.SystemClock;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Semaphore;

public final class AudioRecorder2
{
	private static String storageDir = "/sdcard";
	private static String fileNameFormat = "AudioCoding_%d.dat";
	/**
	 * Closes any open read and write streams, then deletes AudioCoding_1.dat, AudioCoding_2.dat
	 * and so on, stopping at the first index with no file, so files after a gap in the numbering
	 * stay in place.
	 */
	public static int clearFiles()
	{
		if(inputStream != null) {
			try { inputStream.close(); } catch(Exception ex) {}
			inputStream = null;
		}
		if(outputStream != null) {
			try { outputStream.close(); } catch(Exception ex) {}
			outputStream = null;
		}
		int fileIndex = 1;
		for(;; fileIndex++) {
			String fileName = getFileName(fileIndex);
			File file = new File(fileName);
			if(!file.exists()) {
				break;
			}
			file.delete();
		}
		return 0;
	}
	public static int setRecording(int recording)
	{
		acquireLock();
		// Only a change between zero and non-zero acts: starting clears old files and restarts
		// writing at index 1 with an empty buffer, while stopping flushes buffered bytes and
		// closes the file; setting the same state again just stores the value.
		if(recording != 0 && AudioRecorder2.recording == 0) {
			clearFiles();
			writeFileIndex = 1;
			bufferPos = 0;
		} else if(recording == 0 && AudioRecorder2.recording != 0) {
			if(outputStream != null) {
				if(bufferPos > 0 && writeBuffer != null) {
					try { outputStream.write(writeBuffer, 0, bufferPos); } catch(Exception ex) {}
					bufferPos = 0;
				}
				try { outputStream.close(); } catch(Exception ex) {}
				outputStream = null;
			}
		}
		AudioRecorder2.recording = recording;
		lock.release();
		return 0;
	}
	static byte[] writeBuffer = null;
	static int bufferPos = 0;
	/**
	 * Reads up to requested bytes of file index into buffer at position 0, with the count in
	 * actual[0]; the stream stays open between calls, so successive calls continue where the last
	 * read ended, and offset is only compared with the file length to decide when to close, e.g. a
	 * 1000-byte file read at offset 900 returning 100 bytes reaches 1000 and is closed.
	 */
	public static int readFromFile(int index, int offset, byte[] buffer, int requested, int[] actual)
	{
		if(readFileIndex != index) {
			if(inputStream != null) {
				try {
					inputStream.close();
				} catch(Exception ex) {
				}
				inputStream = null;
			}
			readFileIndex = index;
		}
		// Opened lazily; if opening fails the length is taken as 0, so nothing is read.
		if(inputStream == null) {
			String fileName = getFileName(index);
			File file = new File(fileName);
			try {
				AudioRecorder2.inputStream = new FileInputStream(file);
			} catch(Exception ex) {
			}
			if(AudioRecorder2.inputStream == null) {
				readFileLength = 0;
			} else {
				readFileLength = (int)file.length();
			}
		}
		actual[0] = 0;
		if(offset < readFileLength) {
			try {
				actual[0] = inputStream.read(buffer, 0, requested);
			} catch(Exception e) {
			}
			offset += actual[0];
		}
		if(offset >= readFileLength && inputStream != null) {
			try {
				inputStream.close();
			} catch(Exception ex) {
			}
			inputStream = null;
		}
		return 0;
	}
	public static int getFileLength(int index, int[] fileLength)
	{
		String name = getFileName(index);
		File file = new File(name);
		fileLength[0] = (int)file.length();
		return 0;
	}
	// Packet layout: type (1 byte), total length (4 bytes, big endian), timestamp (4 bytes), header, data.
	private static void writePacket(byte type, byte[] header, int headerLength, byte[] data, int dataLength)
	{
		byte[] value = new byte[32];
		acquireLock();
		if(AudioRecorder2.recording != 0) {
			long currentTime = SystemClock.elapsedRealtime();
			int fileLength = 0;
			// While the open file has reached 20971520 bytes (20 MiB) it is closed and the index
			// advances; opening a FileOutputStream without append mode truncates any existing file
			// of that name.
			for(;;) {
				String fileName = getFileName(writeFileIndex);
				File file = new File(fileName);
				if(outputStream == null) {
					try {
						outputStream = new FileOutputStream(file);
					} catch(Exception ex) {
					}
				}
				fileLength = (int)file.length();
				if(fileLength < 20971520) {
					break;
				}
				if(outputStream != null) {
					try {
						outputStream.close();
					} catch(Exception ex) {
					}
					outputStream = null;
				}
				++writeFileIndex;
			}
			// A new, empty file starts with a type-3 packet holding the timestamp and the
			// date-time text; the 19-character string gives a length byte of 23 and 28 bytes
			// written.
			if(fileLength == 0) {
				String string = new SimpleDateFormat("yyyy-MM-dd-hh-mm-ss").format(new Date());
				value[0] = 3;
				value[1] = 0;
				value[2] = 0;
				value[3] = 0;
				value[4] = 0;
				// Only the low 32 bits of elapsedRealtime are stored, big endian.
				value[5] = (byte)(currentTime >> 24 & 0xFF);
				value[6] = (byte)(currentTime >> 16 & 0xFF);
				value[7] = (byte)(currentTime >> 8 & 0xFF);
				value[8] = (byte)(currentTime >> 0 & 0xFF);
				int length = string.length();
				for(int j = 0; j < length; ++j) {
					value[9 + j] = (byte)string.charAt(j);
				}
				value[4] = (byte)(4 + length);
				try {
					outputStream.write(value, 0, 9 + length);
				} catch(Exception ex) {
				}
			}
			value[0] = type;
			// The 4 counts the timestamp: for 160 channel samples, a 4-byte header plus 4 plus 320
			// data bytes gives totalLength 328 and a 333-byte packet with the 9-byte prefix.
			int totalLength = headerLength + 4 + dataLength;
			value[1] = (byte)(totalLength >> 24 & 0xFF);
			value[2] = (byte)(totalLength >> 16 & 0xFF);
			value[3] = (byte)(totalLength >> 8 & 0xFF);
			value[4] = (byte)(totalLength >> 0 & 0xFF);
			value[5] = (byte)(currentTime >> 24 & 0xFF);
			value[6] = (byte)(currentTime >> 16 & 0xFF);
			value[7] = (byte)(currentTime >> 8 & 0xFF);
			value[8] = (byte)(currentTime >> 0 & 0xFF);
			if(writeBuffer != null) {
				// A packet is buffered only while at least 1024 bytes of slack would remain;
				// otherwise it is not written.
				if(bufferPos + 1024 + totalLength < writeBuffer.length) {
					System.arraycopy(value, 0, writeBuffer, bufferPos, 9);
					bufferPos += 9;
					// This equals headerLength.
					int length = totalLength - (dataLength + 4);
					if(length > 0) {
						System.arraycopy(header, 0, writeBuffer, bufferPos, length);
						bufferPos += length;
					}
					if(dataLength > 0) {
						System.arraycopy(data, 0, writeBuffer, bufferPos, dataLength);
						bufferPos += dataLength;
					}
				}
			} else {
				// Without a buffer each packet goes straight to the stream.
				try {
					outputStream.write(value, 0, 9);
				} catch(Exception ex) {
				}
				int length = totalLength - (dataLength + 4);
				if(length > 0) {
					try {
						outputStream.write(header, 0, length);
					} catch(Exception ex) {
					}
				}
				if(dataLength > 0) {
					try {
						outputStream.write(data, 0, dataLength);
					} catch(Exception ex) {
					}
				}
			}
		}
		lock.release();
	}
	/**
	 * Scratch space reused on every call: 204800 bytes hold at most 102400 samples.
	 */
	static byte[] channel0Buffer = new byte[204800];
	public static void writeChannel0(int offset, short[] data, int length)
	{
		// Checked without the lock as a quick exit; writePacket checks again under the lock.
		if(recording == 0) {
			return;
		}
		byte[] channel = new byte[4];
		channel[0] = (byte)(offset >> 24 & 0xFF);
		channel[1] = (byte)(offset >> 16 & 0xFF);
		channel[2] = (byte)(offset >> 8 & 0xFF);
		channel[3] = (byte)(offset >> 0 & 0xFF);
		for(int i = 0; i < length; ++i) {
			// Each sample is stored little endian as unsigned 16 bits: -2 becomes 65534, written
			// as 0xFE then 0xFF.
			int j = data[i];
			if(j < 0) {
				j += 65536;
			}
			channel0Buffer[2 * i] = (byte)(j & 0xFF);
			channel0Buffer[2 * i + 1] = (byte)(j >> 8);
		}
		writePacket((byte)0, channel, 4, channel0Buffer, 2 * length);
	}
	/**
	 * Blocks for the single permit; an interrupt is printed and the method returns.
	 */
	static private void acquireLock()
	{
		try {
			lock.acquire();
		} catch(InterruptedException e) {
			e.printStackTrace();
		}
	}
	public static void writeMarker(int marker)
	{
		if(recording == 0) {
			return;
		}
		// Resetting the position empties writeBuffer before the marker packet.
		bufferPos = 0;
		// Marker types start at 33, just above the event type 32.
		writePacket((byte)(33 + marker), null, 0, null, 0);
	}
	/**
	 * 614400 bytes hold at most 307200 samples.
	 */
	static byte[] channel1Buffer = new byte[614400];
	public static void writeChannel1(int offset, short[] data, int length)
	{
		if(recording == 0) {
			return;
		}
		byte[] channel = new byte[4];
		channel[0] = (byte)(offset >> 24 & 0xFF);
		channel[1] = (byte)(offset >> 16 & 0xFF);
		channel[2] = (byte)(offset >> 8 & 0xFF);
		channel[3] = (byte)(offset >> 0 & 0xFF);
		for(int i = 0; i < length; ++i) {
			int j = data[i];
			if(j < 0) {
				j += 65536;
			}
			channel1Buffer[2 * i] = (byte)(j & 0xFF);
			channel1Buffer[2 * i + 1] = (byte)(j >> 8);
		}
		writePacket((byte)1, channel, 4, channel1Buffer, 2 * length);
	}
	public static void writeEvent(int event)
	{
		if(recording == 0) {
			return;
		}
		byte[] transferedData = new byte[4];
		transferedData[0] = (byte)(event >> 24 & 0xFF);
		transferedData[1] = (byte)(event >> 16 & 0xFF);
		transferedData[2] = (byte)(event >> 8 & 0xFF);
		transferedData[3] = (byte)(event >> 0 & 0xFF);
		// The event goes as a 4-byte big-endian header with no data, giving totalLength 8.
		writePacket((byte)32, transferedData, 4, null, 0);
	}
	
	static FileOutputStream outputStream = null;
	static int writeFileIndex = 0;
	/**
	 * Index 3 yields /sdcard/AudioCoding_3.dat on Android, where the separator is /.
	 */
	private static String getFileName(int index)
	{
		String fileName = String.format(fileNameFormat, index);
		return String.format("%s%s%s", storageDir, File.separator, fileName);
	}
	static FileInputStream inputStream = null;
	static int readFileIndex = 0, readFileLength = 0;
	static int recording = 0;
	static int state;
	/**
	 * Single permit shared by setRecording and writePacket.
	 */
	static final Semaphore lock = new Semaphore(1);
}
