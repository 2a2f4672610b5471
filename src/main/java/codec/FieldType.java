package codec;

public enum FieldType {
    ;

    public static final Companion Companion = new Companion();

    private final int number;

    FieldType(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
