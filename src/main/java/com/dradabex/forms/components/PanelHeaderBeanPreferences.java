/*
 * Stores a panel's title and included page path in file-system-backed preferences; PanelHeaderBean
 * asks for getTitle and getJspxPage when its preference id is set.
 */
package com.dradabex.forms.components;

import com.dradabex.forms.pref.FileSystemStoragePref;

public class PanelHeaderBeanPreferences extends FileSystemStoragePref {
    private String title;
    private String jspxPage;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title=title;
    }

    public void setJspxPage(String jspxPage) {
        this.jspxPage=jspxPage;
    }

    public String getJspxPage() {
        return jspxPage;
    }
}
