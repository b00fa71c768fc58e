/*
 * MyBatis mapper for TargetCostPlanEntity that adds two queries to the BaseCrudMapper base.
 * getCollectData carries unfinished detail rows forward from the plans of the previous month, and
 * reportList runs a paged query whose conditions come from a wrapper.
 */
package com.lorlalio.business.costplan.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.costplan.bean.TargetCostPlanEntity;
import com.lorlalio.business.costplan.vo.TargetCostPlanDetailVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface TargetCostPlanMapper extends BaseCrudMapper<TargetCostPlanEntity> {

    /**
     * Takes undeleted, unfinished detail rows whose parent plan is undeleted and has bill_state 1
     * or 3. PERIOD_DIFF on the yyyymm periods equal to 1 selects plans dated in the month before
     * checkDate's month, including across a year boundary. Each returned track_num is raised by
     * one, so 2 becomes 3.
     */
    @Select("SELECT  project_id,project_name,remark,track_num+1 as track_num  FROM `ejc_costplan_target_cost_detail`\n" +
            "            where dr = 0 and is_finish = 0\n" +
            "            and pid in (SELECT  id   FROM `ejc_costplan_target_cost`\n" +
            "            where dr = 0 and bill_state in (1,3)\n" +
            "            and PERIOD_DIFF(DATE_FORMAT(#{checkDate}, '%Y%m' ),DATE_FORMAT( check_date, '%Y%m' )) =1\n" +
            "            )")
    List<TargetCostPlanDetailVO> getCollectData(Date checkDate);

    /**
     * The wrapper is bound under the name ew so the query's SQL can reference its conditions, and
     * the Page argument has MyBatis-Plus paginate the results.
     */
    List<TargetCostPlanDetailVO> reportList(Page<TargetCostPlanDetailVO> page,@Param("ew") QueryWrapper queryWrapper);
}
