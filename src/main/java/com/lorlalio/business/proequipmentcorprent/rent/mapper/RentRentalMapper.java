package com.lorlalio.business.proequipmentcorprent.rent.mapper;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentRentalEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 租赁登记单 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RentRentalMapper extends BaseCrudMapper<RentRentalEntity> {

}
