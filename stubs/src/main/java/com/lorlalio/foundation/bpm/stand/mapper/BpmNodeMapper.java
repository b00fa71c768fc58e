package com.lorlalio.foundation.bpm.stand.mapper;

import com.lorlalio.foundation.bpm.stand.bean.BpmNodeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * Stand-in for the workflow engine (ejc-bpm-web): the approval steps of the bill types.
 */
@Mapper
public interface BpmNodeMapper extends BaseCrudMapper<BpmNodeEntity> {
}
