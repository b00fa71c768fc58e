/*
 * MyBatis mapper for MonthPlanEntity with an annotation-defined query that finds plans in the same
 * month.
 */
package com.lorlalio.business.promaterial.plan.mapper;

import com.lorlalio.business.promaterial.plan.bean.MonthPlanEntity;
import com.lorlalio.business.promaterial.plan.vo.MonthPlanVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface MonthPlanMapper extends BaseCrudMapper<MonthPlanEntity> {

    /**
     * Selects rows with dr = 0 for the project and plan type whose plan_month, formatted as %Y-%m,
     * equals the month string. When id is not null, that row is left out, so a plan's own row
     * never counts against it.
     */
    @Select("<script> \n" +
            "SELECT * FROM `ejc_promaterial_month_plan` WHERE DATE_FORMAT(plan_month,'%Y-%m') = #{month} and project_id = #{projectId} and plan_type = #{planType} and dr = 0 <if test='id !=null '>  and id !=#{id}</if> </script>")
    List<MonthPlanVO> monthQueryPlan(Long id,String month, Integer planType, Long projectId);
}
