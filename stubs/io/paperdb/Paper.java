// Stand-in for Paper (io.paperdb, not served by the registry): a book of values kept on the device,
// one serialized file per key under files/io.paperdb.
package io.paperdb;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

public class Paper {
    private static File dir;

    public static void init(Context context) {
        dir = new File(context.getApplicationContext().getFilesDir(), "io.paperdb");
    }

    public static Book book() {
        if (dir == null) throw new IllegalStateException("Paper.init is not called");
        return new Book(dir);
    }

    public static class Book {
        private final File dir;

        Book(File dir) {
            this.dir = dir;
        }

        public <T> Book write(String key, T value) {
            dir.mkdirs();
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, key + ".pt")))) {
                out.writeObject(value);
            } catch (Exception e) {
                throw new RuntimeException("Couldn't write " + key, e);
            }
            return this;
        }
    }
}
