/*
 * Maps a row of ejc_bank_flow, one receipt or payment on an account. BankFlowServiceImpl copies it
 * to and from BankFlowVO by matching field names, so a field renamed here must be renamed there
 * too.
 */
package com.lorlalio.business.bank.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
@TableName("ejc_bank_flow")
public class BankFlowEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String tradeAccountNum;

    private Date billDate;

    /**
     * sourceId and billId are the two keys BankFlowServiceImpl.delFlowBySource filters on when a
     * flow is removed.
     */
    private Long sourceId;

    private String accountOrgName;

    private BigDecimal receiveMoney;

    private Long billId;

    private String memo;

    private String billCode;

    private Long orgId;

    private String orgName;

    private Long accountOrgId;

    private Long accountId;

    private String accountName;

    private String accountBank;

    private String accountNum;

    private Long tradeOrgId;

    private String tradeOrgName;

    private BigDecimal payMoney;

    private String tradeAccountName;

    private String tradeAccountBank;

    /**
     * Holds the name() of a BankFlowSourceType constant, as set by the BankFlowVO factories.
     */
    private String sourceType;
}
