/*
 * Abstract base with no members, so subclasses inherit nothing from it.
 */
package app.codec2;

public abstract class EmptyBase {
}
