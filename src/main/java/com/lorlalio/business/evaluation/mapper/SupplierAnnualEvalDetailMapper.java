package com.lorlalio.business.evaluation.mapper;

import com.lorlalio.business.evaluation.bean.SupplierAnnualEvalDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 供应商年度评价明细 Mapper 接口
 */
@Mapper
public interface SupplierAnnualEvalDetailMapper extends BaseCrudMapper<SupplierAnnualEvalDetailEntity> {
}
