/*
 * Backs a paged JSF data table whose columns, sort order, page size and extra component pages come
 * from preferences, while the binding supplies the rows and the row selection. Setting the
 * preference id builds the visible-column model and sends an order string to the binding.
 * getIterator wraps the binding's rows in a PagedListDataModel that starts at firstAvailable. The
 * paging actions shift that offset by pagesize and reselect the first row of the new page. Cell
 * values are read and written by reflection, using getter and setter names built from each
 * column's access name.
 */
package com.dradabex.forms.components;

import com.icesoft.faces.component.ext.HtmlDataTable;
import com.icesoft.faces.component.ext.RowSelectorEvent;
import com.icesoft.faces.component.ext.UIColumns;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

import javax.faces.event.ActionEvent;
import javax.faces.event.PhaseId;
import javax.faces.model.ArrayDataModel;
import javax.faces.model.DataModel;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.commons.lang.WordUtils;

public class GridBean extends AbstractBean {

    /**
     * getCustomComponents pads the component list up to this count.
     */
    public static int CUSTOM_COMPONENTS_NUMBER = 10;

    /**
     * Reloaded from preferences by getPagesize, which getIterator and getPageNumber call first;
     * isPrev and the paging actions use the last loaded value.
     */
    public int pagesize;

    //UI components
    private HtmlDataTable table;
    /**
     * Iterates the columns, so its current row data is the ColumnInfo of the cell being rendered.
     */
    private UIColumns columns;
    private DataModel _columnModel;
    private List customComponent;
    private String initCustomComponent;
    /**
     * Zero-based index, in the binding's full row list, of the first row on the current page;
     * paging, selection and the page number all depend on it.
     */
    private int firstAvailable;

    /**
     * Last model built by getIterator and probed by nextPage and isNext; it is null until
     * getIterator first runs.
     */
    private PagedListDataModel dataModel;

    private void initFields() {
        _columnModel = null; customComponent = null; firstAvailable = 0;
    }

    /**
     * Builds a fresh model on every call. If fetching the row at firstAvailable throws, for
     * example because the list is now shorter than the offset, it falls back to the first page.
     * Returns null when there is no binding.
     */
    public DataModel getIterator() throws Exception
    {
        getPagesize();
        if (getBinding() != null) {
            dataModel = new PagedListDataModel(pagesize, firstAvailable, getBinding().getIterator(), getBinding());
            try {
                dataModel.getRowData(firstAvailable);
            } catch (Exception e) {
                firstAvailable = 0;
                dataModel = new PagedListDataModel(pagesize, firstAvailable, getBinding().getIterator(), getBinding());
            }
            return dataModel;
        } else return null;
    }

    public void nextPage (ActionEvent e) {
        try {
            // This probe throws when no row exists at the next page start, and the catch then
            // leaves the offset unchanged; with pagesize 10, firstAvailable 20 and 25 rows,
            // get(30) fails and the grid stays on page 3.
            dataModel.getRowData(firstAvailable + pagesize);
            firstAvailable += pagesize;
            // Clears the current row's selected flag through setSelected(Boolean) before selecting
            // the first row of the new page.
            Object curObj = getBinding().getCurrentRow();
            Method setCurRow = curObj.getClass().getMethod("setSelected", Boolean.class);
            setCurRow.invoke(curObj, new Boolean(false));

            getBinding().rowSelection(firstAvailable);
        } catch (Exception ex) {

        }
    }

    public void prevPage (ActionEvent e) {
        try {
            // Moves back only when a whole page fits before the offset, so from offset 5 with
            // pagesize 10 nothing changes.
            if (firstAvailable - pagesize >= 0 ) {
                firstAvailable -= pagesize;
                Object curObj = getBinding().getCurrentRow();
                Method setCurRow = curObj.getClass().getMethod("setSelected", Boolean.class);
                setCurRow.invoke(curObj, new Boolean(false));
                
                getBinding().rowSelection(firstAvailable);
            }
        } catch (Exception ex) {

        }
    }

    public int getPageNumber() throws Exception {
        getPagesize();


        // Integer division: offset 20 with pagesize 10 gives 1 + 2, page 3.
        return 1+firstAvailable / pagesize;
    }

    /**
     * Uses the same probe as nextPage, so the Next control shows exactly when nextPage would move.
     */
    public boolean isNext()
    {
        if (dataModel == null) return false;
        try {
            dataModel.getRowData(firstAvailable + pagesize);
            return true;
        } catch (Exception ext) {
            return false;
        }

    }

    public boolean isPrev()
    {
        if (firstAvailable-pagesize >= 0 ) return true; else return false;
    }

    protected static Context getInitialContext() throws NamingException {
        return new InitialContext();
    }

    /**
     * Makes two passes, one to size the array and one to copy the visible columns, keeping their
     * preference order.
     */
    public void makeColumnModel() throws Exception
    {
        //visible columns only
        int sz=0;
        List<ColumnInfo> ls = (List<ColumnInfo>)getPref().getProperty("getColumnInfo");
        for (int i=0; i<ls.size(); i++) {
            if (ls.get(i).isVisible()) {
                sz++;
            }
        }

        ColumnInfo [] columnsArray = new ColumnInfo[sz];
        int j=0;
        for (int i=0; i<ls.size(); i++) {
            if (ls.get(i).isVisible()) {
                columnsArray[j] = ls.get(i);
                j++;
            }
        }
        _columnModel = new ArrayDataModel(columnsArray);
    }

    public DataModel getColumnModel()
    {
        return _columnModel;
    }

    public void create (ActionEvent e) throws Exception {
        getBinding().create(e);
    }

    public void save (ActionEvent e) throws Exception {
        getBinding().save(e);
    }

    public void setColumnModel(DataModel columnModel)
    {
        _columnModel = columnModel;
    }

    /**
     * Any failure is printed and rethrown, but the outer Throwable catch absorbs it, so the caller
     * gets null instead.
     */
    public Object getInsertmode() throws Exception
    {
        Object object = null;
        try {
            try {
                if (table.isRowAvailable() && columns.isRowAvailable()) {
                    Object rowData = table.getRowData();
                    Method getter = rowData.getClass().getMethod("getInsertmode");
                    object = getter.invoke(rowData);
                }
            } catch (Exception e) {e.printStackTrace();throw (e);}
        } catch (Throwable e) {}
        return object;
    }

    /**
     * The column's access name, or its database column name when that is null, becomes a getter
     * name; "deptName" gives getDeptName, which is invoked on the current table row.
     */
    public Object getCellValue() throws Exception
    {
        try {

            if (table.isRowAvailable() && columns.isRowAvailable()) {

                ColumnInfo obj = (ColumnInfo)columns.getRowData();

                Object rowData = table.getRowData();
                String getAccessor=obj.getModelAccessName();
                if (getAccessor==null) getAccessor=obj.getDbColumnName();
                getAccessor = "get" + WordUtils.capitalize (getAccessor);
                Method getter = rowData.getClass().getMethod(getAccessor);
                Object object = getter.invoke(rowData);

                return object;
            } else {

                return null;
            }
        } catch (Exception e) {e.printStackTrace();throw (e);}
    }

    public void setCellValue(Object o) throws Exception
    {
        try {
            if (table.isRowAvailable() && columns.isRowAvailable()) {
                ColumnInfo obj = (ColumnInfo)columns.getRowData();

                Object rowData = table.getRowData();
                String accessor = obj.getModelAccessName();
                if (accessor == null) accessor=obj.getDbColumnName();
                String getAccessor = "get" + WordUtils.capitalize (accessor);
                Method getter = rowData.getClass().getMethod(getAccessor);

                String setAccessor = "set" + WordUtils.capitalize (accessor);
                // The setter is looked up with the getter's return type, so o must fit that type;
                // for a primitive type, Method.invoke unboxes a matching wrapper.
                Method setter =rowData.getClass().getMethod(setAccessor, getter.getReturnType());
                setter.invoke(rowData, o);
            }
        } catch (Exception e) {e.printStackTrace();throw (e);}
    }

    /**
     * Returns an empty list when there are no preferences, so callers can iterate without a null
     * check.
     */
    public List getColList() throws Exception
    {
        if (getPref() != null) {
            return (List<ColumnInfo>) getPref().getProperty("getColumnInfo");
        } else return new Vector<ColumnInfo>();
    }

    public void rowSelectionListener(RowSelectorEvent event) throws Exception {
        // The event row is relative to the page, so row 2 on the page starting at 20 selects
        // absolute row 22.
        getBinding().rowSelection(event.getRow()+firstAvailable);
        // The first call requeues the event for the invoke-application phase. The second call then
        // publishes GridReturnValue. The selection is applied in both calls.
        if (event.getPhaseId() != PhaseId.INVOKE_APPLICATION) {

            event.setPhaseId(PhaseId.INVOKE_APPLICATION);
            event.queue();
        } else {
            exchangeVariable("GridReturnValue");
        }
    }

    public void setTable(HtmlDataTable tbl) {this.table = tbl; }

    public HtmlDataTable getTable() { return table; }

    public void setColumns(UIColumns cln) { this.columns = cln; }

    public UIColumns getColumns() { return columns; }

    @Override
    public void setPrefID(String id) throws Exception
    {

        super.setPrefID(id);
        if (getPref()!=null) {
            makeColumnModel();
            setOrder();
        }
    }

    /**
     * Sorts a copy of the column list with ColumnInfoComp and joins each sortable column as "name
     * sortType" with " , ". Sortable A (order 1, ASC), sortable B (order 2, DESC) and unsortable C
     * give "B DESC , A ASC". With no sortable column, null is passed to the binding.
     */
    public void setOrder() throws Exception {
         Vector<ColumnInfo> v = new Vector<ColumnInfo>(getColList());
         GridBean.ColumnInfoComp cmp =new GridBean.ColumnInfoComp();
         String orderBy=null;
         ColumnInfo[] arr = v.toArray(new ColumnInfo[0]);
         Arrays.sort(arr, cmp);
         for (int i=0; i<v.size(); i++) {
             if (arr[i].isSortable()) {
                 if (orderBy != null) {
                    orderBy += " , " + arr[i].getDbColumnName() + " " + arr[i].getSortType();
                 } else {
                     orderBy = arr[i].getDbColumnName() + " " + arr[i].getSortType();
                 }
             }
         }
         getBinding().setOrder(orderBy);
     }

     /**
      * Loads the preference list once and pads it to CUSTOM_COMPONENTS_NUMBER with the empty page.
      * The preferences return their own list, so the padding is added to that stored list as well.
      */
     public List getCustomComponents()
    {
        if (customComponent==null) {
            customComponent=((GridBeanPreferences)getPref()).getCustomComponent();
            for (int i = customComponent.size(); i<CUSTOM_COMPONENTS_NUMBER; i++) {
                customComponent.add("/components/empty.jspx");
            }
        }
        return customComponent;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public int getPagesize()  throws Exception{
        // Overwrites any value given to setPagesize with the preference value on each call.
        pagesize=(Integer)getPref().getProperty("getPagesize");
        return pagesize;
    }

    public GridBean() {
        initFields();
    }






    /**
     * Puts sortable columns first, then orders by numeric sortOrder from highest to lowest;
     * Integer.parseInt throws NumberFormatException on a non-numeric sortOrder, even when both
     * columns are unsortable.
     */
    class ColumnInfoComp implements Comparator<ColumnInfo> {

    public int compare(ColumnInfo c1, ColumnInfo c2) {
        if (c1.isSortable() && !c2.isSortable()) return -1;
        else if (c2.isSortable() && !c1.isSortable()) return 1;
        else {


            int i1 = Integer.parseInt(c1.getSortOrder());
            int i2 = Integer.parseInt(c2.getSortOrder());
            if (i1 < i2) return 1;
            else if (i1 > i2) return -1;
            else return 0;
        }
    }
}

}
