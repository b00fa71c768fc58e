package com.lorlalio.business.store.mapper;

import com.lorlalio.business.store.bean.IdleFlowEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 空闲分析流向信息
 */
@Mapper
public interface IdleFlowMapper extends BaseCrudMapper<IdleFlowEntity> {
	
}
