package com.lorlalio.business.finance.service;

import com.lorlalio.business.finance.bean.PaySporadicStockEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * Service contract over PaySporadicStockEntity that declares nothing beyond IBaseService.
 */
public interface IPaySporadicStockService extends IBaseService<PaySporadicStockEntity> {

}
