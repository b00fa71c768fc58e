package com.lorlalio.business.market.service.impl;

import com.lorlalio.business.market.bean.MarketBeforeBidEntity;
import com.lorlalio.business.market.mapper.MarketBeforeBidMapper;
import com.lorlalio.business.market.service.IMarketBeforeBidService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @description 投标前评审Service接口实现
 */
@Service("marketBeforeBidService")
public class MarketBeforeBidServiceImpl extends BaseServiceImpl<MarketBeforeBidMapper, MarketBeforeBidEntity> implements IMarketBeforeBidService {
}
