/*
 * MyBatis mapper for UserAddEntity, with all its operations inherited from the generic
 * BaseCrudMapper.
 */
package com.lorlalio.business.hrm.mapper;

import com.lorlalio.business.hrm.bean.UserAddEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface UserAddMapper extends BaseCrudMapper<UserAddEntity> {

}
