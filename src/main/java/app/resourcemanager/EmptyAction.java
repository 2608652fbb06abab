/*
 * A shared singleton callback whose a() takes no arguments and only returns k_2.a.
 */
package app.resourcemanager;

import hg.k_2;

import rg.a_2;

import sg.j_2;

public final class EmptyAction extends j_2 implements a_2 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public Object a() {
        return k_2.a;
    }
}
