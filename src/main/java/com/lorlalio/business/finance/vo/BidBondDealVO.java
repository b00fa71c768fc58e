/*
 * Carries one bid bond payment as a Lombok data object: the bond it pays, the handling employee,
 * bond and invoice amounts, the paying account and the validity dates.
 */
package com.lorlalio.business.finance.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 投标保证金支付
 */
@Data
public class BidBondDealVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Long bondId;

    /**
     * Jackson writes and reads this date as a day-only string in GMT+8, so any time of day is lost
     * in JSON.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date beginDate;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date endDate;

    private Long employeeId;

    private String employeeName;

    private BigDecimal bondMny;

    private BigDecimal invoiceMny;

    private Long payAccountId;

    private String payAccountName;

    private String payAccountBank;

    private String payAccountNum;

    private String memo;
}
