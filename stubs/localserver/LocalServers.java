// The one entry to the local replacements of the servers the app reaches (see the README, "Local servers"):
// start() starts them all on the loopback address (once per class loader) and points every address the code uses
// at them, as System properties and AppConfigInfo's URLs. The rest is the Java API tests use to set up and read
// the replacements' state.
package localserver;

import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class LocalServers {
    private static AppServer app;
    private static PiCupServer picup;
    private static AliyunServer aliyun;
    private static StorageServer storage;
    private static MailServer mail;

    private LocalServers() {
    }

    /**
     * Starts the servers the first time; every call (re)points the addresses at this class loader's servers, so that a
     * test in another Robolectric sandbox, with servers of its own, gets its own back.
     */
    public static synchronized void start() {
        if (app == null) try {
            if (System.getProperty("app.secretkey") == null) {
                System.setProperty("app.secretkey", "LTAI" + UUID.randomUUID().toString().replace("-", "").substring(0, 16)
                        + "/" + UUID.randomUUID().toString().replace("-", ""));
            }
            AppServer a = new AppServer();
            picup = new PiCupServer();
            aliyun = new AliyunServer(System.getProperty("app.secretkey"));
            storage = new StorageServer();
            mail = new MailServer();
            app = a;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty("app.secretkey", aliyun.key());
        System.setProperty("app.server.url", app.url);
        AppConfigInfo.BASE_RELEASE_URL = app.url;
        AppConfigInfo.BASE_DEBUG_URL = app.url;
        System.setProperty("picup.url", picup.printLayoutUrl());
        System.setProperty("aliyun.proxy", aliyun.url.substring(0, aliyun.url.length() - 1));
        System.setProperty("aliyun.protocol", "http");
        System.setProperty("bs.endpoint", storage.url.substring(0, storage.url.length() - 1));
        System.setProperty("bs.public.url", storage.url + "ijj-static/");
        System.setProperty("app.mail.host", "127.0.0.1");
        System.setProperty("app.mail.port", String.valueOf(mail.port()));
    }

    /** A new signed-in user of the app's server: not a VIP, 0 times. Returns the user's token. */
    public static String newUser() {
        start();
        return app.newUser();
    }

    public static void giveTimes(String token, int times) {
        start();
        synchronized (app) {
            app.user(token).times += times;
        }
    }

    public static int times(String token) {
        start();
        synchronized (app) {
            return app.user(token).times;
        }
    }

    /** The user's orders as the server keeps them (OrderModel's fields: order_no, status 0 unpaid / 1 paid, ...). */
    public static List<Map<String, Object>> orders(String token) {
        start();
        return app.orders(token);
    }

    /** Test-only: pays an order as a pay provider's notice would (adds the goods' times, or makes the user a VIP). */
    public static void markPaid(String orderNo) {
        start();
        app.markPaid(orderNo);
    }

    /** The object storage's keys, "<bucket>/<key>" (e.g. "ijj-static/an-static/ocr-file/x.jpg"). */
    public static Set<String> storedKeys() {
        start();
        return storage.keys();
    }

    public static byte[] storedObject(String bucketAndKey) {
        start();
        return storage.object(bucketAndKey);
    }

    /** The mails the SMTP receiver got so far. */
    public static List<MailServer.Mail> mails() {
        start();
        return mail.mails();
    }
}
