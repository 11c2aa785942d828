/*
 * A lazily created singleton. Its first use loads the file into an in-memory Properties, and every
 * later read is served from memory. Each put updates memory and then rewrites the whole file, so
 * the file always mirrors the full in-memory set. Reads and writes lock the same instance, so a
 * put and a get never interleave.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Properties kept in a file in the app's external files folder (outside its private data), read at first use and
 * written back at each change.
 */
public final class PublicPropertyStore {

    private static final String FILE_NAME = "public.properties";
    private static PublicPropertyStore instance;

    private final File file;
    private final Properties properties = new Properties();

    private PublicPropertyStore(File file) {
        this.file = file;
        // With no file yet, the store starts empty. A failed load is only printed, and any keys
        // read before the failure stay in memory.
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static synchronized PublicPropertyStore getInstance() {
        if (instance == null) {
            instance = new PublicPropertyStore(new File(AppBootstrap.getApplication().getExternalFilesDir(null), FILE_NAME));
        }
        return instance;
    }

    public synchronized String getProperty(String key, String defValue) {
        return properties.getProperty(key, defValue);
    }

    public synchronized void putProperty(String key, String value) {
        properties.setProperty(key, value);
        // Creates the folder again in case it was removed since start-up; mkdirs does nothing when
        // it already exists.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            properties.store(out, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
