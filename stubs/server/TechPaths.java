package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Support chat of the server stand-in (Tech_Activity): stores each user's messages with the device details sent
 * along, and the support replies; answers the last ten exchanges as us1..us10 / adm1..adm10 (oldest first).
 */
public class TechPaths {

    static void register(SeerServer server) {
        // user_id → exchanges {message, reply}; user_id → device details of the last message
        Map<String, List<String[]>> talks = new ConcurrentHashMap<>();
        Map<String, Map<String, String>> devices = new ConcurrentHashMap<>();
        SeerServer.Route load = form -> {
            List<String[]> talk = talks.getOrDefault(form.get("user_id"), new ArrayList<>());
            List<Object> row = new ArrayList<>();
            for (int i = 0; i < 10; i++) {
                int k = talk.size() - Math.min(10, talk.size()) + i;
                row.add("us" + (i + 1));
                row.add(k < talk.size() ? talk.get(k)[0] : "");
                row.add("adm" + (i + 1));
                row.add(k < talk.size() ? talk.get(k)[1] : "");
            }
            return SeerServer.array(List.of(SeerServer.object(row.toArray())));
        };
        // user_id, pay_status
        server.routes.put("users/load_user_tech.php", load);
        // user_id, string_text ("" stores nothing), prog_vers, build_vers, andr_vers, device_name, lang, app, pay_status
        server.routes.put("users/create_user_tech.php", form -> {
            String userId = form.get("user_id");
            devices.put(userId, new ConcurrentHashMap<>(form.fields));
            if (!form.get("string_text").isEmpty()) {
                talks.computeIfAbsent(userId, k -> new ArrayList<>()).add(new String[]{form.get("string_text"), ""});
            }
            return load.handle(form);
        });
        // support side (no app screen): user_id, string_text → reply to the user's latest message
        server.routes.put("users/answer_user_tech.php", form -> {
            List<String[]> talk = talks.getOrDefault(form.get("user_id"), new ArrayList<>());
            if (!talk.isEmpty()) {
                talk.get(talk.size() - 1)[1] = form.get("string_text");
            }
            return load.handle(form);
        });
    }
}
