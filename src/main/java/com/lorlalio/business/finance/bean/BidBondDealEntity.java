package com.lorlalio.business.finance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
@TableName("ejc_finance_bid_bond_deal")
public class BidBondDealEntity extends BaseEntity {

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
