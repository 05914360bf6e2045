// Stands in for the SMTP server SendMailUtil sends through: a plain SMTP receiver on the loopback address (no TLS;
// AUTH PLAIN/LOGIN accepted with any account) that keeps every message it is given, for tests to read.
package localserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class MailServer {
    /** One message as received: the envelope and the raw RFC 822 text (headers, body, attachments), a char per byte. */
    public static final class Mail {
        public final String from;
        public final List<String> to;
        public final String data;

        Mail(String from, List<String> to, String data) {
            this.from = from;
            this.to = to;
            this.data = data;
        }
    }

    private final ServerSocket socket;
    private final List<Mail> mails = new ArrayList<>();

    MailServer() throws IOException {
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket s = socket.accept();
                    Thread t = new Thread(() -> session(s), "MailServer session");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "MailServer");
        accept.setDaemon(true);
        accept.start();
    }

    int port() {
        return socket.getLocalPort();
    }

    synchronized List<Mail> mails() {
        return new ArrayList<>(mails);
    }

    private void session(Socket s) {
        try (s) {
            // ISO-8859-1 keeps 8-bit bodies byte for byte.
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
            OutputStream out = s.getOutputStream();
            reply(out, "220 localhost ESMTP local mail receiver");
            String from = null, line;
            List<String> to = new ArrayList<>();
            while ((line = in.readLine()) != null) {
                String cmd = line.length() >= 4 ? line.substring(0, 4).toUpperCase() : line.toUpperCase();
                if (cmd.equals("EHLO")) {
                    reply(out, "250-localhost\r\n250-8BITMIME\r\n250-AUTH PLAIN LOGIN\r\n250 OK");
                } else if (cmd.equals("HELO") || cmd.equals("NOOP")) {
                    reply(out, "250 OK");
                } else if (cmd.equals("AUTH")) {
                    // Any credentials pass: the answers to the prompts are read and dropped, and
                    // 235 always follows, where a real SMTP server checks them and replies 535 on
                    // a bad account.
                    String[] a = line.split(" ");
                    if (a[1].equalsIgnoreCase("LOGIN")) {
                        if (a.length < 3) {
                            reply(out, "334 VXNlcm5hbWU6");
                            in.readLine();
                        }
                        reply(out, "334 UGFzc3dvcmQ6");
                        in.readLine();
                    } else if (a.length < 3) {
                        reply(out, "334 ");
                        in.readLine();
                    }
                    reply(out, "235 2.7.0 Authentication successful");
                } else if (cmd.equals("MAIL")) {
                    from = address(line);
                    to.clear();
                    reply(out, "250 OK");
                } else if (cmd.equals("RCPT")) {
                    if (from == null) {
                        reply(out, "503 MAIL first");
                    } else {
                        to.add(address(line));
                        reply(out, "250 OK");
                    }
                } else if (cmd.equals("DATA")) {
                    if (to.isEmpty()) {
                        reply(out, "503 RCPT first");
                        continue;
                    }
                    reply(out, "354 End data with <CR><LF>.<CR><LF>");
                    StringBuilder data = new StringBuilder();
                    while ((line = in.readLine()) != null && !line.equals(".")) {
                        data.append(line.startsWith(".") ? line.substring(1) : line).append("\r\n");
                    }
                    synchronized (this) {
                        mails.add(new Mail(from, new ArrayList<>(to), data.toString()));
                    }
                    from = null;
                    to.clear();
                    reply(out, "250 OK queued");
                } else if (cmd.equals("RSET")) {
                    from = null;
                    to.clear();
                    reply(out, "250 OK");
                } else if (cmd.equals("QUIT")) {
                    reply(out, "221 Bye");
                    return;
                } else {
                    reply(out, "502 Command not implemented");
                }
            }
        } catch (IOException ignored) {
        }
    }

    private static String address(String line) {
        int a = line.indexOf('<'), b = line.indexOf('>');
        return a >= 0 && b > a ? line.substring(a + 1, b) : line.substring(line.indexOf(':') + 1).trim();
    }

    private static void reply(OutputStream out, String text) throws IOException {
        out.write((text + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
    }
}
