/*
 * View of a bid detail row that links a bid to its bid supplier, with the tendered number held as
 * an exact BigDecimal.
 */
package com.lorlalio.business.tender.stuff.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class StuffBidDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long bidId;

    private Long bidSupplierId;

    private BigDecimal tenderNum;
}
