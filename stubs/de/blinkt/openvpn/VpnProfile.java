// Stand-in for the ics-openvpn library (de.blinkt.openvpn), which is not served: one VPN profile as
// ConfigParser builds it. File entries hold a path or embedded data ("[[INLINE]]..." /
// "[[NAME]]file[[INLINE]]...").
package de.blinkt.openvpn;

import java.io.Serializable;
import java.util.HashSet;
import java.util.UUID;

public class VpnProfile implements Serializable {
    public static final String INLINE_TAG = "[[INLINE]]";
    public static final String DISPLAYNAME_TAG = "[[NAME]]";

    /** One "remote" entry of the configuration. */
    public static class Connection implements Serializable {
        public String mServerName = "openvpn.example.com";
        public String mServerPort = "1194";
        public boolean mUseUdp = true;
    }

    private final UUID mUuid = UUID.randomUUID();
    public String mName;
    public Connection[] mConnections = new Connection[0];
    public String mCaFilename;
    public String mClientCertFilename;
    public String mClientKeyFilename;
    public String mTLSAuthFilename;
    public String mPKCS12Filename;
    public String mCrlFilename;
    public String mUsername;
    public String mPassword;
    public HashSet<String> mAllowedAppsVpn = new HashSet<>();

    public VpnProfile(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public String getUUIDString() {
        return mUuid.toString();
    }

    public static boolean isEmbedded(String data) {
        return data != null && (data.startsWith(INLINE_TAG) || data.startsWith(DISPLAYNAME_TAG));
    }

    /** The data of an embedded entry, without its name and tags. */
    public static String getEmbeddedContent(String data) {
        if (!data.contains(INLINE_TAG)) return data;
        return data.substring(data.indexOf(INLINE_TAG) + INLINE_TAG.length());
    }
}
