/*
 * Mutable node of a classification that links to its parent only through the String pkparent and
 * keeps a String innercode, with two Integer state fields. Unlike Corp, it holds no child list, so
 * a tree must be built by grouping nodes on pkparent.
 */
package com.lorlalio.business.dataexchange.vo;

public class Invcl {

    private static final long serialVersionUID = 1L;

    private String pkmatclass;

    private String pkcorp;

    private String vcode;

    private String innercode;

    /**
     * Holds the parent's pkmatclass as text, with no check that the parent exists.
     */
    private String pkparent;

    private String vname;

    /**
     * An Integer wrapper, so an unset state is null; unboxing it into an int throws
     * NullPointerException.
     */
    private Integer enablestate;

    private Integer dr;

    public String getPkmatclass() {
        return pkmatclass;
    }

    public void setPkmatclass(String pkmatclass) {
        this.pkmatclass = pkmatclass;
    }

    public String getPkcorp() {
        return pkcorp;
    }

    public void setPkcorp(String pkcorp) {
        this.pkcorp = pkcorp;
    }

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public String getInnercode() {
        return innercode;
    }

    public void setInnercode(String innercode) {
        this.innercode = innercode;
    }

    public String getPkparent() {
        return pkparent;
    }

    public void setPkparent(String pkparent) {
        this.pkparent = pkparent;
    }

    public String getVname() {
        return vname;
    }

    public void setVname(String vname) {
        this.vname = vname;
    }

    /**
     * Returns the stored wrapper unchanged; compare values with equals or after a null check, not
     * with == on Integer objects outside the cached range from -128 to 127.
     */
    public Integer getEnablestate() {
        return enablestate;
    }

    public void setEnablestate(Integer enablestate) {
        this.enablestate = enablestate;
    }

    public Integer getDr() {
        return dr;
    }

    public void setDr(Integer dr) {
        this.dr = dr;
    }
}
