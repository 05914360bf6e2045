// Stands in for the Aliyun services the imageseg20191230 Client's segmentBodyAdvance reaches, all on this one
// server (the client is sent here through its RuntimeOptions httpProxy, over http): openplatform's
// AuthorizeFileUpload (hands out an upload policy), the OSS PostObject of the photo, and SegmentBody, which answers
// {RequestId, Data {ImageURL}} with a PNG served from here made from the uploaded photo by Images.cutOut (a plain
// stand-in, no real segmentation). Both API calls must be signed (ACS3-HMAC-SHA256, or the older HMAC-SHA1 query
// signature) with the one key this server takes: System property "app.secretkey" = "keyId/keySecret" at its start,
// the setting the secret-key service stand-in hands out. Another key is refused as the service does.
package localserver;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Policies, uploads and results stay in memory for the server's lifetime and are never checked for
 * expiry, whereas Aliyun's upload policies and result links lapse after a time.
 */
public final class AliyunServer extends LocalHttpServer {
    static final String BUCKET = "viapi-customer-temp", OSS = "oss-cn-shanghai.aliyuncs.com";
    private final String keyId, keySecret;
    /** Upload policies handed out (object key to signature), uploaded photos and the answered images. */
    private final Map<String, String> policies = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>(), results = new HashMap<>();
    private int last;

    AliyunServer(String key) throws IOException {
        keyId = key.substring(0, key.indexOf('/'));
        keySecret = key.substring(key.indexOf('/') + 1);
    }

    String key() {
        return keyId + "/" + keySecret;
    }

    @Override
    void serve(HttpExchange ex) throws Exception {
        URI uri = ex.getRequestURI();
        Map<String, String> q = query(uri.getRawQuery());
        byte[] body = body(ex);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) q.putAll(query(new String(body, StandardCharsets.UTF_8)));
        String action = ex.getRequestHeaders().getFirst("x-acs-action");
        if (action == null) action = q.get("Action");
        if (action == null && ex.getRequestMethod().equals("POST") && type.startsWith("multipart/form-data")) {
            postObject(ex, type, body);
        } else if (action == null && uri.getPath().startsWith("/seg/")) {
            byte[] png;
            synchronized (this) {
                png = results.get(uri.getPath().substring(5));
            }
            if (png == null) send(ex, 404, "text/plain", "no such image".getBytes());
            else send(ex, 200, "image/png", png);
        } else if (action == null) {
            error(ex, 404, "InvalidAction.NotFound", "no such API");
        } else if (signed(ex, q, body)) {
            if (action.equals("AuthorizeFileUpload")) authorize(ex);
            else if (action.equals("SegmentBody")) segment(ex, q.get("ImageURL"));
            else error(ex, 404, "InvalidAction.NotFound", "Specified api is not found: " + action);
        }
    }

    /** Whether the request carries this server's key and a right signature; answers the refusal when not. */
    private boolean signed(HttpExchange ex, Map<String, String> q, byte[] body) throws Exception {
        // Neither signature form checks the request's timestamp or signature nonce, which Aliyun
        // uses to refuse stale or replayed calls; only the key id and the HMAC are compared.
        Headers h = ex.getRequestHeaders();
        String auth = h.getFirst("Authorization"), id, signature, expected;
        if (auth != null && auth.startsWith("ACS3-HMAC-SHA256 ")) {
            Map<String, String> parts = new HashMap<>();
            for (String kv : auth.substring(17).split(","))
                parts.put(kv.substring(0, kv.indexOf('=')).trim(), kv.substring(kv.indexOf('=') + 1).trim());
            id = parts.get("Credential");
            signature = parts.get("Signature");
            StringBuilder headers = new StringBuilder();
            for (String name : parts.getOrDefault("SignedHeaders", "").split(";"))
                headers.append(name).append(':').append(String.valueOf(h.getFirst(name)).trim()).append('\n');
            TreeMap<String, String> sorted = new TreeMap<>(query(ex.getRequestURI().getRawQuery()));
            StringBuilder query = new StringBuilder();
            for (Map.Entry<String, String> e : sorted.entrySet())
                query.append(query.length() == 0 ? "" : "&").append(encode(e.getKey())).append('=').append(encode(e.getValue()));
            String request = ex.getRequestMethod() + "\n" + ex.getRequestURI().getRawPath() + "\n" + query + "\n" + headers
                    + "\n" + parts.get("SignedHeaders") + "\n" + hex(MessageDigest.getInstance("SHA-256").digest(body));
            expected = hex(hmac("HmacSHA256", keySecret, "ACS3-HMAC-SHA256\n"
                    + hex(MessageDigest.getInstance("SHA-256").digest(request.getBytes(StandardCharsets.UTF_8)))));
        } else {
            id = q.get("AccessKeyId");
            signature = q.get("Signature");
            TreeMap<String, String> sorted = new TreeMap<>(q);
            sorted.remove("Signature");
            StringBuilder query = new StringBuilder();
            for (Map.Entry<String, String> e : sorted.entrySet())
                query.append(query.length() == 0 ? "" : "&").append(encode(e.getKey())).append('=').append(encode(e.getValue()));
            expected = Base64.getEncoder().encodeToString(hmac("HmacSHA1", keySecret + "&",
                    ex.getRequestMethod() + "&%2F&" + encode(query.toString())));
        }
        if (!keyId.equals(id)) {
            error(ex, 404, "InvalidAccessKeyId.NotFound", "Specified access key is not found.");
            return false;
        }
        if (!expected.equals(signature)) {
            error(ex, 400, "SignatureDoesNotMatch", "Specified signature is not matched with our calculation.");
            return false;
        }
        return true;
    }

    private void authorize(HttpExchange ex) throws Exception {
        String objectKey = "upload/" + UUID.randomUUID() + ".jpg", uploadKey = "STS.upload" + Long.toHexString(System.nanoTime());
        String policy = Base64.getEncoder().encodeToString(GSON.toJson(map("expiration", "2099-12-31T00:00:00Z",
                "conditions", List.of(map("bucket", BUCKET), List.of("eq", "$key", objectKey)))).getBytes(StandardCharsets.UTF_8));
        String signature = Base64.getEncoder().encodeToString(hmac("HmacSHA1", keySecret, policy));
        synchronized (this) {
            // Each policy serves exactly one upload to its object key, since postObject removes
            // it; OSS would accept the same signed policy again until it expires.
            policies.put(objectKey, uploadKey + " " + policy + " " + signature);
        }
        json(ex, 200, map("RequestId", UUID.randomUUID().toString(), "AccessKeyId", uploadKey, "Bucket", BUCKET,
                "EncodedPolicy", policy, "Endpoint", OSS, "ObjectKey", objectKey, "Signature", signature, "UseAccelerate", false));
    }

    /** OSS PostObject: a multipart form with OSSAccessKeyId, policy, Signature, key and file, checked against the policy. */
    private void postObject(HttpExchange ex, String type, byte[] body) throws IOException {
        Map<String, byte[]> form = multipart(body, type.substring(type.indexOf("boundary=") + 9).trim());
        String key = text(form.get("key"));
        String expected;
        synchronized (this) {
            expected = policies.get(key);
        }
        // Compares the three fields with the text handed out, instead of evaluating the policy's
        // conditions as OSS does.
        if (expected == null || !expected.equals(text(form.get("OSSAccessKeyId")) + " " + text(form.get("policy")) + " "
                + text(form.get("Signature"))) || form.get("file") == null) {
            send(ex, 403, "application/xml", ("<Error><Code>AccessDenied</Code><Message>Invalid according to Policy"
                    + "</Message><RequestId>" + UUID.randomUUID() + "</RequestId></Error>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        synchronized (this) {
            policies.remove(key);
            uploads.put(key, form.get("file"));
        }
        String xml = "<PostResponse><Bucket>" + BUCKET + "</Bucket><Location>http://" + BUCKET + "." + OSS + "/" + key
                + "</Location><Key>" + key + "</Key><ETag>\"" + AppServer.md5Bytes(form.get("file")) + "\"</ETag></PostResponse>";
        send(ex, 201, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    private void segment(HttpExchange ex, String imageUrl) throws Exception {
        byte[] photo = null;
        if (imageUrl != null) {
            URI u = URI.create(imageUrl);
            synchronized (this) {
                // Only photos posted here are found; another object URL, which the service would
                // fetch from OSS, gets InvalidImage.Download.
                if (String.valueOf(u.getHost()).startsWith(BUCKET + ".")) photo = uploads.get(u.getPath().substring(1));
            }
        }
        if (photo == null) {
            error(ex, 400, "InvalidImage.Download", "The image can not be downloaded: " + imageUrl);
            return;
        }
        BufferedImage img = Images.read(photo);
        if (img == null) {
            error(ex, 400, "InvalidImage.Content", "The content of the image is invalid.");
            return;
        }
        BufferedImage person = Images.cutOut(img);
        if (person == null) {
            error(ex, 400, "InvalidImage.NoBody", "No human body is found in the image.");
            return;
        }
        String name;
        synchronized (this) {
            name = "body_" + (++last) + ".png";
            results.put(name, Images.png(person));
        }
        // The result URL points at this server and stays valid, unlike the service's temporary OSS
        // link.
        json(ex, 200, map("RequestId", UUID.randomUUID().toString(), "Data", map("ImageURL", url + "seg/" + name)));
    }

    private static void error(HttpExchange ex, int status, String code, String message) throws IOException {
        json(ex, status, map("RequestId", UUID.randomUUID().toString(), "Code", code, "Message", message));
    }

    /** The parts of a multipart/form-data body by field name. */
    static Map<String, byte[]> multipart(byte[] body, String boundary) {
        Map<String, byte[]> parts = new HashMap<>();
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Integer> at = new ArrayList<>();
        for (int i = 0; i + sep.length <= body.length; i++) {
            int j = 0;
            while (j < sep.length && body[i + j] == sep[j]) j++;
            if (j == sep.length) at.add(i);
        }
        for (int k = 0; k + 1 < at.size(); k++) {
            int from = at.get(k) + sep.length + 2, to = at.get(k + 1) - 2;
            String part = new String(body, from, Math.max(0, to - from), StandardCharsets.ISO_8859_1);
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, end));
            if (!m.find()) continue;
            byte[] data = new byte[to - from - end - 4];
            System.arraycopy(body, from + end + 4, data, 0, data.length);
            parts.put(m.group(1), data);
        }
        return parts;
    }

    private static String text(byte[] b) {
        return b == null ? null : new String(b, StandardCharsets.UTF_8);
    }

    static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }

    private static byte[] hmac(String alg, String key, String data) throws Exception {
        Mac mac = Mac.getInstance(alg);
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), alg));
        return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
    }

    private static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }
}
