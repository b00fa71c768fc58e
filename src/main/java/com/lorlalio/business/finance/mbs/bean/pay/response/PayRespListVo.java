/*
 * Collects the detail children of a response list element, in document order, as PayRespDetail
 * objects.
 */
package com.lorlalio.business.finance.mbs.bean.pay.response;

import java.util.List;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = "detail")
public class PayRespListVo {
    private List<PayRespDetail> detail;

    public List<PayRespDetail> getDetail() {
        return detail;
    }

    public void setDetail(List<PayRespDetail> detail) {
        this.detail = detail;
    }
}
