package com.lorlalio.business.steelstructure.income.mapper;

import com.lorlalio.business.steelstructure.income.bean.ContractReviewEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 合同评审
 */
@Mapper
public interface ContractReviewMapper extends BaseCrudMapper<ContractReviewEntity> {
}
