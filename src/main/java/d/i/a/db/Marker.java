/*
 * An empty interface that declares no members.
 */
package d.i.a.db;

public interface Marker {
}
