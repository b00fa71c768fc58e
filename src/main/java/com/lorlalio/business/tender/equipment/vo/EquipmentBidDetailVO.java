package com.lorlalio.business.tender.equipment.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;

/**
 * The view of {@link com.lorlalio.business.tender.equipment.bean.EquipmentBidDetailEntity} that callers send and receive.
 */
@Data
public class EquipmentBidDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long bidId;
    private Long bidSupplierId;
    private BigDecimal tenderNum;
}
