/*
 * Wraps an asynchronous HTTP callback so that the outcome of one call is recorded into a
 * NetworkMetricBuilder made for it from the given MetricTransport, and then handed on to the
 * wrapped callback. The caller supplies the start time in microseconds; on success, the end time
 * is read from the timer.
 */
package perf.network;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.firebase.perf.util.Timer;

import androidx.compose.animation.b_2;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import calls.RealHttpCall;
import http.CallRequest;
import http.CallResponse;
import http.HttpCall;
import http.HttpCallback;
import http.RequestUrl;
import metric.NetworkMetricBuilder;
import transport.MetricTransport;

public final class InstrumentedCallback implements HttpCallback {
    public final HttpCallback delegate;
    public final NetworkMetricBuilder metrics;
    public final long startTimeMicros;
    public final Timer timer;

    public InstrumentedCallback(HttpCallback callback, MetricTransport transport, Timer timer, long startTimeMicros) {
        this.delegate = callback;
        this.metrics = new NetworkMetricBuilder(transport);
        this.startTimeMicros = startTimeMicros;
        this.timer = timer;
    }

    @Override
    public final void onFailure(HttpCall call, IOException exception) {
        // The cast accepts only RealHttpCall; any other HttpCall throws ClassCastException before
        // the delegate is told about the failure.
        RealHttpCall request = (RealHttpCall) call;
        CallRequest originalRequest = request.originalRequest;

        if (originalRequest != null) {
            RequestUrl url = originalRequest.url;
            if (url != null) {
                URL url2;
                try {
                    // The URL string is parsed as a java.net.URL; if the string does not parse, a
                    // RuntimeException is thrown here and the delegate is never called.
                    url2 = new URL(url.urlString);
                } catch (MalformedURLException e) {
                    throw new RuntimeException(e);
                }
                metrics.setUrl(url2.toString());
            }

            String method = originalRequest.method;
            if (method != null) {
                metrics.setHttpMethod(method);
            }
        }

        metrics.setRequestStartTime(startTimeMicros);

        b_2.f(timer, metrics, metrics);
        delegate.onFailure(call, exception);
    }

    @Override
    public final void onResponse(HttpCall call, CallResponse response) throws IOException {
        // The end time is read before the delegate runs, so the delegate's own handling falls
        // outside the measured span.
        long endTimeMicros = timer.a();
        FirebasePerfOkHttpClient.a(response, metrics, startTimeMicros, endTimeMicros);
        delegate.onResponse(call, response);
    }
}
