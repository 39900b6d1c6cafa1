/*
 * Plain holder for one member row, with every field public and kept as a string, so callers fill
 * and read the fields directly with no checks.
 */
package app.household.model;

/**
 * One row of npr_2021_hh_members_details as the member lists use it. Column positions are those
 * of the member table.
 */
public class MemberRecord {
    /** slnomember (column 3), e.g. "001" for the head. */
    public String serialNumber;
    /** name (column 4). */
    public String name;
    /** relname (column 5): a relationship code or text. */
    public String relation;
    /** genderid (column 9): "1" male, "2" female, "3" other. */
    public String gender;
    /** dob (column 10). */
    public String dob;
    /** slnohhd (column 1). */
    public String householdNo;
    /** blockno (column 91). */
    public String blockNo;
    /** subEBNumber (column 92). */
    public String subEbNo;

    public MemberRecord() {
    }

    /**
     * The three-argument form leaves gender, dob, householdNo, blockNo and subEbNo null, and the
     * no-argument form leaves every field null.
     */
    public MemberRecord(String serialNumber, String name, String relation) {
        this.serialNumber = serialNumber;
        this.name = name;
        this.relation = relation;
    }
}
