// Stands in for the S3-compatible cloud storage that BSUpload's AWS S3 client uploads to (path-style:
// /<bucket>/<key>) and for the public file URLs the app loads afterwards (http://host/<bucket>/<key>): PUT keeps an
// object (aws-chunked bodies decoded), GET/HEAD serve it back (with byte ranges), DELETE drops it, and the multipart
// upload the S3 TransferUtility uses for big files (POST ?uploads, PUT ?partNumber&uploadId, POST ?uploadId) is put
// together.
// Objects live in memory. Any credentials are taken (the stand-in does not check S3 signatures).
package localserver;

import com.sun.net.httpserver.HttpExchange;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StorageServer extends LocalHttpServer {
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Map<String, String> types = new HashMap<>();
    private final Map<String, TreeMap<Integer, byte[]>> uploads = new HashMap<>();

    StorageServer() throws IOException {
    }

    @Override
    void serve(HttpExchange ex) throws Exception {
        String key = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String method = ex.getRequestMethod(), upload = q.get("uploadId");
        byte[] body = body(ex);
        if (ex.getRequestHeaders().containsKey("x-amz-decoded-content-length")) body = unchunk(body);
        String xml = null;
        synchronized (this) {
            if (method.equals("PUT") && upload != null) {
                TreeMap<Integer, byte[]> parts = uploads.get(upload);
                if (parts == null) {
                    error(ex, 404, "NoSuchUpload");
                    return;
                }
                parts.put(Integer.parseInt(q.get("partNumber")), body);
            } else if (method.equals("PUT")) {
                // Any bucket name is accepted and gets an object on its first write here, while S3
                // answers NoSuchBucket for a bucket that does not exist.
                objects.put(key, body);
                types.put(key, ex.getRequestHeaders().getFirst("Content-Type"));
            } else if (method.equals("POST") && q.containsKey("uploads")) {
                upload = UUID.randomUUID().toString();
                uploads.put(upload, new TreeMap<>());
                types.put(key, ex.getRequestHeaders().getFirst("Content-Type"));
                xml = "<InitiateMultipartUploadResult><Bucket>" + bucket(key) + "</Bucket><Key>" + name(key)
                        + "</Key><UploadId>" + upload + "</UploadId></InitiateMultipartUploadResult>";
            } else if (method.equals("POST") && upload != null) {
                TreeMap<Integer, byte[]> parts = uploads.remove(upload);
                if (parts == null) {
                    error(ex, 404, "NoSuchUpload");
                    return;
                }
                ByteArrayOutputStream all = new ByteArrayOutputStream();
                // Parts are joined in the order the completion XML lists them, and their ETags are
                // not compared with the uploaded parts, which S3 does.
                Matcher m = Pattern.compile("<PartNumber>\\s*(\\d+)\\s*</PartNumber>").matcher(new String(body, StandardCharsets.UTF_8));
                while (m.find()) all.write(parts.get(Integer.parseInt(m.group(1))));
                objects.put(key, all.toByteArray());
                // The ETag is the MD5 of the whole joined object, unlike S3, whose multipart ETag
                // is built from the parts' digests and ends in a dash and the part count.
                xml = "<CompleteMultipartUploadResult><Location>" + url + key + "</Location><Bucket>" + bucket(key)
                        + "</Bucket><Key>" + name(key) + "</Key><ETag>\"" + AppServer.md5Bytes(all.toByteArray())
                        + "\"</ETag></CompleteMultipartUploadResult>";
            } else if (method.equals("DELETE")) {
                if (upload != null) uploads.remove(upload);
                else objects.remove(key);
                send(ex, 204, null, new byte[0]);
                return;
            } else if (method.equals("GET") || method.equals("HEAD")) {
                byte[] data = objects.get(key);
                if (data == null) {
                    error(ex, 404, "NoSuchKey");
                    return;
                }
                get(ex, data, types.get(key));
                return;
            } else {
                error(ex, 405, "MethodNotAllowed");
                return;
            }
        }
        if (xml != null) {
            send(ex, 200, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
        } else {
            ex.getResponseHeaders().set("ETag", "\"" + AppServer.md5Bytes(body) + "\"");
            send(ex, 200, null, new byte[0]);
        }
    }

    /** The payload of an aws-chunked body: chunks of "<hex size>;chunk-signature=...\r\n<data>\r\n", up to size 0. */
    private static byte[] unchunk(byte[] b) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        while (i < b.length) {
            int eol = i;
            while (eol + 1 < b.length && !(b[eol] == '\r' && b[eol + 1] == '\n')) eol++;
            int size = Integer.parseInt(new String(b, i, eol - i, StandardCharsets.ISO_8859_1).split(";")[0].trim(), 16);
            if (size == 0) break;
            out.write(b, eol + 2, size);
            i = eol + 2 + size + 2;
        }
        return out.toByteArray();
    }

    private static void get(HttpExchange ex, byte[] data, String type) throws IOException {
        ex.getResponseHeaders().set("ETag", "\"" + AppServer.md5Bytes(data) + "\"");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range);
        // A range starting at or past the end, or a suffix range such as bytes=-500, falls back to
        // the full body with 200 here, where S3 answers 416 for the first and serves the tail for
        // the second.
        if (m != null && m.matches() && Long.parseLong(m.group(1)) < data.length) {
            int from = Integer.parseInt(m.group(1));
            int to = m.group(2).isEmpty() ? data.length - 1 : (int) Math.min(data.length - 1, Long.parseLong(m.group(2)));
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
            byte[] part = new byte[to - from + 1];
            System.arraycopy(data, from, part, 0, part.length);
            send(ex, 206, type != null ? type : "application/octet-stream", part);
        } else {
            send(ex, 200, type != null ? type : "application/octet-stream", data);
        }
    }

    private static void error(HttpExchange ex, int status, String code) throws IOException {
        send(ex, status, "application/xml", ("<Error><Code>" + code + "</Code><Message>" + code
                + "</Message></Error>").getBytes(StandardCharsets.UTF_8));
    }

    private static String bucket(String key) {
        return key.split("/", 2)[0];
    }

    private static String name(String key) {
        return key.contains("/") ? key.split("/", 2)[1] : "";
    }

    /** The object kept under "<bucket>/<key>", or null. */
    synchronized byte[] object(String path) {
        return objects.get(path);
    }

    synchronized java.util.Set<String> keys() {
        return new java.util.TreeSet<>(objects.keySet());
    }
}
