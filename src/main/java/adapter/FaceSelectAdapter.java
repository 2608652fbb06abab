/*
 * Shows one RecyclerView row per FaceSelectBean in the list it is given. Each row gets its crop
 * bitmap and a checked or unchecked frame, chosen from the bean's selected flag. The adapter keeps
 * the caller's list reference, so selection changes made elsewhere show on the next notify call.
 * Clicks are routed through the onItemClick field, which is read when the tap happens, so it can
 * be set after rows are bound.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ralvefen.FaceSelectBean;

import com.pelvora.funcutout.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The faces found in one photo, each as its crop; the selected one is framed. A tap goes to
 * onItemClick with the view and its position.
 */
public final class FaceSelectAdapter extends RecyclerView.Adapter<FaceSelectAdapter.Holder> {
    public final List<FaceSelectBean> faces;
    public Function2<? super View, ? super Integer, Unit> onItemClick;

    public FaceSelectAdapter(List<FaceSelectBean> faces) {
        this.faces = faces;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_preview_face, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FaceSelectBean bean = faces.get(position);
        holder.face.setImageBitmap(bean.bitmap);
        FrameLayout frame = (FrameLayout) holder.itemView;
        // The foreground is set on every bind, for both states, because a recycled row keeps its
        // last frame; setting only the checked one would leave reused rows framed.
        frame.setForeground(ContextCompat.getDrawable(frame.getContext(), bean.selected ? R.drawable.frame_checked : R.drawable.frame_unchecked));
        holder.itemView.setOnClickListener(view -> {
            // The field is read once into a local so the null check and the call see the same
            // listener.
            Function2<? super View, ? super Integer, Unit> listener = onItemClick;
            if (listener != null) {
                // The position is read at tap time rather than captured at bind time, so it stays
                // right if rows have moved since binding.
                listener.invoke(view, holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return faces.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView face;

        public Holder(View itemView) {
            super(itemView);
            // The item layout must contain iv_face, or face is null and setImageBitmap fails on
            // the first bind.
            face = itemView.findViewById(R.id.iv_face);
        }
    }
}
