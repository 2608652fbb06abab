/*
 * Kotlin Function0 singleton that returns a new empty ArrayList on each call; BaseAdapter uses it
 * to build its lazy item list.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemsFactory extends Lambda implements Function0 {


    public static final ItemsFactory INSTANCE = new ItemsFactory();

    public ItemsFactory() {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
    }

    @Override
    public Object invoke() {
        return new ArrayList<>();
    }
}
