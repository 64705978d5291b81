/*
 * Holds a grid's column descriptors, custom component page paths and page size on top of
 * file-system-backed preference storage. The getters return the stored lists themselves, so
 * changes a caller makes to them, such as GridBean's padding, stay in these preferences.
 */
package com.dradabex.forms.components;

import com.dradabex.forms.pref.FileSystemStoragePref;

import java.util.List;
import java.util.Vector;

public class GridBeanPreferences extends FileSystemStoragePref {

    private List<ColumnInfo> ci;
    private List<String> components;
    private String initCustomComponent;
    /**
     * Stays 0 until setPagesize is called.
     */
    private int pagesize;

    /**
     * Starts with empty lists, so add calls work before any setter runs.
     */
    private void initFields() {
        ci = new Vector<ColumnInfo>(); components = new Vector<String>();
    }

    public void addColumnInfo(ColumnInfo colInfo)
    {
        ci.add(colInfo);
    }

    public List<ColumnInfo> getColumnInfo()
    {
      return ci;
    }

    public void setColumnInfo(List<ColumnInfo> ci)
    {
        this.ci = ci;
    }

    public void addCustomComponent(String components)
    {
        this.components.add(components);
    }

    public List<String> getCustomComponent()
    {
      return components;
    }

    public void setCustomComponent(List<String> components)
    {
        this.components = components;
    }

    public void setPagesize(int pagesize)
    {
        this.pagesize = pagesize;
    }

    public int getPagesize()
    {
      return pagesize;
    }

    public GridBeanPreferences() {
        initFields();
    }
}
