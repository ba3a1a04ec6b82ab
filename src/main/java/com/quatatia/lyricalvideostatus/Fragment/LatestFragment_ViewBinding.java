/*
 * Looks up two required views in a LatestFragment layout, stores them in the fragment's fields,
 * and drops the link to the fragment on unbind.
 */
package com.quatatia.lyricalvideostatus.Fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.quatatia.lyricalvideostatus.R;

public class LatestFragment_ViewBinding implements Unbinder {
   public LatestFragment target;

   public LatestFragment_ViewBinding(LatestFragment latestFragment, View view) {
      this.target = latestFragment;
      // findRequiredViewAsType throws if the id is missing from the view tree or the view is not
      // of the given class; the quoted text names the field in that error.
      latestFragment.linear_trending_section = Utils.findRequiredViewAsType(view, R.id.linear_trending_section, "field 'linear_trending_section'", LinearLayout.class);
      latestFragment.card_image_container = Utils.findRequiredViewAsType(view, R.id.card_image_container, "field 'card_image_container'", CardView.class);
   }

   @Override // butterknife.Unbinder
   public void unbind() {
      LatestFragment latestFragment = this.target;
      // A second unbind finds target already null and throws.
      if (latestFragment != null) {
         this.target = null;
         return;
      }
      throw new IllegalStateException("Bindings already cleared.");
   }
}
