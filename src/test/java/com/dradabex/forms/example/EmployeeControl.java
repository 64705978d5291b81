/*
 * Keeps the example's rows in a list with a current index, and records every row handed to
 * registerObject until save clears them. Filter and order strings are only stored, so tests can
 * read what the beans sent. create, remove, next and prev all work through the current index.
 */
package com.dradabex.forms.example;

import com.dradabex.forms.dataControl.DataControl;

import java.util.ArrayList;
import java.util.List;

import javax.faces.event.ActionEvent;

// The example's data control over a few in-memory rows. A web application's own subclass
// would query its database with the filter and order it is handed; this one keeps them.
public class EmployeeControl extends DataControl {
    private final List<EmployeeRow> rows = new ArrayList<EmployeeRow>();
    private final List<Object> registered = new ArrayList<Object>();
    private String filter;
    private String order;
    private int current;

    /**
     * Arguments alternate name and city, so an even count is expected; with none the control has
     * no rows, as the LOV tests use.
     */
    public EmployeeControl(String... namesAndCities) {
        for (int i = 0; i < namesAndCities.length; i += 2) {
            rows.add(new EmployeeRow(namesAndCities[i], namesAndCities[i + 1]));
        }
    }

    public List getIterator() { return rows; }
    public Object getObject() { return getCurrentRow(); }
    public void setFilter(String filterString) { filter = filterString; }
    public String getFilter() { return filter; }
    public void setOrder(String orderBy) { order = orderBy; }
    public String getOrder() { return order; }
    public void rowSelection(int index) { current = index; }
    public Object getCurrentRow() { return rows.get(current); }
    /**
     * Rows here are plain objects, so both accessors return the same stored row.
     */
    public Object getCurrentRowNoProxy() { return rows.get(current); }
    public int getCurrentIndex() { return current; }
    public List<Object> getRegistered() { return registered; }

    public void save(ActionEvent ae) {
        for (Object obj : registered) {
            ((EmployeeRow) obj).setModified(false);
            ((EmployeeRow) obj).setInsertmode(false);
        }
        registered.clear();
    }

    public void create(ActionEvent ae) {
        // The new row is appended, registered at its index and made current, so getCurrentRow then
        // returns it. The result of setInsertMode is cast, so it must be an EmployeeRow.
        EmployeeRow row = (EmployeeRow) setInsertMode(new EmployeeRow(null, null));
        rows.add(row);
        registerObject(row, rows.size() - 1);
        current = rows.size() - 1;
    }

    public void refresh() { }

    public void remove(ActionEvent ae) {
        // The index stays put, so the current row becomes the one that followed the removed row.
        removeObject(rows.remove(current), current);
    }

    public void next(ActionEvent ae) { rowSelection(current + 1); }
    public void prev(ActionEvent ae) { rowSelection(current - 1); }

    /**
     * A row registered twice is listed twice, and removeObject drops only one of those entries.
     */
    public void registerObject(Object obj, int position) {
        ((EmployeeRow) obj).setModified(true);
        registered.add(obj);
    }

    public void removeObject(Object obj, int position) { registered.remove(obj); }
}
