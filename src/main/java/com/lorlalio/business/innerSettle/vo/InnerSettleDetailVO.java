/*
 * Carries a settlement detail line for the client. It has the same fields as
 * InnerSettleDetailEntity plus children, so lines linked by parentId or tid/tpid can be sent as a
 * nested tree.
 */
package com.lorlalio.business.innerSettle.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

@Data
public class InnerSettleDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long parentId;

    private String tid;

    private String tpid;

    private Long settleId;

    private String detailCode;

    private String detailName;

    private String unit;

    private BigDecimal num;

    private BigDecimal price;

    private BigDecimal taxPrice;

    private BigDecimal mny;

    private BigDecimal taxMny;

    private BigDecimal taxRate;

    private String memo;

    private List<InnerSettleDetailVO> children;
}
