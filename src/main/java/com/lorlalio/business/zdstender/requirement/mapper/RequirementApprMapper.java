/*
 * MyBatis mapper for RequirementApprEntity rows; @Mapper registers it, and every query method
 * comes from BaseCrudMapper.
 */
package com.lorlalio.business.zdstender.requirement.mapper;

import com.lorlalio.business.zdstender.requirement.bean.RequirementApprEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RequirementApprMapper extends BaseCrudMapper<RequirementApprEntity> {

}
