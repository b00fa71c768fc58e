/*
 * Registers a MyBatis mapper for ContractReviewDetailEntity whose operations all come from the
 * inherited BaseCrudMapper.
 */
package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.ContractReviewDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ContractReviewDetailMapper extends BaseCrudMapper<ContractReviewDetailEntity> {
}
