/*
 * MyBatis mapper for monthly plan headers that adds one same-month lookup on top of the inherited
 * CRUD methods.
 */
package com.lorlalio.business.steelstructure.promaterial.plan.mapper;

import com.lorlalio.business.steelstructure.promaterial.plan.bean.MonthPlanEntity;
import com.lorlalio.business.steelstructure.promaterial.plan.vo.MonthPlanVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

/**
 * @ClassName MonthPlanMapper
 * @Desccription 钢结构材料月度采购计划表
 */
@Mapper
public interface MonthPlanMapper extends BaseCrudMapper<MonthPlanEntity> {


    /**
     * Matches plans whose plan_month, formatted as year-month, equals month, within the same
     * project and plan type and with dr equal to 0. When id is non-null, that row is excluded, so
     * an existing plan never matches itself.
     */
    @Select("<script> \n" +
            "SELECT * FROM `ejc_promaterial_month_plan` WHERE DATE_FORMAT(plan_month,'%Y-%m') = #{month} and project_id = #{projectId} and plan_type = #{planType} and dr = 0 <if test='id !=null '>  and id !=#{id}</if> " +
            "</script>")
    List<MonthPlanVO> monthQueryPlan(Long id, String month, Integer planType, Long projectId);
}
