/*
 * A plain pair of public strings, key and value, each with a getter.
 */
package app.household.model;

public class KeyValue {
    public String key;
    public String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
