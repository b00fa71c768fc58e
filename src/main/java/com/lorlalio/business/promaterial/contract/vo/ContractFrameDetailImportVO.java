/*
 * Carries one imported frame contract detail row. It holds the sheet's codes, names, spec, unit
 * and model next to the ids resolved for them. It also has the quantity, the priced and taxed
 * amounts under their field names, and an import flag with a warning type.
 */
package com.lorlalio.business.promaterial.contract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * ContractFrameDetailImport: the fields its callers read and set.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ContractFrameDetailImportVO extends BaseVO {
    private static final long serialVersionUID = 1L;
    private String sourceId;
    /**
     * A primitive int, so it reads 0 until set.
     */
    private int rowIndex;
    private String contractCode;
    private Long contractFrameId;
    private String materialCode;
    private Long materialId;
    private String materialName;
    private String spec;
    private String unitName;
    private String model;
    private String def1;
    private BigDecimal num;
    private BigDecimal detailTaxPrice;
    private BigDecimal detailTaxRate;
    private BigDecimal detailTaxMny;
    private BigDecimal detailPrice;
    private BigDecimal detailMny;
    private BigDecimal detailTax;
    /**
     * A primitive boolean, so it reads false until set.
     */
    private boolean importFlag;
    private String warnType;
    private String drawingNo;
    private String standardNo;
    private String qualityLevel;
    private String memo;
}
