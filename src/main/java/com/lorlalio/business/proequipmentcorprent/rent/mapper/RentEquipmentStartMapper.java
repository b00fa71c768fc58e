package com.lorlalio.business.proequipmentcorprent.rent.mapper;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentEquipmentStartEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 进厂单主表(RentEquipmentStartEntity)表服务接口
 */
@Mapper
public interface RentEquipmentStartMapper extends BaseCrudMapper<RentEquipmentStartEntity> {

}
