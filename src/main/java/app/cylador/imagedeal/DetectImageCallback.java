package app.cylador.imagedeal;

import com.pelvivel.app.cylador.data.bean.ImageBean;
import com.pelvivel.app.cylador.data.bean.ImageDealBean;
import com.pelvivel.app.cylador.ui.segment.deal.ResultChangeActivity;
import com.pelvivel.app.cylador.ui.segment.detect.SegDetectActivity;

public final class DetectImageCallback extends sg.j_2 implements rg.l_2 {
    public final ResultChangeActivity activity;
    public DetectImageCallback(ResultChangeActivity activity) {
        super(1);
        this.activity = activity;
    }
    @Override
    public Object d(Object o) {
        String it = (String) o;
        wa.e_2.g(it, "it");
        // Fresh beans holding only default values are passed, so nothing from the current edit
        // reaches SegDetectActivity. The number 1000 goes as the last argument.
        SegDetectActivity.start(it, new ImageDealBean(null,
                        null, null, 0, 0, null,
                        0, false, false, false, 1023, null),
                new ImageBean(null, false, null, null, null,
                        null, null, null, 0, null, null,
                        0, null, null, null, null, null,
                        0L, 0, 0, 1048575, null), activity, 1000);
        return hg.k_2.a;
    }
}
