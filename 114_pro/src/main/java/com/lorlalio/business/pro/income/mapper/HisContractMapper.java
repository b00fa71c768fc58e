/*
 * MyBatis mapper typed to HisContractEntity; every operation is inherited from BaseCrudMapper and
 * none is added.
 */
package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.HisContractEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface HisContractMapper extends BaseCrudMapper<HisContractEntity> {
}
