package com.lorlalio.business.report.mapper;

import com.lorlalio.business.report.bean.BudgetReportMaterialEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 预算动态表—人材机; 内容摘要：人材机动态表
 */
@Mapper
public interface BudgetReportMaterialMapper extends BaseCrudMapper<BudgetReportMaterialEntity> {

}
