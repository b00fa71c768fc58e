/*
 * Declares the sub-condition detail service over MaterialPriceSubConditionDetailEntity.
 */
package com.lorlalio.business.zdsmaterial.pricelib.service;

import com.lorlalio.business.zdsmaterial.pricelib.bean.MaterialPriceSubConditionDetailEntity;
import com.lorlalio.business.zdsmaterial.pricelib.vo.MaterialPriceSubConditionDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * 材料多规格价格子条件明细 服务类
 * 
 */
public interface IMaterialPriceSubConditionDetailService extends IBaseService<MaterialPriceSubConditionDetailEntity> {

	/**
	 * Takes a batch of condition ids in one call and returns the detail VOs grouped in a map keyed
	 * by Long.
	 */
	Map<Long, List<MaterialPriceSubConditionDetailVO>> getAllByConditionIds(List<Long> conditionIds);

}
