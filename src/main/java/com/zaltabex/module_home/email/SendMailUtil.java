package com.zaltabex.module_home.email;

import java.io.File;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * Sends a mail with one attachment over SMTP. The server is a setting: System properties
 * app.mail.host / app.mail.port (the account sending it: app.mail.from). Call it off the main thread.
 */
public class SendMailUtil {

    public static void send(File attachment, String subject, String body, String toEmail) {
        try {
            Properties props = new Properties();
            props.put("mail.smtp.host", System.getProperty("app.mail.host", "127.0.0.1"));
            props.put("mail.smtp.port", System.getProperty("app.mail.port", "25"));
            Session session = Session.getInstance(props);
            MimeMessage message = new MimeMessage(session);
            message.setFrom(new InternetAddress(System.getProperty("app.mail.from", "idphoto@localhost")));
            // InternetAddress.parse accepts a comma-separated list, so toEmail may name several
            // recipients; a malformed address throws and ends in the catch below.
            message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(toEmail));
            message.setSubject(subject, "UTF-8");
            MimeBodyPart text = new MimeBodyPart();
            text.setText(body, "UTF-8");
            MimeBodyPart file = new MimeBodyPart();
            file.setDataHandler(new DataHandler(new FileDataSource(attachment)));
            // The attachment is labelled with the file's own name, without its directory path.
            file.setFileName(attachment.getName());
            MimeMultipart multipart = new MimeMultipart();
            multipart.addBodyPart(text);
            multipart.addBodyPart(file);
            message.setContent(multipart);
            Transport.send(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
