package com.mividex.driver.transport;

import android.os.SystemClock;

import com.mividex.driver.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Buffers log bytes in memory and writes them to the file in batches; all public entry points are
 * synchronized on the class.
 */
public final class HexLogger
{
	static boolean 				loggable = LogUtil.LOGGABLE;
	static FileOutputStream		file = open();
	static byte					buffer[] = new byte[40*1024];
	static int					bufferLength = 0;
	
	/** apdu.log in the temporary directory (the app's cache on a device), appended to. */
	private static FileOutputStream open()
	{
		try
		{
			return loggable ? new FileOutputStream(new File(System.getProperty("java.io.tmpdir"), "apdu.log"), true) : null;
		}
		catch (IOException e)
		{
			return null;
		}
	}

	synchronized public static void flushIfFull()
	{
		if (!loggable)
		{
			return;
		}
		
		// Flushes early once past 20 KiB so a later append has headroom below the 40 KiB buffer.
		if (bufferLength > 20*1024)
			flush();
	}
	
	synchronized public static void log(String message)
	{
		if (!loggable)
		{
			return;
		}
		
		append(message.getBytes());
	}
	
	synchronized public static void logHex(String prefix, byte buffer[], int length)
	{
		if (!loggable)
		{
			return;
		}
		
		String logStr = prefix + length + "@" + SystemClock.elapsedRealtime() + ":";
		for (int i = 0; i < length; ++i)
		{
			logStr += String.format("%02X", buffer[i]);
		}
		logStr += "\n";
		append(logStr.getBytes());
	}
	
	private static void append(byte data[])
	{
		if (!loggable)
		{
			return;
		}
				
		// If the file could not be opened, log data is dropped rather than buffered.
		if (file == null)
			return;

		/* Make room, or write through data larger than the whole buffer */
		if (data.length > buffer.length - bufferLength)
		{
			flush();
			if (data.length > buffer.length)
			{
				try
				{
					file.write(data);
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				return;
			}
		}

		/* Append data into file buffer */
		System.arraycopy(data, 0, buffer, bufferLength, data.length);
		bufferLength += data.length;
		// An append that would not fit is preceded by a flush above, and one larger than the
		// 40 KiB buffer is written straight to the file.
		if (bufferLength > 30*1024)	/* file buffer is full */
		{
			flush();
		}
	}
	
	private static void flush()
	{
		if (!loggable)
		{
			return;
		}
		
		try
		{
			file.write(buffer, 0, bufferLength);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		// The buffer is emptied even when the write fails, so failed data is lost rather than
		// retried.
		bufferLength = 0;
	}
	
}
