package exif;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// The Exif tags of an image file, read when made, so they can be written back with save() after
// the file's pixels were rewritten.
public final class ExifData {
    private static List<String> allTags;
    private final String path;
    private final Map<String, String> attributes = new LinkedHashMap<>();

    public ExifData(String path) throws IOException {
        this.path = path;
        ExifInterface source = new ExifInterface(path);
        for (String tag : tags()) {
            String value = source.getAttribute(tag);
            if (value != null) {
                attributes.put(tag, value);
            }
        }
    }

    // Writes the saved tags into the file as it is now.
    public void save() throws IOException {
        ExifInterface target = new ExifInterface(path);
        for (Map.Entry<String, String> entry : attributes.entrySet()) {
            target.setAttribute(entry.getKey(), entry.getValue());
        }
        target.saveAttributes();
    }

    // The TAG_ constants ExifInterface declares.
    private static synchronized List<String> tags() {
        if (allTags == null) {
            List<String> names = new ArrayList<>();
            for (Field field : ExifInterface.class.getFields()) {
                int modifiers = field.getModifiers();
                if (field.getName().startsWith("TAG_") && field.getType() == String.class
                        && Modifier.isStatic(modifiers) && !field.isAnnotationPresent(Deprecated.class)) {
                    try {
                        names.add((String) field.get(null));
                    } catch (IllegalAccessException e) {
                        // public constants are always readable
                    }
                }
            }
            allTags = names;
        }
        return allTags;
    }
}
