/*
 * MyBatis mapper for UserJobDeductEntity whose operations come entirely from the generic
 * BaseCrudMapper it extends.
 */
package com.lorlalio.business.hrm.mapper;

import com.lorlalio.business.hrm.bean.UserJobDeductEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface UserJobDeductMapper extends BaseCrudMapper<UserJobDeductEntity> {

}
