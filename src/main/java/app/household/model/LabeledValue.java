/*
 * Holds three public strings, and only districtCode has a getter.
 */
package app.household.model;

public class LabeledValue {
    public String districtCode;
    public String value;
    public String detail;

    public String getDistrictCode() {
        return districtCode;
    }
}
