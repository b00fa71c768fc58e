/*
 * Holds the fields of a contract admixture row plus changeId, srcTblId and changeType, with
 * beforMemo and beforPrice set beside memo and price; PromaterialContractChangeVO and
 * PromaterialContractChangeCompareVO each carry a list of these.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Steel material contract change: the fields its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PromaterialContractChangeAdmixtureVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private Long contractId;

    private Long admixtureId;

    private String admixtureName;

    private String admixtureCode;

    private String admixtureSpec;

    private String memo;

    private BigDecimal price;

    private Long srcTblId;

    private Long changeId;

    private String changeType;

    private String beforMemo;

    private BigDecimal beforPrice;
}
