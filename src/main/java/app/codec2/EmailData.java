package app.codec2;

// E-mail entry of a contact: its type and the address values.
public final class EmailData {
    public int type;
    public String[] values;
}
