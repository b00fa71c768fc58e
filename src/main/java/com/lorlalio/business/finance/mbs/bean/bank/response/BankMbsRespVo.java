/*
 * JAXB root for the bank reply, read from an MBS element that holds a pub element followed by a
 * resp element.
 */
package com.lorlalio.business.finance.mbs.bean.bank.response;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The class has no constructor of its own, so the implicit no-argument one lets JAXB create it
 * during unmarshalling.
 */
@XmlRootElement(name = "MBS")
@XmlType(propOrder = {"pub", "resp"})
public class BankMbsRespVo {

    private BankPubRespVo pub;

    private BankRespVo resp;

    /**
     * 获取银行响应体
     */
    @XmlElement(name = "pub")
    public BankPubRespVo getPub() {
        return pub;
    }

    /***
     * 设置 银行响应体
     * @param pub
     */
    public void setPub(BankPubRespVo pub) {
        this.pub = pub;
    }

    /***
     * 获取请求结果
     * @return
     */
    @XmlElement(name = "resp")
    public BankRespVo getResp() {
        return resp;
    }

    /***
     * 设置 请求结果
     * @param resp
     */
    public void setResp(BankRespVo resp) {
        this.resp = resp;
    }
}
