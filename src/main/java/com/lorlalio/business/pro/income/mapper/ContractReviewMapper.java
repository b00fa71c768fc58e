package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.ContractReviewEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName: ContractReviewMapper
 * @Description: 单据复核
 */
@Mapper
public interface ContractReviewMapper extends BaseCrudMapper<ContractReviewEntity> {
}
