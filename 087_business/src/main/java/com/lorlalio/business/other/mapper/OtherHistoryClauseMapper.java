package com.lorlalio.business.other.mapper;

import com.lorlalio.business.other.bean.OtherHistoryClauseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 历史合同条款记录表
 */
@Mapper
public interface OtherHistoryClauseMapper extends BaseCrudMapper<OtherHistoryClauseEntity> {

}
