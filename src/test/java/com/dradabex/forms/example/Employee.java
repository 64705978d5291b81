package com.dradabex.forms.example;

// The example's row interface: ChangeTracer proxies a row through the interfaces of its class.
public interface Employee {
    String getName();
    void setName(String name);
    String getCity();
    void setCity(String city);
    /**
     * There is only a getter here; the control sets modified through EmployeeRow.
     */
    Boolean getModified();
    void setSelected(Boolean selected);
    Boolean getInsertmode();
    void setInsertmode(Boolean insertmode);
}
