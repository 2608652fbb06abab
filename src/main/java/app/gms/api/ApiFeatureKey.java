/*
 * Pairs an ApiKey with a Feature as a value key. Two instances are equal when both parts match by
 * Objects.equal. hashCode hashes the same two fields, so equal keys always hash alike and the type
 * can serve as a map or set key.
 */
package app.gms.api;

import com.google.android.gms.common.Feature;

import java.util.Arrays;

/** Key made of an {@link ApiKey} and a {@link Feature}. */
public final class ApiFeatureKey {

  public final ApiKey<?> key;
  public final Feature feature;

  public ApiFeatureKey(ApiKey<?> key, Feature feature) {
    this.key = key;
    this.feature = feature;
  }


  @Override
  public final boolean equals(Object object) {
      // Null, or any object that is not an ApiFeatureKey, compares unequal. Null fields are
      // allowed and match only null.
      if (object != null) {
          if (object instanceof ApiFeatureKey) {
              ApiFeatureKey apiFeatureKey = (ApiFeatureKey) object;
              if (com.google.android.gms.common.internal.Objects.equal(this.key, apiFeatureKey.key) && com.google.android.gms.common.internal.Objects.equal(this.feature, apiFeatureKey.feature)) {
                  return true;
              }
              return false;
          }
          return false;
      }
      return false;
  }



  @Override
  public final int hashCode() {
      return Arrays.hashCode(new Object[]{this.key, this.feature});
  }

  @Override
  public final String toString() {
      com.google.android.gms.common.internal.Objects.ToStringHelper helper = com.google.android.gms.common.internal.Objects.toStringHelper(this);
      helper.add("key", this.key);
      helper.add("feature", this.feature);
      return helper.toString();
  }
}
