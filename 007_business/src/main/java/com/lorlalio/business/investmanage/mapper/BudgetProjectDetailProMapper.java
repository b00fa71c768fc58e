/*
 * Declares the MyBatis mapper for BudgetProjectDetailProEntity, adding two keyed map lookups by
 * budget and cost type and two list queries by project.
 */
package com.lorlalio.business.investmanage.mapper;

import com.lorlalio.business.budget.vo.BudgetProjectProQuantityVO;
import com.lorlalio.business.budget.vo.SubjectDetailProVO;
import com.lorlalio.business.investmanage.bean.BudgetProjectDetailProEntity;
import com.lorlalio.business.investmanage.vo.BudgetProjectDetailProVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.MapKey;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BudgetProjectDetailProMapper extends BaseCrudMapper<BudgetProjectDetailProEntity> {
    @MapKey("commonId")
    Map<Long, BudgetProjectDetailProVO> fetchDetailProMapByQuantityAndMny(@Param("budgetId")Long preId, @Param("costType")Integer costType, @Param("ids")List<Long> detailProIds);

    @MapKey("commonId")
    Map<Long, BudgetProjectDetailProVO> fetchDetailProMap(@Param("budgetId")Long preId, @Param("costType")Integer costType);

    List<BudgetProjectProQuantityVO> getBudgetProjectProQuantityByProjectId(@Param("projectId") Long projectId);

    List<SubjectDetailProVO> querySubjectDetail(@Param("budgetId") Long id, @Param("projectId") Long projectId);
}
