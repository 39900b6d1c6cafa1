package app.household.model;

/**
 * One household in the household lists, read from its head's member row. Column positions are
 * those of the member table.
 */
public class HouseholdRecord {
    /** slnohhd (column 1): the household number. */
    public String householdNo;
    /** census_household_no (column 38): the new census household number. */
    public String newHouseholdNo;
    /** blockno (column 91). */
    public String blockNo;
    /** subEBNumber (column 92). */
    public String subEbNo;
    /** hh_status (column 20), also the skip reason: "2" locked, "3" migrated, "4" not found. */
    public String status;
    /** name (column 4) of the head. */
    public String headName;
    /** dob (column 10) of the head. */
    public String dob;
    /** Drawable resource id of the status icon, from getStatusIconRes(hh_status). */
    public int statusIcon;
    /** iscompleted_member (column 85). */
    public String isCompletedMember;
}
