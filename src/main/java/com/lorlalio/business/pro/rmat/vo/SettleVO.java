/*
 * Carries a contract's rent settlement bill: code, state, settle type and date, two push flags,
 * supplier sign status, commit user and date, amounts, and five line lists. The lists hold entity
 * types from the bean package directly rather than VOs. Without callSuper, equality compares only
 * the fields declared here.
 */
package com.lorlalio.business.pro.rmat.vo;


import com.lorlalio.business.pro.rmat.bean.SettleOtherEntity;
import com.lorlalio.business.pro.rmat.bean.SettleLoseEntity;

import com.lorlalio.business.pro.rmat.bean.SettleScrapEntity;

import com.lorlalio.business.pro.rmat.bean.SettleLeaseEntity;

import com.lorlalio.business.pro.rmat.bean.SettleRepairEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class SettleVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private String billPushFlag;

    private Integer billState;

    private Long contractId;

    private List<SettleLeaseEntity> leaseList;

    private List<SettleLoseEntity> loseList;

    private Long orgId;

    private List<SettleOtherEntity> otherList;

    private Long projectId;

    private String pushPoolFlag;

    private List<SettleRepairEntity> repairList;

    private List<SettleScrapEntity> scrapList;

    private Date settleDate;

    private BigDecimal settleMny;

    private BigDecimal settleTaxMny;

    private String settleType;

    private Integer supplierSignStatus;

    /**
     * Sits beside settleMny and settleTaxMny; nothing in this class derives one pair from the
     * other or from the lists, so whoever fills the bill must set both.
     */
    private BigDecimal totalSettleMny;

    private BigDecimal totalSettleTaxMny;

    private Date commitDate;

    private String commitUserCode;

    private String commitUserName;
}
