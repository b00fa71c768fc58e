package com.lorlalio.business.other.mapper;

import com.lorlalio.business.other.bean.OtherHistoryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 历史合同签订表
 *
 */
@Mapper
public interface OtherHistoryMapper extends BaseCrudMapper<OtherHistoryEntity> {

}
