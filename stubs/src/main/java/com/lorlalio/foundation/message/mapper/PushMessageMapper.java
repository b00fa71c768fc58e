package com.lorlalio.foundation.message.mapper;

import com.lorlalio.foundation.message.bean.PushMessageEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * Stand-in for the platform's message box: its table.
 */
@Mapper
public interface PushMessageMapper extends BaseCrudMapper<PushMessageEntity> {
}
