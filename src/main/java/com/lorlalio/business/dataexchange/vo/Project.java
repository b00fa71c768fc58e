/*
 * Holds one project record as plain mutable fields, each with its own getter and setter, so a
 * caller fills it through setters and reads it back through getters in any order. Nothing checks
 * or converts values on the way in or out. Every field is an object type, so it stays null until
 * its setter runs.
 */
package com.lorlalio.business.dataexchange.vo;

import java.math.BigDecimal;

public class Project {
    private static final long serialVersionUID = 1L;
    private String pkproject;//pk_project	                VARCHAR2(300)	N		
    private String pkcorp;//pk_corp	                    VARCHAR2(300)	N		
    /**
     * realpkcorp is held apart from pkcorp, and no code here derives one from the other.
     */
    private String realpkcorp;//Vdef10	                    VARCHAR2(300)	           分公司	
    private String realcorpname;//Vdef11	                    VARCHAR2(300)	          分公司	
    private String vprojectcode;//Vprojectcode	                VARCHAR2(100)	N		
    private String vprojectname;//Vprojectname	            VARCHAR2(300)	N		
    private String vshortname;//Vshortname	                VARCHAR2(100)	N		
    private String vmanager;//Vdef9	                    VARCHAR2(300)	             项目经理	
    private String vmanagerphone;//Vdef12	                    VARCHAR2(300)	            项目经理电话	
    /**
     * pkArea and areaName, like pkAddress and addrName below, are set separately, and nothing
     * keeps an id and its name in step, so changing one leaves the other as it was.
     */
    private String pkArea;//地区Vdef6	VARCHAR2(300)	           地区id	
    private String areaName;//Vdef7	                    VARCHAR2(300)	           地区	
    private String pkAddress;//     Vdef4	VARCHAR2(300)                     城市id	
    private String addrName;//      Vdef5	                    VARCHAR2(300)	           城市名称	
    private String vlocation;//Vlocation	                VARCHAR2(2000)	
    /**
     * BigDecimal keeps the amount exact, and it is stored and returned as given, with no scale or
     * rounding applied.
     */
    private BigDecimal ncontmny;//Ncontmny	                NUMBER(28,8)	N		
    /**
     * A boxed Integer, so null (never set) stays distinct from zero; a caller unboxing it into an
     * int gets a NullPointerException when it is null.
     */
    private Integer dr;//Dr 
	public String getPkproject() {
		return pkproject;
	}
	public void setPkproject(String pkproject) {
		this.pkproject = pkproject;
	}
	public String getPkcorp() {
		return pkcorp;
	}
	public void setPkcorp(String pkcorp) {
		this.pkcorp = pkcorp;
	}
	public String getRealpkcorp() {
		return realpkcorp;
	}
	public void setRealpkcorp(String realpkcorp) {
		this.realpkcorp = realpkcorp;
	}
	public String getRealcorpname() {
		return realcorpname;
	}
	public void setRealcorpname(String realcorpname) {
		this.realcorpname = realcorpname;
	}
	public String getVprojectcode() {
		return vprojectcode;
	}
	public void setVprojectcode(String vprojectcode) {
		this.vprojectcode = vprojectcode;
	}
	public String getVprojectname() {
		return vprojectname;
	}
	public void setVprojectname(String vprojectname) {
		this.vprojectname = vprojectname;
	}
	public String getVshortname() {
		return vshortname;
	}
	public void setVshortname(String vshortname) {
		this.vshortname = vshortname;
	}
	public String getVmanager() {
		return vmanager;
	}
	public void setVmanager(String vmanager) {
		this.vmanager = vmanager;
	}
	public String getVmanagerphone() {
		return vmanagerphone;
	}
	public void setVmanagerphone(String vmanagerphone) {
		this.vmanagerphone = vmanagerphone;
	}
	public String getPkArea() {
		return pkArea;
	}
	public void setPkArea(String pkArea) {
		this.pkArea = pkArea;
	}
	public String getAreaName() {
		return areaName;
	}
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
	public String getPkAddress() {
		return pkAddress;
	}
	public void setPkAddress(String pkAddress) {
		this.pkAddress = pkAddress;
	}
	public String getAddrName() {
		return addrName;
	}
	public void setAddrName(String addrName) {
		this.addrName = addrName;
	}
	public String getVlocation() {
		return vlocation;
	}
	public void setVlocation(String vlocation) {
		this.vlocation = vlocation;
	}
	public BigDecimal getNcontmny() {
		return ncontmny;
	}
	/**
	 * Stores the reference as passed; because BigDecimal is immutable, no caller can change this
	 * field's value through that shared reference.
	 */
	public void setNcontmny(BigDecimal ncontmny) {
		this.ncontmny = ncontmny;
	}
	public Integer getDr() {
		return dr;
	}
	public void setDr(Integer dr) {
		this.dr = dr;
	}
	
    
}
