package com.bytedance.sdk.open.aweme.common.handler;

import android.os.Bundle;

/**
 * Stands in for the Douyin open SDK's IDataHandler (not served on Maven Central): turns the extras
 * of an Intent from Douyin of the types it knows into a request or response for the event handler.
 */
public interface IDataHandler {
    /** Returns false when the type is not this handler's or the data does not check. */
    boolean handle(int type, Bundle extras, IApiEventHandler eventHandler);
}
