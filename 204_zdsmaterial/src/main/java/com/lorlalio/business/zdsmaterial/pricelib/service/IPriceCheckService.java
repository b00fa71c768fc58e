/*
 * Declares the price-check service: PriceCheckEntity base operations plus a sync taking a Date,
 * which the shown implementation treats as "all approved acceptances" when null.
 */
package com.lorlalio.business.zdsmaterial.pricelib.service;

import com.lorlalio.business.zdsmaterial.pricelib.bean.PriceCheckEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Date;

/**
 * @描述 材料多规格验收Service接口
 */
public interface IPriceCheckService extends IBaseService<PriceCheckEntity> {
    public void savePriceCheckByTiming(Date nowDate);
}
