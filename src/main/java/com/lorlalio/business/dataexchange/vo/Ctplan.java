/*
 * Mutable header of a plan, holding its key pkMtCtplan, a bill number, project, company and person
 * keys, a memo, a version and the creator with a make date. Every field, including the version and
 * the date, is kept as a String with no parsing or checks. CtplanB rows refer back to a header
 * through the same pkMtCtplan value.
 */
package com.lorlalio.business.dataexchange.vo;

public class Ctplan {

    private static final long serialVersionUID = 1L;

    /**
     * 招标计划主键
     */
    private String pkMtCtplan;
    /**
     * 单据编号
     */
    private String vbillno;

    /**
     * pkProject, pkCorp and pkPsndoc are plain String keys; nothing here checks that they exist or
     * agree with each other.
     */
    private String pkProject;

    private String pkCorp;

    private String pkPsndoc;
    /**
     * 备注
     */
    private String vmemo;
    /**
     * 版本号
     */
    private String iversion;
    /**
     * 制单人
     */
    private String pkCreator;
    /**
     * 制单日期
     */
    private String dmakedate;


    public String getPkMtCtplan() {
        return pkMtCtplan;
    }

    public void setPkMtCtplan(String pkMtCtplan) {
        this.pkMtCtplan = pkMtCtplan;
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

    /**
     * The version is text, so "10" sorts before "9"; parse it to a number before comparing
     * versions.
     */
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

    /**
     * Returned as the exact text that was stored; this class neither parses nor checks its format.
     */
    public String getDmakedate() {
        return dmakedate;
    }

    public void setDmakedate(String dmakedate) {
        this.dmakedate = dmakedate;
    }
}
