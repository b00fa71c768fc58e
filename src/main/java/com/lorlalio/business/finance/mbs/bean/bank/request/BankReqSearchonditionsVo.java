/*
 * Date-range filter of a bank request that carries a start bound and an end bound for the
 * last-modified time, marshalled in that order.
 */
package com.lorlalio.business.finance.mbs.bean.bank.request;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = {"LASTMODIFIEDONSTART", "LASTMODIFIEDONEND"})
public class BankReqSearchonditionsVo {

    // Both bounds are plain strings, so their format is whatever the caller supplies and nothing
    // here parses or orders them.
    private String LASTMODIFIEDONSTART;

    private String LASTMODIFIEDONEND;

    /**
     * 获取 开始时间
     */
    public String getLASTMODIFIEDONSTART() {
        return LASTMODIFIEDONSTART;
    }

    /**
     * 设置 开始时间
     */
    public void setLASTMODIFIEDONSTART(String LASTMODIFIEDONSTART) {
        this.LASTMODIFIEDONSTART = LASTMODIFIEDONSTART;
    }

    /**
     * 获取 结束时间
     */
    public String getLASTMODIFIEDONEND() {
        return LASTMODIFIEDONEND;
    }

    /**
     * 设置 结束时间
     */
    public void setLASTMODIFIEDONEND(String LASTMODIFIEDONEND) {
        this.LASTMODIFIEDONEND = LASTMODIFIEDONEND;
    }

    /**
     * 构建条件
     */
    public BankReqSearchonditionsVo(String LASTMODIFIEDONSTART, String LASTMODIFIEDONEND) {
        // Either bound may be passed as null. JAXB leaves out the element for a null property, so
        // that bound is simply absent from the request.
        this.LASTMODIFIEDONSTART = LASTMODIFIEDONSTART;
        this.LASTMODIFIEDONEND = LASTMODIFIEDONEND;
    }
}
