package com.lorlalio.business.bid.mapper;

import com.lorlalio.business.bid.bean.InfoTrackUpdateContentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 更新信息详细表 Mapper 接口
 * </p>
 */
@Mapper
public interface InfoTrackUpdateContentMapper extends BaseCrudMapper<InfoTrackUpdateContentEntity> {

}
