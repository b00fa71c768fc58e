/*
 * MyBatis mapper for PriceGuideEntity that adds nothing to the CRUD statements inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.pro.pricelib.mapper;

import com.lorlalio.business.pro.pricelib.bean.PriceGuideEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PriceGuideMapper extends BaseCrudMapper<PriceGuideEntity> {

}
