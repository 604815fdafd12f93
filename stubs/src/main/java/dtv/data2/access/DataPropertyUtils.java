// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.data2.access;

import java.util.List;

/** Reads coded properties. */
public final class DataPropertyUtils {

    private DataPropertyUtils() {
    }

    /**
     * The value of the property with that code: by its type (STRING, DATE, BIGDECIMAL), else the
     * first value set; null when the object has no such property.
     */
    public static Object getPropertyValue(IHasDataProperty<?> argObject, String argCode) {
        List<? extends IDataProperty> props = argObject == null ? null : argObject.getProperties();
        if (props == null) {
            return null;
        }
        for (IDataProperty p : props) {
            if (p != null && argCode != null && argCode.equals(p.getPropertyCode())) {
                String type = p.getType() == null ? "" : p.getType().toUpperCase();
                switch (type) {
                    case "STRING":
                        return p.getStringValue();
                    case "DATE":
                        return p.getDateValue();
                    case "BIGDECIMAL":
                        return p.getDecimalValue();
                    default:
                        if (p.getStringValue() != null) {
                            return p.getStringValue();
                        }
                        return p.getDateValue() != null ? p.getDateValue() : p.getDecimalValue();
                }
            }
        }
        return null;
    }
}
