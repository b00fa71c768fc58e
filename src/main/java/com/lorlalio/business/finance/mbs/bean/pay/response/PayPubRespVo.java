/*
 * Holds the common header of a response as raw strings in the order propOrder fixes: source
 * system, batch number, transaction code and time, and the response code with its message.
 */
package com.lorlalio.business.finance.mbs.bean.pay.response;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = {"SRCOUTSYSTEMCODE", "SRCBATCHNO", "TRANSCODE", "TRANSDATETIME", "RESPCODE", "RESPMSG"})
public class PayPubRespVo {
    /**
     * 源系统代码,外系统发起交易提交的业务请求，MBS填IBPS。请求类型
     * 为外系统提交业务请求，此项为必输项。
     */
    private String SRCOUTSYSTEMCODE;
    /**
     * 源系统批次号,外系统发起交易发送的业务请求批次号。请求类型为外系统提交业务请求，此项为必输项。
     */
    private String SRCBATCHNO;
    /**
     * 交易码,格式：XXXXYY，XXXX表示交易类型和业务类型，一般为4位，有时为5-6位。YY表示微服务方法名(不区分大小写)，固定为2位。请求类型为外系统提交业务请求，此项为必输项。
     */
    private String TRANSCODE;
    /**
     * 交易日期时间，格式：YYYYMMDDHH24MISS，datetime(6)类型。请求类型为外系统提交业务请求，此项为必输项。
     */
    private String TRANSDATETIME;
    /**
     * 业务响应码,C0是成功，其他为失败。MBS返回业务状态。如果返回C0，表示MBS成功接收业务数据并记录日志，所有业务必须是C0才表示处理成功。响应类型为MBS返回的业务状态，此项为必输项。
     */
    private String RESPCODE;
    /**
     * 业务响应消息。MBS返回业务处理消息。响应类型为MBS返回的业务状态，此项为非必输项。
     */
    private String RESPMSG;

    public String getSRCOUTSYSTEMCODE() {
        return SRCOUTSYSTEMCODE;
    }

    public void setSRCOUTSYSTEMCODE(String SRCOUTSYSTEMCODE) {
        this.SRCOUTSYSTEMCODE = SRCOUTSYSTEMCODE;
    }

    public String getSRCBATCHNO() {
        return SRCBATCHNO;
    }

    public void setSRCBATCHNO(String SRCBATCHNO) {
        this.SRCBATCHNO = SRCBATCHNO;
    }

    public String getTRANSCODE() {
        return TRANSCODE;
    }

    public void setTRANSCODE(String TRANSCODE) {
        this.TRANSCODE = TRANSCODE;
    }

    // Returned as received text; nothing here parses it against the YYYYMMDDHH24MISS layout.
    public String getTRANSDATETIME() {
        return TRANSDATETIME;
    }

    public void setTRANSDATETIME(String TRANSDATETIME) {
        this.TRANSDATETIME = TRANSDATETIME;
    }

    // Returns the code exactly as received; this class does not test for C0, so callers compare it
    // themselves, and a missing RESPCODE element leaves it null.
    public String getRESPCODE() {
        return RESPCODE;
    }

    public void setRESPCODE(String RESPCODE) {
        this.RESPCODE = RESPCODE;
    }

    // RESPMSG may be absent, in which case this returns null.
    public String getRESPMSG() {
        return RESPMSG;
    }

    public void setRESPMSG(String RESPMSG) {
        this.RESPMSG = RESPMSG;
    }
}
