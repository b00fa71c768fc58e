package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class BidBondDealVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal invoiceMny;

    private String billCode;

    private String dealStatus;

    private Long bondId;

    private Date dealTime;

    private Long payAccountId;

    private BigDecimal bondMny;

    private String payAccountName;

    private String payAccountBank;

    private Integer payAccountNum;

    private String memo;

    private Date beginDate;

    private Date endDate;

    private Long employeeId;

    private String employeeName;
}
