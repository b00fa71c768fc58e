/*
 * Mutable link row that pairs a user key with a company key and adds an Integer dr; its accessors
 * read and write these fields directly.
 */
package com.lorlalio.business.dataexchange.vo;

public class CorpUser {

    private static final long serialVersionUID = 1L;

    private String pkuser;

    private String pkcorp;

    private Integer dr;

    public String getPkuser() {
        return pkuser;
    }

    public void setPkuser(String pkuser) {
        this.pkuser = pkuser;
    }

    public String getPkcorp() {
        return pkcorp;
    }

    public void setPkcorp(String pkcorp) {
        this.pkcorp = pkcorp;
    }

    public Integer getDr() {
        return dr;
    }

    public void setDr(Integer dr) {
        this.dr = dr;
    }
}
