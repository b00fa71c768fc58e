package com.lorlalio.business.asset.service;

import com.lorlalio.business.asset.bean.PricePublishDetailEntity;

import java.util.List;
import java.util.Map;

/**
 * 价格发布
 */
public interface IPricePublishService {

    /**
     * The live details whose columns equal the given values; keys are field names (tenantId, enabled).
     */
    List<PricePublishDetailEntity> queryDetail(Map<String, Object> param);
}
