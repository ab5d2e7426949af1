/*
 * Callbacks for a connection being made, failing or lost, each passed a string.
 */
package com.mividex.driver.transport;

public interface ConnectionListener {
    void OnConnected(String str);

    void OnConnectFailed(String str);

    void OnConnectLost(String str);
}
