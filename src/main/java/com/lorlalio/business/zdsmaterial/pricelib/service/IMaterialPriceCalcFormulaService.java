package com.lorlalio.business.zdsmaterial.pricelib.service;

import com.lorlalio.business.zdsmaterial.pricelib.bean.MaterialPriceCalcFormulaEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 材料多规格价格计算公式 服务类
 * 
 */
public interface IMaterialPriceCalcFormulaService extends IBaseService<MaterialPriceCalcFormulaEntity> {

}
