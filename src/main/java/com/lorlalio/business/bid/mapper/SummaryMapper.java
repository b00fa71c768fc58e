package com.lorlalio.business.bid.mapper;

import com.lorlalio.business.bid.bean.SummaryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 投标总结 Mapper 接口
 */
@Mapper
public interface SummaryMapper extends BaseCrudMapper<SummaryEntity> {
}
