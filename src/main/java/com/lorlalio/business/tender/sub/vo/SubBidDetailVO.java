package com.lorlalio.business.tender.sub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;

/**
 * The view of {@link com.lorlalio.business.tender.sub.bean.SubBidDetailEntity} that callers send and receive.
 */
@Data
public class SubBidDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long bidId;
    private Long bidSupplierId;
    private BigDecimal tenderNum;
}
