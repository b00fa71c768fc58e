/*
 * Holds one settlement of the settlement pool as a Lombok data bean whose equals and hashCode also
 * cover BaseVO's fields. Money fields are BigDecimal, flags and states are Integer codes, some
 * with matching ...Name text fields, and updateLevel is a String level code.
 */
package com.lorlalio.business.contractbase.pool.settlepool.vo;

import java.util.Date;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 结算池中的一笔结算
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SettlePoolVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /** 来源结算单id */
    private Long sourceId;

    /** 结算来源类型（SettleSourceTypeEnum 的编码） */
    private String sourceType;

    /**
     * Display text for sourceType, set on its own rather than looked up from the code in this
     * class.
     */
    private String sourceTypeName;

    /** 合同编码 */
    private String contractCode;

    private Integer settleProperty;

    /** 是否最终结算（SettleUltimateFlagEnum） */
    private Integer ultimateFlag;

    private Integer handleType;

    /** 是否有合同（ContractFlagEnum） */
    private Integer contractFlag;

    private String contractFlagName;

    /** 所属合同类型 */
    private String contractType;

    private String contractTypeName;

    private BigDecimal curMny;

    private BigDecimal curTax;

    private BigDecimal curTaxMny;

    /** 节点累计含税差额 */
    private BigDecimal totalNodeTaxDifference;

    /** 剩余可申请金额 */
    private BigDecimal residueApplyMny;

    /** 已申请金额 */
    private BigDecimal alreadyApplyMny;

    private String billCodeUrl;

    private BigDecimal lastMny;

    private BigDecimal lastTaxMny;

    /**
     * Display text for billState; like sourceTypeName and settlePropertyName it is not derived
     * from its code here, so code and text must be written together.
     */
    private String billStateName;

    private Long maiContractId;

    private String maiContractCode;

    private String maiContractName;

    private Long partyaId;

    private String partyaName;

    private String settlePropertyName;

    private Date signDate;

    private Integer supplementFlag;

    private BigDecimal lastTax;

    private String billCode;

    private Integer billState;

    private Long contractId;

    private String contractName;

    private String contractUrl;

    private Date settleDate;

    private BigDecimal totalProcessTaxDifference;

    private Long projectId;

    private String projectCode;

    private String projectName;

    private Long orgId;

    private String orgCode;

    private String orgName;

    private Long parentOrgId;

    private String parentOrgCode;

    private String parentOrgName;

    private Long departmentId;

    private String departmentName;

    private Long partybId;

    private String partybName;

    private String settleSourceTypeName;

    private String createUserName;

    private Long payTypeNoContractId;

    private String payTypeNoContractCode;

    private String payTypeNoContractName;

    private String memo;

    /**
     * A level code of the kind BeanUtil.getPropertyNames compares with UpdateLevelEnum's
     * full-overwrite code: for that code it returns no property names, for any other value, null
     * included, it returns the names of the bean's null properties.
     */
    private String updateLevel;

    private BigDecimal finishCurTaxMny;

    private BigDecimal finishCurMny;

    private BigDecimal totalSettlePaymentTaxMny;

    private BigDecimal totalSettlePaymentMny;
}
