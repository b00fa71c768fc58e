package com.lorlalio.business.steelstructure.other.mapper;

import com.lorlalio.business.steelstructure.other.bean.OtherHistoryDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 其他补充协议明细 Mapper 接口
 *
 */
@Mapper
public interface OtherHistoryDetailMapper extends BaseCrudMapper<OtherHistoryDetailEntity> {

}
