/*
 * Carries one Stordoc row as five string values, read and written through plain getters and
 * setters with no validation, so any value, including null or an empty string, is stored and
 * returned as given.
 */
package com.lorlalio.business.dataexchange.vo;

public class Stordoc {
    private static final long serialVersionUID = 1L;
    private String pkStordoc;//pk_stordoc	VARCHAR2(300)	N		
    private String storcode;//storcode	VARCHAR2(20)	N		
    private String storname;//storname	VARCHAR2(300)	N		
    private String pkCorp;//pk_corp	VARCHAR2(300)	N		
    /**
     * storaddr, like the other fields, is never checked here for length or content.
     */
    private String storaddr;//实际地址	
	public String getPkStordoc() {
		return pkStordoc;
	}
	public void setPkStordoc(String pkStordoc) {
		this.pkStordoc = pkStordoc;
	}
	public String getStorcode() {
		return storcode;
	}
	public void setStorcode(String storcode) {
		this.storcode = storcode;
	}
	public String getStorname() {
		return storname;
	}
	public void setStorname(String storname) {
		this.storname = storname;
	}
	public String getPkCorp() {
		return pkCorp;
	}
	public void setPkCorp(String pkCorp) {
		this.pkCorp = pkCorp;
	}
	public String getStoraddr() {
		return storaddr;
	}
	public void setStoraddr(String storaddr) {
		this.storaddr = storaddr;
	}
	
    
}
