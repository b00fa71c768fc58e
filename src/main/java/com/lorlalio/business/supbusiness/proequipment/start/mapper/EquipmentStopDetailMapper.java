package com.lorlalio.business.supbusiness.proequipment.start.mapper;

import com.lorlalio.business.supbusiness.proequipment.start.bean.EquipmentStopDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName EquipmentStopDetailMapper
 * @Description  维修停工信息明细Mapper
 **/
@Mapper
public interface EquipmentStopDetailMapper extends BaseCrudMapper<EquipmentStopDetailEntity> {

}
