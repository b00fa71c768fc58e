/*
 * MyBatis mapper for ExecutiveAgentEntity. Its CRUD comes from BaseCrudMapper, and
 * ExecutiveAgentServiceImpl uses it as its baseMapper.
 */
package com.lorlalio.business.projectapply.mapper;

import com.lorlalio.business.projectapply.bean.ExecutiveAgentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ExecutiveAgentMapper extends BaseCrudMapper<ExecutiveAgentEntity> {
}
