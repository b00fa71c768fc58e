/*
 * MyBatis mapper for problem records, with only the CRUD methods inherited from BaseCrudMapper.
 */
package com.lorlalio.business.xmwb.repair.mapper;

import com.lorlalio.business.xmwb.repair.bean.ProblemEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProblemMapper extends BaseCrudMapper<ProblemEntity> {
}
