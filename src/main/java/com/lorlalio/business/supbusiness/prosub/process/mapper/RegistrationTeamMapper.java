/*
 * MyBatis mapper interface for RegistrationTeamEntity that adds nothing to the operations it
 * inherits from BaseCrudMapper.
 */
package com.lorlalio.business.supbusiness.prosub.process.mapper;

import com.lorlalio.business.supbusiness.prosub.process.bean.RegistrationTeamEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RegistrationTeamMapper extends BaseCrudMapper<RegistrationTeamEntity> {

}
