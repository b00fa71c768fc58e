package com.lorlalio.business.outrmat.delivery.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A line of a rent-out delivery as the project rmat service receives it for its check bill.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OutRmatDeliveryDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long deliveryId;

    private Long rentUnitId;

    private String rentUnitName;

    private BigDecimal rentNum;

    private Date rentDetailDate;
}
