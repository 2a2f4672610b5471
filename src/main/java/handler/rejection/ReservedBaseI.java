/*
 * Empty abstract class with no fields, methods or explicit constructors.
 */
package handler.rejection;

public abstract class ReservedBaseI {
}
