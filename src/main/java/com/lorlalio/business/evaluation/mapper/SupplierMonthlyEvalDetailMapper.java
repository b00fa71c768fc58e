package com.lorlalio.business.evaluation.mapper;

import com.lorlalio.business.evaluation.bean.SupplierMonthlyEvalDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * SupplierMonthlyEvalDetail Mapper 接口
 */
@Mapper
public interface SupplierMonthlyEvalDetailMapper extends BaseCrudMapper<SupplierMonthlyEvalDetailEntity> {
}
