/*
 * MyBatis mapper for MaterialPriceCalcFormulaEntity records, adding nothing beyond the operations
 * inherited from BaseCrudMapper.
 */
package com.lorlalio.business.zdsmaterial.pricelib.mapper;

import com.lorlalio.business.zdsmaterial.pricelib.bean.MaterialPriceCalcFormulaEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MaterialPriceCalcFormulaMapper extends BaseCrudMapper<MaterialPriceCalcFormulaEntity> {

}
