// Stands in for the backend's start-up, version and ad services and the
// admin host's config calls: app config (ad SDK ids), the published version and its package,
// rewarded ads handed out (at most Store.AD_DAILY_LIMIT a day, then 109), banners.
package com.torsalio.wallpaper.server;

import static com.torsalio.wallpaper.server.ApiServer.FILES_URL;
import static com.torsalio.wallpaper.server.ApiServer.api;
import static com.torsalio.wallpaper.server.ApiServer.ok;

import com.torsalio.wallpaper.server.ApiServer.Refused;
import com.torsalio.wallpaper.server.Store.Ad;
import com.torsalio.wallpaper.server.Store.User;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class StartApi {

    static void register() throws Exception {
        publish(ApiServer.STORE, ApiServer.STORE.version);

        api("/gamedetailfast/getapkid", r -> {
            app(r.header.optString("apkId"));
            return ok().put("bagId", r.store.bagId).put("kaipingBagId", r.store.kaipingBagId)
                    .put("checkFlag", r.store.checkFlag);
        });

        api("/uploadfast/updateversion", r -> {
            app(r.body("bag").optString("apkId"));
            return ok().put("bag", new JSONObject().put("version", r.store.version).put("bagUrl", FILES_URL + r.store.bagFile));
        });

        api("/advertisementfast/getadapk", r -> {
            JSONObject adv = r.body("advertisement");
            app(adv.optString("gameId"));
            User u = r.userOrNull();
            String owner = u != null ? u.onlyId : r.header.optString("deviceToken");
            long now = System.currentTimeMillis();
            String today = Store.time(now).substring(0, 10);
            long watched = r.store.ads.values().stream()
                    .filter(a -> a.owner.equals(owner) && Store.time(a.time).startsWith(today)).count();
            if (watched >= Store.AD_DAILY_LIMIT) throw new Refused(109, "今日观看次数已达上限，请明天再来");
            Ad ad = new Ad();
            ad.adUpId = String.valueOf(r.store.ads.size() + 1);
            ad.onlyId = u == null ? null : u.onlyId;
            ad.owner = owner;
            ad.adType = adv.optInt("adType");
            r.store.ads.put(ad.adUpId, ad);
            return ok().put("advertisement", new JSONObject().put("adUpId", ad.adUpId)
                    .put("gameId", Store.APK_ID).put("SysDate", Store.time(now)));
        });

        api("/advertisementfast/adshow", r -> {
            Ad ad = r.store.ads.get(r.body("advertisement").optString("adUpId"));
            if (ad == null) throw new Refused("广告不存在");
            ad.shown = true;
            RewardApi.watched(r.store, ad);
            return ok();
        });

        api("/admin.php/game/Community/getFreeAd", r -> {
            app(r.param("apkId"));
            return ok().put("data", new JSONArray(r.store.freeAds));
        });
    }

    /** Publishes a version: its package, an archive the update dialog downloads (not an installable build). */
    static void publish(Store store, int version) throws IOException {
        ByteArrayOutputStream bag = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bag)) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.write(("Manifest-Version: 1.0\nVersion-Code: " + version + "\n").getBytes(StandardCharsets.UTF_8));
        }
        store.version = version;
        store.bagFile = "bag/wallpaper-" + version + ".apk";
        store.files.put(store.bagFile, bag.toByteArray());
    }

    private static void app(String apkId) {
        if (!String.valueOf(Store.APK_ID).equals(apkId)) throw new Refused("应用不存在");
    }
}
