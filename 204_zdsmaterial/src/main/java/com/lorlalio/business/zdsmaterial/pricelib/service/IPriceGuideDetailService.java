/*
 * Declares the service for price-guide rule lines over PriceGuideDetailEntity, adding one batch
 * lookup of lines by a list of material ids.
 */
package com.lorlalio.business.zdsmaterial.pricelib.service;

import com.lorlalio.business.zdsmaterial.pricelib.bean.PriceGuideDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * @描述 材料多规格定价指导规则表-行Service接口
 */
public interface IPriceGuideDetailService extends IBaseService<PriceGuideDetailEntity> {

    List<PriceGuideDetailEntity> queryPriceGuideDetailByMaterialIds(List<Long> materialIds);
}
