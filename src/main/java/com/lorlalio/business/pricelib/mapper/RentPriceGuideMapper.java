/*
 * MyBatis mapper for rent price guide entities, inheriting every operation from BaseCrudMapper.
 */
package com.lorlalio.business.pricelib.mapper;

import com.lorlalio.business.pricelib.bean.RentPriceGuideEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RentPriceGuideMapper extends BaseCrudMapper<RentPriceGuideEntity> {
}
