package com.lorlalio.business.proequipmentcorprent.rent.mapper;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentEquipmentStopSubEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 停租设备清单 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RentEquipmentStopSubMapper extends BaseCrudMapper<RentEquipmentStopSubEntity> {

}
