/*
 * Interceptor that adds ClientTimestamp, LceChannel, AppVersion, Country, nonce and a verify
 * signature to each outgoing URL. It collects every name from request.a.i() with each of its
 * values as name=value. It then appends the new fields in the same order and, for POST, the UTF-8
 * body text. The pipe-joined list is signed with Crypto.sign. getLceSecurityInterceptor hands out
 * one shared instance, and the members injector fills deviceHelper.
 */
package com.alvolio.webservice;

import android.text.TextUtils;

import com.alvolio.Crypto;
import com.alvolio.AppConfig;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import e.aa;
import e.ac;
import e.t;
import e.u;

import f.c_2;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LceSecurityInterceptor2 implements u {

    private static final String NAME_UTF_8 = "UTF-8";

    private static final Charset UTF_8 = Charset.forName(NAME_UTF_8);

    private static final String METHOD_POST = "POST";

    private static final String APP_NAME = "lceandroid";

    private static final String APP_VERSION_NAME = "6.14";

    private static final String LCE_CHANNEL = "lcemobile";

    private static final String CULTURE_CODE = "en-US";

    private static final String KEY_NONCE = "nonce";

    private static final String KEY_VERIFY = "verify";

    private static final String DELIMITER = "|";

    private static final String FORMAT_PARAMETER = "%s=%s";

    /**
     * Holds the one instance returned by getLceSecurityInterceptor once it has been created.
     */
    private static LceSecurityInterceptor2 lceSecurityInterceptor;

    com.alvolio.util.helpers.DeviceHelper deviceHelper;

    /**
     * Signs the request parameters, joined by the delimiter, with the last entry of the given list.
     *
     * @param secrets    List whose last entry is used as the key.
     * @param parameters List containing the request parameters, including the nonce.
     * @return The signature, or null if it could not be computed.
     */
    private static String buildVerify(List<String> secrets, List<String> parameters) {
        // The key is the last element of the list; an empty list throws IndexOutOfBoundsException.
        String key = secrets.get(secrets.size() - 1);
        // For example, the entries "a=1" and "nonce=x" give the message "a=1|nonce=x".
        String message = TextUtils.join(DELIMITER, parameters);
        String verify = null;
        try {
            verify = Crypto.sign(key, message);
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException | InvalidKeyException exception) {
            // On a signing failure the exception is printed and recorded, and null is returned as
            // the signature.
            exception.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(exception);
        }

        return verify;
    }

    public static LceSecurityInterceptor2 getLceSecurityInterceptor() {
        if (lceSecurityInterceptor == null) {
            lceSecurityInterceptor = new LceSecurityInterceptor2();
        }

        return lceSecurityInterceptor;
    }

    @Override
    public ac intercept(u.a_2 chain) throws IOException {
        aa request = chain.a();

        List<String> params = new ArrayList<>();
        for (String s : request.a.i()) {
            for (String param : request.a.c(s)) {
                // Locale.US keeps the formatting independent of the device locale.
                params.add(String.format(Locale.US, FORMAT_PARAMETER, s, param));
            }
        }

        // One timestamp value goes into both the signed list and the URL, so they match.
        String timestamp = String.valueOf(System.currentTimeMillis());

        params.add(String.format(Locale.US, FORMAT_PARAMETER, "ClientTimestamp", timestamp));
        params.add(String.format(Locale.US, FORMAT_PARAMETER, "LceChannel", LCE_CHANNEL));

        params.add(String.format(Locale.US, FORMAT_PARAMETER, "AppVersion", APP_VERSION_NAME));
        params.add(String.format(Locale.US, FORMAT_PARAMETER, "Country", AppConfig.getInstance().country));

        // The nonce is also generated once and shared by the signed list and the URL.
        String nonce = Crypto.generateNonce();

        params.add(String.format(Locale.US, FORMAT_PARAMETER, "nonce", nonce));

        // Only POST adds its body text, as the last entry after the nonce, so the signed message
        // ends with it.
        if (TextUtils.equals(METHOD_POST, request.b)) {
            c_2 buffer = new c_2();
            request.d.writeTo(buffer);
            params.add(buffer.a(UTF_8));
        }

        // These values must match those appended to params above; changing one side without the
        // other makes verify cover values other than those the URL carries.
        t l_modifiedURL = request.a
                .j()
                .a("ClientTimestamp", timestamp)
                .a("LceChannel", LCE_CHANNEL)
                .a("AppVersion", APP_VERSION_NAME)
                .a("Country", AppConfig.getInstance().country)
                .a(KEY_NONCE, nonce)
                .a(KEY_VERIFY, buildVerify(request.a.d, params))
                .b();

        aa.a_2 newRequest = request
                .c()
                .a(l_modifiedURL);

        com.appdynamics.eumagent.runtime.a.a_2.c_2.a_3.a_4.a(newRequest);
        // Continues with the rebuilt request, so later stages see the added fields.
        return chain.a(newRequest.a());
    }
}
