package app.resourcemanager;

import hg.k_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import rg.p_2;

import zg.m_2;

/**
 * Splits the comma-separated ids and calls delete on a File built from each part.
 */
@mg.e_2(c = "com.pelvivel.app.cylador.ui.resourcemanager.ResourceManagerViewModel$deleteUserResource$1", f = "ResourceManagerViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteUserResourceJob extends mg.h_2 implements p_2 {

    public final String imageIds;

    public DeleteUserResourceJob(String imageIds, kg.d_2<? super DeleteUserResourceJob> continuation) {
        super(2, (kg.d_2) continuation);
        this.imageIds = imageIds;
    }

    @Override
    public final kg.d_2<k_2> m(Object value, kg.d_2<?> continuation) {
        return (kg.d_2<k_2>) (kg.d_2) new DeleteUserResourceJob(this.imageIds, (kg.d_2) continuation);
    }

    @Override
    public Object i(Object scope, Object continuation) {
        DeleteUserResourceJob job = new DeleteUserResourceJob(this.imageIds, (kg.d_2) continuation);
        k_2 unit = k_2.a;
        job.o(unit);
        return unit;
    }

    @Override
    public final Object o(Object result) {
        hg.g_2.m(result);
        Iterable parts = m_2.S(imageIds, new String[]{","}, false, 0, 6);
        ArrayList files = new ArrayList<>(ig.f_2.p(parts, 10));
        for (String part : (Iterable<String>) parts) {
            files.add(new File(part));
        }
        Iterator it = files.iterator();
        // The result of delete is ignored, so a part that matches no existing file is passed over
        // without error.
        while (it.hasNext()) {
            ((File) it.next()).delete();
        }
        return k_2.a;
    }
}
