package com.lorlalio.business.report.mapper;

import com.lorlalio.business.report.bean.BudgetReportCostEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 预算动态表—人材机—费用项; 内容摘要：费用项-动态信息
 */
@Mapper
public interface BudgetReportCostMapper extends BaseCrudMapper<BudgetReportCostEntity> {

}
