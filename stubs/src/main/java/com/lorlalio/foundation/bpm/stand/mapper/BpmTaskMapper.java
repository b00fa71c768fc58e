package com.lorlalio.foundation.bpm.stand.mapper;

import com.lorlalio.foundation.bpm.stand.bean.BpmTaskEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * Stand-in for the workflow engine (ejc-bpm-web): its tasks.
 */
@Mapper
public interface BpmTaskMapper extends BaseCrudMapper<BpmTaskEntity> {
}
