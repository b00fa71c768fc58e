package com.lorlalio.business.bid.mapper;

import com.lorlalio.business.bid.bean.StopApplyEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 投标停止申请 Mapper 接口
 */
@Mapper
public interface StopApplyMapper extends BaseCrudMapper<StopApplyEntity> {
}
