/*
 * MyBatis mapper for UserJobDeductDetailEntity, declaring nothing itself and taking every
 * operation from the generic BaseCrudMapper.
 */
package com.lorlalio.business.hrm.mapper;

import com.lorlalio.business.hrm.bean.UserJobDeductDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface UserJobDeductDetailMapper extends BaseCrudMapper<UserJobDeductDetailEntity> {

}
