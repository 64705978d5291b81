/*
 * Abstract base for JSF form data sources: subclasses implement row navigation, filtering,
 * ordering and the form actions. Construction caches the current FacesContext and Application,
 * which isUpdated uses to evaluate registered EL names and report changes since its last call.
 */
package com.dradabex.forms.dataControl;

import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import javax.faces.application.Application;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;
import javax.faces.event.ActionEvent;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public abstract class DataControl {
	/**
	 * Maps each EL name to its last seen value; the empty string means not yet seen or last found
	 * null.
	 */
	private Hashtable dependencyStore;
	private FacesContext context;
	private Application app;
	private boolean queryMode;
	abstract public List getIterator();
	abstract public Object getObject();
	abstract public void setFilter(String filterString);
	abstract public String getFilter();
	abstract public void setOrder(String orderBy);
	abstract public String getOrder();
	abstract public void rowSelection(int Index);
	abstract public Object getCurrentRow();
	abstract public Object getCurrentRowNoProxy();
	abstract public int getCurrentIndex();
	abstract public void save(ActionEvent ae) throws Exception;
	abstract public void create(ActionEvent ae) throws Exception;
	abstract public void refresh();
	abstract public void remove(ActionEvent ae) throws Exception;
	abstract public void next(ActionEvent ae) throws Exception;
	abstract public void prev(ActionEvent ae) throws Exception;
	abstract public void registerObject(Object obj, int position);
	abstract public void removeObject(Object obj, int position);
	/**
	 * Called from the constructor, so instances must be built during a JSF request, when a current
	 * FacesContext exists.
	 */
	private void init(){
		dependencyStore = new Hashtable();
		context = FacesContext.getCurrentInstance();
		app = context.getApplication();
		queryMode = false;
	}
	public DataControl() {
		init();
	}
	public Context getInitialContext() throws NamingException {
		return new InitialContext();
	}
	public void addDependency(String resourceName){
		dependencyStore.put(resourceName, "");
	}
	/**
	 * Checks every name without stopping early, so all stored values are refreshed in one pass.
	 * E.g. value "x" over stored "" returns true and stores "x"; "x" again returns false; a later
	 * null stores "" and returns true, but null over "" counts as no change.
	 */
	public boolean isUpdated(){
		boolean isUpdated = false;
		Object iceBinding = null;
		Enumeration en = dependencyStore.keys();
		while(en.hasMoreElements()){
			String resourceName = (String) en.nextElement();
			ValueBinding iceBnd = app.createValueBinding("#{"+resourceName+"}");
			iceBinding = iceBnd.getValue(context);
			Object storeObj = dependencyStore.get(resourceName);
			if(iceBinding == null && !storeObj.equals("")){
				isUpdated = true;
				dependencyStore.put(resourceName,"");
				continue;
			}
			if(iceBinding != null)if(!iceBinding.equals(storeObj)){
				isUpdated = true;
				dependencyStore.put(resourceName, iceBinding);
			}
		}
		return isUpdated;
	}
	public void setQueryMode(boolean mode){
		queryMode = mode;
	}
	public boolean isQueryMode(){
		return queryMode;
	}
	/**
	 * Calls a public setInsertmode(Boolean) on obj with true; any failure is printed and obj is
	 * returned regardless.
	 */
	public Object setInsertMode(Object obj){
		try{
			try{
				Class[] parameterClass = new Class[]{Boolean.class};
				Method setInsertMode = obj.getClass().getMethod("setInsertmode", parameterClass);
				Object[] args = new Object[]{new Boolean(true)};
				setInsertMode.invoke(obj, args);
			}catch(Exception e){
				e.printStackTrace();
			}
			return obj;
		}catch(Throwable t){
			return obj;
		}
	}
}
