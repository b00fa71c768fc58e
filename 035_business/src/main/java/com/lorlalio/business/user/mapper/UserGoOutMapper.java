/*
 * MyBatis mapper for UserGoOutEntity; it declares nothing itself, relying wholly on
 * BaseCrudMapper's operations.
 */
package com.lorlalio.business.user.mapper;

import com.lorlalio.business.user.bean.UserGoOutEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface UserGoOutMapper extends BaseCrudMapper<UserGoOutEntity> {
}
