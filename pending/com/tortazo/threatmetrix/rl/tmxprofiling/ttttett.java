/*
 * Reads the device's default proxy through the connectivity service of the context held by the
 * given uuyyuuy object and turns it into one string. Each proxy value it finds is logged under
 * this class's tag.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.net.ConnectivityManager;
import android.net.ProxyInfo;
import android.net.Uri;

public class ttttett {

    private static final String jj006A006Ajj006A = ttteett.k006Bk006Bkkk(ttttett.class);

    /**
     * No instances are made; the class offers only a static method.
     */
    private ttttett() {
    }

    // Returns "host:port" of the default proxy, or its PAC file URL, or null if none is set.
    public static String m006Dm006Dmm006D(final uuyyuuy ch) {
        String result = null;
        Object systemService = ch.e0065eee00650065.getSystemService("connectivity");
        // A missing service or one of another type gives no manager, so the method returns null
        // instead of failing on the cast.
        ConnectivityManager cm = (systemService instanceof ConnectivityManager) ? (ConnectivityManager) systemService : null;

        if (cm == null) {
            return null;
        }

        final ProxyInfo proxyInfo = cm.getDefaultProxy();
        if (proxyInfo == null) {
            return null;
        }

        final String proxyHost = proxyInfo.getHost();
        final int proxyPort = proxyInfo.getPort();
        // The host:port form is used only when both checks on the host pass and the port is
        // positive. A port of 0 falls through to the PAC URL.
        if (tttttee.u0075uuuu00750075(proxyHost) && proxyPort > 0 && !tettttt.m006D006D006D006D006Dm(proxyHost)) {
            ttteett.teteett.mmmm006Dm006D(jj006A006Ajj006A, "proxy information " + proxyHost + ":" + proxyPort);
            return proxyHost + ":" + proxyPort;
        }

        final Uri pacURL = proxyInfo.getPacFileUrl();
        if (pacURL != null) {
            final String pacUrl = pacURL.toString();
            // The PAC URL is logged before it is checked, so it is logged even when it is not
            // returned.
            ttteett.teteett.mmmm006Dm006D(jj006A006Ajj006A, "proxy information " + pacUrl);
            if (tttttee.u0075uuuu00750075(pacUrl)) {
                result = pacUrl;
            }
        }
        return result;
    }
}
