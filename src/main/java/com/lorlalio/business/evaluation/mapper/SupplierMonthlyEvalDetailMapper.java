package com.lorlalio.business.evaluation.mapper;

import com.lorlalio.business.evaluation.bean.SupplierMonthlyEvalDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 供应商月度评价明细 Mapper 接口
 */
@Mapper
public interface SupplierMonthlyEvalDetailMapper extends BaseCrudMapper<SupplierMonthlyEvalDetailEntity> {
}
