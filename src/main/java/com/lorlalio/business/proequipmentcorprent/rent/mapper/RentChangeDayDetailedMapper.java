package com.lorlalio.business.proequipmentcorprent.rent.mapper;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentChangeDayDetailedEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 设备租赁日变更子表
 **/
@Mapper
public interface RentChangeDayDetailedMapper extends BaseCrudMapper<RentChangeDayDetailedEntity> {
}
