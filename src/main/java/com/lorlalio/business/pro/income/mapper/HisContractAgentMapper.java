/*
 * MyBatis mapper typed to HisContractAgentEntity; every operation is inherited from BaseCrudMapper
 * and none is added.
 */
package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.HisContractAgentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface HisContractAgentMapper extends BaseCrudMapper<HisContractAgentEntity> {
}
