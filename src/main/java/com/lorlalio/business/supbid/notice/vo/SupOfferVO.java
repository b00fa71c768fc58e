package com.lorlalio.business.supbid.notice.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 供应商报价: a supplier's (further) offer on a notice; for a failed or void bid, type (1 流标,
 * 2 废标) and the reason.
 */
@Data
public class SupOfferVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long sourceId;

    private Long supplierId;

    private BigDecimal offerMny;

    private Integer type;

    private String outReason;
}
