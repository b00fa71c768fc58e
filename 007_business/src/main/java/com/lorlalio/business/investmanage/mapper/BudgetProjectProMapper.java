/*
 * Declares the MyBatis mapper for BudgetProjectProEntity and adds several query groups to the
 * inherited CRUD operations. These are paged detail queries filtered by a wrapper and a project,
 * subject-tree and cost lists per project and budget, and three BigDecimal totals per project. The
 * mapper also declares three int-returning project update methods and two progress summary lists,
 * one of them narrowed by a file time.
 */
package com.lorlalio.business.investmanage.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.budget.vo.BudgetProjectDetailReferenProVO;
import com.lorlalio.business.investmanage.bean.BudgetProjectProEntity;
import com.lorlalio.business.investmanage.vo.BudgetProjectDetailProVO;
import com.lorlalio.business.investmanage.vo.DynamicsCostVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BudgetProjectProMapper extends BaseCrudMapper<BudgetProjectProEntity> {

    /**
     * 查询分部分项、清单层级
     */
    List<BudgetProjectDetailReferenProVO> queryDetailList(Page<BudgetProjectDetailReferenProVO> page, @Param("ew") QueryWrapper queryWrapper, @Param("projectId")Long projectId, @Param("costType")String costType);

    /**
     * 查询其他费用层级
     */
    List<BudgetProjectDetailReferenProVO> queryOtherDetailList(Page<BudgetProjectDetailReferenProVO> page, @Param("ew") QueryWrapper queryWrapper, @Param("projectId")Long projectId, @Param("costType")String costType);

    /**
     * 查询十级层级
     */
    List<BudgetProjectDetailProVO> querySubDetailList(Page<BudgetProjectDetailProVO> page, @Param("ew") QueryWrapper queryWrapper, @Param("projectId")Long projectId, @Param("costType")String costType);


    List<BudgetProjectDetailProVO> queryOnlySuject(Long subjectId, Integer type, Set<Long> set);

    List<BudgetProjectDetailProVO> getBudgetProjectDetailProDataAndSum(Long budgetId);

    Map<String, BigDecimal> getProOutMny(Long commonId, Long budgetProId, String postionType);


    List<DynamicsCostVO> querySubjectTree(@Param("projectId") Long projectId,@Param("budgetId") Long budgetId);

    List<DynamicsCostVO> queryDynamicsCost(@Param("projectId") Long projectId,@Param("budgetId") Long budgetId);
    BigDecimal queryTotalMoneyGus(@Param("projectId") Long projectId);
    BigDecimal queryTotalMoneyGais(@Param("projectId") Long projectId);
    BigDecimal queryTotalMoneyYus(@Param("projectId") Long projectId);
    /**
     * The int result of these three methods is the row count that MyBatis reports for the
     * statement.
     */
    int updateProjectEstimate(@Param("projectId") Long projectId);
    int updateProjectDesign(@Param("projectId") Long projectId);
    int updateProjectBudget(@Param("projectId") Long projectId);


    List<BudgetProjectDetailProVO> queryProjectProgressSummary(@Param("projectId") Long projectId);
    /**
     * fileTime is passed through as a String, so its format must match whatever the bound SQL
     * compares it against.
     */
    List<BudgetProjectDetailProVO> queryProjectProgressSummaryYear(@Param("projectId") Long projectId, @Param("fileTime") String fileTime);

}
