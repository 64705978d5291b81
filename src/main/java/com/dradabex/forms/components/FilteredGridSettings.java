/*
 * Backs a settings popup that works on one GridBean and one FilterBean. It offers the grid's
 * column list, the filter choices, the default filter and the sort choices "asc" and "desc".
 * Hiding the popup rebuilds the grid's column model and saves both beans' preferences. setGrid and
 * setFilter must be called before any of the other methods except the popup flag.
 */
package com.dradabex.forms.components;

import java.util.List;

import javax.faces.event.ActionEvent;
import javax.faces.model.SelectItem;

public class FilteredGridSettings
{    
    private SelectItem[] sortBy;    
    
    private   boolean           popupVisible;
    
    private   GridBean          grid;
    private   FilterBean        filter;
    
    private void initFields()
    {
        sortBy = new SelectItem[] {
            new SelectItem("asc"),
            new SelectItem("desc"),
        };        
        
        popupVisible = false;
    }
        
    
    public SelectItem[] getSortBy() {
        return sortBy;
    }   
    
    public void showPopup(ActionEvent event)
    {
        popupVisible = true;
    }

    public void setPopupVisible(boolean visible) {
        popupVisible = visible;
    }

    public boolean isPopupVisible() {    
        return popupVisible;
    }
    
    public void setGrid(GridBean grid)
    {
        this.grid   = grid;    
    }
    
    public void setFilter(FilterBean filter)
    {
        this.filter   = filter;    
    }
    
    public List getColList()
      throws Exception
    {
        return grid.getColList();
    }

    public SelectItem[] getFilterItems() 
      throws Exception
    {
        return filter.getFilterItems();
    }    
    
    /**
     * Changes the default only in the preferences held in memory. It is written out when hidePopup
     * saves.
     */
    public void setDefaultFilter(String defaultFilter) 
     throws Exception
    {
        ((FilterBeanPreferences)filter.getPref()).setDefaultFilter(defaultFilter);
    }
    
    public String getDefaultFilter() 
    {
        return ((FilterBeanPreferences)filter.getPref()).getDefaultFilter();
    }
    
    /**
     * Rebuilds the column model before saving the grid preferences. Each preferences object gets
     * its bean's current pref ID just before it is saved, so it is written under that ID.
     */
    public void hidePopup()
     throws Exception
    {
        popupVisible = false;
        
        grid.makeColumnModel();

        grid.getPref().setPrefID(grid.getPrefID());
        grid.getPref().saveDocument();

        filter.getPref().setPrefID(filter.getPrefID());        
        filter.getPref().saveDocument();
    }
    
    public FilteredGridSettings()
    {
        initFields();
    }

}
