package com.lorlalio.business.proequipmentcorprent.rent.mapper;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentRentalQuantitiesEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 计量登记单信息 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RentRentalQuantitiesMapper extends BaseCrudMapper<RentRentalQuantitiesEntity> {

}
