/*
 * Walks a JSF component tree depth first, handling children before their parent, and resets input
 * components so they show their model values again. An input is reset when its id contains the
 * pattern: its submitted value is cleared and its local value is marked as not set. UIColumns
 * components also have one entry of their saved state replaced with a new empty map.
 */
package com.dradabex.forms;

import com.icesoft.faces.component.ext.UIColumns;

import java.util.HashMap;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;

public class JSFUtil
{
  public static void clearSubmittedValues(Object obj, String pattern)
  { 
      // Null and anything that is not a UIComponent are skipped, so the recursion stops at them.
      if ((obj!=null)&&(obj instanceof UIComponent)){
          List chld = ((UIComponent)obj).getChildren();
          if (chld.size()!=0){
             for(int i=0;i<chld.size();i++){
                clearSubmittedValues(chld.get(i), pattern);
             }
          }
          if (obj instanceof UIColumns){
             // Takes a saveState/restoreState round trip to swap the third slot of the first state
             // element for an empty HashMap. This depends on the layout of that component's saved
             // state.
             Object[] state = (Object[])((UIColumns)obj).saveState(FacesContext.getCurrentInstance());
             ((Object[])state[0])[2] = new HashMap();
             ((UIColumns)obj).restoreState(FacesContext.getCurrentInstance(),state);
          }
          if (obj instanceof UIInput){
             // This is a substring match, so an empty pattern matches and resets every input in
             // the tree.
             if (((UIComponent)obj).getId().contains(pattern)){          
                ((UIInput)obj).setSubmittedValue(null);
                ((UIInput)obj).setLocalValueSet(false);
             }
          }
        }
  }
}
