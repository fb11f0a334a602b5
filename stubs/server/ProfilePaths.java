package server;

import java.util.List;

/**
 * Profiles of the server stand-in (My_Profile_Activity, Other_Profile_Activity): nickname and avatar from Users,
 * figures from Users.counts; stores renames and avatar uploads (served back as images/profile/small|large/<id>.jpg).
 */
public class ProfilePaths {

    static void register(SeerServer server) {
        // user_id → [{nm, mc, pc, pcmm, pl, plmm, mr, usim, lmun, lmui, us}]
        server.routes.put("communities/profiles/my_profile.php", form -> profile(form.get("user_id")));
        // user_id (of the user shown) → the same answer
        server.routes.put("communities/profiles/other_profile.php", form -> profile(form.get("user_id")));
        // user_id, user_name ("" keeps the nickname) → the same answer
        server.routes.put("communities/profiles/change_my_name.php", form -> {
            if (!form.get("user_name").isEmpty()) {
                Users.names.put(form.get("user_id"), form.get("user_name"));
            }
            return profile(form.get("user_id"));
        });
        // multipart part "image", file name <user_id>.<ext>
        for (String size : new String[]{"small", "large"}) {
            server.routes.put("communities/profiles/upload_" + size + "_image_profile.php", form -> {
                String name = form.get("image");
                String userId = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
                server.saveImage("profile/" + size + "/" + userId + ".jpg", form.files.get("image"));
                Users.avatars.add(userId);
                return SeerServer.array(List.of(SeerServer.object("res", "1")));
            });
        }
        // user_id
        server.routes.put("communities/profiles/delete_profile_image.php", form -> {
            String userId = form.get("user_id");
            Users.avatars.remove(userId);
            server.deleteImage("profile/small/" + userId + ".jpg");
            server.deleteImage("profile/large/" + userId + ".jpg");
            return SeerServer.array(List.of(SeerServer.object("res", "1")));
        });
    }

    static String profile(String userId) {
        String thanker = Users.lastThanks.getOrDefault(userId, "0");
        return SeerServer.array(List.of(SeerServer.object("nm", Users.name(userId),
                "mc", Users.count(userId, "mc"), "pc", Users.count(userId, "pc"), "pcmm", Users.count(userId, "pcmm"),
                "pl", Users.count(userId, "pl"), "plmm", Users.count(userId, "plmm"), "mr", Users.count(userId, "mr"),
                "usim", Users.avatars.contains(userId) ? "1" : "0", "lmun", Users.name(thanker), "lmui", thanker,
                "us", Users.banned.contains(userId) ? "0" : "1")));
    }
}
