/*
 * Static holder that builds one Retrofit instance and one LceMobileService from it, choosing the
 * base URL from the "selectedEnvironment" preference. getApiInstance creates the service on first
 * use. getRetrofitInstance resolves serverUrl on every call. The client gets
 * LceSecurityInterceptor to sign each request and a step whose messages go to Timber under the
 * OkHttp tag. Older Android versions also get a TLS 1.2 socket factory. The nested interceptor
 * works like LceSecurityInterceptor2, except that its constructor is private and it requires a
 * POST body.
 */
package com.alvolio.webservice;

import timber.log.Timber;

import android.content.Context;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alvolio.Crypto;
import com.alvolio.AppConfig;
import com.alvolio.util.DeviceInfo2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import e.a.c_2;
import e.a.g.e_2;
import e.aa;
import e.ac;
import e.af;
import e.k;
import e.t;
import e.u;
import e.x;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class LceWebservice {

    private static final String TAG_OKHTTP = "OkHttp";
    /**
     * Cached service; null until the first getApiInstance call.
     */
    public static LceMobileService _api;
    public static Retrofit _retrofit;
    /**
     * Rewritten on each getRetrofitInstance call, even when the cached Retrofit keeps the URL it
     * was built with.
     */
    public static String serverUrl;
    private static u _interceptor;

    private LceWebservice() {
        // No instances
    }

    public static x.a_2 enableTLS12OnPreLollipop(x.a_2 client) {
        // Lollipop and newer get the builder back unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return client;
        }
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // Exactly one default trust manager of X509 type is required; otherwise the
            // IllegalStateException is caught below before any field is changed.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:"
                        + Arrays.toString(trustManagers));
            }
            X509TrustManager trustManager = (X509TrustManager) trustManagers[0];
            TLSSocketFactory sslSocketFactory = new TLSSocketFactory();
            if (trustManager == null) {
                throw new NullPointerException("trustManager == null");
            }
            // Fields are assigned directly on the builder, so the argument itself is changed as
            // well as returned.
            client.m_2 = sslSocketFactory;
            client.n = e_2.b().a(trustManager);
            k cs = new k.a_2(k.a)
                    .a(af.TLS_1_2)
                    .b();

            client.d = c_2.a(Collections.singletonList(cs));
        } catch (Exception exception) {
            // A failure only logs at debug level and never stops the client from being built.
            Timber.d(exception, "Error while setting TLS 1.2 compatibility.");
        }
        return client;
    }

    /**
     * Synchronized so concurrent callers share one service, created from whatever Retrofit exists
     * at that moment.
     */
    synchronized static LceMobileService getApiInstance() {
        if (_api == null) {
            _api = getRetrofitInstance().create(LceMobileService.class);
        }
        return _api;
    }

    /**
     * Lazily creates the single interceptor placed on the client.
     */
    private static synchronized u getInterceptor() {
        if (_interceptor == null) {
            _interceptor = new LceSecurityInterceptor();
        }

        return _interceptor;
    }

    private static synchronized Retrofit getRetrofitInstance() {
        Context context = DeviceInfo2.getAppContext();
        String environment = "6.14";
        // Repeats the same lookup; if both calls return null, environment keeps its fallback and
        // no preference is read.
        if (context == null) {
            context = DeviceInfo2.getAppContext();
        }
        if (context != null) {
            environment = PreferenceManager.getDefaultSharedPreferences(context).getString("selectedEnvironment", "6.14");
            Timber.d("Endpoint: environment updated");
        }

        // Unknown values, including the fallback used when nothing is stored, select the same URL
        // as Production.
        switch (environment) {
            case "QA":
                Timber.d("Endpoint: QA");
                serverUrl = "https://qa.mobileservices.example/MobileService.svc/json/";
                break;
            case "Dev":
                Timber.d("Endpoint: Dev");
                serverUrl = "https://dev.mobileservices.example/MobileService.svc/json/";
                break;
            case "Production":
                Timber.d("Endpoint: Production");
                serverUrl = "https://mobileservices.example/MobileService.svc/json/";
                break;
            case "Training":
                Timber.d("Endpoint: Training");
                serverUrl = "https://training.mobileservices.example/MobileService.svc/json/";
                break;
            case "CUSTOM":
                Timber.d("Endpoint: Custom URL");
                // Reachable only when context was non-null, since otherwise environment keeps its
                // fallback, so this preference read always has a context.
                serverUrl = PreferenceManager.getDefaultSharedPreferences(context).getString("customEndpointURL", "6.14");
                break;
            default:
                Timber.d("Endpoint: default");
                serverUrl = "https://mobileservices.example/MobileService.svc/json/";
        }
        // Built only once; a serverUrl chosen on a later call does not reach the existing
        // instance.
        if (_retrofit == null) {
            x.a_2 okHttpBuilder = new x.a_2()
                    .a(getInterceptor())
                    .a(new e.b.a_2(message -> Timber.tag(TAG_OKHTTP).d(message)).a(e.b.a_2.a_3.d))
                    .a(TimeUnit.SECONDS)
                    .b(TimeUnit.SECONDS)
                    .c(TimeUnit.SECONDS);

            // The return value is ignored because the method changes the builder in place.
            enableTLS12OnPreLollipop(okHttpBuilder);

            // Gson converts the bodies, the RxJava2 adapter lets service methods return reactive
            // types, and baseUrl takes whatever serverUrl holds now.
            _retrofit = new Retrofit.Builder()
                    .baseUrl(serverUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(okHttpBuilder.b())
                    .build();
        }

        return _retrofit;
    }

    /**
     * Per-request signer installed by getInterceptor, using the same field order and signing as
     * LceSecurityInterceptor2.
     */
    static class LceSecurityInterceptor implements u {

        private static final String NAME_UTF_8 = "UTF-8";
        private static final Charset UTF_8 = Charset.forName(NAME_UTF_8);
        private static final String METHOD_POST = "POST";
        private static final String APP_VERSION = "6.14";
        private static final String LCE_CHANNEL = "lcemobile";
        private static final String KEY_NONCE = "nonce";
        private static final String KEY_VERIFY = "verify";
        private static final String DELIMITER = "|";
        private static final String FORMAT_PARAMETER = "%s=%s";

        /**
         * Private, so only the enclosing LceWebservice creates it.
         */
        private LceSecurityInterceptor() {
        }

        /**
         * Signs the request parameters, joined by the delimiter, with the last entry of the given list.
         *
         * @param secrets    List whose last entry is used as the key.
         * @param parameters List containing the request parameters, including the nonce.
         * @return The signature, or null if it could not be computed.
         */
        private static String buildVerify(List<String> secrets, List<String> parameters) {
            // Throws IndexOutOfBoundsException on an empty list.
            final String secret = secrets.get(secrets.size() - 1);

            final String message = TextUtils.join(DELIMITER, parameters);

            String verify = null;
            try {
                verify = Crypto.sign(secret, message);
            } catch (UnsupportedEncodingException | NoSuchAlgorithmException | InvalidKeyException exception) {
                exception.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(exception);
            }

            return verify;
        }

        @Override
        public ac intercept(@NonNull u.a_2 chain) throws IOException {
            aa request = chain.a();

            List<String> params = new ArrayList<>();
            // Each value of a repeated name becomes its own entry: name a with values 1 and 2
            // gives "a=1" and "a=2".
            for (String key : request.a.i()) {
                for (String value : request.a.c(key)) {
                    params.add(String.format(Locale.US, FORMAT_PARAMETER, key, value));
                }
            }

            // The timestamp and the nonce are each produced once and reused in the URL, so the
            // signed values equal the sent ones.
            String timestamp = String.valueOf(System.currentTimeMillis());
            final String NAME_CLIENT_TIMESTAMP = "ClientTimestamp";
            final String NAME_LCE_CHANNEL = "LceChannel";
            params.add(String.format(Locale.US, FORMAT_PARAMETER, NAME_CLIENT_TIMESTAMP, timestamp));
            params.add(String.format(Locale.US, FORMAT_PARAMETER, NAME_LCE_CHANNEL, LCE_CHANNEL));

            final String NAME_APP_VERSION = "AppVersion";
            params.add(String.format(Locale.US, FORMAT_PARAMETER, NAME_APP_VERSION, APP_VERSION));

            final String NAME_COUNTRY = "Country";
            params.add(String.format(Locale.US, FORMAT_PARAMETER, NAME_COUNTRY, AppConfig.getInstance().country));

            String nonce = Crypto.generateNonce();
            params.add(String.format(Locale.US, FORMAT_PARAMETER, KEY_NONCE, nonce));

            if (TextUtils.equals(METHOD_POST, request.b)) {
                f.c_2 buffer = new f.c_2();
                // A POST without a body throws NullPointerException here instead of signing an
                // incomplete list.
                Objects.requireNonNull(request.d).writeTo(buffer);
                params.add(buffer.a(UTF_8));
            }

            // Added in the same order as params, with verify last, computed over those values plus
            // any POST body.
            t newURL = request.a
                    .j()
                    .a(NAME_CLIENT_TIMESTAMP, timestamp)
                    .a(NAME_LCE_CHANNEL, LCE_CHANNEL)
                    .a(NAME_APP_VERSION, APP_VERSION)
                    .a(NAME_COUNTRY, AppConfig.getInstance().country)
                    .a(KEY_NONCE, nonce)
                    .a(KEY_VERIFY, buildVerify(request.a.d, params))
                    .b();

            aa.a_2 newRequest = request
                    .c()
                    .a(newURL);

            com.appdynamics.eumagent.runtime.a.a_2.c_2.a_3.a_4.a(newRequest);
            return chain.a(newRequest.a());
        }
    }
}
