package com.lorlalio.business.bid.mapper;

import com.lorlalio.business.bid.bean.InfoTrackEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 投标信息跟踪 Mapper 接口
 */
@Mapper
public interface InfoTrackMapper extends BaseCrudMapper<InfoTrackEntity> {
}
