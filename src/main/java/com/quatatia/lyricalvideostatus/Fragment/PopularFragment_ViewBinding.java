/*
 * Binds the progress bar of a PopularFragment layout to its field and clears both the target and
 * that field when unbound.
 */
package com.quatatia.lyricalvideostatus.Fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.quatatia.lyricalvideostatus.R;

public class PopularFragment_ViewBinding implements Unbinder {
   public PopularFragment target;

   public PopularFragment_ViewBinding(PopularFragment popularFragment, View view) {
      this.target = popularFragment;
      popularFragment.progress_category = Utils.findRequiredViewAsType(view, R.id.progress_category, "field 'progress_category'", ProgressBar.class);
   }

   @Override // butterknife.Unbinder
   public void unbind() {
      PopularFragment popularFragment = this.target;
      // Only the first unbind clears the field; a repeated call finds target null and throws.
      if (popularFragment != null) {
         this.target = null;
         popularFragment.progress_category = null;
         return;
      }
      throw new IllegalStateException("Bindings already cleared.");
   }
}
