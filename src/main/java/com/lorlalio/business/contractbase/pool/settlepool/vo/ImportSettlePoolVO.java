/*
 * Holds one settlement row of an import as a Lombok data bean, so getters, setters, equals and
 * hashCode are generated, with equality also covering BaseVO's fields. Next to the Integer codes
 * contractFlag, handleType, settleProperty and ultimateFlag it carries matching ...Name text
 * fields, next to curMny and curTaxMny it carries ...Str text fields, and errorMessage holds a
 * message for the row.
 */
package com.lorlalio.business.contractbase.pool.settlepool.vo;

import java.math.BigDecimal;
import java.util.Date;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 导入的一笔结算
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ImportSettlePoolVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long sourceId;

    private String sourceType;

    private String sourceTypeName;

    private String billCode;

    private Integer billState;

    private Long contractId;

    private String contractCode;

    private String contractName;

    private String contractType;

    private String contractTypeName;

    private Integer contractFlag;

    private String contractUrl;

    private String billCodeUrl;

    private Integer settleProperty;

    private Integer ultimateFlag;

    private Integer handleType;

    private Integer supplementFlag;

    private Date settleDate;

    private Date signDate;

    private BigDecimal curMny;

    private BigDecimal curTax;

    private BigDecimal curTaxMny;

    private BigDecimal lastMny;

    private BigDecimal lastTax;

    private BigDecimal lastTaxMny;

    private BigDecimal totalNodeTaxDifference;

    private BigDecimal totalProcessTaxDifference;

    private BigDecimal residueApplyMny;

    private BigDecimal alreadyApplyMny;

    private Long maiContractId;

    private String maiContractCode;

    private String maiContractName;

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

    private Long partyaId;

    private String partyaName;

    private Long partybId;

    private String partybName;

    private String settleSourceTypeName;

    private String createUserName;

    private Long payTypeNoContractId;

    private String payTypeNoContractCode;

    private String payTypeNoContractName;

    private String memo;

    private String errorMessage;

    /**
     * Display text for contractFlag; like every ...Name field here it is a separate property, not
     * derived from its code, so whoever sets the code must set the text too.
     */
    private String contractFlagName;

    /**
     * Text forms of curMny and curTaxMny; nothing here converts between them and the BigDecimal
     * fields, so the two forms can disagree if only one is written.
     */
    private String curMnyStr;

    private String curTaxMnyStr;

    private String handleTypeName;

    private String settlePropertyName;

    private String ultimateFlagName;
}
