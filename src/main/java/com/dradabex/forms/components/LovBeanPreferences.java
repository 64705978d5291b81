/*
 * Keeps the list-of-values search parameter descriptors in file-system-backed preferences. The
 * getter returns the stored list itself, and LovBean iterates that list to build its filter.
 */
package com.dradabex.forms.components;

import com.dradabex.forms.pref.FileSystemStoragePref;

import java.util.List;
import java.util.Vector;

public class LovBeanPreferences extends FileSystemStoragePref {

    private List<LovParamInfo> ci;


    private void initFields() {
        ci = new Vector<LovParamInfo>();
    }

    public void addLovParamInfo(LovParamInfo lovInfo)
    {
        ci.add(lovInfo);
    }

    public List<LovParamInfo> getLovParamInfo()
    {
      return ci;
    }

    public void setLovParamInfo(List<LovParamInfo> ci)
    {
        this.ci = ci;
    }


    public LovBeanPreferences() {
        initFields();
    }
}
