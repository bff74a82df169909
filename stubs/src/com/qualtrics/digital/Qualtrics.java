/* Stand-in for the Qualtrics survey SDK (not served here): keeps the project and properties; no
 * survey server can be reached, so an evaluation hands back no intercepts to show. */
package com.qualtrics.digital;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class Qualtrics {
    private static final Qualtrics INSTANCE = new Qualtrics();
    public final Properties properties = new Properties();
    private String projectId;
    private QualtricsLogLevel logLevel = QualtricsLogLevel.NONE;

    public static Qualtrics instance() { return INSTANCE; }

    public Properties getProperties() { return properties; }

    public void setLogLevel(QualtricsLogLevel level) { logLevel = level; }

    public void initializeProject(String brandId, String projectId, Context context) { this.projectId = projectId; }

    public void evaluateProject(IQualtricsProjectEvaluationCallback callback) {
        callback.run(projectId == null ? null : new HashMap<>());
    }

    public boolean displayIntercept(Context context, String interceptId) { return false; }

    public static class Properties {
        final Map<String, String> values = new HashMap<>();

        public void setString(String key, String value) { values.put(key, value); }
    }
}
