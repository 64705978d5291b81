/*
 * A plain mutable row of name, city and three flags, with no behaviour beyond its accessors.
 */
package com.dradabex.forms.example;

// One in-memory row of the example (a web application's entity would stand here).
public class EmployeeRow implements Employee {
    private String name;
    private String city;
    /**
     * The flags start as false rather than null, which GridBeanTest relies on when it expects
     * Boolean.FALSE from getInsertmode.
     */
    private Boolean modified = false;
    private Boolean selected = false;
    private Boolean insertmode = false;

    public EmployeeRow(String name, String city) {
        this.name = name;
        this.city = city;
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public Boolean getModified() { return modified; }
    public void setModified(Boolean modified) { this.modified = modified; }
    public void setSelected(Boolean selected) { this.selected = selected; }
    public Boolean getInsertmode() { return insertmode; }
    public void setInsertmode(Boolean insertmode) { this.insertmode = insertmode; }
}
