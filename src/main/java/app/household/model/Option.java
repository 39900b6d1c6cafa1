/*
 * A name and code pair in which only the code is exposed through a getter.
 */
package app.household.model;

public class Option {
    public String name;
    public String code;

    public String getCode() { return code; }
}
