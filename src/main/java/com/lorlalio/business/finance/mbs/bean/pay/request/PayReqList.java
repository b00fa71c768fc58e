/*
 * Wraps payment instructions in a list root element, writing each PayReqDetail as one repeated
 * detail child in list order; a null or empty list yields no detail children.
 */
package com.lorlalio.business.finance.mbs.bean.pay.request;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "list")
@XmlType(propOrder = "detail")
public class PayReqList {
    private List<PayReqDetail> detail;

    public List<PayReqDetail> getDetail() {
        return detail;
    }

    public void setDetail(List<PayReqDetail> detail) {
        this.detail = detail;
    }


}
