package com.lorlalio.business.quality.mapper;

import com.lorlalio.business.quality.entity.ReleaseUnitSettingsEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
* @ClassName: ReleaseUnitSettingsMapper
* @Description: 下发单位设置Mapper接口
**/
@Mapper
public interface ReleaseUnitSettingsMapper extends BaseCrudMapper<ReleaseUnitSettingsEntity> {
}
