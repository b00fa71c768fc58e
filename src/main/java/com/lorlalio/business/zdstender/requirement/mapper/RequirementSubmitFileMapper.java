/*
 * MyBatis mapper for RequirementSubmitFileEntity rows; @Mapper registers it, and every query
 * method comes from BaseCrudMapper.
 */
package com.lorlalio.business.zdstender.requirement.mapper;

import com.lorlalio.business.zdstender.requirement.bean.RequirementSubmitFileEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RequirementSubmitFileMapper extends BaseCrudMapper<RequirementSubmitFileEntity> {

}
