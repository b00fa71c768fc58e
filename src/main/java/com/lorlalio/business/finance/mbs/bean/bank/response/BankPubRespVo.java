/*
 * Common header of a bank reply. It repeats the four identifying fields of the request header and
 * adds a result code and message, and JAXB fills each field through its setter while
 * unmarshalling.
 */
package com.lorlalio.business.finance.mbs.bean.bank.response;

import javax.xml.bind.annotation.XmlType;

/**
 * Each name here must match the property name JAXB derives from the matching getter, so renaming a
 * getter requires changing this list.
 */
@XmlType(propOrder = {"SRCOUTSYSTEMCODE", "SRCBATCHNO", "TRANSCODE", "TRANSDATETIME", "RESPCODE", "RESPMSG"})
public class BankPubRespVo {

    // SRCOUTSYSTEMCODE, SRCBATCHNO, TRANSCODE and TRANSDATETIME mirror the request header fields,
    // and they are kept as raw strings without being parsed.
    private String SRCOUTSYSTEMCODE;

    private String SRCBATCHNO;

    private String TRANSCODE;

    private String TRANSDATETIME;

    // The result code is kept as text, so callers compare it as a string rather than as a number.
    private String RESPCODE;

    // Holds the message text read from the reply, or stays null when the reply has no RESPMSG
    // element.
    private String RESPMSG;

    /**
     * 获取 系统标识编码
     */
    public String getSRCOUTSYSTEMCODE() {
        return SRCOUTSYSTEMCODE;
    }

    /**
     * 设置 系统标识编码
     */
    public void setSRCOUTSYSTEMCODE(String SRCOUTSYSTEMCODE) {
        this.SRCOUTSYSTEMCODE = SRCOUTSYSTEMCODE;
    }

    /**
     * 获取 SRCBATCHNO
     */
    public String getSRCBATCHNO() {
        return SRCBATCHNO;
    }

    /**
     * 设置 SRCBATCHNO
     */
    public void setSRCBATCHNO(String SRCBATCHNO) {
        this.SRCBATCHNO = SRCBATCHNO;
    }

    /**
     * 获取 TRANSCODE
     */
    public String getTRANSCODE() {
        return TRANSCODE;
    }

    /**
     * 设置 TRANSCODE
     */
    public void setTRANSCODE(String TRANSCODE) {
        this.TRANSCODE = TRANSCODE;
    }

    /**
     * 获取 TRANSDATETIME
     */
    public String getTRANSDATETIME() {
        return TRANSDATETIME;
    }

    /**
     * 设置 TRANSDATETIME
     */
    public void setTRANSDATETIME(String TRANSDATETIME) {
        this.TRANSDATETIME = TRANSDATETIME;
    }

    /**
     * 获取返回编码
     * @return
     */
    public String getRESPCODE() {
        return RESPCODE;
    }

    /**
     * 设置返回编码
     * @param RESPCODE
     */
    public void setRESPCODE(String RESPCODE) {
        this.RESPCODE = RESPCODE;
    }


    /**
     * 获取返回信息
     * @return respmsg
     */
    public String getRESPMSG() {
        return RESPMSG;
    }

    /***
     * 设置返回信息
     * @param RESPMSG
     */
    public void setRESPMSG(String RESPMSG) {
        this.RESPMSG = RESPMSG;
    }
}
