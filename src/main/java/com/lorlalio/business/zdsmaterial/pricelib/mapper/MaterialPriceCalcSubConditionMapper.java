/*
 * MyBatis mapper for MaterialPriceCalcSubConditionEntity that declares no methods of its own and
 * inherits its operations from BaseCrudMapper.
 */
package com.lorlalio.business.zdsmaterial.pricelib.mapper;

import com.lorlalio.business.zdsmaterial.pricelib.bean.MaterialPriceCalcSubConditionEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MaterialPriceCalcSubConditionMapper extends BaseCrudMapper<MaterialPriceCalcSubConditionEntity> {

}
