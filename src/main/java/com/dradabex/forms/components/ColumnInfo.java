/*
 * Plain data holder that describes one grid column. It has a UI name, the model property name, the
 * database column name, a column type, sort order and sort type strings, and visible and sortable
 * flags. Values are stored as given, with no checks.
 */
package com.dradabex.forms.components;

public class ColumnInfo {
    private String  uiColumnName;
    /**
     * visible and sortable start as false, because nothing sets them before their setters are
     * called.
     */
    private boolean   visible;
    private String  modelAccessName;
    private String  columnType;
    private String  sortOrder;
    private String  sortType;
    private String  dbColumnName;
    private boolean sortable;    
    
    public void setUiColumnName(String uiColumnName) {
        this.uiColumnName = uiColumnName;
    }

    public String getUiColumnName() {
        return uiColumnName;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setModelAccessName(String modelAccessName) {
        this.modelAccessName = modelAccessName;
    }

    public String getModelAccessName() {
        return modelAccessName;
    }

    public void setColumnType(String columnType) {
        this.columnType = columnType;
    }

    public String getColumnType() {
        return columnType;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getSortType() {
        return sortType;
    }

    public void setDbColumnName(String dbColumnName) {
        this.dbColumnName = dbColumnName;
    }

    public String getDbColumnName() {
        return dbColumnName;
    }

    public void setSortable(boolean sortable) {
        this.sortable = sortable;
    }

    public boolean isSortable() {
        return sortable;
    }
}
