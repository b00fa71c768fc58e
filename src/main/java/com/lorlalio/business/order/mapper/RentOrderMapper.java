/*
 * MyBatis mapper for rent order entities, inheriting every operation from BaseCrudMapper with
 * nothing added.
 */
package com.lorlalio.business.order.mapper;

import com.lorlalio.business.order.bean.RentOrderEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RentOrderMapper extends BaseCrudMapper<RentOrderEntity> {

}
