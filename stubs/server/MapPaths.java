package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Map screen of the server stand-in (Main_Activity): drivers registered at their position, markers (police posts
 * and patrols, cameras, accidents, weight control, road works, notes) with votes, speed limits, comments, actions
 * and photos. Everything is kept in memory; photos go to the images folder (images/marker/small|large/<id>.jpg).
 */
public class MapPaths {

    /** Marker types a driver may not change: stationary cameras (< 30) and police posts (9). */
    static boolean stationary(int type) {
        return type < 30;
    }

    /** One marker; its answer row: id, tp type, lt/ln position, sp speed limit, vt votes, au/an author, tx text,
     *  ph photo flag, cc comment count, ct last comment. */
    public static class Marker {
        public int id, type, speed, votes, photo;
        public double lat, lon;
        public String author, text;
        public final List<String[]> comments = new ArrayList<>();

        String row() {
            String[] last = comments.isEmpty() ? new String[]{"", ""} : comments.get(comments.size() - 1);
            return SeerServer.object("id", id, "tp", type, "lt", lat, "ln", lon, "sp", speed, "vt", votes, "au", author,
                    "an", Users.name(author), "tx", text, "ph", photo, "cc", comments.size(), "ca", last[0],
                    "ct", last[1]);
        }
    }

    public final Map<Integer, Marker> markers = new ConcurrentHashMap<>();
    final AtomicInteger nextId = new AtomicInteger(1);
    /** user_id → {lat, lon} of the last registration. */
    public final Map<String, double[]> drivers = new ConcurrentHashMap<>();
    /** every action sent for a marker: marker_id, user_id, target, action code. */
    public final List<String[]> actions = new ArrayList<>();

    /** Markers and drivers within this many metres of a position are "around" it. */
    static final double AROUND = 50000;

    /** The store of the server started last (tests read it). */
    public static MapPaths current;

    static void register(SeerServer server) {
        MapPaths paths = current = new MapPaths();
        paths.routes(server);
    }

    void routes(SeerServer server) {
        // user_id, lat, lon: the driver is (re-)registered there; answer [{nm nickname, uc drivers around, mc markers around}]
        server.routes.put("markers/users/register_user.php", form -> {
            drivers.put(form.get("user_id"), new double[]{form.num("lat"), form.num("lon")});
            return area(form, true);
        });
        // user_id, lat, lon: [{uc, mc}] for that area
        server.routes.put("markers/users/area_info.php", form -> area(form, false));
        // user_id, lat, lon: every marker around the position
        server.routes.put("markers/markers/load_markers.php", form -> {
            List<String> rows = new ArrayList<>();
            for (Marker marker : markers.values()) {
                if (CityPaths.distance(form.num("lat"), form.num("lon"), marker.lat, marker.lon) <= AROUND) {
                    rows.add(marker.row());
                }
            }
            return SeerServer.array(rows);
        });
        // user_id, lat, lon, type, text: a new marker; answer [row]
        server.routes.put("markers/markers/add_marker.php", form -> {
            Marker marker = new Marker();
            marker.id = nextId.getAndIncrement();
            marker.type = (int) form.num("type");
            marker.lat = form.num("lat");
            marker.lon = form.num("lon");
            marker.author = form.get("user_id");
            marker.text = form.get("text");
            markers.put(marker.id, marker);
            Users.add(marker.author, "mc", 1);
            return one(marker);
        });
        // user_id, marker_id: "still there" vote; the author is thanked; answer [row]
        server.routes.put("markers/markers/vote_marker.php", form -> {
            Marker marker = marker(form);
            if (marker == null || stationary(marker.type)) {
                return "[]";
            }
            marker.votes++;
            Users.add(form.get("user_id"), "pc", 1);
            Users.add(marker.author, "pcmm", 1);
            Users.lastThanks.put(marker.author, form.get("user_id"));
            return one(marker);
        });
        // user_id, marker_id, target, action: 3 gone and 9 delete own remove the marker (9 only for its author),
        // 5 still there adds a vote, 10 clears the speed limit, others (report ...) are only recorded; answer [row] or []
        server.routes.put("markers/markers/marker_action.php", form -> {
            Marker marker = marker(form);
            synchronized (actions) {
                actions.add(new String[]{form.get("marker_id"), form.get("user_id"), form.get("target"), form.get("action")});
            }
            if (marker == null) {
                return "[]";
            }
            switch (form.get("action")) {
                case "3":
                    markers.remove(marker.id);
                    return "[]";
                case "9":
                    if (marker.author.equals(form.get("user_id"))) {
                        markers.remove(marker.id);
                        return "[]";
                    }
                    break;
                case "5":
                    marker.votes++;
                    break;
                case "10":
                    marker.speed = 0;
                    break;
                default:
                    break;
            }
            return one(marker);
        });
        // user_id, marker_id, text: a comment on the marker; answer [row]
        server.routes.put("markers/comments/add_comment.php", form -> {
            Marker marker = marker(form);
            if (marker == null) {
                return "[]";
            }
            marker.comments.add(new String[]{form.get("user_id"), form.get("text")});
            return one(marker);
        });
        // user_id, marker_id, lat, lon, speed: the speed limit of the marker; answer [row]
        server.routes.put("markers/markers/marker_speed.php", form -> {
            Marker marker = marker(form);
            if (marker == null) {
                return "[]";
            }
            marker.speed = (int) form.num("speed");
            return one(marker);
        });
        // multipart: marker_id, image (file <marker_id>.jpg): stored as images/marker/small|large/<id>.jpg
        for (String size : new String[]{"small", "large"}) {
            server.routes.put("markers/images/upload_" + size + "_image_marker.php", form -> {
                Marker marker = marker(form);
                byte[] image = form.files.get("image");
                if (marker == null || image == null) {
                    return "[]";
                }
                server.saveImage("marker/" + size + "/" + marker.id + ".jpg", image);
                marker.photo = 1;
                return one(marker);
            });
        }
    }

    Marker marker(SeerServer.Form form) {
        return markers.get((int) form.num("marker_id"));
    }

    static String one(Marker marker) {
        List<String> rows = new ArrayList<>();
        rows.add(marker.row());
        return SeerServer.array(rows);
    }

    String area(SeerServer.Form form, boolean withName) {
        int users = 0, count = 0;
        for (double[] position : drivers.values()) {
            if (CityPaths.distance(form.num("lat"), form.num("lon"), position[0], position[1]) <= AROUND) {
                users++;
            }
        }
        for (Marker marker : markers.values()) {
            if (CityPaths.distance(form.num("lat"), form.num("lon"), marker.lat, marker.lon) <= AROUND) {
                count++;
            }
        }
        List<String> rows = new ArrayList<>();
        rows.add(withName ? SeerServer.object("nm", Users.name(form.get("user_id")), "uc", users, "mc", count)
                : SeerServer.object("uc", users, "mc", count));
        return SeerServer.array(rows);
    }
}
