/*
 * Mutable holder of seven string parts of a contact name; unset parts stay null.
 */
package app.codec2;

// Person name of a contact.
public final class NameData {
    public String first;
    public String middle;
    public String last;
    public String prefix;
    public String suffix;
    public String pronunciation;
    public String alternatePronunciation;
}
