/*
 * MyBatis mapper for UserJobAddEntity, with all its operations inherited from the generic
 * BaseCrudMapper.
 */
package com.lorlalio.business.hrm.mapper;

import com.lorlalio.business.hrm.bean.UserJobAddEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface UserJobAddMapper extends BaseCrudMapper<UserJobAddEntity> {

}
