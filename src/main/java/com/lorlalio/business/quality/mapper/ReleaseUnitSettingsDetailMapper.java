package com.lorlalio.business.quality.mapper;

import com.lorlalio.business.quality.entity.ReleaseUnitSettingsDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
* @ClassName: ReleaseUnitSettingsDetailMapper
* @Description: 下发单位设置明细Mapper接口
**/
@Mapper
public interface ReleaseUnitSettingsDetailMapper extends BaseCrudMapper<ReleaseUnitSettingsDetailEntity> {
}
