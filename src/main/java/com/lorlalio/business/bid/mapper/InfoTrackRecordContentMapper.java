package com.lorlalio.business.bid.mapper;

import com.lorlalio.business.bid.bean.InfoTrackRecordContentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 跟踪进展记录详细信息表 Mapper 接口
 * </p>
 */
@Mapper
public interface InfoTrackRecordContentMapper extends BaseCrudMapper<InfoTrackRecordContentEntity> {

}
