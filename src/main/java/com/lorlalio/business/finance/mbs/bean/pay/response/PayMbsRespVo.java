/*
 * Binds the root MBS element of a payment response. Its pub child fills PayPubRespVo with the
 * status header, and its resp child fills PayRespVo, whose nested list and detail elements carry
 * the per-payment results.
 */
package com.lorlalio.business.finance.mbs.bean.pay.response;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "MBS")
@XmlType(propOrder = {"pub", "resp"})
public class PayMbsRespVo {
    private PayPubRespVo pub;
    private PayRespVo resp;

    @XmlElement(name = "pub")
    public PayPubRespVo getPub() {
        return pub;
    }

    public void setPub(PayPubRespVo pub) {
        this.pub = pub;
    }

    @XmlElement(name = "resp")
    public PayRespVo getResp() {
        return resp;
    }

    public void setResp(PayRespVo resp) {
        this.resp = resp;
    }
}
