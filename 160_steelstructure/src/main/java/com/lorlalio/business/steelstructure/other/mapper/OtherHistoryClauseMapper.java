package com.lorlalio.business.steelstructure.other.mapper;

import com.lorlalio.business.steelstructure.other.bean.OtherHistoryClauseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 其他补充协议双方条款 Mapper 接口
 *
 */
@Mapper
public interface OtherHistoryClauseMapper extends BaseCrudMapper<OtherHistoryClauseEntity> {

}
