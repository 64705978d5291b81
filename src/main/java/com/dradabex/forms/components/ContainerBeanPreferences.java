/*
 * File-stored preferences that hold the ordered ContainerItem list for a ContainerBean. The list
 * starts as an empty Vector and can be added to one item at a time or replaced as a whole.
 * ContainerBean reads it through getContainerItemInfo.
 */
package com.dradabex.forms.components;

import com.dradabex.forms.pref.FileSystemStoragePref;

import java.util.List;
import java.util.Vector;

public class ContainerBeanPreferences extends FileSystemStoragePref
{    
    private List<ContainerItem> containerItems;
  
    private void initFields()
    {
       containerItems = new Vector();
    }

    public void addContainerItemInfo(ContainerItem contItem){
       containerItems.add(contItem);
    }
  
    public List<ContainerItem> getContainerItemInfo(){
       return containerItems;
    }
    
    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setContainerItemInfo(List<ContainerItem> contItem){
       containerItems = contItem;
    }
  
    public ContainerBeanPreferences()
    {
        initFields();
    }
}
