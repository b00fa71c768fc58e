package com.lorlalio.foundation.file.mapper;

import com.lorlalio.foundation.file.bean.AttachmentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * Stand-in for the platform's file store: its table.
 */
@Mapper
public interface AttachmentMapper extends BaseCrudMapper<AttachmentEntity> {
}
