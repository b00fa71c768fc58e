package com.lorlalio.foundation.share.mapper;

import com.lorlalio.foundation.share.bean.SubjectOrgEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * Stand-in for the platform's subject table.
 */
@Mapper
public interface SubjectOrgMapper extends BaseCrudMapper<SubjectOrgEntity> {
}
