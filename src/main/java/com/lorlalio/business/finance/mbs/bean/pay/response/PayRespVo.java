/*
 * Maps the resp element, whose single list child leads to the per-payment PayRespDetail entries.
 */
package com.lorlalio.business.finance.mbs.bean.pay.response;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = "list")
public class PayRespVo {
    private PayRespListVo list;

    public PayRespListVo getList() {
        return list;
    }

    public void setList(PayRespListVo list) {
        this.list = list;
    }
}
