/*
 * Result part of a bank reply, holding two counts and the list of detail records, read in the
 * order propOrder gives.
 */
package com.lorlalio.business.finance.mbs.bean.bank.response;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = {"DATACOUNT", "PAGECOUNT", "list"})
public class BankRespVo {

    // DATACOUNT and PAGECOUNT are primitive ints, so each one stays 0 when the reply leaves out
    // its element.
    private int DATACOUNT;

    private int PAGECOUNT;

    // Stays null when the reply has no list element, so callers check for null before reading its
    // details.
    private BankRespList list;

    /**
     * 获取 DATACOUNT
     */
    public int getDATACOUNT() {
        return DATACOUNT;
    }

    /***
     * 设置 DATACOUNT
     */
    public void setDATACOUNT(int DATACOUNT) {
        this.DATACOUNT = DATACOUNT;
    }

    /***
     * 获取 PAGECOUNT
     */
    public int getPAGECOUNT() {
        return PAGECOUNT;
    }

    /***
     * 设置 PAGECOUNT
     */
    public void setPAGECOUNT(int PAGECOUNT) {
        this.PAGECOUNT = PAGECOUNT;
    }

    /****
     * 获取银行详情信息
     */
    public BankRespList getList() {
        return list;
    }

    /***
     * 设置银行详细信息
     * @param list
     */
    public void setList(BankRespList list) {
        this.list = list;
    }
}
