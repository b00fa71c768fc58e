/*
 * MyBatis mapper for PriceGuideEntity; it declares no statements itself and relies entirely on
 * BaseCrudMapper.
 */
package com.lorlalio.business.zdsmaterial.pricelib.mapper;

import com.lorlalio.business.zdsmaterial.pricelib.bean.PriceGuideEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PriceGuideMapper extends BaseCrudMapper<PriceGuideEntity> {

}
