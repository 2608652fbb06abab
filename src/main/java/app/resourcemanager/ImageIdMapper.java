/*
 * Turns an ImageBean into the string form of its id, used to build the comma-joined id list on a
 * delete click. For example, id 42 becomes "42".
 */
package app.resourcemanager;

import com.pelvivel.app.cylador.data.bean.ImageBean;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ImageIdMapper extends Lambda implements Function1 {
    public static final ImageIdMapper INSTANCE = new ImageIdMapper();

    public ImageIdMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        ImageBean t = (ImageBean) o;
        return String.valueOf(t.getId());
    }
}
