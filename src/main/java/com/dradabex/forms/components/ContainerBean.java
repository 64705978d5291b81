/*
 * Backs a page that shows panel slots. On setPrefID it copies ContainerItems from the stored
 * preferences into itemList, and getItem1 to getItem10 expose that list by position. Drag-and-drop
 * events mark items selected or unselected, or swap two slots. savePreferences writes the current
 * list back, and the divider methods set or toggle an integer divider position. setPrefID must run
 * before any getItemN or drop event, because those read itemList.
 */
package com.dradabex.forms.components;

import com.icesoft.faces.component.dragdrop.DragEvent;
import com.icesoft.faces.component.ext.HtmlPanelGroup;
import com.icesoft.faces.context.effects.Effect;
import com.dradabex.forms.pref.Preferences;

import java.util.Vector;

import javax.faces.application.Application;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;
import javax.faces.event.ActionEvent;

public class ContainerBean extends AbstractBean
{   
    /**
     * The position in this list is the slot number, so getItemN needs at least N items in it.
     */
    private   Vector          itemList;   
    /**
     * Holds ten references to one ContainerItem, so a change to any entry shows in all of them.
     */
    private   Vector          emptyItemList;
    /**
     * Set to the same Vector as itemList, not to a copy.
     */
    private   Vector          savedItemList;
    
    private   String          switcher;
  
    private   int             nofColumns;
    
    private   int     dividerPosition;
    private   int     dividerPositionResize;
    
    private   boolean           showAll;
    private   boolean           showOne;
    private   String          maximizedPage;
    private   String          minimizedPage;
    
    private   String          pageReference;
    
    private   Effect          hoverEffect;
    
    private void initFields()
    {
        switcher          = "/components/divcontainer.jspx";  
        nofColumns        = 2;

        dividerPosition   = 1;
        dividerPositionResize = 1;
        
        showAll           = true;
        showOne           = false;
        maximizedPage     = "../panels/empty.jspx";
        minimizedPage     = "../panels/empty.jspx";
    }
    
    public ContainerBean()
    {   
        initFields();
    
        emptyItemList       = new Vector();  
        
        ContainerItem emptyItem = new ContainerItem();
        emptyItem.setItemPage("../panels/empty.jspx");
        // The same emptyItem instance is added each time.
        for(int i=0;i<10;i++) {
            emptyItemList.addElement(emptyItem);
        }
    }
  
    @Override
    public void setPrefID(String prefID)
      throws Exception
    {
      super.setPrefID(prefID);
    
      Preferences pref = getPref();    
    
      if (pref!=null) {
        // The property is cast to Vector, so the preferences must return a Vector here or the cast
        // fails.
        Vector containerItems = (Vector)pref.getProperty("getContainerItemInfo");
        itemList   = new Vector();
        int             leng  = containerItems.size();
        boolean         someSelected = false;
        for (int i=0;i<leng;i++){
            // The list is new, but the ContainerItem objects are shared with the preferences
            // object.
            itemList.addElement(containerItems.elementAt(i));
            if (((ContainerItem)containerItems.elementAt(i)).isSelected()){
               someSelected = true;
            }
        }
        
        savedItemList = itemList;
        // The divider goes to 1 when any item is selected and to 15 when none are.
        if (someSelected) {
           setDividerPosition(1);
        }
        else {
          setDividerPosition(15);
        }

      }
    }
    
    /**
     * Saves the current itemList, with its order and flags, under the same prefID through a fresh
     * preferences object, then resets the divider to 1. On failure it logs the error and rethrows.
     */
    public void savePreferences(ActionEvent e) throws Exception
    {
      try {
        ContainerBeanPreferences contPref = new ContainerBeanPreferences();
        contPref.setContainerItemInfo(itemList); 
        contPref.setPrefID(getPrefID());
        contPref.saveDocument();
        
        setDividerPosition(1);
      }
      catch(Exception exc) {
        
        System.out.println("Exception when saving preferences");
        
        exc.printStackTrace();
        throw exc;
      }

    }    
    
    /**
     * id is a zero-based index into itemList. The item is also collapsed.
     */
    public void setItem(int id, String name, String page) 
    {
        ContainerItem item = (ContainerItem)itemList.elementAt(id);
        item.setItemName(name);
        item.setItemPage(page);
        item.setExpanded(false);
    }
        
    public void dropPanelListener(DragEvent dragEvent) 
    {
    
        String dragValue = (String) ((HtmlPanelGroup) 
            dragEvent.getComponent()).getDragValue();        
        // The first four characters of the drag value give the drag type, and its last two
        // characters give the source index. For example, "selt03" gives type "selt" and source 3.
        String dragType = dragValue.substring(0, 4);

        int idmovefrom = Integer.parseInt(dragValue.substring(
                dragValue.length() - 2, dragValue.length()));

        String targetId = dragEvent.getTargetClientId();
        // The target index is the last two characters of the target client id, so an id ending in
        // "05" gives 5.
        int idmoveto = Integer.parseInt(targetId.substring(
                targetId.length() - 2, targetId.length()));
                
        String dragMessage = ",  movefrom=" + idmovefrom + " moveto = "
            + idmoveto + " DragType= " + dragType + " DragValue= "
            + dragValue + " TragetId=" + targetId;
            
        System.out.println("dropPanelListener1 dragMessage: " + dragMessage);
        
        // drop event type
        if (dragEvent.getEventType()==DragEvent.DROPPED){
           // A "selt" drop onto target 99 or onto 0 to 9 marks the source item selected. Both
           // branches have the same effect.
           if (dragType.equals("selt")){
              if (idmoveto==99){
                 System.out.println("ContainerBean.dropPanelListener ==> selected !!! ");
                 ContainerItem selItem = (ContainerItem)itemList.elementAt(idmovefrom);
                 selItem.setSelected(true);                 
              }
              else if ((idmoveto>=0)&&(idmoveto<10)){
                  System.out.println("ContainerBean.dropPanelListener ==> selected !!! ");
                  ContainerItem selItem = (ContainerItem)itemList.elementAt(idmovefrom);
                  selItem.setSelected(true);                    
              }
           }
           else {
              if (dragType.equals("drag")){
                 if (idmoveto!=99){
                    // A "drag" drop onto 98 unselects the source. Any other target except 99 swaps
                    // the two slots. For example, from 2 to 5 puts the old slot 2 at 5 and the old
                    // slot 5 at 2. The target index must exist in itemList.
                    if (idmoveto==98){
                       System.out.println("ContainerBean.dropPanelListener ==> unselected !!! ");
                       ContainerItem selItem = (ContainerItem)itemList.elementAt(idmovefrom);
                       selItem.setSelected(false);                        
                    }
                    else {
                      if (idmoveto!=idmovefrom){
                         ContainerItem item = (ContainerItem)itemList.elementAt(idmoveto);
                         itemList.setElementAt(itemList.elementAt(idmovefrom), idmoveto);
                         itemList.setElementAt(item, idmovefrom);
                      }
                    }
                 }
              }
           }
        }
    }
    
    public Effect getHoverEffect()
    {
        return hoverEffect;
    }
    
    /**
     * getItem1 returns index 0, and each getItemN returns index N-1.
     */
    public ContainerItem getItem1() {
        return (ContainerItem)itemList.elementAt(0);
    }

    public ContainerItem getItem2() {
        return (ContainerItem)itemList.elementAt(1);
    }

    public ContainerItem getItem3() {
        return (ContainerItem)itemList.elementAt(2);
    }

    public ContainerItem getItem4() {
        return (ContainerItem)itemList.elementAt(3);
    }

    public ContainerItem getItem5() {
        return (ContainerItem)itemList.elementAt(4);
    }

    public ContainerItem getItem6() {
        return (ContainerItem)itemList.elementAt(5);
    }

    public ContainerItem getItem7() {
        return (ContainerItem)itemList.elementAt(6);
    }

    public ContainerItem getItem8() {
        return (ContainerItem)itemList.elementAt(7);
    }

    public ContainerItem getItem9() {
        return (ContainerItem)itemList.elementAt(8);
    }

    public ContainerItem getItem10() {
        return (ContainerItem)itemList.elementAt(9);
    }
    
    public void setNofColumns(int nofColumns) {
        this.nofColumns = nofColumns;
    }

    public int getNofColumns() {
        return nofColumns;
    }
    
    public void setPageReference(String pageReference) {
        this.pageReference = pageReference;
    }

    public String getPageReference() {
        return pageReference;
    }

    public void setShowOne(boolean showOne) {
        this.showOne = showOne;
    }

    public boolean isShowOne() {
        return showOne;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    public boolean isShowAll() {
        return showAll;
    }

    /**
     * Only the switcher changes. The maximizedPage field keeps its initial value, and that value
     * is what getMaximizedPage returns.
     */
    public void setMaximizedPage(String maximizedPage) {
        setSwitcher(maximizedPage);
    }
    
    /**
     * The argument is ignored, and the switcher returns to its default page.
     */
    public void setMinimizedPage(String minimizedPage) {
        setSwitcher("/components/divcontainer.jspx");
    }

    public String getMaximizedPage() {
        return maximizedPage;
    }
    
    /**
     * The expression is passed without #{ }, so "bean.prop" is evaluated as #{bean.prop}.
     */
    public Object eval(String expression) {
		FacesContext context = FacesContext.getCurrentInstance();
		Application app = context.getApplication();
		ValueBinding binding = app.createValueBinding("#{"+expression+"}"); 
		Object object = binding.getValue(context);
     return object;  
    }  

    public void setDividerPosition(int dividerPosition) {
        this.dividerPosition = dividerPosition;
    }

    public int getDividerPosition() {
        return dividerPosition;
    }
    
    /**
     * Adds the step (+1 or -1) to the divider and then flips the step's sign, so repeated calls
     * alternate. From 15 with step 1 the divider becomes 16, then 15, then 16. If adding the step
     * would go below 1, the step is first forced to +1, so 0 with step -1 becomes 1.
     */
    public void setDividerPositionResize() 
    {
        int dividerPosition = getDividerPosition();
        
        if (dividerPosition+dividerPositionResize<1) {
           dividerPositionResize = 1;
        }
        
        this.dividerPosition = dividerPosition+dividerPositionResize;
        
        dividerPositionResize = (-1)*dividerPositionResize;
    }
    
    public void collapsiblePanelListener(ActionEvent e)
    {
        setDividerPositionResize();
    }

    public void setSwitcher(String switcher) {
        this.switcher = switcher;
    }

    public String getSwitcher() {
        return switcher;
    }
}
