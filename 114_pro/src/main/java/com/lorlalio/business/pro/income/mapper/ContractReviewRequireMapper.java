package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.ContractReviewRequireEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 评审要求 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface ContractReviewRequireMapper extends BaseCrudMapper<ContractReviewRequireEntity> {

}
