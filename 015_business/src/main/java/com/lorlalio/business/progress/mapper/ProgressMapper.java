/*
 * MyBatis mapper for ProgressEntity that adds nothing to the generic CRUD of BaseCrudMapper.
 */
package com.lorlalio.business.progress.mapper;

import com.lorlalio.business.progress.bean.ProgressEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProgressMapper extends BaseCrudMapper<ProgressEntity> {
}
