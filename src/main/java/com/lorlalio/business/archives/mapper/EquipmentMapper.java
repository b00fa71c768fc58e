package com.lorlalio.business.archives.mapper;

import com.lorlalio.business.archives.bean.EquipmentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 设备档案表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface EquipmentMapper extends BaseCrudMapper<EquipmentEntity> {

}
