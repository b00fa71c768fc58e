/*
 * Gives RentDeliveryEntity a MyBatis mapper whose operations all come from BaseCrudMapper.
 */
package com.lorlalio.business.rent.mapper;

import com.lorlalio.business.rent.bean.RentDeliveryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RentDeliveryMapper extends BaseCrudMapper<RentDeliveryEntity> {
}
