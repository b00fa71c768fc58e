package com.lorlalio.business.supbusiness.proequipment.start.mapper;

import com.lorlalio.business.supbusiness.proequipment.start.bean.EquipmentStartEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName EquipmentStartMapper
 * @Description  设备出退场接口Mapper
 **/
@Mapper
public interface EquipmentStartMapper extends BaseCrudMapper<EquipmentStartEntity> {

}
