package com.lorlalio.business.productiondata.mapper;

import com.lorlalio.business.productiondata.bean.EquipmentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 机组设备表 Mapper 接口
 *
 */
@Mapper
public interface EquipmentMapper extends BaseCrudMapper<EquipmentEntity> {

}
