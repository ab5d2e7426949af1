/*
 * Receives each encoded frame from ApduProtocol; returning false marks the send as failed.
 */
package com.mividex.driver.transport;

public interface FrameSender
{
	public boolean send(byte bytes[], int len);
}
