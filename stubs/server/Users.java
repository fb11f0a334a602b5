package server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Users of the server stand-in shared by the areas: nickname per user_id ("" or absent = none yet). */
public final class Users {

    public static final Map<String, String> names = new ConcurrentHashMap<>();

    private Users() {
    }
}
