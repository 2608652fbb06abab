package app.security;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import digest.SignatureDigest;

/** A class for verifying package signature. */
public class SignatureUtils {
  /**
   * Without this flag PackageInfo.signatures is not filled, and every lookup would return null.
   */
  private static final int INT_SIG = PackageManager.GET_SIGNATURES;

  /**
   * Gets the digests of the signatures of the application defined by packageName, or null if the
   * package or its signatures are not available.
   */
  public static List<String> getSignatureHashes(Context context, String packageName) {
    // A null or empty name returns null without querying the package manager.
    if (TextUtils.isEmpty(packageName)) return null;

    PackageInfo packageInfo;
    try {
      packageInfo = context.getPackageManager().getPackageInfo(packageName, INT_SIG);
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }

    List<String> sigs = new ArrayList<>();

    // A null signature array gives null, while an empty array gives an empty list, so callers must
    // handle both.
    if (null != packageInfo.signatures) {
      for (Signature sig : packageInfo.signatures) {
        sigs.add(SignatureDigest.digest(sig.toByteArray()));
      }
      return sigs;
    }

    return null;
  }

  /**
   * Verifies whether one of the signature digests of the given packageName matches the given
   * signature, ignoring case.
   */
  public static boolean hasSignature(
      Context context, String packageName, String hexEncodedSignature) {
    if (TextUtils.isEmpty(packageName)) return false;
    if (TextUtils.isEmpty(hexEncodedSignature)) return false;
    if (null == context) return false;

    List<String> sigs = getSignatureHashes(context, packageName);

    // A null or empty digest list never matches.
    if (null != sigs && sigs.size() > 0) {
      for (String sig : sigs) {
        // Case is ignored, so upper- and lower-case hex strings compare equal.
        if (hexEncodedSignature.equalsIgnoreCase(sig)) {
          return true;
        }
      }
    }

    return false;
  }
}
