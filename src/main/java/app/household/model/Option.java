package app.household.model;

public class Option {
    public String code;
    public String text;

    public String getText() { return text; }
}
