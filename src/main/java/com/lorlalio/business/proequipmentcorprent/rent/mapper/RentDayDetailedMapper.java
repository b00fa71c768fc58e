package com.lorlalio.business.proequipmentcorprent.rent.mapper;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentDayDetailedEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 设备租赁日明细子表
 **/
@Mapper
public interface RentDayDetailedMapper extends BaseCrudMapper<RentDayDetailedEntity> {
}
