/*
 * Declares the price-calculation sub-condition service over MaterialPriceCalcSubConditionEntity.
 */
package com.lorlalio.business.zdsmaterial.pricelib.service;

import com.lorlalio.business.zdsmaterial.pricelib.bean.MaterialPriceCalcSubConditionEntity;
import com.lorlalio.business.zdsmaterial.pricelib.vo.MaterialPriceCalcSubConditionVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 材料多规格价格计算子条件 服务类
 * 
 */
public interface IMaterialPriceCalcSubConditionService extends IBaseService<MaterialPriceCalcSubConditionEntity> {

	/**
	 * Fetches sub-conditions for many parent ids in one call, also taking a type string and an
	 * isNeedView flag whose effect the implementation decides.
	 */
	List<MaterialPriceCalcSubConditionVO> getAllByPids(List<Long> pIds,String type,boolean isNeedView);
}
