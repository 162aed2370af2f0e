// Stand-in for the app's HTTP backend (cloud functions): a driver setting the registration number of the cab
// linked to them in global_cabs/{cabId}. The documents themselves the app writes to Firestore and Storage.
package backend;

import com.google.firebase.firestore.FirestoreData;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class DocumentRoutes {

    private DocumentRoutes() {
    }

    static void register() {
        BackendServer.route("authUserUpdateCabDetails", DocumentRoutes::updateCabDetails);
    }

    /**
     * {isCallFrom "DRIVER", driverId, cabId, registrationNo} -> sets the cab's registrationNo; the number must have
     * the registration format and belong to no other cab.
     */
    private static JsonObject updateCabDetails(BackendServer.Request r) {
        if (!"DRIVER".equals(BackendServer.str(r.body, "isCallFrom"))) {
            return BackendServer.fail(400, "Unknown caller.");
        }
        String driverId = BackendServer.str(r.body, "driverId");
        if (!r.uid.equals(driverId)) {
            return BackendServer.fail(403, "You can only update your own cab.");
        }
        String cabId = BackendServer.str(r.body, "cabId");
        Map<String, Object> cab = BackendServer.isBlank(cabId) ? null : FirestoreData.get("global_cabs/" + cabId);
        if (cab == null || !driverId.equals(cab.get("driverId"))) {
            return BackendServer.fail(404, "No cab is linked to your account.");
        }
        String number = BackendServer.str(r.body, "registrationNo");
        number = number == null ? "" : number.replaceAll("\\s", "").toUpperCase();
        if (!number.matches("[A-Z]{2}[0-9]{1,2}[A-Z]{1,3}[0-9]{4}")) {
            return BackendServer.fail(400, "Please enter a valid cab registration number.");
        }
        for (String id : BackendServer.findIds("global_cabs", "registrationNo", number)) {
            if (!id.equals(cabId)) {
                return BackendServer.fail(409, "This registration number is already registered with another cab.");
            }
        }
        Map<String, Object> fields = new HashMap<>();
        fields.put("registrationNo", number);
        FirestoreData.update("global_cabs/" + cabId, fields);
        return BackendServer.common(true, 200, "Cab registration number " + number + " saved.");
    }
}
