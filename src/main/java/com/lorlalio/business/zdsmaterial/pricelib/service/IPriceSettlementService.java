package com.lorlalio.business.zdsmaterial.pricelib.service;

import com.lorlalio.business.zdsmaterial.pricelib.bean.PriceSettlementEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @描述 材料多规格结算Service接口
 */
public interface IPriceSettlementService extends IBaseService<PriceSettlementEntity> {

}
