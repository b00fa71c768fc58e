/*
 * Carries one admixture row of a contract, keyed by contractId and admixtureId, with its name,
 * code, spec, memo and price; Lombok generates its accessors, and equality also compares BaseVO's
 * fields.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Contract admixture row: the fields of its entity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PromaterialContractAdmixtureVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private Long contractId;

    private Long admixtureId;

    private String admixtureName;

    private String admixtureCode;

    private String memo;

    private BigDecimal price;

    private String admixtureSpec;
}
