/*
 * Stand-in for the games services' client (not to be had here): it only holds whether the local
 * player is signed in.
 */
package com.google.android.gms.common.api;

public class GoogleApiClient {
	private boolean connected;

	public void connect() {
		// Connected at once here; the library's connect is asynchronous and reports through its
		// callbacks.
		connected = true;
	}

	public void disconnect() {
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}
}
