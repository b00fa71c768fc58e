package com.lorlalio.business.zdsmaterial.pricelib.service;

import com.lorlalio.business.zdsmaterial.pricelib.bean.MaterialPriceCalcEntity;
import com.lorlalio.business.zdsmaterial.pricelib.vo.MaterialPriceCalcSubConditionVO;
import com.lorlalio.business.zdsmaterial.pricelib.vo.MaterialPriceCalcVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * 材料多规格价格计算 服务类
 * 
 */
public interface IMaterialPriceCalcService extends IBaseService<MaterialPriceCalcEntity> {
	/**
	 * Returns the entity for one category id; getOneByCategoryId below returns the view object
	 * instead.
	 */
	MaterialPriceCalcEntity selectByCategoryId(Long categoryId);
	/**
	 * Batch form that takes many category ids at once and returns view objects.
	 */
	List<MaterialPriceCalcVO> getAllByCategoryIds(List<Long> categoryIds);

	Map<Long, List<MaterialPriceCalcSubConditionVO>> getConditionMapByCategoryIds(List<Long> categoryIds);

	MaterialPriceCalcVO getOneByCategoryId(Long categoryId);
}
