// Stands in for ML Kit's library version lookup: the "version" entry of the library's properties resource, else "UNKNOWN".
package common;

import java.io.InputStream;
import java.util.Properties;

public final class StringResolver {
    public static final StringResolver SHARED = new StringResolver();

    public String resolve(String library) {
        try (InputStream in = StringResolver.class.getResourceAsStream("/" + library + ".properties")) {
            if (in != null) {
                Properties properties = new Properties();
                properties.load(in);
                return properties.getProperty("version", "UNKNOWN");
            }
        } catch (Exception e) {
            // unreadable resource: no version known
        }
        return "UNKNOWN";
    }
}
