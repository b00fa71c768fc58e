/*
 * Holds the result for one payment in a response, taken from a detail element under resp/list,
 * with every value kept as the received text.
 */
package com.lorlalio.business.finance.mbs.bean.pay.response;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = {"SRCSERIALNO", "NOTECODE", "PAYSTATE", "PAYINFO", "PAYMADEDATE", "OPPBANKLOCATIONS"})
public class PayRespDetail {
    private String SRCSERIALNO;
    private String NOTECODE;
    private String PAYSTATE;
    private String PAYINFO;
    private String PAYMADEDATE;
    private String OPPBANKLOCATIONS;

    public String getSRCSERIALNO() {
        return SRCSERIALNO;
    }

    public void setSRCSERIALNO(String SRCSERIALNO) {
        this.SRCSERIALNO = SRCSERIALNO;
    }

    public String getNOTECODE() {
        return NOTECODE;
    }

    public void setNOTECODE(String NOTECODE) {
        this.NOTECODE = NOTECODE;
    }

    // The state comes back as text and is not mapped to any fixed set of values here; any
    // interpretation happens in the caller.
    public String getPAYSTATE() {
        return PAYSTATE;
    }

    public void setPAYSTATE(String PAYSTATE) {
        this.PAYSTATE = PAYSTATE;
    }

    public String getPAYINFO() {
        return PAYINFO;
    }

    public void setPAYINFO(String PAYINFO) {
        this.PAYINFO = PAYINFO;
    }

    // Not parsed into a date, so an absent or malformed value shows up only when a caller converts
    // it.
    public String getPAYMADEDATE() {
        return PAYMADEDATE;
    }

    public void setPAYMADEDATE(String PAYMADEDATE) {
        this.PAYMADEDATE = PAYMADEDATE;
    }

    public String getOPPBANKLOCATIONS() {
        return OPPBANKLOCATIONS;
    }

    public void setOPPBANKLOCATIONS(String OPPBANKLOCATIONS) {
        this.OPPBANKLOCATIONS = OPPBANKLOCATIONS;
    }
}
