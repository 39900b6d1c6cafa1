/*
 * A plain holder with one public memberId field and no behaviour.
 */
package app.household.model;

public class Attachment {
    public String memberId;
}
