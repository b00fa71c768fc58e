/*
 * One line of OwnVO's ownDetailList: a material with its type, unit, subject, source, flow-source
 * and WBS references, a quantity, and amounts kept in pairs without and with tax, such as
 * originalValue and originalValueTax or netWorth and netWorthTax; equality also covers BaseVO's
 * fields.
 */
package com.lorlalio.business.pro.ownrmat.vo;

import java.math.BigDecimal;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class OwnDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal amortizationMny;

    private BigDecimal amortizationMnyTax;

    /**
     * amortizationNum and usedAmortizationNum are whole-number Integers, unlike the BigDecimal
     * quantity num.
     */
    private Integer amortizationNum;

    private BigDecimal amortizationRate;

    private Long flowSourceDetailId;

    private Long flowSourceId;

    /**
     * A String, not a Date, so the cycle's format is whatever the writer put there.
     */
    private String lastAmortizationCycle;

    private String materialCode;

    private Long materialId;

    private String materialName;

    private String materialTypeCode;

    private Long materialTypeId;

    private String materialTypeName;

    private String memo;

    private BigDecimal netWorth;

    private BigDecimal netWorthTax;

    private BigDecimal num;

    private BigDecimal originalValue;

    private BigDecimal originalValuePrice;

    private BigDecimal originalValuePriceTax;

    private BigDecimal originalValueTax;

    private BigDecimal residualValue;

    private BigDecimal residualValueRate;

    private BigDecimal residualValueTax;

    private String sourceCode;

    private Long sourceId;

    private String spec;

    private String subjectCode;

    private Long subjectId;

    private String subjectName;

    private BigDecimal taxRate;

    private String unit;

    private Long unitId;

    private Integer usedAmortizationNum;

    private String wbsCode;

    private Long wbsId;

    private String wbsName;

    /**
     * Also a String, as in AmortizationVO, not a numeric period.
     */
    private String usePeriod;
}
