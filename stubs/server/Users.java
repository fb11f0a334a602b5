package server;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Users of the server stand-in, shared by every area: nickname and avatar per user_id, and the profile figures
 * that the marker paths keep (read by the profile paths).
 */
public class Users {

    /** user_id → nickname ("" or absent = none). */
    public static final Map<String, String> names = new ConcurrentHashMap<>();
    /** user_ids that have an avatar (images/profile/small|large/<user_id>.jpg). */
    public static final Set<String> avatars = ConcurrentHashMap.newKeySet();
    /** user_id + "/" + key → figure; keys as the profile answer: mc, pc, pcmm, pl, plmm, mr. */
    public static final Map<String, Integer> counts = new ConcurrentHashMap<>();
    /** user_id → id of the last user who thanked them for a marker. */
    public static final Map<String, String> lastThanks = new ConcurrentHashMap<>();
    /** banned user_ids (profile status "0"). */
    public static final Set<String> banned = ConcurrentHashMap.newKeySet();

    public static String name(String userId) {
        return names.getOrDefault(userId, "");
    }

    public static int count(String userId, String key) {
        return counts.getOrDefault(userId + "/" + key, 0);
    }

    public static void add(String userId, String key, int by) {
        counts.merge(userId + "/" + key, by, Integer::sum);
    }
}
