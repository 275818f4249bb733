// Stand-in for the ics-openvpn library (de.blinkt.openvpn), which is not served: the base
// Application class, with the check that tells the app's main process from others.
package de.blinkt.openvpn.core;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

public class ICSOpenVPNApplication extends Application {

    /** True in the app's main process (or when the process cannot be told). */
    public boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) return context.getPackageName().equals(info.processName);
            }
        }
        return true;
    }
}
