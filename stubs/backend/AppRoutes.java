// Stand-in for the app's HTTP backend (cloud functions): app settings and remote logging endpoints.
package backend;

import com.google.firebase.firestore.FirestoreData;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers two endpoints locally: settingsGet accepts only appType "Driver" and copies two fields
 * of one stored document, ignoring lat and long; customLogger keeps entries in an in-memory list
 * that clear empties.
 */
final class AppRoutes {

    private static final List<Map<String, Object>> LOGS = new ArrayList<>();

    private AppRoutes() {
    }

    static void register() {
        BackendServer.route("settingsGet", AppRoutes::settingsGet);
        BackendServer.route("customLogger", AppRoutes::customLogger);
    }

    static synchronized void clear() {
        LOGS.clear();
    }

    /** The entries received by customLogger, oldest first. */
    public static synchronized List<Map<String, Object>> logEntries() {
        return new ArrayList<>(LOGS);
    }

    /** {appType, lat, long} -> data {appSettings, rectangularBounds} from global_appSettings/driverAppSettings. */
    private static JsonObject settingsGet(BackendServer.Request r) {
        if (!"Driver".equals(BackendServer.str(r.body, "appType"))) {
            return BackendServer.fail(400, "Unknown appType.");
        }
        Map<String, Object> doc = FirestoreData.get("global_appSettings/driverAppSettings");
        if (doc == null) {
            return BackendServer.fail(404, "App settings not found.");
        }
        JsonObject data = new JsonObject();
        data.add("appSettings", BackendServer.toJson(doc.get("appSettings")));
        data.add("rectangularBounds", BackendServer.toJson(doc.get("rectangularBounds")));
        return BackendServer.ok("App settings.", data);
    }

    /** {priority, tag, message} -> kept with the caller's uid. */
    private static JsonObject customLogger(BackendServer.Request r) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("uid", r.uid);
        entry.put("priority", BackendServer.str(r.body, "priority"));
        entry.put("tag", BackendServer.str(r.body, "tag"));
        entry.put("message", BackendServer.str(r.body, "message"));
        entry.put("time", System.currentTimeMillis());
        synchronized (AppRoutes.class) {
            LOGS.add(entry);
        }
        return BackendServer.common(true, 200, "Log saved.");
    }
}
