package app.gms.api;

import com.google.android.gms.common.Feature;

/**
 * A task that also reports the features it needs and whether it can run.
 */
public abstract class FeatureGatedTask extends com.google.android.gms.common.api.internal.zai {

  public FeatureGatedTask(int method) {
    super(method);
  }

    public abstract boolean canRun(com.google.android.gms.common.api.internal.e_2<?> manager);

  /**
   * Returns the features required for the task to be carried out.
   */
  public abstract Feature[] getRequiredFeatures(com.google.android.gms.common.api.internal.e_2<?> manager);

}
