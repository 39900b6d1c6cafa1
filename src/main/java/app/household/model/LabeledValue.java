package app.household.model;

public class LabeledValue {
    public String label;
    public String value;
    public String detail;

    public String getLabel() {
        return label;
    }
}
