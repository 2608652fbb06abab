// Stands in for the Douyin open SDK's signature digest helper: the lower-case hex MD5 of a signing certificate.
package digest;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SignatureDigest {

    public static String digest(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
