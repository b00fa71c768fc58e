package com.lorlalio.business.bid.mapper;

import com.lorlalio.business.bid.bean.TrackProjectEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 全流程跟踪项目台账Mapper
 */
@Mapper
public interface TrackProjectMapper extends BaseCrudMapper<TrackProjectEntity> {
}
