/*
 * Sits between an Apache HttpClient call and its ResponseHandler. It records the response's
 * completion time, status code, body length and content type into the metric builder, then passes
 * the response on to the wrapped handler.
 */
package perf.network;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

import metric.NetworkMetricBuilder;

public final class InstrumentedResponseHandler<T> implements ResponseHandler<T> {
    public final ResponseHandler<? extends T> delegate;
    public final NetworkMetricBuilder metrics;
    public final Timer timer;

    public InstrumentedResponseHandler(ResponseHandler<? extends T> delegate, Timer timer, NetworkMetricBuilder metrics) {
        this.delegate = delegate;
        this.timer = timer;
        this.metrics = metrics;
    }

    @Override
    public final T handleResponse(HttpResponse response) throws IOException {
        metrics.setTimeToResponseCompleted(timer.a());
        metrics.setResponseCode(response.getStatusLine().getStatusCode());

        // ResponseHelper may return null for the length or the type; a null value is left unset
        // rather than stored.
        Long responseLength = ResponseHelper.getContentLength(response);
        if (responseLength != null) {
            metrics.setResponsePayloadBytes(responseLength);
        }

        String contentType = ResponseHelper.getContentType(response);
        if (contentType != null) {
            metrics.setContentType(contentType);
        }

        // build() runs before the delegate, so the metric is complete even if the delegate then
        // throws.
        metrics.build();
        return delegate.handleResponse(response);
    }
}
