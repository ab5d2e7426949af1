/*
 * Releases the old handle and waits a second, then clears reconnecting. It then starts a new
 * connect attempt and runs its setup inline on this thread.
 */
package com.mividex.driver.bluetooth;

/** One automatic reconnect after the link dropped during setup. */
final class ReconnectThread implements Runnable {
    private final GattConnection conn;

    ReconnectThread(GattConnection conn) {
        this.conn = conn;
    }

    @Override
    public void run() {
        conn.cleanConn();
        ConnectThread.sleep(1000);
        conn.reconnecting = false;
        conn.connectWithTimeout(conn.address, conn.connectTimeout);
        new ConnectThread(conn).run();
    }
}
