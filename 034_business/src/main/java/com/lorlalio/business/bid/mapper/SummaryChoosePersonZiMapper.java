package com.lorlalio.business.bid.mapper;

import com.lorlalio.business.bid.bean.SummaryChoosePersonZiEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 汇总选取人员子项Mapper
 */
@Mapper
public interface SummaryChoosePersonZiMapper extends BaseCrudMapper<SummaryChoosePersonZiEntity> {
}
