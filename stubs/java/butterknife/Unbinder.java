// Stands in for ButterKnife's Unbinder: what a <Target>_ViewBinding returns to release its views.
package butterknife;

/**
 * ButterKnife's Unbinder.EMPTY is absent here.
 */
public interface Unbinder {
    void unbind();
}
