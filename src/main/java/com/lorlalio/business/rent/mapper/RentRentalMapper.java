/*
 * MyBatis mapper for rental rows, adding one delete keyed by id to the inherited CRUD.
 */
package com.lorlalio.business.rent.mapper;

import com.lorlalio.business.rent.bean.RentRentalEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface RentRentalMapper extends BaseCrudMapper<RentRentalEntity> {

    Boolean delRentalById(@Param("id") Long id);
}
