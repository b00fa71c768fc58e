package com.lorlalio.business.supbusiness.proequipment.start.mapper;

import com.lorlalio.business.supbusiness.proequipment.start.bean.EquipmentAppearanceDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName EquipmentAppearanceDetailMapper
 * @Description  设备退场信息明细Mapper
 **/
@Mapper
public interface EquipmentAppearanceDetailMapper extends BaseCrudMapper<EquipmentAppearanceDetailEntity> {

}
