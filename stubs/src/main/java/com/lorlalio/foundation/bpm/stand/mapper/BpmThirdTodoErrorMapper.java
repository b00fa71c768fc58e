package com.lorlalio.foundation.bpm.stand.mapper;

import com.lorlalio.foundation.bpm.stand.bean.BpmThirdTodoErrorEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * Stand-in for the workflow engine (ejc-bpm-web): the records of third-party to-do pushes.
 */
@Mapper
public interface BpmThirdTodoErrorMapper extends BaseCrudMapper<BpmThirdTodoErrorEntity> {
}
