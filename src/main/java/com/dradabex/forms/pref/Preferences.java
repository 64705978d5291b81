/*
 * Preferences backed by an XML document whose reader and writer come from subclasses; Betwixt
 * turns the whole bean, including its prefID and Parameter list, into XML on save and back on
 * load.
 */
package com.dradabex.forms.pref;

import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Method;
import java.util.Vector;

import org.apache.commons.betwixt.io.BeanReader;
import org.apache.commons.betwixt.io.BeanWriter;

public abstract class Preferences {
	private String prefID;
	private Vector<Parameter> param;
	abstract public Writer getDocumentWriter() throws Exception;
	abstract public Reader getDocumentReader() throws Exception;
	private void init(){
		param = new Vector();
	}
	public Preferences() {
		init();
	}
	/**
	 * Parses into a new instance of the concrete subclass and returns it; this object's own fields
	 * are left unchanged.
	 */
	public Object loadDocument() throws Exception {
		
		Reader xmlReader = getDocumentReader();
		BeanReader beanReader = new BeanReader();
		// do not resolve external entities from the preferences file
		beanReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		beanReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		// Primitives as child elements and ID mapping off match saveDocument, so a saved file
		// reads back the same way.
		beanReader.getXMLIntrospector().getConfiguration().setAttributesForPrimitives(false);
		beanReader.getBindingConfiguration().setMapIDs(false);
		beanReader.registerBeanClass(getClass());
		return beanReader.parse(xmlReader);
	}
	public void saveDocument() throws Exception {
		Writer outputWriter = getDocumentWriter();
		outputWriter.write("<?xml version='1.0' ?>");
		BeanWriter beanWriter = new BeanWriter(outputWriter);
		beanWriter.getXMLIntrospector().getConfiguration().setAttributesForPrimitives(false);
		beanWriter.getBindingConfiguration().setMapIDs(false);
		beanWriter.enablePrettyPrint();
		beanWriter.write(this);
		outputWriter.close();
	}
	public void setPrefID(String prefID){
		this.prefID = prefID;
	}
	public String getPrefID(){
		return this.prefID;
	}
	/**
	 * propName is the method name itself, so getProperty("getPrefID") returns prefID; the method
	 * must be public and take no arguments.
	 */
	public Object getProperty(String propName) throws Exception{
		Method getter = getClass().getMethod(propName);
		return getter.invoke(this);
	}
	/**
	 * Returns the live vector, so callers' changes alter this object.
	 */
	public Vector<Parameter> getParam(){
		return this.param;
	}
	public void addParam(Parameter param){
		this.param.add(param);
	}	
}
