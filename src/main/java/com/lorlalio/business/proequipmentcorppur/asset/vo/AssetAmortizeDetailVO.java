/*
 * Carries one line of an amortization bill between layers: the asset and equipment it covers, its
 * amortization setting, its months and amounts with and without tax, and the cost subject and WBS
 * it is charged to. Lombok generates the accessors, and equals and hashCode include BaseVO's
 * fields.
 */
package com.lorlalio.business.proequipmentcorppur.asset.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * One piece of equipment of an amortization bill; errMsg says why no amount could be computed.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AssetAmortizeDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long pid;
    private Long assetId;
    private String assetName;
    private Long equipmentId;
    private String equipmentName;
    private Long equipmentTypeId;
    private String equipmentTypeName;
    private String leaveFactoryCode;
    private Long amortizeSetId;
    private Integer usePeriod;
    private BigDecimal residualValueRate;
    private Date checkDate;
    private Date lastAmortizeDate;
    private Integer usedAmortizeNum;
    private Integer thisAmortizeNum;
    private BigDecimal originalValue;
    private BigDecimal originalValueTax;
    private BigDecimal netWorth;
    private BigDecimal netWorthTax;
    private BigDecimal residualValue;
    private BigDecimal residualValueTax;
    /**
     * amortizeMnyTax is also written into the memo of the line's transfer record by
     * AssetAmortizeVO.
     */
    private BigDecimal amortizeMny;
    private BigDecimal amortizeMnyTax;
    private BigDecimal amortizeRate;
    /**
     * The cost subject and WBS the line is charged to, each given as id, code and name.
     */
    private Long subjectId;
    private String subjectCode;
    private String subjectName;
    private Long wbsId;
    private String wbsCode;
    private String wbsName;
    private String errMsg;
}
