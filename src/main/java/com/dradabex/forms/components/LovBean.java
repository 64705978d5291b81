/*
 * Drives a list-of-values popup. The button toggles its visibility, and submitLov closes it.
 * findData turns the search parameters from the preferences into a filter string and passes it to
 * the binding.
 */
package com.dradabex.forms.components;

import java.util.Iterator;
import java.util.List;

import javax.faces.event.ActionEvent;

public class LovBean extends AbstractBean {


    private boolean _popupRendered;
    private String _selectedRow;
    private String searchParam;



    public void lovButtonListener(ActionEvent actionEvent) {
        togglePopup(actionEvent);
        
    }

    public boolean getPopupRendered() {
        return _popupRendered;
    }

    public void togglePopup(ActionEvent event) {
         _popupRendered = !_popupRendered;

    }

    /**
     * Each parameter with non-empty search text adds a case-insensitive prefix condition, and the
     * conditions are joined with "and". Text SMI on column NAME gives UPPER(NAME) like
     * UPPER('SMI%'). If no parameter has text, the filter stays null.
     */
    public void findData(ActionEvent e) throws Exception
    {
        String filter=null;
        // The preferences must be LovBeanPreferences, or the cast throws ClassCastException.
        for (Iterator<LovParamInfo> iter = ((LovBeanPreferences)getPref()).getLovParamInfo().iterator(); iter.hasNext(); ) {
            LovParamInfo lp = iter.next();
            if (lp.getSearchCriteria() != null && !"".equals(lp.getSearchCriteria())) {
                if (filter==null)
                    filter = "UPPER(" + lp.getDbColumnName() +
                        ") like UPPER('" + escapeLiteral(lp.getSearchCriteria()) + "%')";
                else filter += " and " + "UPPER(" + lp.getDbColumnName() +
                    ") like UPPER('" + escapeLiteral(lp.getSearchCriteria()) + "%')";
            }

        }
        // Writes each built filter to standard output.
        System.out.println(filter);
        getBinding().setFilter(filter);
    }

    // doubles single quotes so the value stays inside the SQL string literal
    private static String escapeLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    public void submitLov(ActionEvent event) {
        // Only closes the popup; the selected row is left as set through setSelectedRow.
        _popupRendered = false;


    }


    public List getParamsList()  {
        return ((LovBeanPreferences)getPref()).getLovParamInfo();
    }

    public String getSelectedRow() {
        return _selectedRow;
    }

    public void setSelectedRow(String selectedRow) {
        this._selectedRow = selectedRow;
    }

    public void setSearchParam(String searchParam) {
        this.searchParam = searchParam;

    }

    public String getSearchParam() {
        return searchParam;
    }
}
