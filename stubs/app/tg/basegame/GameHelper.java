/*
 * Stand-in for the sign-in helper of the games services (not in the first commit and not to be
 * had here). Sign-in is local: beginUserInitiatedSignIn signs a local player in and tells the
 * listener, signOut signs out. It talks to no server.
 */
package tg.basegame;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {
	public interface GameHelperListener {
		void onSignInSucceeded();
		void onSignInFailed();
	}

	private final GoogleApiClient apiClient = new GoogleApiClient();
	private GameHelperListener listener;

	public GameHelper(Activity activity, int clientsToUse) {
	}

	public void enableDebugLog(boolean enabled) {
	}

	public void setup(GameHelperListener listener) {
		this.listener = listener;
	}

	public void onStart(Activity activity) {
	}

	public void onActivityResult(int requestCode, int responseCode, Intent data) {
	}

	public void beginUserInitiatedSignIn() {
		apiClient.connect();
		listener.onSignInSucceeded();
	}

	public void signOut() {
		apiClient.disconnect();
	}

	public boolean isSignedIn() {
		return apiClient.isConnected();
	}

	public GoogleApiClient getApiClient() {
		return apiClient;
	}
}
