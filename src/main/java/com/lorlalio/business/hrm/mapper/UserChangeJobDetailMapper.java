/*
 * MyBatis mapper for UserChangeJobDetailEntity, declaring nothing itself and taking every
 * operation from the generic BaseCrudMapper.
 */
package com.lorlalio.business.hrm.mapper;

import com.lorlalio.business.hrm.bean.UserChangeJobDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface UserChangeJobDetailMapper extends BaseCrudMapper<UserChangeJobDetailEntity> {

}
