package com.lorlalio.business.bid.mapper;

import com.lorlalio.business.bid.bean.RecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 投标跟踪记录 Mapper 接口（027 的 record 模块在同一服务里已有 RecordMapper）
 */
@Mapper
public interface BidRecordMapper extends BaseCrudMapper<RecordEntity> {
}
