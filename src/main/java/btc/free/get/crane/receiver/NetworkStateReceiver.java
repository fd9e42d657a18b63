/*
 * Broadcast receiver that turns connectivity broadcasts into onConnected or onDisconnected calls
 * on registered listeners. isConnected starts null (unknown) and may be updated by each broadcast;
 * after each broadcast with extras, every listener is told the current state. A newly added
 * listener is told at once if the state is already known. Listeners sit in a hash set, so adding
 * the same one twice keeps one entry.
 */
package btc.free.get.crane.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashSet;
import java.util.Set;

public class NetworkStateReceiver extends BroadcastReceiver {

    protected Set<NetworkStateListener> listeners;
    /**
     * Tri-state: null until the first broadcast that settles the state.
     */
    protected Boolean isConnected;

    public NetworkStateReceiver() {
        listeners = new HashSet<>();
        isConnected = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent == null || intent.getExtras() == null)
            return;

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = manager.getActiveNetworkInfo();

        // An active network that is connected wins. Otherwise only the no-connectivity extra sets
        // false; a broadcast with neither leaves the previous value, and listeners are re-notified
        // with it.
        if (ni != null && ni.getState() == NetworkInfo.State.CONNECTED) {
            isConnected = true;
        } else if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
            isConnected = false;
        }

        notifyListeners();
    }

    private void notifyListeners() {
        for (NetworkStateListener s : listeners) {
            dispatch(s);
        }
    }

    private void dispatch(NetworkStateListener s) {
        // Nothing is sent before the state is known. Connected maps to onConnected.
        if (isConnected == null || s == null)
            return;

        if (isConnected) {
            s.onConnected();
        } else {
            s.onDisconnected();
        }
    }

    /**
     * Lets a late listener learn the current state without waiting for the next broadcast.
     */
    public void addListener(NetworkStateListener l) {
        listeners.add(l);
        dispatch(l);
    }

    public void removeListener(NetworkStateListener l) {
        listeners.remove(l);
    }

    public interface NetworkStateListener {
        void onDisconnected();
        void onConnected();
    }
}
