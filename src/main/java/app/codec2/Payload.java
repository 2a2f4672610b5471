package app.codec2;

// Message whose only field is its format data.
public final class Payload {
    public final Data data;

    public Payload(Data data) {
        this.data = data;
    }
}
