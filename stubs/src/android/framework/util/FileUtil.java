// Stand-in for the utility framework's file helper: reads asset and raw texts, saves and loads serialized objects.
package android.framework.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class FileUtil {
    public static String readAssetsFileToString(Context context, String name) {
        return readAssetsFileToString(context, name, "UTF-8");
    }

    /** Null when there is no such asset. */
    public static String readAssetsFileToString(Context context, String name, String encoding) {
        try {
            return read(context.getAssets().open(name), encoding);
        } catch (IOException e) {
            return null;
        }
    }

    /** Reads res/raw/name; null when there is no such resource. */
    public static String readRawFileToString(Context context, String name, String encoding) {
        int id = context.getResources().getIdentifier(name, "raw", context.getPackageName());
        try {
            return id == 0 ? null : read(context.getResources().openRawResource(id), encoding);
        } catch (IOException e) {
            return null;
        }
    }

    /** Null when the file is missing or unreadable. */
    public static Object loadFileToObject(String path) {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(path))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public static void saveObjectToFile(Object object, String path) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(path))) {
            out.writeObject(object);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static String read(InputStream in, String encoding) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), encoding);
        } finally {
            in.close();
        }
    }
}
