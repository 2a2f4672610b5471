/*
 * An enum whose constants carry an int from getNumber; it declares none.
 */
package codec;

public enum FieldType {
    ;

    private final int number;

    FieldType(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
