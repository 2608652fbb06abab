/*
 * Holds one detected face, its bitmap and a mutable selection flag that the face picker reads and
 * the click handler rewrites. The four-argument constructor follows a defaults mask, and the
 * two-argument form always starts unselected. equals and hashCode compare all three fields,
 * including the selected flag.
 */
package app.ralvefen;

import android.graphics.Bitmap;

import face.Face;

import java.util.Objects;

public final class FaceSelectBean {
    public FaceSelectBean(Face a, Bitmap u, boolean selected, int defaults) {
        // bit 4 of the defaults mask means "selected" was left at its default
        boolean isSelected = (defaults & 4) != 0 ? false : selected;
        face = a;
        bitmap = u;
        this.selected = isSelected;
    }

    public FaceSelectBean(Face face, Bitmap bitmap) {
        // Mask 4 makes the passed false irrelevant, so the bean always starts unselected.
        this(face, bitmap, false, 4);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FaceSelectBean)) {
            return false;
        } else {
            FaceSelectBean that = (FaceSelectBean) other;
            // Objects.equals tolerates null face or bitmap here.
            if (!Objects.equals(this.face, that.face)) {
                return false;
            } else if (!Objects.equals(this.bitmap, that.bitmap)) {
                return false;
            } else {
                return this.selected == that.selected;
            }
        }
    }

    @Override
    public int hashCode() {
        // This calls hashCode on face and bitmap directly, so both must be non-null.
        int result = this.face.hashCode() * 31;
        result = (this.bitmap.hashCode() + result) * 31;
        int selectedHash = this.selected ? 1 : 0;
        // selected adds 1 or 0. For example, face hash 2, bitmap hash 5 and selected true give (5
        // + 2*31)*31 + 1 = 2078.
        return result + (selectedHash != 0 ? 1 : selectedHash);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder = builder.append("FaceSelectBean(face=").append(this.face).append(", bitmap=");
        builder = builder.append(this.bitmap);
        builder = builder.append(", select=").append(this.selected);
        return builder.append(')').toString();
    }

    public final Face face;
    public final Bitmap bitmap;
    /**
     * selected is mutable and part of equals and hashCode, so flipping it changes the bean's hash.
     */
    public boolean selected;
}
