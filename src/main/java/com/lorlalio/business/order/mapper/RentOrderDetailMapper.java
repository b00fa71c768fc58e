/*
 * MyBatis mapper for rent order detail entities, inheriting every operation from BaseCrudMapper.
 */
package com.lorlalio.business.order.mapper;

import com.lorlalio.business.order.bean.RentOrderDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RentOrderDetailMapper extends BaseCrudMapper<RentOrderDetailEntity> {

}
