package com.lorlalio.business.supbusiness.proequipment.start.mapper;

import com.lorlalio.business.supbusiness.proequipment.start.bean.EquipmentStopEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName EquipmentStopMapper
 * @Description  设备出退场接口Mapper
 **/
@Mapper
public interface EquipmentStopMapper extends BaseCrudMapper<EquipmentStopEntity> {

}
