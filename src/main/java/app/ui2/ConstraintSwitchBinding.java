/*
 * Serves two layouts with one class: each constructor records a mode and stores its views in
 * shared fields. imageB is typed Object because one layout supplies an ImageView there and the
 * other a TextView. getRoot and getRootLayout switch on mode but return root in every case.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintSwitchBinding implements ViewBinding {
   public final ImageView imageA;
   public final Object imageB;
   public final ConstraintLayout root;
   public final TextView textA;
   public final TextView textB;
   // Which of the layouts sharing this class was bound.
   public final int mode;

   /**
    * Mode 1: imageB holds ivEnd, and startBanner and startIcon are not kept. The overload is
    * chosen by the second argument's type, an ImageView here against a TextView in the other
    * constructor.
    */
   public ConstraintSwitchBinding(ConstraintLayout rootView, ImageView ivStart, ImageView ivEnd, ConstraintLayout startBanner, TextView tvStartText, TextView tvStart, ImageView startIcon) {
      this.mode = 1;
      this.root = rootView;
      this.imageA = ivStart;
      this.imageB = ivEnd;
      this.textA = tvStartText;
      this.textB = tvStart;
   }

   /**
    * Mode 0: imageB holds endBanner, a TextView, so code reading imageB must cast it according to
    * mode.
    */
   public ConstraintSwitchBinding(ConstraintLayout rootView, TextView tvStartText, TextView tvStart, ImageView ivStart, TextView endBanner, View ivEnd, View startBanner) {
      this.mode = 0;
      this.root = rootView;
      this.textA = tvStartText;
      this.textB = tvStart;
      this.imageA = ivStart;
      this.imageB = endBanner;
   }

   @Override
   public View getRoot() {
      switch (mode) {
         case 0:
            return getRootLayout();
         default:
            return getRootLayout();
      }
   }

   public ConstraintLayout getRootLayout() {
      switch (mode) {
         case 0:
            return (ConstraintLayout) root;
         default:
            return (ConstraintLayout) root;
      }
   }
}
