package scanner.tasks;

import java.util.ArrayList;
import java.util.List;

// A field of a message schema; recursive() resolves it and the fields nested in it, once.
public final class FieldSpec {
    public final String name;
    public final List<FieldSpec> nested = new ArrayList<>();
    public boolean resolved;

    public FieldSpec(String name) {
        this.name = name;
    }

    public void recursive() {
        if (resolved) {
            return;
        }
        resolved = true;
        for (FieldSpec field : nested) {
            field.recursive();
        }
    }
}
