/*
 * Carries one Ttplan row as nine string values, each behind its own getter and setter. Callers may
 * set fields in any order and read them back unchanged, and a field never set reads as null.
 */
package com.lorlalio.business.dataexchange.vo;

public class Ttplan {
    private static final long serialVersionUID = 1L;
    private String pkMtTtplan;//	pk_mt_ttplan	VARCHAR2(20)	N			N
    private String vbillno;//	vbillno	VARCHAR2(20)	N			N
    private String pkProject;//	pk_project	VARCHAR2(20)	N		
    private String pkCorp;//	pk_corp		VARCHAR2(100)	N		
    private String pkPsndoc;//	pk_psndoc	VARCHAR2(20)	N		
    private String vmemo;//	vmemo	VARCHAR2(20)	N		
    /**
     * iversion is a String, so comparing or incrementing it as a number needs the caller to parse
     * it first.
     */
    private String iversion;//	iversion	VARCHAR2(20)	N			N
    private String pkCreator;//	pk_creator	VARCHAR2(20)	N		
    /**
     * dmakedate is kept as text, not as a date type, so whatever format the setter receives is
     * returned as is, and nothing here parses or checks it.
     */
    private String dmakedate;//	dmakedate	VARCHAR2(20)	N		
	public String getPkMtTtplan() {
		return pkMtTtplan;
	}
	public void setPkMtTtplan(String pkMtTtplan) {
		this.pkMtTtplan = pkMtTtplan;
	}
	public String getVbillno() {
		return vbillno;
	}
	public void setVbillno(String vbillno) {
		this.vbillno = vbillno;
	}
	public String getPkProject() {
		return pkProject;
	}
	public void setPkProject(String pkProject) {
		this.pkProject = pkProject;
	}
	public String getPkCorp() {
		return pkCorp;
	}
	public void setPkCorp(String pkCorp) {
		this.pkCorp = pkCorp;
	}
	public String getPkPsndoc() {
		return pkPsndoc;
	}
	public void setPkPsndoc(String pkPsndoc) {
		this.pkPsndoc = pkPsndoc;
	}
	public String getVmemo() {
		return vmemo;
	}
	public void setVmemo(String vmemo) {
		this.vmemo = vmemo;
	}
	public String getIversion() {
		return iversion;
	}
	public void setIversion(String iversion) {
		this.iversion = iversion;
	}
	public String getPkCreator() {
		return pkCreator;
	}
	public void setPkCreator(String pkCreator) {
		this.pkCreator = pkCreator;
	}
	public String getDmakedate() {
		return dmakedate;
	}
	public void setDmakedate(String dmakedate) {
		this.dmakedate = dmakedate;
	}
}
