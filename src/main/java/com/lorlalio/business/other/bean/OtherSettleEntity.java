/*
 * Maps one row of ejc_other_settle. OtherContractServiceImpl.getOtherContract sums the
 * settle_tax_mny column over a project's rows whose bill_state is 1 or 3, so settleTaxMny,
 * projectId and billState feed that report. OtherSettleVO carries the same fields except tax.
 */
package com.lorlalio.business.other.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 其他支出结算单：一份其他支出合同（contractId）的结算；付款申请与付款回写其累计金额
 */
@Data
@TableName("ejc_other_settle")
public class OtherSettleEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private Long projectId;

    private Long contractId;

    private Date settleDate;

    private BigDecimal settleMny;

    private BigDecimal settleTaxMny;

    private BigDecimal thisOffsetMny;

    private BigDecimal sumPayMny;

    private BigDecimal sumApplyMny;

    private BigDecimal surplusApplyMny;

    private String settleType;

    private BigDecimal tax;
}
