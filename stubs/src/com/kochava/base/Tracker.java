/* Stand-in for the Kochava attribution SDK (not served here): keeps the configuration and counts
 * the events the app sends; nothing leaves the device. */
package com.kochava.base;

import android.content.Context;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Tracker {
    private static Configuration configuration;
    private static IdentityLink identityLink;
    private static final List<Event> sent = new ArrayList<>();

    private Tracker() { }

    public static void configure(Configuration c) { configuration = c; }
    public static void unConfigure(boolean deleteData) { configuration = null; if (deleteData) sent.clear(); }
    public static boolean isConfigured() { return configuration != null; }
    public static void setIdentityLink(IdentityLink link) { identityLink = link; }
    /**
     * Unlike the Kochava SDK, which sends events off the device, this only appends them to an
     * in-memory list, and only while a configuration is set; events sent before configure or after
     * unConfigure are dropped.
     */
    public static void sendEvent(Event event) { if (configuration != null) sent.add(event); }
    /** The events kept, oldest first. */
    public static List<Event> sentEvents() { return new ArrayList<>(sent); }

    public static class Configuration {
        final Context context;
        String appGuid;
        int logLevel;

        public Configuration(Context context) { this.context = context; }
        public Configuration setAppGuid(String guid) { appGuid = guid; return this; }
        public Configuration setLogLevel(int level) { logLevel = level; return this; }
        public Configuration setIdentityLink(IdentityLink link) { identityLink = link; return this; }
    }

    public static class IdentityLink {
        final Map<String, String> ids = new LinkedHashMap<>();

        public IdentityLink add(String name, String value) { ids.put(name, value); return this; }
    }

    public static class Event {
        public final String type;
        public final Map<String, Object> data = new LinkedHashMap<>();

        public Event(String name) { type = name; }
        public Event(int standardType) { type = String.valueOf(standardType); }
        public Event setName(String name) { data.put("name", name); return this; }
        public Event setCurrency(String currency) { data.put("currency", currency); return this; }
        public Event addCustom(String key, String value) { data.put(key, value); return this; }
        public Event addCustom(String key, double value) { data.put(key, value); return this; }
        public Event addCustom(String key, int value) { data.put(key, value); return this; }
        public Event addCustom(String key, boolean value) { data.put(key, value); return this; }
    }
}
