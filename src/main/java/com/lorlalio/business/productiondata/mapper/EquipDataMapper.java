package com.lorlalio.business.productiondata.mapper;

import com.lorlalio.business.productiondata.bean.EquipDataEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 设备数据表 Mapper 接口
 *
 */
@Mapper
public interface EquipDataMapper extends BaseCrudMapper<EquipDataEntity> {

}
