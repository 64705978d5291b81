/*
 * Describes one list-of-values search field: a UI name, the database column it filters, and the
 * user's search text. LovBean.findData turns non-empty search text into a prefix condition on that
 * column.
 */
package com.dradabex.forms.components;

public class LovParamInfo {
    private String uiParamName;
    private String dbColumnName;
    private String searchCriteria;

    public void setUiParamName(String uiParamName) {
        this.uiParamName = uiParamName;
    }

    public String getUiParamName() {
        return uiParamName;
    }

    public void setDbColumnName(String dbColumnName) {
        this.dbColumnName = dbColumnName;
    }

    public String getDbColumnName() {
        return dbColumnName;
    }

    /**
     * A null or empty value leaves this parameter out of the filter.
     */
    public void setSearchCriteria(String searchCriteria) {
        this.searchCriteria = searchCriteria;

    }

    public String getSearchCriteria() {
        return searchCriteria;
    }
}
