package com.lorlalio.business.rent.mapper;

import com.lorlalio.business.rent.bean.RentEquipmentStartSubEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 设备租赁调拨进场明细 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RentEquipmentStartSubMapper extends BaseCrudMapper<RentEquipmentStartSubEntity> {

}
