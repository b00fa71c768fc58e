/*
 * JAXB root of an outgoing bank request, marshalled as an MBS element that holds a pub element
 * built from BankPubReqVo followed by a req element built from BankReqVo.
 */
package com.lorlalio.business.finance.mbs.bean.bank.request;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The propOrder entries must match the property names taken from getPub and getReq, so renaming
 * either getter means updating this list.
 */
@XmlRootElement(name = "MBS")
@XmlType(propOrder = {"pub", "req"})
public class BankMbsReqVo {

    private BankPubReqVo pub;

    private BankReqVo req;

    /**
     * 获取 银行公共请求体
     */
    @XmlElement(name = "pub")
    public BankPubReqVo getPub() {
        return pub;
    }

    /***
     * 设置 银行公共请求体
     *
     * @param pub
     */
    public void setPub(BankPubReqVo pub) {
        this.pub = pub;
    }

    /**
     * 获取 银行请求体
     */
    @XmlElement(name = "req")
    public BankReqVo getReq() {
        return req;
    }

    /**
     * 设置 银行请求体
     *
     * @param req
     */
    public void setReq(BankReqVo req) {
        this.req = req;
    }
}
