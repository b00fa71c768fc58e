/*
 * MyBatis mapper for salary bills, adding a query by day that returns per-person lines rather than
 * bills.
 */
package com.lorlalio.business.financeintegration.PMSalary.mapper;

import com.lorlalio.business.financeintegration.PMSalary.bean.PMGzDetailEntity;
import com.lorlalio.business.financeintegration.PMSalary.bean.PMGzEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * The inherited CRUD methods act on PMGZ bills through PMGzEntity, while dailyFinanceInfo returns
 * PMGzDetailEntity lines.
 */
@Mapper
public interface PMSalarySystemMapper extends BaseCrudMapper<PMGzEntity> {

    /**
     * The salary lines pushed or paid on the day given ("yyyy-MM-dd").
     */
    List<PMGzDetailEntity> dailyFinanceInfo(@Param("dateStr") String dateStr);
}
