package com.lorlalio.business.zdsmaterial.material.mapper;

import com.lorlalio.business.zdsmaterial.material.bean.MatCheckerSettingEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 质检员设置
 */
@Mapper
public interface MatCheckerSettingMapper extends BaseCrudMapper<MatCheckerSettingEntity> {

}
