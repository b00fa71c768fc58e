package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.ContractReviewClauseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 合同评审条款 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface ContractReviewClauseMapper extends BaseCrudMapper<ContractReviewClauseEntity> {

}
