// Stand-in for the ics-openvpn library (de.blinkt.openvpn), which is not served: the VPN state
// registry. State changes go to every registered listener on the reporting thread.
package de.blinkt.openvpn.core;

import android.content.Intent;
import android.util.Log;

import java.util.concurrent.CopyOnWriteArrayList;

public class VpnStatus {

    public interface StateListener {
        void updateState(String state, String logmessage, int localizedResId, ConnectionStatus level, Intent intent);

        void setConnectedVPN(String uuid);
    }

    private static final CopyOnWriteArrayList<StateListener> stateListeners = new CopyOnWriteArrayList<>();
    private static volatile ConnectionStatus lastLevel = ConnectionStatus.LEVEL_NOTCONNECTED;

    public static void addStateListener(StateListener listener) {
        // A newly added listener hears nothing until the next change, whereas the library replays
        // the last state to it at once.
        stateListeners.addIfAbsent(listener);
    }

    public static void removeStateListener(StateListener listener) {
        stateListeners.remove(listener);
    }

    public static void updateStateString(String state, String msg, int resId, ConnectionStatus level) {
        lastLevel = level;
        for (StateListener listener : stateListeners) {
            listener.updateState(state, msg, resId, level, null);
        }
    }

    public static void setConnectedVPN(String uuid) {
        for (StateListener listener : stateListeners) {
            listener.setConnectedVPN(uuid);
        }
    }

    /** True from the start of a connection until the VPN is reported not connected. */
    public static boolean isVPNActive() {
        return lastLevel != ConnectionStatus.LEVEL_NOTCONNECTED;
    }

    /** True while a connection is being set up (started, waiting for the user, or not yet connected). */
    public static boolean isConnecting() {
        return lastLevel == ConnectionStatus.LEVEL_START
                || lastLevel == ConnectionStatus.LEVEL_WAITING_FOR_USER_INPUT
                || lastLevel == ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET
                || lastLevel == ConnectionStatus.LEVEL_CONNECTING_SERVER_REPLIED;
    }

    public static void logException(Throwable e) {
        Log.e("VpnStatus", String.valueOf(e.getMessage()), e);
    }
}
