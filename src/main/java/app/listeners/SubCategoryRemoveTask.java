/*
 * A Runnable that drops the last entry of the activity's videos list and reports its removal to
 * the adapter. If AppUtils.updateActiveNetwork returns true, it then loads the next page.
 */
package app.listeners;

import d.i.a.network.AppUtils;

public class SubCategoryRemoveTask implements Runnable {
    public final SubCategoryVideoRef subCategoryRef;

    public SubCategoryRemoveTask(SubCategoryVideoRef subCategoryRef) {
        this.subCategoryRef = subCategoryRef;
    }

    @Override
    public void run() {
        // Throws on an empty list, so it must run only while a trailing entry exists.
        subCategoryRef.video.videos.remove(subCategoryRef.video.videos.size() - 1);
        // After removal the size equals the old last index; for example, 11 becomes 10 and
        // position 10 is reported.
        subCategoryRef.video.adapter.notifyItemRangeRemoved(subCategoryRef.video.videos.size(), 1);
        if (AppUtils.updateActiveNetwork(subCategoryRef.video)) {
            subCategoryRef.video.isFirstPage = false;
            // The pre-increment stores the new page number before loading it; for example, page 2
            // moves to page 3 and loads 3.
            subCategoryRef.video.loadPage(++subCategoryRef.video.currentPage);
        }
    }
}
