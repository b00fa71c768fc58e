/*
 * Carries a batch total amount and record count, marshalled as a head element with ALLAMOUNT
 * before ALLCOUNT.
 */
package com.lorlalio.business.finance.mbs.bean.pay.request;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "head")
@XmlType(propOrder = {"ALLAMOUNT", "ALLCOUNT"})
public class PayReqHeadVo {
    private BigDecimal ALLAMOUNT;
    // ALLCOUNT is an int, so it defaults to 0 and is always written, whereas a null ALLAMOUNT is
    // left out.
    private int ALLCOUNT;

    public BigDecimal getALLAMOUNT() {
        return ALLAMOUNT;
    }

    public void setALLAMOUNT(BigDecimal ALLAMOUNT) {
        this.ALLAMOUNT = ALLAMOUNT;
    }

    public int getALLCOUNT() {
        return ALLCOUNT;
    }

    public void setALLCOUNT(int ALLCOUNT) {
        this.ALLCOUNT = ALLCOUNT;
    }
}
