// Stand-in for AMap's POI search (com.amap.api.services.poisearch), which needs AMap's server and is not
// served by any registry. It looks through the places file (core.Places): a place matches when its name or
// address holds the keyword (an empty keyword matches all) and its city holds the query's city or the other
// way round (an empty city matches all). Pages count from 0, pageSize places each. The answer comes on the
// main thread with code 1000 (AMap's success code).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int resultCode);

        void onPoiItemSearched(PoiItem item, int resultCode);
    }

    public static class Query {
        private final String query;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        public Query(String query, String category, String city) {
            this.query = query == null ? "" : query;
            this.city = city == null ? "" : city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    private static final int SUCCESS = 1000;

    private final Query query;
    private final List<PoiItem> places;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
        try {
            this.places = Places.all();
        } catch (IOException e) {
            throw new AMapException(e.getMessage());
        }
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        String keyword = query.query.trim().toLowerCase();
        List<PoiItem> matches = new ArrayList<>();
        for (PoiItem place : places) {
            boolean text = keyword.isEmpty() || place.getTitle().toLowerCase().contains(keyword)
                    || place.getSnippet().toLowerCase().contains(keyword);
            boolean city = query.city.isEmpty() || place.getCityName().contains(query.city) || query.city.contains(place.getCityName());
            if (text && city) {
                matches.add(place);
            }
        }
        int size = Math.max(1, query.pageSize);
        int from = Math.min(matches.size(), Math.max(0, query.pageNum) * size);
        final PoiResult result = new PoiResult(query, new ArrayList<>(matches.subList(from, Math.min(matches.size(), from + size))));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(result, SUCCESS);
                }
            }
        });
    }
}
