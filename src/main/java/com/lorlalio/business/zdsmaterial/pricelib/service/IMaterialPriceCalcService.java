/*
 * Declares the price-calculation service over MaterialPriceCalcEntity, adding one lookup that
 * returns a MaterialPriceCalcVO for a given category id.
 */
package com.lorlalio.business.zdsmaterial.pricelib.service;

import com.lorlalio.business.zdsmaterial.pricelib.bean.MaterialPriceCalcEntity;
import com.lorlalio.business.zdsmaterial.pricelib.vo.MaterialPriceCalcVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 材料多规格价格计算 服务类
 * 
 */
public interface IMaterialPriceCalcService extends IBaseService<MaterialPriceCalcEntity> {
	MaterialPriceCalcVO getOneByCategoryId(Long categoryId);
}
