/*
 * Static device and app information lookups backed by a context stored once through init. init
 * must run before getAppVersion, getAndroidId and, on first use, getUserDeviceId, which read
 * appContext. getUserDeviceId persists its id through SpUtils so it stays the same across calls,
 * and getRemoteAddress reads the host from the current VPN server configuration.
 */
package zallador;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.hs.crystal.entity.IPServerEntity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import app.vpn.network.VpnSessionState;

public class DeviceUtils {
    public static Context appContext;
    public static Boolean debuggable;

    public static void init(Context context) {
        appContext = context;
        initDebuggable(context);
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static void initDebuggable(Context context) {
        if (debuggable == null) {
            // Computed only on the first call; a null ApplicationInfo counts as not debuggable.
            debuggable = context.getApplicationInfo() != null && ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
    }

    public static boolean isDebuggable() {
        // Reports false when init has not yet run.
        return debuggable == null ? false : debuggable;
    }

    public static String getUserDeviceId() {
        String userDeviceId = SpUtils.getInstance().getString("COMMON_DATA", "userDeviceId", "");
        // An id is generated and saved only when none is stored, so later calls return the saved
        // value; SpUtils must already hold a context.
        if (TextUtils.isEmpty(userDeviceId)) {
            userDeviceId = generateDeviceId();
            SpUtils.getInstance().putString("COMMON_DATA", "userDeviceId", userDeviceId);
        }
        return userDeviceId;
    }

    public static String generateDeviceId() {
        final String androidId = getAndroidId();
        // Without an ANDROID_ID the id stays empty, so the random one below is used.
        String uniqueId = TextUtils.isEmpty(androidId) ? "" :
                UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString();
        if (TextUtils.isEmpty(uniqueId)) {
            return UUID.randomUUID().toString();
        }
        return uniqueId;
    }

    public static String getRemoteAddress() {
        IPServerEntity.GenDTO ipServer = VpnSessionState.INSTANCE.getIpServer();
        if (ipServer == null) {
            return "";
        }
        String punterWord = ipServer.getPunterWord();
        if (TextUtils.isEmpty(punterWord)) {
            return "";
        }
        try {
            // Only the first line containing remote anywhere is used; e.g. a line remote HOST PORT
            // splits into three tokens and yields HOST.
            String[] split = punterWord.split("\n");
            String remoteData = "";
            for (String s : split) {
                if (s.contains("remote")) {
                    remoteData = s;
                    break;
                }
            }
            if (TextUtils.isEmpty(remoteData)) {
                return "";
            }
            // The split is on single whitespace characters, so repeated spaces create empty tokens
            // and can push the count outside two or three, giving an empty string.
            String[] dataList = remoteData.split("\\s");
            if (dataList.length <= 1 || dataList.length > 3) {
                return "";
            }
            return dataList[1].trim();
        } catch (Exception ex) {
        }

        return "";
    }

    public static String getAppVersion() {
        String versionName = "";
        try {
            PackageInfo pinfo =
                    appContext
                            .getPackageManager()
                            .getPackageInfo(appContext.getPackageName(), 0);
            versionName = pinfo.versionName;
            // A null or empty versionName is reported as an empty string.
            if (versionName != null && versionName.length() > 0) {
                return versionName;
            } else {
                return "";
            }
        } catch (Exception e) {
            Logger.log("VersionInfo", "Exception" + e);
            return versionName;
        }
    }

    public static String getAndroidId() {
        return Settings.Secure.getString(appContext.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

}
