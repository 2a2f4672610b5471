/*
 * Turns a two-element list into a FieldValue: element 0 becomes the Long key, and element 1, an
 * Integer, is looked up among the FieldType numbers.
 */
package app.codec2;

import codec.FieldType;
import codec.FieldValue;

import java.util.List;

public abstract class ListPairDecoder {
    public static FieldValue decodePair(List<?> data) {
        // An Integer is widened to Long, null gives a null key, and any other non-Long element
        // fails the cast.
        Long key = data.get(0) instanceof Integer
                ? Long.valueOf(((Number) data.get(0)).intValue())
                : (Long) data.get(0);

        // Stays null when element 1 is null or no FieldType matches; [5, 2] gives key 5L and the
        // first FieldType numbered 2.
        FieldType valueType = null;
        Number number = (Integer) data.get(1);
        if (number != null) {
            int intValue = number.intValue();
            FieldType[] values = FieldType.values();
            int length = values.length;
            int i = 0;

            while (true) {
                if (i >= length) {
                    break;
                }
                FieldType fieldType = values[i];
                if (fieldType.getNumber() == intValue) {
                    valueType = fieldType;
                    break;
                }
                i++;
            }
        }
        return new FieldValue(key, valueType);
    }
}
