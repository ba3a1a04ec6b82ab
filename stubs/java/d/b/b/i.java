// Stands in for Fast Android Networking's request priority (Priority); the values the code sets.
package d.b.b;

public enum i {
    MEDIUM,
    HIGH,
    IMMEDIATE
}
