/*
 * MyBatis mapper for MaterialPriceSubConditionDetailEntity that declares no methods of its own and
 * inherits its operations from BaseCrudMapper.
 */
package com.lorlalio.business.zdsmaterial.pricelib.mapper;

import com.lorlalio.business.zdsmaterial.pricelib.bean.MaterialPriceSubConditionDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MaterialPriceSubConditionDetailMapper extends BaseCrudMapper<MaterialPriceSubConditionDetailEntity> {

}
