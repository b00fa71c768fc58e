/*
 * Common header of an outgoing bank request, written inside the pub element with its five fields
 * in the order propOrder fixes. The constructor fills every field, and the setters can overwrite
 * any of them before marshalling.
 */
package com.lorlalio.business.finance.mbs.bean.bank.request;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.bind.annotation.XmlType;

/**
 * Each name here must match the property name JAXB derives from the matching getter, so these
 * upper-case names move together with the getters.
 */
@XmlType(propOrder = {"SRCOUTSYSTEMCODE", "SRCBATCHNO", "TRANSCODE", "TRANSDATETIME", "MD5"})
public class BankPubReqVo {

    private String SRCOUTSYSTEMCODE;

    private String SRCBATCHNO;

    private String TRANSCODE;

    // Holds text rather than a Date, so the value is written exactly as formatted in the
    // constructor or as passed to the setter.
    private String TRANSDATETIME;

    private String MD5;

    /**
     * 获取 请求发起方系统标识(PM 项目管理系统)
     */
    public String getSRCOUTSYSTEMCODE() {
        return SRCOUTSYSTEMCODE;
    }

    /***
     * 设置 请求发起方系统标识(PM 项目管理系统)
     */
    public void setSRCOUTSYSTEMCODE(String SRCOUTSYSTEMCODE) {
        this.SRCOUTSYSTEMCODE = SRCOUTSYSTEMCODE;
    }

    /**
     * 获取 BatchNo
     */
    public String getSRCBATCHNO() {
        return SRCBATCHNO;
    }

    /**
     * 设置 BatchNo
     */
    public void setSRCBATCHNO(String SRCBATCHNO) {
        this.SRCBATCHNO = SRCBATCHNO;
    }

    /**
     * 请求报文
     */
    public String getTRANSCODE() {
        return TRANSCODE;
    }

    /**
     * 请设置 请求报文
     */
    public void setTRANSCODE(String TRANSCODE) {
        this.TRANSCODE = TRANSCODE;
    }

    /**
     * 请求时间:yyyy-MM-dd HH:mm:ss
     * @return
     */
    public String getTRANSDATETIME() {
        return TRANSDATETIME;
    }

    /**
     * 请设置 请求时间:yyyy-MM-dd HH:mm:ss
     * @param TRANSDATETIME
     */
    public void setTRANSDATETIME(String TRANSDATETIME) {
        this.TRANSDATETIME = TRANSDATETIME;
    }

    // Returns the MD5 value exactly as given to the constructor or setter, since nothing in this
    // class computes it from the other fields.
    public String getMD5() {
        return MD5;
    }

    public void setMD5(String MD5) {
        this.MD5 = MD5;
    }

    /**
     * 构造银行请求体
     */
    public BankPubReqVo(String SRCBATCHNO, String TRANSCODE, String MD5) {
        // 获取当前日期时间
        Date today = new Date();
        // 创建日期时间的格式化类
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The system code is fixed to PM on every instance built through this constructor, and
        // only the setter can change it.
        this.SRCOUTSYSTEMCODE = "PM";
        this.SRCBATCHNO = SRCBATCHNO;
        this.TRANSCODE = TRANSCODE;
        // The timestamp is taken from the clock at construction time in the JVM default time zone,
        // using a four-digit year and a 24-hour clock. A new SimpleDateFormat is created on each
        // call, so no formatter is shared between instances.
        this.TRANSDATETIME = sdf.format(today);
        this.MD5 = MD5;
    }
}
