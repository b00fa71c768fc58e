/*
 * MyBatis mapper for ClaimEntity records, declaring no queries beyond those BaseCrudMapper
 * supplies.
 */
package com.lorlalio.business.steelstructure.income.mapper;

import com.lorlalio.business.steelstructure.income.bean.ClaimEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ClaimMapper extends BaseCrudMapper<ClaimEntity> {
}
