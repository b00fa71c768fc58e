package com.lorlalio.business.zdsmaterial.pricelib.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A price settlement bill as the page reads and saves it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PriceSettlementVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Long orgId;
    private Long projectDepartmentId;
}
