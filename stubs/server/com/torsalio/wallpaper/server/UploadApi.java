// Stands in for the backend's upload service and for Aliyun OSS: sts/doSts
// hands out temporary keys for the bucket of the OSS receiver on OSS_PORT; the receiver checks the
// SDK's signed PUT (header signature, "OSS keyId:signature"), keeps the object and serves it at
// baseUrl + object name. postingupdatescommon publishes a post from its plain query parameters.
package com.torsalio.wallpaper.server;

import static com.torsalio.wallpaper.server.ApiServer.api;
import static com.torsalio.wallpaper.server.ApiServer.ok;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.torsalio.wallpaper.server.ApiServer.Refused;
import com.torsalio.wallpaper.server.Content.Picture;
import com.torsalio.wallpaper.server.Content.Plate;
import com.torsalio.wallpaper.server.Content.Post;
import com.torsalio.wallpaper.server.Content.StsKey;
import com.torsalio.wallpaper.server.Store.User;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

class UploadApi {

    static final int OSS_PORT = 7006;
    static final String BUCKET = "wallpaper", OSS_HOST = "oss.api.example";
    static final String ENDPOINT = "http://" + OSS_HOST + ":" + OSS_PORT;
    static final String BASE_URL = "http://" + BUCKET + "." + OSS_HOST + ":" + OSS_PORT + "/";
    static final long STS_LIFETIME = 3600 * 1000L;

    static void register() throws Exception {
        HttpServer oss = HttpServer.create(new InetSocketAddress("127.0.0.1", OSS_PORT), 0);
        oss.createContext("/", ex -> {
            synchronized (ApiServer.STORE) {
                oss(ApiServer.STORE.content, ex);
            }
        });
        oss.start();

        api("/sts/doSts", r -> {
            StsKey key = new StsKey();
            key.accessKeyId = "STS." + UUID.randomUUID().toString().replace("-", "");
            key.accessKeySecret = UUID.randomUUID().toString().replace("-", "");
            key.securityToken = Base64.getEncoder().encodeToString(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8));
            key.expires = System.currentTimeMillis() + STS_LIFETIME;
            r.store.content.stsKeys.values().removeIf(k -> k.expires < System.currentTimeMillis());
            r.store.content.stsKeys.put(key.accessKeyId, key);
            return ok().put("baseUrl", BASE_URL).put("endpoint", ENDPOINT).put("bucketName", BUCKET)
                    .put("accessKeyId", key.accessKeyId).put("accessKeySecret", key.accessKeySecret)
                    .put("securityToken", key.securityToken);
        });

        api("/imageupload/showVideoUpdate", r -> ok().put("time", Content.VIDEO_SECONDS)
                .put("coverTimes", Content.COVER_DAILY - hiddenToday(r.store.content, Content.viewer(r))));

        // Plain query parameters: file [{imageUrl, inde}] (absent for text), onlyId, imagePlate
        // "a,b", content {content, hide}, address, name (title), latitude, longitude, apkId.
        api("/imageupload/postingupdatescommon", r -> {
            if (!String.valueOf(Store.APK_ID).equals(r.param("apkId"))) throw new Refused("应用不存在");
            User u = r.store.users.get(r.param("onlyId"));
            if (u == null || u.loggedOff) throw new Refused("请先登录");
            Content c = r.store.content;
            JSONArray files = r.param("file").isEmpty() ? new JSONArray() : new JSONArray(r.param("file"));
            JSONObject text = r.param("content").isEmpty() ? new JSONObject() : new JSONObject(r.param("content"));
            Post post = new Post();
            post.authorId = u.onlyId;
            post.title = r.param("name");
            post.text = text.optString("content").trim();
            post.textHide = text.optInt("hide");
            post.plates = r.param("imagePlate");
            post.address = r.param("address");
            post.latitude = r.param("latitude").isEmpty() ? 0 : Double.parseDouble(r.param("latitude"));
            post.longitude = r.param("longitude").isEmpty() ? 0 : Double.parseDouble(r.param("longitude"));
            for (int i = 0; i < files.length(); i++) {
                Picture p = new Picture();
                p.url = files.getJSONObject(i).optString("imageUrl");
                if (p.url.isEmpty()) throw new Refused("图片上传失败，请重试");
                p.file = p.url.substring(p.url.lastIndexOf('/') + 1);
                p.hide = files.getJSONObject(i).optInt("inde");
                post.images.add(p);
            }
            if (post.text.isEmpty() && post.images.isEmpty()) throw new Refused("请输入内容或上传图片");
            // The cool-down: POST_LIMIT posts within POST_WINDOW, and COVER_DAILY hidden posts a day;
            // msg is when posting is open again (seconds since 1970).
            long now = System.currentTimeMillis();
            List<Long> recent = c.posts.values().stream().filter(p -> p.authorId.equals(u.onlyId) && p.time > now - Content.POST_WINDOW)
                    .map(p -> p.time).sorted().collect(Collectors.toList());
            long openAt = 0;
            String why = "发布太频繁，请休息一下";
            if (recent.size() >= Content.POST_LIMIT) openAt = recent.get(recent.size() - Content.POST_LIMIT) + Content.POST_WINDOW;
            if (post.hasHidden() && hiddenToday(c, u.onlyId) >= Content.COVER_DAILY) {
                openAt = Math.max(openAt, tomorrow());
                why = "今日模糊发表次数已用完";
            }
            if (openAt > 0) return new JSONObject().put("code", 2007).put("resMsg", why).put("msg", String.valueOf(openAt / 1000));
            post.id = c.newId();
            Plate plate = c.plate(post.plates.split(",")[0]);
            for (Picture p : post.images) {
                p.id = Integer.parseInt(c.newId());
                p.storeType = plate == null ? 0 : plate.storeType;
                p.originalFlag = 1;
                p.name = post.title.isEmpty() ? post.text : post.title;
                p.plates = post.plates;
                p.authorId = u.onlyId;
                p.communityId = post.id;
                c.pictures.put(p.id, p);
            }
            c.posts.put(post.id, post);
            return ok().put("resMsg", "发布成功");
        });
    }

    /** Posts with hidden parts the user published since midnight. */
    private static int hiddenToday(Content c, String onlyId) {
        long midnight = tomorrow() - Store.DAY;
        return (int) c.posts.values().stream().filter(p -> p.authorId.equals(onlyId) && p.time >= midnight && p.hasHidden()).count();
    }

    private static long tomorrow() {
        return LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** The bucket: PUT an object (signed with an sts key), GET or HEAD it; virtual-hosted or path style. */
    private static void oss(Content c, HttpExchange ex) throws IOException {
        byte[] data = ex.getRequestBody().readAllBytes();
        String host = ex.getRequestHeaders().getFirst("Host"), path = ex.getRequestURI().getPath();
        String key = host != null && host.startsWith(BUCKET + ".") ? path.substring(1)
                : path.startsWith("/" + BUCKET + "/") ? path.substring(BUCKET.length() + 2) : null;
        String method = ex.getRequestMethod();
        if (key == null || key.isEmpty()) {
            ossError(ex, 404, "NoSuchBucket", "The specified bucket does not exist.");
        } else if (method.equals("PUT")) {
            String refused = signatureError(c, ex, key);
            if (refused != null) {
                ossError(ex, 403, refused.split(":")[0], refused.split(":")[1]);
                return;
            }
            // The body is kept without checking any Content-MD5 header against it, while real OSS
            // refuses a mismatched digest with InvalidDigest; the Content-Type sent with the PUT
            // is not stored either.
            c.objects.put(key, data);
            StringBuilder etag = new StringBuilder();
            for (byte b : md5(data)) etag.append(String.format("%02X", b));
            ex.getResponseHeaders().set("ETag", "\"" + etag + "\"");
            ossHeaders(ex);
            ex.sendResponseHeaders(200, -1);
            ex.close();
        } else if (method.equals("GET") || method.equals("HEAD")) {
            byte[] object = c.objects.get(key);
            if (object == null) {
                ossError(ex, 404, "NoSuchKey", "The specified key does not exist.");
                return;
            }
            ossHeaders(ex);
            // The type is guessed here from the key's file name, whereas real OSS answers with the
            // Content-Type given when the object was uploaded.
            String type = java.net.URLConnection.guessContentTypeFromName(key);
            ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
            // Any Range header is ignored and the whole object is always sent with 200, unlike
            // real OSS, which serves a requested byte range with 206.
            ex.sendResponseHeaders(200, method.equals("HEAD") ? -1 : object.length);
            if (method.equals("GET")) ex.getResponseBody().write(object);
            ex.close();
        } else {
            ossError(ex, 405, "MethodNotAllowed", "The specified method is not allowed against this resource.");
        }
    }

    /**
     * Checks "Authorization: OSS keyId:signature": the key is a live sts key with its token, and the
     * signature is HMAC-SHA1 over verb, Content-MD5, Content-Type, Date, the x-oss- headers and
     * /bucket/key. Returns "Code:Message" of the refusal, or null.
     */
    private static String signatureError(Content c, HttpExchange ex, String key) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        // A PUT signed in the query string instead of the Authorization header is refused here as
        // anonymous, while real OSS also accepts such signed URLs.
        if (auth == null || !auth.startsWith("OSS ") || !auth.contains(":")) return "AccessDenied:Anonymous access is forbidden.";
        StsKey sts = c.stsKeys.get(auth.substring(4, auth.lastIndexOf(':')));
        if (sts == null) return "InvalidAccessKeyId:The OSS Access Key Id you provided does not exist.";
        if (sts.expires < System.currentTimeMillis()) return "InvalidAccessKeyId:The security token you provided has expired.";
        if (!sts.securityToken.equals(ex.getRequestHeaders().getFirst("x-oss-security-token"))) {
            return "InvalidAccessKeyId:The security token you provided is invalid.";
        }
        Map<String, String> ossHeaders = new TreeMap<>();
        ex.getRequestHeaders().forEach((name, values) -> {
            if (name.toLowerCase().startsWith("x-oss-")) ossHeaders.put(name.toLowerCase(), values.get(0).trim());
        });
        StringBuilder text = new StringBuilder(ex.getRequestMethod()).append('\n');
        for (String h : new String[]{"Content-MD5", "Content-Type", "Date"}) {
            String v = ex.getRequestHeaders().getFirst(h);
            text.append(v == null ? "" : v.trim()).append('\n');
        }
        ossHeaders.forEach((name, value) -> text.append(name).append(':').append(value).append('\n'));
        // Only /bucket/key is signed here; real OSS also appends query sub-resources such as acl
        // or uploadId to the signed resource, so signatures for those requests would not match
        // this stub.
        text.append('/').append(BUCKET).append('/').append(key);
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(sts.accessKeySecret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String signature = Base64.getEncoder().encodeToString(mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8)));
            if (!signature.equals(auth.substring(auth.lastIndexOf(':') + 1))) {
                return "SignatureDoesNotMatch:The request signature we calculated does not match the signature you provided.";
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return null;
    }

    private static byte[] md5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void ossHeaders(HttpExchange ex) {
        ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString().replace("-", "").toUpperCase());
    }

    private static void ossError(HttpExchange ex, int status, String code, String message) throws IOException {
        ossHeaders(ex);
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n  <Code>" + code + "</Code>\n  <Message>" + message
                + "</Message>\n  <RequestId>" + ex.getResponseHeaders().getFirst("x-oss-request-id") + "</RequestId>\n  <HostId>"
                + ex.getRequestHeaders().getFirst("Host") + "</HostId>\n</Error>\n";
        ApiServer.send(ex, status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }
}
