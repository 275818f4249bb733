// Stand-in for the ics-openvpn library (de.blinkt.openvpn), which is not served: keeps the VPN
// profiles (serialized files plus a list in preferences), the temporary profile of an import, and
// starts OpenVPNService with a profile.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import de.blinkt.openvpn.VpnProfile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class ProfileManager {
    private static final String PREFS_NAME = "VPNList";
    private static final String LAST_CONNECTED = "lastConnectedProfile";
    private static ProfileManager instance;
    private static VpnProfile tmpProfile;

    private final HashMap<String, VpnProfile> profiles = new HashMap<>();

    public static synchronized ProfileManager getInstance(Context context) {
        if (instance == null) {
            instance = new ProfileManager();
            Set<String> uuids = prefs(context).getStringSet("vpnlist", new HashSet<>());
            for (String uuid : uuids) {
                VpnProfile p = loadProfile(context, uuid);
                if (p != null) instance.profiles.put(uuid, p);
            }
        }
        return instance;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static File profileFile(Context context, String uuid) {
        return new File(context.getFilesDir(), uuid + ".vp");
    }

    private static VpnProfile loadProfile(Context context, String uuid) {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(profileFile(context, uuid)))) {
            return (VpnProfile) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            VpnStatus.logException(e);
            return null;
        }
    }

    public synchronized void addProfile(VpnProfile profile) {
        profiles.put(profile.getUUIDString(), profile);
    }

    public synchronized void saveProfileList(Context context) {
        prefs(context).edit().putStringSet("vpnlist", new HashSet<>(profiles.keySet())).apply();
    }

    public static void saveProfile(Context context, VpnProfile profile) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(profileFile(context, profile.getUUIDString())))) {
            out.writeObject(profile);
        } catch (IOException e) {
            VpnStatus.logException(e);
        }
    }

    public static void setTemporaryProfile(Context context, VpnProfile profile) {
        // Only held in memory, whereas the library also writes the temporary profile to a file.
        tmpProfile = profile;
    }

    /** The temporary profile or a stored one with this UUID, else null. */
    public static VpnProfile get(Context context, String uuid) {
        if (uuid == null) return null;
        if (tmpProfile != null && uuid.equals(tmpProfile.getUUIDString())) return tmpProfile;
        return getInstance(context).profiles.get(uuid);
    }

    /** Starts OpenVPNService with the profile; the reason is only logged. */
    public static void startProfile(VpnProfile profile, Context context, String startReason) {
        Intent intent = new Intent(context, OpenVPNService.class)
                .putExtra(OpenVPNService.EXTRA_PROFILE_UUID, profile.getUUIDString())
                .putExtra(OpenVPNService.EXTRA_START_REASON, startReason);
        context.startService(intent);
    }

    static void setConnectedVpnProfile(Context context, VpnProfile profile) {
        prefs(context).edit().putString(LAST_CONNECTED, profile.getUUIDString()).apply();
    }

    public static void setConntectedVpnProfileDisconnected(Context context) {
        prefs(context).edit().remove(LAST_CONNECTED).apply();
    }
}
