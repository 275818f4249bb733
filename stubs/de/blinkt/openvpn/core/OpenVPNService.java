// Stand-in for the ics-openvpn library (de.blinkt.openvpn), which is not served. The tunnel itself
// is a device; this service only plays the connection's states: started with a profile it reports
// connecting, then connected, through VpnStatus on the main looper (no network: NONETWORK; a profile
// without a remote: NOPROCESS); stopVPN reports not connected. Bound with START_SERVICE it hands
// out its IOpenVPNServiceInternal binder.
package de.blinkt.openvpn.core;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.VpnService;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import de.blinkt.openvpn.VpnProfile;

public class OpenVPNService extends VpnService {
    public static final String START_SERVICE = "de.blinkt.openvpn.START_SERVICE";
    public static final String EXTRA_PROFILE_UUID = "de.blinkt.openvpn.profileUUID";
    public static final String EXTRA_START_REASON = "de.blinkt.openvpn.startReason";
    /** Time between two reported states of a connection. */
    static final long STEP_MS = 1000L;

    // One tunnel per device, whichever instance of the service runs it.
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static Runnable pendingStep;

    private final IOpenVPNServiceInternal.Stub binder = new IOpenVPNServiceInternal.Stub() {
        @Override
        public boolean stopVPN(boolean replaceConnection) {
            return OpenVPNService.this.stopVPN(replaceConnection);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        if (intent != null && START_SERVICE.equals(intent.getAction())) return binder;
        return super.onBind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VpnProfile profile = intent == null ? null
                : ProfileManager.get(this, intent.getStringExtra(EXTRA_PROFILE_UUID));
        Log.i("OpenVPNService", "start " + (profile == null ? null : profile.getName())
                + " reason=" + (intent == null ? null : intent.getStringExtra(EXTRA_START_REASON)));
        mainHandler.post(() -> startConnection(profile));
        return START_NOT_STICKY;
    }

    private void startConnection(VpnProfile profile) {
        cancelPending();
        VpnStatus.updateStateString("VPN_GENERATE_CONFIG", "", 0, ConnectionStatus.LEVEL_START);
        if (profile == null || profile.mConnections.length == 0) {
            VpnStatus.updateStateString("NOPROCESS", "No profile to connect", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
            return;
        }
        if (!hasNetwork()) {
            VpnStatus.updateStateString("NONETWORK", "", 0, ConnectionStatus.LEVEL_NONETWORK);
            return;
        }
        VpnProfile.Connection remote = profile.mConnections[0];
        String server = remote.mServerName + ":" + remote.mServerPort + (remote.mUseUdp ? " udp" : " tcp");
        // The states only advance on one-second timers on the main looper: no OpenVPN process runs
        // and no tunnel interface is built, unlike the library.
        step(() -> {
            VpnStatus.updateStateString("WAIT", server, 0, ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
            step(() -> {
                VpnStatus.updateStateString("AUTH", server, 0, ConnectionStatus.LEVEL_CONNECTING_SERVER_REPLIED);
                step(() -> {
                    pendingStep = null;
                    ProfileManager.setConnectedVpnProfile(this, profile);
                    VpnStatus.setConnectedVPN(profile.getUUIDString());
                    VpnStatus.updateStateString("CONNECTED", server, 0, ConnectionStatus.LEVEL_CONNECTED);
                });
            });
        });
    }

    private static void step(Runnable r) {
        pendingStep = r;
        mainHandler.postDelayed(r, STEP_MS);
    }

    private static void cancelPending() {
        if (pendingStep != null) mainHandler.removeCallbacks(pendingStep);
        pendingStep = null;
    }

    private boolean hasNetwork() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Ignores replaceConnection and always returns true, whereas the library passes the call to
     * its running management connection and returns false when there is none.
     */
    public boolean stopVPN(boolean replaceConnection) {
        mainHandler.post(() -> {
            cancelPending();
            VpnStatus.updateStateString("NOPROCESS", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
        });
        return true;
    }
}
