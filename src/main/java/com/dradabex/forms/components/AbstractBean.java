/*
 * Base class for managed beans. It keeps the FacesContext and Application that are current when
 * the bean is built, loads a preferences object when a pref ID is set, and copies values between
 * properties. The preferences class is found by a naming convention. exchangeVariable uses the
 * preferences' Parameter list to copy values between getters and setters on this bean and EL
 * expressions, in either direction. The bean must be constructed during a faces request, and
 * setPrefID must run before exchangeVariable or getPref is used.
 */
package com.dradabex.forms.components;

import com.dradabex.forms.dataControl.DataControl;
import com.dradabex.forms.pref.Parameter;
import com.dradabex.forms.pref.Preferences;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Iterator;

import javax.faces.application.Application;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

import org.apache.commons.lang.WordUtils;

public class AbstractBean
{
  private   Preferences     pref;
  private   String          prefID;  
  private   DataControl     dataControl;
  private   FacesContext    context;  
  private   Application     app;
  
  private void initFields()
  {
    // The context and application found here are stored and reused by every later EL read and
    // write.
    context = FacesContext.getCurrentInstance();
    app     = context.getApplication();    
  }
  
  public void setPrefID(String prefID)
    throws Exception
  {
    this.prefID    = prefID; 

    // Preferences load only on the first call. A later call updates prefID but keeps the
    // preferences already loaded.
    if (pref==null) { 
       // The preferences class is named after the runtime class, so FilterBean loads
       // FilterBeanPreferences. That class needs a public no-argument constructor.
       Class prefClass = Thread.currentThread().getContextClassLoader().loadClass(getClass().getCanonicalName() + "Preferences");
       Constructor constr = prefClass.getConstructor();
       pref = (Preferences)constr.newInstance();
       pref.setPrefID(prefID);
       // loadDocument returns the object to keep, and that object replaces the fresh instance.
       pref = (Preferences)pref.loadDocument();
    }
  }
  
  public String getPrefID()
  {
    return prefID;  
  }
  
  public Preferences getPref()
  {
    return pref;    
  }
  
  public void setBinding(DataControl binding)
  {
    this.dataControl = binding;
  }  
  
  public DataControl getBinding()
    throws Exception
  {
    return dataControl;
  }
  
  private Object getLocalProp(String prop)
     throws Exception
  {  
     // A property name maps to a getter, so "name" calls getName on the runtime subclass.
     String  getAccessor   = "get" + WordUtils.capitalize(prop);
     Method  getter        = getClass().getMethod(getAccessor);
     Object  object        = getter.invoke(this);
   
     return object;
  }
   
  private Object getRemoteProp(String prop)
     throws Exception
  {  
     // The name is wrapped as an EL expression, so "user.name" becomes #{user.name}.
     ValueBinding binding = app.createValueBinding("#{"+prop+"}"); 
     Object       object  = binding.getValue(context);
     
     return object;
  }
  
  private void setLocalProp(String prop, Object object)
     throws Exception
  {  
     String  setAccessor   = "set" + WordUtils.capitalize(prop);
     // The setter is looked up by the exact runtime class of the value, so the value must be
     // non-null and the setter's parameter type must match that class exactly.
     Method  setter        = getClass().getMethod(setAccessor, object.getClass());
     setter.invoke(this, object);
  }
  
  private void setRemoteProp(String prop, Object object)
     throws Exception
  {  
     ValueBinding binding = app.createValueBinding("#{"+prop+"}"); 
  
     binding.setValue(context, object);
  }

  /**
   * Goes through the preference parameters in list order and handles only those whose set name
   * equals setName. For each one it reads the source as EL when the source type is "remote" and
   * through a getter otherwise, then writes to the destination in the same way.
   */
  protected void exchangeVariable(String setName)
    throws Exception
  {
    Iterator    iter = null;
    
    iter = pref.getParam().iterator();
  
    while(iter.hasNext()) { 
      Parameter   param   = (Parameter)iter.next();
        
      if (!param.getSetName().equals(setName)) continue;
  
      Object      obj     = null;
          
      if (param.getSourceType().equals("remote")) {
        obj = getRemoteProp(param.getSourcePropName());
      }
      else {
        obj = getLocalProp(param.getSourcePropName());          
      }
      
      if (param.getDestType().equals("remote")) {
          setRemoteProp(param.getDestPropName(), obj);
      }
      else {
          setLocalProp(param.getDestPropName(), obj);                 
      }
                  
    }
  }
  
  public AbstractBean()
  {
    initFields();
  }
  
}
