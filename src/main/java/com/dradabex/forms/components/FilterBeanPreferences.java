/*
 * Stores the choices for a filter dropdown. Each added condition becomes a SelectItem labelled
 * with its UI name, and the name is also mapped to a where-condition string. defaultFilter names
 * the choice selected at first. getFilterCondition and getFilterHash return the same map.
 */
package com.dradabex.forms.components;

import com.dradabex.forms.pref.FileSystemStoragePref;

import java.util.Hashtable;
import java.util.Vector;

import javax.faces.model.SelectItem;

public class FilterBeanPreferences extends FileSystemStoragePref {
    private Vector<SelectItem> filters;
    private Hashtable          coder;
    private Hashtable          filterHash;
    private String             defaultFilter;
  
    private void initFields()
    {
       filters = new Vector <SelectItem>();
       coder   = new Hashtable();
       filterHash = new Hashtable ();
    }

    /**
     * Adding a name twice adds a second SelectItem, while the map keeps only the latest condition.
     * Hashtable does not accept a null name or a null condition.
     */
    public void addFilterCondition(String uiFilterName, String whereCondition){
       SelectItem si = new SelectItem(uiFilterName);   
       filters.add(si);
       filterHash.put(uiFilterName, whereCondition);
    }
  
    public Hashtable getFilterCondition(){
       return filterHash;
    }
  
    public SelectItem[] getFilterItems() {
      // Copies the items into a new array in the order they were added.
      SelectItem[] it =  new SelectItem[filters.size()];
      for(int i=0;i< filters.size();i++){
         it[i]=filters.get(i);
      }
      return it;  
    }  
    
    public Hashtable getCoder() {
       return coder;
    }
    
    public Hashtable getFilterHash(){
       return filterHash;
    }
    
    public void setDefaultFilter(String defaultFilter) {
       this.defaultFilter = defaultFilter;    
    }
    
    public String getDefaultFilter() {
       return defaultFilter;
    }
  
    public FilterBeanPreferences()
    {
       initFields();
    }
}
