/*
 * Wraps an object in a dynamic proxy that passes every call through to the real object and, when a
 * setter actually changes a property, registers the object with a DataControl. Before each call it
 * reads the object's getModified flag; once that flag is true, setters are passed through without
 * any comparison. For a setter it reads the old value through the matching getter, runs the
 * setter, and then compares old and new values, treating an empty string the same as null. An
 * object whose class declares no interfaces is returned unwrapped, so its changes are not traced.
 */
package com.dradabex.forms;

import com.dradabex.forms.dataControl.DataControl;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ChangeTracer implements InvocationHandler
{   
    private Object      obj;
    private DataControl dc;
    private boolean       changed;
    private Object      saveStat;  
    
    private void initFields()
    {
      changed = false;
    }  
    
    /**
     * Callers must use the result through one of the object's interfaces. Class.getInterfaces
     * lists only the interfaces declared directly on the object's class, not those inherited from
     * superclasses, so those are the only types the proxy implements.
     */
    public static Object newInstance(Object obj, DataControl dc) {
        Class[] interf = obj.getClass().getInterfaces(); 
        
        if (interf.length==0){
           return obj;
        }    
            
        return Proxy.newProxyInstance(
            obj.getClass().getClassLoader(),
            obj.getClass().getInterfaces(),
            new ChangeTracer(obj,  dc));
    }
    
    private ChangeTracer(Object obj, DataControl dc)
    {
      initFields();  
      this.obj = obj;
      this.dc  = dc;
    }
    
    /**
     * Every call made through the proxy arrives here, getters and non-setters included. Each call
     * first needs a public no-argument getModified on the target; without it the call ends in the
     * RuntimeException below.
     */
    public Object invoke(Object proxy, Method method, Object[] args)
      throws Throwable
    {
        Object newValue = null;
        Object oldValue = null;
        
        try {
            // Изменения отслеживаются, только пока объект не помечен как modified
            Method modifier       = obj.getClass().getMethod("getModified");  
            // The flag is read before the setter runs, so the decision to trace uses the state
            // from before this call.
            Boolean modif         = (Boolean)modifier.invoke(obj);
            if (method.getName().substring(0,3).equals("set") && (!modif) && (!method.getName().equals("setSelected")) && (!method.getName().equals("setInsertmode"))){
              // The getter name comes from the setter name, so setName reads getName. A setter
              // with no matching public no-argument getter fails with a RuntimeException.
              String  getAccessor   = "get" + method.getName().substring(3);
              Method  getter        = obj.getClass().getMethod(getAccessor);     
              oldValue              = getter.invoke(obj);
              if ((oldValue!=null)&&oldValue.equals("")){
                 oldValue = null;
              }
              // Only the first argument is compared, so the rule assumes single-argument setters.
              newValue            = args[0];
              if ((args[0]!=null)&&(args[0].equals(""))){
                 newValue = null;
              }
            }            
            
            // The old value was read above, before this call, so it holds the value from before
            // the setter ran.
            Object result = method.invoke(obj, args); 

            if (method.getName().substring(0,3).equals("set") && (!modif)&& (!method.getName().equals("setSelected"))){              
               // Example: setName("") while getName returns null makes both sides null, so nothing
               // is registered. setInsertmode also ends here, because its values were never read
               // and stay null.
               if ((newValue==null)&&(oldValue==null)){                 
                 return result;            
               }
               else {
                 // Exactly one side is null, so the value went from empty to set or from set to
                 // empty, and that counts as a change.
                 if (((newValue!=null)&&(oldValue==null))||((newValue==null)&&(oldValue!=null))){
                    System.out.println(obj.getClass().getSimpleName()+" "+method.getName());
                    if ((newValue!=null)&&(oldValue!=null)){
                      System.out.println("Old="+oldValue.toString()+" new= "+newValue.toString());
                    }
                    dc.registerObject(obj,0);
                 }          
                 else if (!newValue.equals(oldValue)){
                    System.out.println(obj.getClass().getSimpleName()+" "+method.getName());
                    if ((newValue!=null)&&(oldValue!=null)){
                      System.out.println("Old="+oldValue.toString()+" new= "+newValue.toString());
                    }
                    dc.registerObject(obj,0);
                 }  
               }
            }  
                      
            return result;
        }
        catch (InvocationTargetException e) {
            // Rethrows the setter's own exception rather than the reflection wrapper, so callers
            // see the same exception as a direct call.
            throw e.getTargetException();
        }
        catch (Exception e) {
            throw new RuntimeException(
                    "unexpected invocation exception: " + e.getMessage());
        }
     }
}
