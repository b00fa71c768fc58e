/*
 * Holds a settlement header together with its detail rows and other-fee rows for callers, as a
 * Lombok data holder with no logic. Its rows are AmSettleDetailEntity and AmSettleOtherEntity
 * objects rather than separate view classes. Equality covers the BaseVO fields and both lists.
 */
package com.lorlalio.business.supbusiness.assistmaterial.vo;

import com.lorlalio.business.supbusiness.assistmaterial.bean.AmSettleDetailEntity;
import com.lorlalio.business.supbusiness.assistmaterial.bean.AmSettleOtherEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A purchase contract settlement as callers read it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AmSettleVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private String billCode;
    /**
     * billState and supplierSignStatus are Integer codes. The four BigDecimal sums below are
     * independent fields that nothing in this class keeps in step with the rows.
     */
    private Integer billState;
    private Long contractId;
    private Date settleDate;
    private Integer supplierSignStatus;
    private BigDecimal totalSettleMny;
    private BigDecimal totalSettleTaxMny;
    private BigDecimal settleMny;
    private BigDecimal settleTaxMny;
    private String sourceId;
    private String sourceSystemId;
    private Long supplierId;
    private String supplierName;
    private String contractName;
    private Long projectId;
    private String projectName;
    private String firstPartyName;
    private Date supOperateTime;
    private String supOperatorName;
    private String supOperatorPhone;
    private String supOperatorUserCode;
    private Long supOperateFileId;
    /**
     * Both row lists start empty rather than null, so a reader can iterate them on a new instance
     * without a null check.
     */
    private List<AmSettleDetailEntity> settleDetailList = new ArrayList<>();
    private List<AmSettleOtherEntity> settleOtherList = new ArrayList<>();
}
