package com.lorlalio.business.promaterial.contract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * GroupPriceDetail: the fields its callers read and set.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GroupPriceDetailVO extends BaseVO {
    private static final long serialVersionUID = 1L;
    private Long priceId;
    private Long parentId;
    private BigDecimal price;
    private List<GroupPriceDetailVO> children;

    /** The node's key in the price tree: the row's id. */
    public Long getTid() {
        return getId();
    }

    /** The parent node's key in the price tree: the parent row's id. */
    public Long getTpid() {
        return parentId;
    }
}
