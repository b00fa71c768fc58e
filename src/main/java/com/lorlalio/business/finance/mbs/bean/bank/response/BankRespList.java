/*
 * Wrapper around the repeated detail elements of a bank reply, with one BankRespDetail per
 * element.
 */
package com.lorlalio.business.finance.mbs.bean.bank.response;

import java.util.List;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = {"detail"})
public class BankRespList {

    // Stays null when no detail elements are read.
    private List<BankRespDetail> detail;

    public List<BankRespDetail> getDetail() {
        return detail;
    }

    public void setDetail(List<BankRespDetail> detail) {
        this.detail = detail;
    }
}
