/*
 * MyBatis mapper for budget report rows that adds to the inherited CRUD two queries taking a
 * key-value parameter map and returning cost-class rows, plus two delete statements.
 */
package com.lorlalio.business.report.mapper;

import com.lorlalio.business.report.bean.BudgetReportEntity;
import com.lorlalio.business.report.bean.BudgetReportManufactureCostEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 预算动态表; 内容摘要：预算动态表
 */
@Mapper
public interface BudgetReportMapper extends BaseCrudMapper<BudgetReportEntity> {
    List<BudgetReportManufactureCostEntity> querySumCostReimburseAmount(Map<String, Object> query);

    List<BudgetReportManufactureCostEntity> querySumCostApplyAmount(Map<String, Object> query);

    void delAllData();

    void delAllDataById(@Param("id") Long id);
}
