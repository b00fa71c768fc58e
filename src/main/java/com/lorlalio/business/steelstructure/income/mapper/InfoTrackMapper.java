package com.lorlalio.business.steelstructure.income.mapper;

import com.lorlalio.business.steelstructure.income.bean.InfoTrackEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 信息跟踪
 */
@Mapper
public interface InfoTrackMapper extends BaseCrudMapper<InfoTrackEntity> {
}
