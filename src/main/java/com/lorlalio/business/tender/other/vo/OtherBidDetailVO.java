package com.lorlalio.business.tender.other.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;

/**
 * The view of {@link com.lorlalio.business.tender.other.bean.OtherBidDetailEntity} that callers send and receive.
 */
@Data
public class OtherBidDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long bidId;
    private Long bidSupplierId;
    private BigDecimal tenderNum;
}
