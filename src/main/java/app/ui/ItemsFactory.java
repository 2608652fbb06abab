package app.ui;

import java.util.ArrayList;

/**
 * Singleton whose a() returns a new empty ArrayList on every call, so each adapter gets its own
 * list.
 */
public final class ItemsFactory extends sg.j_2 implements rg.a_2 {


    public static final ItemsFactory INSTANCE = new ItemsFactory();

    public ItemsFactory() {
        super(0);
    }

    @Override
    public Object a() {
        return new ArrayList<>();
    }
}
