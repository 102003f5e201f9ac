// Part of the AMap search and location stand-ins (AMap's SDKs need AMap's server and a device, and are not
// served by any registry): the places they know, read from places.tsv beside these classes (one place a
// line: id, name, address, city, latitude, longitude, tab-separated).
package com.amap.api.services.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Places {

    private static List<PoiItem> sPlaces;

    private Places() {
    }

    public static synchronized List<PoiItem> all() throws IOException {
        if (sPlaces == null) {
            InputStream in = Places.class.getResourceAsStream("/com/amap/api/services/places.tsv");
            if (in == null) {
                throw new IOException("places.tsv is not on the class path");
            }
            List<PoiItem> places = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    String[] f = line.split("\t");
                    if (f.length == 6) {
                        PoiItem item = new PoiItem(f[0], new LatLonPoint(Double.parseDouble(f[4]), Double.parseDouble(f[5])), f[1], f[2]);
                        item.setCityName(f[3]);
                        places.add(item);
                    }
                }
            }
            sPlaces = Collections.unmodifiableList(places);
        }
        return sPlaces;
    }

    /** The place nearest to the point, or null when there are none; distance in metres goes to outMetres[0]. */
    public static PoiItem nearest(double latitude, double longitude, float[] outMetres) throws IOException {
        PoiItem best = null;
        float[] d = new float[1];
        for (PoiItem place : all()) {
            android.location.Location.distanceBetween(latitude, longitude,
                    place.getLatLonPoint().getLatitude(), place.getLatLonPoint().getLongitude(), d);
            if (best == null || d[0] < outMetres[0]) {
                best = place;
                outMetres[0] = d[0];
            }
        }
        return best;
    }
}
