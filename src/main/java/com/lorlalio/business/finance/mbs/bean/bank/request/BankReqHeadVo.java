/*
 * Paging header of a bank request, marshalled in the order command code, page index, page size.
 */
package com.lorlalio.business.finance.mbs.bean.bank.request;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = {"COMMANDCODE", "PAGEINDEX", "PAGESIZE"})
public class BankReqHeadVo {

    // This default applies to every instance because the constructor never sets the command, and
    // only setCOMMANDCODE replaces it.
    private String COMMANDCODE = "GETBANKLOCATIONINFO";

    // Page index and size are stored as given, with no check for zero or negative values.
    private int PAGEINDEX;

    private int PAGESIZE;

    /**
     * 获取 报文
     */
    public String getCOMMANDCODE() {
        return COMMANDCODE;
    }

    /**
     * 设置 请求报文
     */
    public void setCOMMANDCODE(String COMMANDCODE) {
        this.COMMANDCODE = COMMANDCODE;
    }

    /**
     * 获取 页索引
     */
    public int getPAGEINDEX() {
        return PAGEINDEX;
    }

    /**
     * 设置 页索引
     */
    public void setPAGEINDEX(int PAGEINDEX) {
        this.PAGEINDEX = PAGEINDEX;
    }

    /**
     * 获取 页记录数
     */
    public int getPAGESIZE() {
        return PAGESIZE;
    }

    /**
     * 请设置 页记录数
     */
    public void setPAGESIZE(int PAGESIZE) {
        this.PAGESIZE = PAGESIZE;
    }

    /**
     * 银行请求头信息构造方法
     */
    public BankReqHeadVo(int PAGEINDEX, int PAGESIZE) {
        this.PAGEINDEX = PAGEINDEX;
        this.PAGESIZE = PAGESIZE;
    }
}
