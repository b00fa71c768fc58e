package com.lorlalio.business.proequipmentcorprent.rent.mapper;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentChangeMonthDetailedEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 设备租赁月调价子表
 **/
@Mapper
public interface RentChangeMonthDetailedMapper extends BaseCrudMapper<RentChangeMonthDetailedEntity> {
}
