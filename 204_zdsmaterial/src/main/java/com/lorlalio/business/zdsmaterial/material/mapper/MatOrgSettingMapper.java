package com.lorlalio.business.zdsmaterial.material.mapper;

import com.lorlalio.business.zdsmaterial.material.bean.MatOrgSettingEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 物资组织设置
 */
@Mapper
public interface MatOrgSettingMapper extends BaseCrudMapper<MatOrgSettingEntity> {

}
