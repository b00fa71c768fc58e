/*
 * Declares MyBatis and MyBatis-Plus queries over project content, combining paged list queries
 * that take a Page and a QueryWrapper with project-scoped lookups for subjects, sums, outgoing
 * amounts and dynamic cost trees. The paged methods share one signature pattern: a page, a wrapper
 * bound as ew, a project id and a cost type string.
 */
package com.lorlalio.business.budget.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.budget.bean.BudgetProjectProEntity;
import com.lorlalio.business.budget.vo.BudgetProjectDetailProVO;
import com.lorlalio.business.budget.vo.BudgetProjectDetailReferenProVO;
import com.lorlalio.business.budget.vo.DynamicsCostVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 *  Mapper 接口
 *
 */
@Mapper
public interface BudgetProjectProMapper extends BaseCrudMapper<BudgetProjectProEntity> {

    /**
     * With a Page as the first argument, the MyBatis-Plus pagination interceptor adds the limit
     * and count to this statement and writes the total into the page. The name ew is what
     * MyBatis-Plus wrapper SQL fragments refer to, so renaming it would detach the wrapper's
     * conditions.
     */
    List<BudgetProjectDetailReferenProVO> queryDetailList(Page<BudgetProjectDetailReferenProVO> page,
                                                          @Param("ew") QueryWrapper queryWrapper,
                                                          @Param("projectId") Long projectId,
                                                          @Param("costType") String costType);

    List<BudgetProjectDetailReferenProVO> queryOtherDetailList(Page<BudgetProjectDetailReferenProVO> page,
                                                               @Param("ew") QueryWrapper queryWrapper,
                                                               @Param("projectId") Long projectId,
                                                               @Param("costType") String costType);

    /**
     * Follows the same paging and ew contract as queryDetailList but returns detail VOs instead of
     * reference VOs.
     */
    List<BudgetProjectDetailProVO> querySubDetailList(Page<BudgetProjectDetailProVO> page,
                                                      @Param("ew") QueryWrapper queryWrapper,
                                                      @Param("projectId") Long projectId,
                                                      @Param("costType") String costType);

    List<BudgetProjectDetailProVO> queryOnlySuject(Long projectId, Integer budgetMainType, Set<Long> subjectIds);

    List<BudgetProjectDetailProVO> getBudgetProjectDetailProDataAndSum(Long projectId);

    /**
     * A Map return type makes MyBatis read one row as column name to value, and the call fails if
     * the statement yields more than one row.
     */
    Map<String, BigDecimal> getProOutMny(Long orgId, Long id, String billTypeCode);

    /**
     * Subject tree and dynamic cost use the same project and budget pair, so both describe one
     * budget of one project.
     */
    List<DynamicsCostVO> querySubjectTree(@Param("projectId") Long projectId,@Param("budgetId") Long budgetId);

    List<DynamicsCostVO> queryDynamicsCost(@Param("projectId") Long projectId, @Param("budgetId") Long budgetId);
}
