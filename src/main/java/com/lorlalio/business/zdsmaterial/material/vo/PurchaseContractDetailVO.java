/*
 * Carries one line of a purchase contract. It covers the material with its category, unit and
 * brand, and the project and organisation the line is for. It also holds quantities, untaxed and
 * tax-inclusive price and amount with tax rate and tax, property text and product code. The source
 * record the line came from is kept as source type, ids, code and name.
 */
package com.lorlalio.business.zdsmaterial.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import lombok.Data;

/**
 * 采购合同明细
 */
@Data
public class PurchaseContractDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * contractId ties the line to its PurchaseContractVO header. sourceContractId and
     * sourceContractDetailId are a separate pair of ids carried from the source.
     */
    private Long contractId;

    private String materialName;

    private Long sourceContractId;

    private Long sourceContractDetailId;

    private Long materialId;

    private String materialCode;

    private String materialTypeName;

    private String materialTypeCode;

    private Long materialTypeId;

    private Long detailUnitId;

    private String detailUnitName;

    private String brandName;

    private Long brandId;

    private String detailProjectName;

    private Long detailProjectId;

    private String detailProjectCode;

    private String detailOrgName;

    private Long detailOrgId;

    private String detailOrgCode;

    private BigDecimal purNum;

    private BigDecimal detailPrice;

    private BigDecimal detailTaxPrice;

    private BigDecimal planNum;

    private BigDecimal detailTaxMny;

    private BigDecimal detailTaxRate;

    private BigDecimal detailTax;

    private BigDecimal detailMny;

    private String detailRemark;

    private String propertyValue;

    private String productCode;

    private Integer sourceType;

    private Long sourceId;

    private Long sourceMainId;

    private String sourceMainCode;

    private String sourceMainName;

    //导入时该行的错误
    private String errorMsg;
}
