/*
 * MyBatis mapper for UserExperienceEntity whose operations come entirely from the generic
 * BaseCrudMapper it extends.
 */
package com.lorlalio.business.hrm.mapper;

import com.lorlalio.business.hrm.bean.UserExperienceEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface UserExperienceMapper extends BaseCrudMapper<UserExperienceEntity> {

}
