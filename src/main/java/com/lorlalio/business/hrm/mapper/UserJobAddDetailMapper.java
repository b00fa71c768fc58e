/*
 * MyBatis mapper for UserJobAddDetailEntity whose operations come entirely from the generic
 * BaseCrudMapper it extends.
 */
package com.lorlalio.business.hrm.mapper;

import com.lorlalio.business.hrm.bean.UserJobAddDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface UserJobAddDetailMapper extends BaseCrudMapper<UserJobAddDetailEntity> {

}
