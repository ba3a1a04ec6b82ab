/*
 * A Runnable that tells the sub-category adapter one item was inserted at the end of the
 * activity's videos list.
 */
package app.listeners;

public class SubCategoryInsertTask implements Runnable {

    public final SubCategoryVideoRef subCategoryRef;

    public SubCategoryInsertTask(SubCategoryVideoRef subCategoryRef) {
        this.subCategoryRef = subCategoryRef;
    }

    @Override
    public void run() {
        // This assumes exactly one item was just appended; for example, size 11 reports an
        // insertion at 10.
        subCategoryRef.video.adapter.notifyItemRangeInserted(subCategoryRef.video.videos.size() - 1, 1);
    }
}
