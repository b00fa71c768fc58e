/*
 * Holds one bill-of-quantities row of a contract: code, name, unit, quantity, prices, tax rate and
 * amounts. It also carries the tid and tpid keys and a children list of the same type, so rows can
 * form a tree.
 */
package com.lorlalio.business.prosub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ContractDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long contractId;

    private BigDecimal detailArtificialTaxPrice;

    private String detailCode;

    private String detailMeasurementRules;

    private BigDecimal detailMny;

    private String detailName;

    private BigDecimal detailNum;

    private BigDecimal detailTaxMny;

    private String detailUnit;

    private String detailWorkContent;

    private Long docCategoryId;

    private Long docId;

    private Long parentId;

    private Long sourceId;

    /**
     * tid and tpid are string keys kept apart from the numeric parentId; TreeNodeBUtil documents
     * tpid as the parent row's tid.
     */
    private String tid;

    private String tpid;

    /**
     * Integer position of the row, null when unset.
     */
    private Integer treeIndex;

    private BigDecimal detailPrice;

    private BigDecimal detailTaxPrice;

    private BigDecimal detailTaxRate;

    /** 下级清单（参照的树） */
    private List<ContractDetailVO> children;
}
