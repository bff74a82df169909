package app.net.http;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import com.google.firebase.crashlytics.internal.network.HttpResponse;

/**
 * Simple helper class for creating GET requests
 *
 */
public final class UrlGetRequest {
    /**
     * The url for this request
     */
    public final String buildUrl;

    /**
     * The map of extra headers for this request
     */
    public final HashMap headers;

    /**
     * The map of parameters for this request
     */
    public final Map<String, String> params;

    /**
     * Constructs a new instance
     * @param url The url
     * @param params The query parameters
     */
    public UrlGetRequest(String url, HashMap params)
    {
        this.buildUrl = url;
        this.params = params;
        this.headers = new HashMap();
    }

    /**
     * Appends query params to a url
     * @param url              The url
     * @param params           The query parameters
     * @return The url with the parameters added
     */
    public static String appendQuery(String url, Map params) throws UnsupportedEncodingException {
        StringBuilder queryBuilder = new StringBuilder();

        Iterator<Map.Entry<String, String>> iter = params.entrySet().iterator();
        if (!iter.hasNext()) {
            return url;
        }
        Map.Entry<String, String> entry = iter.next();

        queryBuilder.append(entry.getKey());
        queryBuilder.append("=");
        queryBuilder.append(entry.getValue() != null ? URLEncoder.encode(entry.getValue(), "UTF-8") : "");

        while(iter.hasNext())
        {
            entry = iter.next();
            queryBuilder.append("&");
            queryBuilder.append(entry.getKey());
            queryBuilder.append("=");
            queryBuilder.append(entry.getValue() != null ? URLEncoder.encode(entry.getValue(),"UTF-8") : "");
        }

        String query = queryBuilder.toString();

        if(query.isEmpty()) {
            return url;
        }

        if(url.contains("?")) {
            if (!url.endsWith("&")) {
                query = "&" + query;
            }

            return url + query;
        }
        else {
            return url + "?" + query;
        }
    }

    /**
     * Executes the request
     * @return The response
     * @throws IOException An exception if sending the request fails
     */
    public HttpResponse execute() throws IOException {
        InputStream in = null;
        HttpsURLConnection urlc = null;
        try {
            String url = appendQuery(this.buildUrl, this.params);
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", "GET Request URL: " + url, null);
            }
            urlc = (HttpsURLConnection)new URL(url).openConnection();
            urlc.setReadTimeout(10000 /* milliseconds */);
            urlc.setConnectTimeout(10000 /* milliseconds */);
            urlc.setRequestMethod("GET");

            for(Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                urlc.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }

            urlc.connect();
            int httpResult = urlc.getResponseCode();

            in = urlc.getInputStream();

            String line = null;

            if (in != null) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                char[] readBuffer = new char[8192];
                StringBuilder sb = new StringBuilder();

                int n = 0;

                while ((n = bufferedReader.read(readBuffer)) != -1)
                {
                    sb.append(readBuffer, 0, n);
                }
                line = sb.toString();
            }

            return new HttpResponse(httpResult, line);

        } finally {
            if (in != null) {
                in.close();
            }
            if (urlc != null) {
                urlc.disconnect();
            }
        }
    }
}
