/*
 * MyBatis mapper for MaterialPriceCalcEntity; it declares no methods, so callers use only what
 * BaseCrudMapper supplies.
 */
package com.lorlalio.business.zdsmaterial.pricelib.mapper;

import com.lorlalio.business.zdsmaterial.pricelib.bean.MaterialPriceCalcEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MaterialPriceCalcMapper extends BaseCrudMapper<MaterialPriceCalcEntity> {

}
