package server;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * City search of the server stand-in (City_Activity): cities from the data file stubs/server/cities.csv,
 * filtered by the search text, sorted by distance from the posted position and paged by the last distance.
 */
public class CityPaths {

    /** Rows per answer: City_Activity pages when it holds more than 29 rows. */
    static final int PAGE = 30;

    static List<String[]> cities;

    static void register(SeerServer server) {
        // lat, lon: position; search: "" or text; up_or_down 1 = next page after distance dist_up (metres)
        server.routes.put("communities/groups/city_name.php", form -> {
            double lat = form.num("lat"), lon = form.num("lon");
            boolean next = form.get("up_or_down").equals("1");
            double after = form.num("dist_up");
            String search = form.get("search").toLowerCase(Locale.ROOT);
            List<Object[]> found = new ArrayList<>();
            for (String[] city : cities()) {
                long distance = Math.round(distance(lat, lon, Double.parseDouble(city[2]), Double.parseDouble(city[3])));
                if (city[1].toLowerCase(Locale.ROOT).contains(search) && (!next || distance > after)) {
                    found.add(new Object[]{city, distance});
                }
            }
            found.sort(Comparator.comparingLong(row -> (Long) row[1]));
            List<String> rows = new ArrayList<>();
            for (Object[] row : found.subList(0, Math.min(PAGE, found.size()))) {
                String[] city = (String[]) row[0];
                rows.add(SeerServer.object("gid", city[0], "lt", city[2], "ln", city[3], "nn", city[1], "dn", row[1]));
            }
            return SeerServer.array(rows);
        });
    }

    static synchronized List<String[]> cities() throws IOException {
        if (cities == null) {
            cities = new ArrayList<>();
            for (String line : Files.readAllLines(new File("stubs/server/cities.csv").toPath(), StandardCharsets.UTF_8)) {
                if (!line.isEmpty() && !line.startsWith("#")) {
                    cities.add(line.split(","));
                }
            }
        }
        return cities;
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
