/*
 * MyBatis mapper for BudgetEntity that adds revenue-materials and budget report queries to
 * BaseCrudMapper. Each query takes a loose parameter map, and the keys in that map are what the
 * mapped statements read.
 */
package com.lorlalio.business.steelstructure.income.mapper;

import com.lorlalio.business.procost.vo.SubjectReportVO;
import com.lorlalio.business.steelstructure.income.bean.BudgetEntity;
import com.lorlalio.business.steelstructure.income.vo.BudgetDetailReportVO;
import com.lorlalio.business.steelstructure.income.vo.RevenueMaterialsVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BudgetMapper extends BaseCrudMapper<BudgetEntity> {

    /**
     * Pairs with pageRevenueMaterials: both take a parameter map, one giving a total and the other
     * a page of RevenueMaterialsVO rows.
     */
    Long countRevenueMaterials(Map<String, Object> paramMap);

    List<RevenueMaterialsVO> pageRevenueMaterials(Map<String, Object> paramMap);

	List<BudgetDetailReportVO> getBudgetReport(Map<String, Object> paramMap);

    List<SubjectReportVO> getBudgetReportAll(Map<String, Object> paramMap);

	Long countGetBudgetReport(Map<String, Object> paramMap);

    /**
     * Returns a single result as a column-to-value map rather than a typed object.
     */
    Map<String, Object> calcRevenueMaterials(Map<String, Object> paramMap);
}
