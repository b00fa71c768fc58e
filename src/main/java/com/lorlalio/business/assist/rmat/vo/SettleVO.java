/*
 * Holds one settlement bill: its header fields, its totals, its submit details and five lists of
 * detail entities for lease, lose, repair, scrap and other charges. Lombok's @Data generates its
 * accessors. The ConvertField marks choose which header values take part in the copy.
 */
package com.lorlalio.business.assist.rmat.vo;


import com.lorlalio.business.contractpub.util.ConvertField;
import com.lorlalio.business.assist.rmat.bean.SettleOtherEntity;
import com.lorlalio.business.assist.rmat.bean.SettleLoseEntity;

import com.lorlalio.business.assist.rmat.bean.SettleScrapEntity;

import com.lorlalio.business.assist.rmat.bean.SettleLeaseEntity;

import com.lorlalio.business.assist.rmat.bean.SettleRepairEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * A turnover material rent settlement. The fields marked {@link ConvertField} are copied into the
 * settle pool's row (BeanConvertorUtil).
 */
@Data
public class SettleVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    @ConvertField
    private String billCode;

    private Integer billPushFlag;

    @ConvertField
    private Integer billState;

    @ConvertField
    private Long contractId;

    /**
     * None of the five detail lists carries ConvertField, so the copy leaves them out.
     */
    private List<SettleLeaseEntity> leaseList;

    private List<SettleLoseEntity> loseList;

    @ConvertField
    private Long orgId;

    private List<SettleOtherEntity> otherList;

    @ConvertField
    private Long projectId;

    private Integer pushPoolFlag;

    private List<SettleRepairEntity> repairList;

    private List<SettleScrapEntity> scrapList;

    @ConvertField
    private Date settleDate;

    /**
     * The targetField renames this value on the destination, so settleMny is written as curMny and
     * settleTaxMny as curTaxMny.
     */
    @ConvertField(targetField = "curMny")
    private BigDecimal settleMny;

    @ConvertField(targetField = "curTaxMny")
    private BigDecimal settleTaxMny;

    private Integer settleType;

    private Integer supplierSignStatus;

    private BigDecimal totalSettleMny;

    private BigDecimal totalSettleTaxMny;

    private Date commitDate;

    private String commitUserCode;

    private String commitUserName;
}
