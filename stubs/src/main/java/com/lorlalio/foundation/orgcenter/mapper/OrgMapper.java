package com.lorlalio.foundation.orgcenter.mapper;

import com.lorlalio.foundation.orgcenter.bean.OrgEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * Stand-in for the platform's org register: its table.
 */
@Mapper
public interface OrgMapper extends BaseCrudMapper<OrgEntity> {
}
