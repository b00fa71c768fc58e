package com.lorlalio.business.pricelib.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of RentPriceContractCollect that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RentPriceContractCollectVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
