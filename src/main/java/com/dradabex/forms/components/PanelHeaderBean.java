/*
 * Backs a panel header that holds a title, an included page path and a visibility flag. When the
 * preference id is set, the title and page are taken from the preferences. close hides the panel,
 * and maximize and minimize publish named variables through exchangeVariable.
 */
package com.dradabex.forms.components;

import com.dradabex.forms.pref.Preferences;

public class PanelHeaderBean extends AbstractBean {

    private String title;
    private String jspxPage;
    private boolean visible;
    private String testDest;

    /**
     * These defaults apply only until setPrefID loads the preferences.
     */
    private void initFields() {
        title = "Departments";
        jspxPage = "dummy";
        visible = true;
        testDest="";
    }

    public PanelHeaderBean() {
        initFields();
    }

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

    public void setVisible(boolean visible) {
        this.visible=visible;
    }

    public boolean getVisible() {
        return visible;
    }

    public void close () throws Exception
    {
        // Hides the panel only; nothing else is reset.
        visible=false;
    }

    public void maximize () throws Exception
    {
        exchangeVariable("MaximizePage");
    }

    public void minimize () throws Exception
    {
        exchangeVariable("MinimizePage");
    }

    public String getTestDest()
    {
        return testDest;
    }

    public void setTestDest(String testDest)
    {
        this.testDest = testDest;
    }

    @Override
    public void setPrefID(String id) throws Exception
    {
        // When preferences exist, their title and page replace the current values, even if the
        // preference values are null.
        super.setPrefID(id);
        Preferences pref = getPref();
        if (pref != null)
        {
            String stitle = (String)pref.getProperty("getTitle");
            String sjspxPage = (String)pref.getProperty("getJspxPage");
            setTitle(stitle);
            setJspxPage(sjspxPage);
        }
    }



}
