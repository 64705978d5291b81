/*
 * Plain bean describing one property mapping, from a source property name and type to a
 * destination property name and type, grouped under a set name; Preferences holds a list of these,
 * which Betwixt reads and writes along with the rest of the preference XML.
 */
package com.dradabex.forms.pref;

public class Parameter {
	private String sourcePropName;
	private String sourceType;
	private String destPropName;
	private String destType;
	private String setName;
	public void setSetName(String setName){
		this.setName = setName;
	}
	public String getSetName(){
		return this.setName;
	}
	public void setSourcePropName(String sourcePropName){
		this.sourcePropName = sourcePropName;
	}
	public String getSourcePropName(){
		return this.sourcePropName;
	}
	public void setSourceType(String sourceType){
		this.sourceType = sourceType;
	}
	public String getSourceType(){
		return this.sourceType;
	}
	public void setDestPropName(String destPropName){
		this.destPropName = destPropName;
	}
	public String getDestPropName(){
		return this.destPropName;
	}
	public void setDestType(String destType){
		this.destType = destType;
	}
	public String getDestType(){
		return this.destType;
	}
}
