package com.lorlalio.business.report.mapper;

import com.lorlalio.business.report.bean.BudgetReportManualEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 预算动态表—动态手动录入; 内容摘要：预算动态表-动态手动录入
 */
@Mapper
public interface BudgetReportManualMapper extends BaseCrudMapper<BudgetReportManualEntity> {

}
