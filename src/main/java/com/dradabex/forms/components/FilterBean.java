/*
 * Holds the UI name of the chosen filter. The bean looks that name up in the preferences' filter
 * hash and passes the condition it finds to the DataControl's setFilter. The default filter is
 * applied when the pref ID is set, and later selections are applied through the value-change
 * listener. The binding must be set before setPrefID.
 */
package com.dradabex.forms.components;

import java.util.Hashtable;

import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

public class FilterBean extends AbstractBean
{
    private   String        filter; 
    protected String        oldFilter;
    
    private void initFields()
    {
      oldFilter = "All";
    }
    
    public void setFilter(String filter) {
        this.filter = filter;    
    }
    
    public String getFilter() {
        return filter;
    }   
    
    /**
     * Ignores events with a null new value. The previous filter is saved in oldFilter, and the
     * DataControl is updated only when the name changed. A name missing from the hash gives null,
     * and that null is passed on.
     */
    public void filterValue(ValueChangeEvent event)
      throws Exception
    {
      if ((event!=null)&&(event.getNewValue()!=null)){
        oldFilter = filter;
        filter = (String)event.getNewValue();
        
        Hashtable h = (Hashtable)getPref().getProperty("getFilterHash");
        
        if (!filter.equals(oldFilter)){
             getBinding().setFilter((String)h.get(filter));
        }
      }
    }
    
    public SelectItem[] getFilterItems() 
      throws Exception
    {
        return (SelectItem[])getPref().getProperty("getFilterItems");
    }    
    
    @Override
    public void setPrefID(String prefID)
      throws Exception
    {
        super.setPrefID(prefID);
        
        // The preferences must be a FilterBeanPreferences, and their default filter is applied to
        // the binding right away.
        filter = ((FilterBeanPreferences)getPref()).getDefaultFilter();   
        
        Hashtable h = (Hashtable)getPref().getProperty("getFilterHash");

        getBinding().setFilter((String)h.get(filter));
    }
    
    public FilterBean()
    {
        initFields();
    }
}
