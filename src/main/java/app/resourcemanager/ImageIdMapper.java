package app.resourcemanager;

import com.pelvivel.app.cylador.data.bean.ImageBean;

import rg.l_2;

import sg.j_2;

/**
 * Turns an image into its id as a decimal string for the delete request.
 */
public final class ImageIdMapper extends j_2 implements l_2 {
    public static final ImageIdMapper INSTANCE = new ImageIdMapper();

    public ImageIdMapper() {
        super(1);
    }

    @Override
    public Object d(Object o) {
        ImageBean t = (ImageBean) o;
        return String.valueOf(t.getId());
    }
}
