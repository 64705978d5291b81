/*
 * One panel slot in a container: a display name, the page it shows, and visible, expanded and
 * selected flags. A new item starts with an empty name, expanded and selected.
 */
package com.dradabex.forms.components;

public class ContainerItem {
    private String  itemName;
    private String  itemPage;
    private boolean visible;
    private boolean expanded;
    private boolean notEmpty;
    private boolean selected;
    private String  modelAccessName;
    
    private void initFields()
    {
        itemName = "";
        expanded = true;
        selected = true;
    }
    
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemName() {
        return itemName;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setItemPage(String itemPage) {
        this.itemPage = itemPage;
    }

    public String getItemPage() {
        return itemPage;
    }

    public void setNotEmpty(boolean notEmpty) {
        this.notEmpty = notEmpty;
    }

    /**
     * Works notEmpty out again from itemName on each call, so the value from setNotEmpty does not
     * last. The name "Empty" gives false, and any other name, "" included, gives true.
     */
    public boolean isNotEmpty() {
        if (itemName.equals("Empty")) {
            setNotEmpty(false);
        }
        else {
            setNotEmpty(true);
        }
        return notEmpty;
    }
    
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }    
    
    public ContainerItem()
    {
       initFields();
    }
}
