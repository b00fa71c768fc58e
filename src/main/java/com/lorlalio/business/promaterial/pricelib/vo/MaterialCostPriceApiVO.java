package com.lorlalio.business.promaterial.pricelib.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class MaterialCostPriceApiVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
