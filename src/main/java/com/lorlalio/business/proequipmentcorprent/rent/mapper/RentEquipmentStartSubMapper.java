package com.lorlalio.business.proequipmentcorprent.rent.mapper;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentEquipmentStartSubEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 进场单子表(RentEquipmentStartSubEntity)表服务接口
 */
@Mapper
public interface RentEquipmentStartSubMapper extends BaseCrudMapper<RentEquipmentStartSubEntity> {

}
