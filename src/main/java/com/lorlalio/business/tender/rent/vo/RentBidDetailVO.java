package com.lorlalio.business.tender.rent.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;

/**
 * The view of {@link com.lorlalio.business.tender.rent.bean.RentBidDetailEntity} that callers send and receive.
 */
@Data
public class RentBidDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long bidId;
    private Long bidSupplierId;
    private BigDecimal tenderNum;
}
