package com.lorlalio.business.other.mapper;

import com.lorlalio.business.other.bean.OtherHistoryDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 历史合同费用类型及金额
 */
@Mapper
public interface OtherHistoryDetailMapper extends BaseCrudMapper<OtherHistoryDetailEntity> {

}
