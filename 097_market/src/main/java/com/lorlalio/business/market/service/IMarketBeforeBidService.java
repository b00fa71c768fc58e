package com.lorlalio.business.market.service;

import com.lorlalio.business.market.bean.MarketBeforeBidEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @description 投标前评审Service接口
 */
public interface IMarketBeforeBidService extends IBaseService<MarketBeforeBidEntity> {
}
