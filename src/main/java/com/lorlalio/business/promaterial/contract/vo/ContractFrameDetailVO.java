/*
 * View of one frame contract detail row. It holds its source as a type, readable type name and id,
 * plus the owning frame contract id, a quantity and the amounts detailTaxMny, detailMny and
 * detailTax.
 */
package com.lorlalio.business.promaterial.contract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * ContractFrameDetail: the fields its callers read and set.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ContractFrameDetailVO extends BaseVO {
    private static final long serialVersionUID = 1L;
    private String sourceType;
    private String sourceTypeName;
    private String sourceId;
    private BigDecimal num;
    private Long contractFrameId;
    private BigDecimal detailTaxMny;
    private BigDecimal detailMny;
    private BigDecimal detailTax;
}
