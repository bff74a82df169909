/*
 * Wraps an HttpURLConnection so that each call forwarded to it also writes timing and response
 * details into one NetworkMetricBuilder. The request start time is taken by whichever of connect()
 * or updateRequestInfo() runs first. The response start time is taken by the first
 * getResponseCode() or getResponseMessage(). The -1 sentinels in the two time fields make sure
 * each of these is recorded only once. Request and response bodies are returned wrapped in
 * InstrumentedOutputStream or InstrumentedInputStream, which share this builder and timer. When
 * the connection throws an IOException, b_2.f is called with the timer and builder, and then the
 * same exception is rethrown.
 */
package perf.network;

import com.google.firebase.perf.util.Timer;
import com.google.protobuf.v_2;

import androidx.compose.animation.b_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import logging.PerfLogger;
import metric.NetworkMetricBuilder;
import proto.NetworkMetric;

public final class HttpUrlConnectionWrapper {
    /**
     * One logger shared by every wrapper; here it is used only by getErrorStream, when reading the
     * response code fails.
     */
    public static final PerfLogger logger = PerfLogger.getInstance();
    public final HttpURLConnection connection;
    public final NetworkMetricBuilder metrics;
    public final Timer timer;

    /**
     * -1 means the start time has not been taken yet; both connect() and updateRequestInfo() check
     * it, so the first of them sets it and later calls keep that value.
     */
    public long requestStartTime = -1L;
    /**
     * Stays -1 until the first getResponseCode() or getResponseMessage(); the getContent and
     * stream methods never set it.
     */
    public long responseStartTime = -1L;

    public HttpUrlConnectionWrapper(HttpURLConnection connection, Timer timer, NetworkMetricBuilder metrics) {
        this.connection = connection;
        this.metrics = metrics;
        this.timer = timer;
        // The URL is stored at construction, so the metric carries it even if no later call on the
        // connection succeeds.
        metrics.setUrl(connection.getURL().toString());
    }

    public final void connect() throws IOException {
        if (requestStartTime == -1L) {
            timer.c();
            requestStartTime = timer.a;
            metrics.setRequestStartTime(requestStartTime);
        }

        try {
            connection.connect();
        } catch (IOException e) {
            // The caller still receives the original exception, thrown after b_2.f runs, so
            // failure handling is the same as with a bare connection.
            b_2.f(timer, metrics, metrics);
            throw e;
        }
    }

    public final Object getContent() throws IOException {
        Timer timerInstance = timer;
        // Start time and method are recorded first, because content can be read without connect()
        // ever being called.
        updateRequestInfo();

        HttpURLConnection urlConnection = connection;
        // The response code is read and stored before the content, so it is already in the metric
        // if getContent() then throws.
        int responseCode = urlConnection.getResponseCode();
        NetworkMetricBuilder metricsInstance = metrics;
        metricsInstance.setResponseCode(responseCode);

        Object object;
        try {
            object = urlConnection.getContent();
        } catch (IOException e) {
            b_2.f(timerInstance, metricsInstance, metricsInstance);
            throw e;
        }
        // For a stream result, only the content type is stored here; the builder and timer go to
        // InstrumentedInputStream along with the stream.
        if (object instanceof InputStream) {
            metricsInstance.setContentType(urlConnection.getContentType());
            return new InstrumentedInputStream((InputStream) object, metricsInstance, timerInstance);
        }
        metricsInstance.setContentType(urlConnection.getContentType());
        // Other content is already fully read, so the metric is closed here: getContentLength()
        // gives -1 when the length is unknown, that value is stored as is, then the time from
        // timer.a() is stored and build() is called.
        metricsInstance.setResponsePayloadBytes(urlConnection.getContentLength());
        metricsInstance.setTimeToResponseCompleted(timerInstance.a());
        metricsInstance.build();
        return object;
    }

    /**
     * Same flow as getContent(), except that the requested types are passed on to the connection,
     * which uses them to choose the class of the returned content.
     */
    public final Object getContent(Class[] types) throws IOException {
        Timer timerInstance = timer;
        updateRequestInfo();

        HttpURLConnection urlConnection = connection;
        int responseCode = urlConnection.getResponseCode();
        NetworkMetricBuilder metricsInstance = metrics;
        metricsInstance.setResponseCode(responseCode);

        Object object;
        try {
            object = urlConnection.getContent(types);
        } catch (IOException e) {
            b_2.f(timerInstance, metricsInstance, metricsInstance);
            throw e;
        }
        if (object instanceof InputStream) {
            metricsInstance.setContentType(urlConnection.getContentType());
            return new InstrumentedInputStream((InputStream) object, metricsInstance, timerInstance);
        }
        metricsInstance.setContentType(urlConnection.getContentType());
        metricsInstance.setResponsePayloadBytes(urlConnection.getContentLength());
        metricsInstance.setTimeToResponseCompleted(timerInstance.a());
        metricsInstance.build();
        return object;
    }

    public final InputStream getErrorStream() {
        HttpURLConnection urlConnection = connection;
        NetworkMetricBuilder metricsInstance = metrics;
        // Unlike the other reads, this method declares no IOException, so a failure while reading
        // the response code is logged and skipped, and the error stream is still returned.
        updateRequestInfo();

        try {
            metricsInstance.setResponseCode(urlConnection.getResponseCode());
        } catch (IOException ignored) {
            logger.log();
        }

        InputStream inputStream = urlConnection.getErrorStream();
        // The connection returns null when there is no error body, and that null is passed back
        // unwrapped.
        if (inputStream != null) {
            return new InstrumentedInputStream(inputStream, metricsInstance, timer);
        }
        return inputStream;
    }

    @Override
    public final boolean equals(Object object) {
        // Equality, hashCode and toString are all answered by the wrapped connection.
        return connection.equals(object);
    }

    public final InputStream getInputStream() throws IOException {
        Timer timerInstance = timer;
        updateRequestInfo();

        HttpURLConnection urlConnection = connection;
        int responseCode = urlConnection.getResponseCode();
        NetworkMetricBuilder metricsInstance = metrics;
        metricsInstance.setResponseCode(responseCode);
        // The code and content type are stored before the body stream is opened, so they stay in
        // the metric even if getInputStream() throws.
        metricsInstance.setContentType(urlConnection.getContentType());

        try {
            InputStream inputStream = urlConnection.getInputStream();
            if (inputStream != null) {
                return new InstrumentedInputStream(inputStream, metricsInstance, timerInstance);
            }
            return null;
        } catch (IOException e) {
            b_2.f(timerInstance, metricsInstance, metricsInstance);
            throw e;
        }
    }

    /**
     * This method does not call updateRequestInfo(), so a request body can be obtained before any
     * start time or method has been recorded.
     */
    public final OutputStream getOutputStream() throws IOException {
        Timer timerInstance = timer;
        NetworkMetricBuilder metricsInstance = metrics;
        try {
            OutputStream outputStream = connection.getOutputStream();
            if (outputStream != null) {
                return new InstrumentedOutputStream(outputStream, metricsInstance, timerInstance);
            }
            return null;
        } catch (IOException e) {
            b_2.f(timerInstance, metricsInstance, metricsInstance);
            throw e;
        }
    }

    public final int getResponseCode() throws IOException {
        updateRequestInfo();
        // Only the first call takes the response start: the value of timer.a() is kept in
        // responseStartTime, and after metrics.metricBuilder.m() it is set as the time to response
        // initiated on the builder's NetworkMetric.
        if (responseStartTime == -1L) {
            Timer timerInstance = timer;
            long startTime = timerInstance.a();
            responseStartTime = startTime;
            metrics.metricBuilder.m();
            v_2.a_2 builder = metrics.metricBuilder;
            NetworkMetric.setTimeToResponseInitiated((NetworkMetric) builder.b, startTime);
        }

        try {
            int responseCode = connection.getResponseCode();
            metrics.setResponseCode(responseCode);
            return responseCode;
        } catch (IOException e) {
            b_2.f(timer, metrics, metrics);
            throw e;
        }
    }

    public final String getResponseMessage() throws IOException {
        HttpURLConnection urlConnection = connection;
        updateRequestInfo();
        // Same one-time response start as in getResponseCode(), so calling either method first
        // gives the same recorded time.
        if (responseStartTime == -1L) {
            Timer timerInstance = timer;
            long startTime = timerInstance.a();
            responseStartTime = startTime;
            metrics.metricBuilder.m();
            v_2.a_2 builder = metrics.metricBuilder;
            NetworkMetric.setTimeToResponseInitiated((NetworkMetric) builder.b, startTime);
        }

        try {
            // The message is read first; the metric stores only the response code, taken from the
            // same connection right after.
            String message = urlConnection.getResponseMessage();
            NetworkMetricBuilder metricsInstance = metrics;
            metricsInstance.setResponseCode(urlConnection.getResponseCode());
            return message;
        } catch (IOException e) {
            b_2.f(timer, metrics, metrics);
            throw e;
        }
    }

    @Override
    public final int hashCode() {
        return connection.hashCode();
    }

    // Starts the request timer once and records the HTTP method, falling back to POST or GET by doOutput.
    public final void updateRequestInfo() {
        // Same once-only check as in connect(): timer.c() runs, then the timer's a field is read
        // as the start, so a connect() followed by any read keeps the first value.
        if (requestStartTime == -1L) {
            Timer timerInstance = timer;
            timerInstance.c();
            long startTime = timerInstance.a;
            requestStartTime = startTime;
            metrics.setRequestStartTime(startTime);
        }
        NetworkMetricBuilder metricsInstance = metrics;
        HttpURLConnection urlConnection = connection;
        // The method is read and set again on every call, so the metric holds the value the
        // connection reports at the most recent read.
        String requestMethod = urlConnection.getRequestMethod();

        if (requestMethod != null) {
            metricsInstance.setHttpMethod(requestMethod);
        } else if (urlConnection.getDoOutput()) {
            metricsInstance.setHttpMethod("POST");
        } else {
            metricsInstance.setHttpMethod("GET");
        }
    }

    @Override
    public final String toString() {
        return connection.toString();
    }
}
