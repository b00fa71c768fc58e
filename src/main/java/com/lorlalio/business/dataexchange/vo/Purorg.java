/*
 * Carries one Purorg row as four string values, each behind its own getter and setter; nothing
 * validates or trims input, and a field never set reads back as null.
 */
package com.lorlalio.business.dataexchange.vo;

public class Purorg {
    private static final long serialVersionUID = 1L;
    private String cpurorganization;//	cpurorganization	VARCHAR2(100)	N		
    private String purorgcode;//	purorgcode	            VARCHAR2(100)	N		
    private String purorgname;//	purorgname	            VARCHAR2(100)	N		
    /**
     * pkcorp is a free string with no link to any other object here, so empty or mismatched values
     * pass through unchanged.
     */
    private String pkcorp;//	pkcorp	                    VARCHAR2(100)	N		
	public String getCpurorganization() {
		return cpurorganization;
	}
	public void setCpurorganization(String cpurorganization) {
		this.cpurorganization = cpurorganization;
	}
	public String getPurorgcode() {
		return purorgcode;
	}
	public void setPurorgcode(String purorgcode) {
		this.purorgcode = purorgcode;
	}
	public String getPurorgname() {
		return purorgname;
	}
	public void setPurorgname(String purorgname) {
		this.purorgname = purorgname;
	}
	public String getPkcorp() {
		return pkcorp;
	}
	public void setPkcorp(String pkcorp) {
		this.pkcorp = pkcorp;
	}
	
    
}
