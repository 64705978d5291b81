/*
 * Presents one page of a list as a JSF DataModel. rowIndex counts within the page, and
 * firstAvailable offsets it into the full list. Each returned row is wrapped by
 * ChangeTracer.newInstance together with the data control.
 */
package com.dradabex.forms.components;

import com.dradabex.forms.ChangeTracer;
import com.dradabex.forms.dataControl.DataControl;
import com.dradabex.pager.DBPagerList;

import java.util.List;

import javax.faces.model.DataModel;

import oracle.toplink.essentials.indirection.IndirectList;

public class PagedListDataModel<T> extends DataModel {

public PagedListDataModel(int pageSize, int firstAvailable, List<T> data, DataControl dc) {
    this.pageSize = pageSize;
    this.rowIndex = 0;
    this.data = data;
    this.dc = dc;
    this.firstAvailable = firstAvailable;
}

public void setWrappedData(Object o)
{
    throw new UnsupportedOperationException("setWrappedData");
}

public int getRowIndex()
{
    return rowIndex;
}

public void setRowIndex(int index)
{
    // A negative index, which JSF uses for "no row", is clamped to the first row of the page.
    if (index < 0)
        rowIndex = 0;
    else
        rowIndex = index;
}

/**
 * Reports the size of the whole list, not of the page.
 */
public int getRowCount()
{
    if (data == null)
        return 0;
    else if (data instanceof DBPagerList)
        return data.size();
    else if (data instanceof IndirectList)
        return data.size();
    else
        return data.size();
}

public Object getRowData()
{
    return ChangeTracer.newInstance(data.get(rowIndex + firstAvailable), dc);
}

/**
 * Uses an absolute index that ignores firstAvailable; GridBean calls it to check whether a row
 * exists.
 */
public Object getRowData(int i) {return ChangeTracer.newInstance(data.get(i), dc);}
public Object getWrappedData()
{
    return data;
}

public boolean isRowAvailable()
{
    // Ends at the page boundary or where the list runs out; with pageSize 10, offset 20 and 25
    // rows, rowIndex 5 fails on get(25).
    if (rowIndex >= pageSize) {
        return false;
    } else {
        try {
            data.get(rowIndex + firstAvailable);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}

    private int pageSize;
    private int rowIndex;
    private List<T> data;
    private int firstAvailable;
    private DataControl dc;
}
