/*
 * Wraps a single FNumber string behind a plain getter and setter.
 */
package com.lorlalio.business.kingdee.base.vo.save;

public class FACCOUNTID{
	private String FNumber;
	public void setFNumber(String fNumber){this.FNumber = fNumber;}
	public String getFNumber(){return this.FNumber;}
}
