/*
 * Declares MyBatis queries over budget detail content rows, some returned as maps keyed by each
 * row's commonId and others as lists of quantity or subject VOs. Most are scoped by a budget id, a
 * project id or both, plus an optional cost type and id filter.
 */
package com.lorlalio.business.budget.mapper;

import com.lorlalio.business.budget.bean.BudgetProjectDetailProEntity;
import com.lorlalio.business.budget.vo.BudgetProjectDetailProVO;
import com.lorlalio.business.budget.vo.BudgetProjectProQuantityVO;
import com.lorlalio.business.budget.vo.SubjectDetailProVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.MapKey;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 *  Mapper 接口
 *
 */
@Mapper
public interface BudgetProjectDetailProMapper extends BaseCrudMapper<BudgetProjectDetailProEntity> {

    /**
     * MyBatis builds the map from each row's commonId property, so rows that share a commonId
     * collapse to a single entry and the last row read wins.
     */
    @MapKey("commonId")
    Map<Long, BudgetProjectDetailProVO> fetchDetailProMapByQuantityAndMny(@Param("budgetId") Long budgetId, @Param("costType") Integer costType, @Param("ids") List<Long> ids);

    /**
     * Same keying as the previous method, but without the id filter, so it covers every row for
     * the given budget and cost type.
     */
    @MapKey("commonId")
    Map<Long, BudgetProjectDetailProVO> fetchDetailProMap(@Param("budgetId") Long budgetId, @Param("costType") Integer costType);

    /**
     * Returns one quantity VO per row rather than a map, so callers that need a lookup must build
     * it themselves.
     */
    List<BudgetProjectProQuantityVO> getBudgetProjectProQuantityByProjectId(@Param("projectId") Long projectId);

    List<SubjectDetailProVO> querySubjectDetail(@Param("budgetId") Long budgetId, @Param("projectId") Long projectId);
}
