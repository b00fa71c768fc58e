package com.lorlalio.business.supbusiness.proequipment.start.mapper;

import com.lorlalio.business.supbusiness.proequipment.start.bean.EquipmentStartDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName EquipmentStartDetailMapper
 * @Description  设备进场信息明细Mapper
 **/
@Mapper
public interface EquipmentStartDetailMapper extends BaseCrudMapper<EquipmentStartDetailEntity> {

}
