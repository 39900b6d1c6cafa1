/*
 * Plain holder of one location's codes, from state down to sub-EB number, all kept as strings with
 * no checks.
 */
package app.household.model;

/**
 * One distinct location of npr_2021_hh_details (getEbData).
 */
public class EbLocation {
    public String stateCode;
    public String districtCode;
    public String tehsilCode;
    public String townCode;
    public String wardId;
    public String blockNo;
    public String subEbNo;
}
