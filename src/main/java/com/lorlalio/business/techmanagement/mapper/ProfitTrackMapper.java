package com.lorlalio.business.techmanagement.mapper;

import com.lorlalio.business.techmanagement.bean.ProfitTrackEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 创效点跟踪
 */
@Mapper
public interface ProfitTrackMapper extends BaseCrudMapper<ProfitTrackEntity> {
}
