/*
 * MyBatis mapper for ClaimEntity rows; it inherits all operations from BaseCrudMapper and adds
 * none.
 */
package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.ClaimEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ClaimMapper extends BaseCrudMapper<ClaimEntity> {
}
