package com.lorlalio.business.report.mapper;

import com.lorlalio.business.report.bean.BudgetReportManualConfigEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 手动设置预算动态表—系数配置表; 内容摘要：手动设置预算动态表-系数配置表
 */
@Mapper
public interface BudgetReportManualConfigMapper extends BaseCrudMapper<BudgetReportManualConfigEntity> {

}
