/*
 * Holds a change's detail line, with before-change quantity, price and rate next to the detail
 * values, linked by changeId and srcTblId.
 */
package com.lorlalio.business.proequipmentcorprent.ac.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ChangeDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long changeId;

    private Long srcTblId;

    private BigDecimal beforeChangeNum;

    private BigDecimal beforeChangePrice;

    private BigDecimal beforeChangeRate;

    private String tid;

    private String tpid;

    private Long parentId;

    private Integer treeIndex;

    private BigDecimal detailNum;

    private BigDecimal detailPrice;

    private BigDecimal detailTaxRate;

    private String changeType;

    /**
     * Holds the same type, so details can nest to any depth as a tree, alongside tid, tpid,
     * parentId and treeIndex.
     */
    private List<ChangeDetailVO> children;
}
