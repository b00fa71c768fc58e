package com.lorlalio.business.report.mapper;

import com.lorlalio.business.report.bean.BudgetReportManufactureCostEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 预算动态表—费用类; 内容摘要：费用类动态信息
 */
@Mapper
public interface BudgetReportManufactureCostMapper extends BaseCrudMapper<BudgetReportManufactureCostEntity> {

}
