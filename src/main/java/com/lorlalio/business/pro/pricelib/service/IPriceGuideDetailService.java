/*
 * Service contract for guide-price detail rows, adding to IBaseService one batch lookup of details
 * by material ids.
 */
package com.lorlalio.business.pro.pricelib.service;

import com.lorlalio.business.pro.pricelib.bean.PriceGuideDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IPriceGuideDetailService  extends IBaseService<PriceGuideDetailEntity> {
    List<PriceGuideDetailEntity> queryPriceGuideDetailByMaterialIds(List<Long> materialList);
}
