/*
 * Reads feedback detail totals for plan materials through MyBatis. Its one query sums completed
 * quantities per source id and pairs each sum with the risk level of that source's most recently
 * updated leaf detail. Basic CRUD comes from the inherited base mapper.
 */
package com.lorlalio.business.promaterial.plan.mapper;

import com.lorlalio.business.promaterial.plan.bean.PlanFeedbackDetailEntity;
import com.lorlalio.business.promaterial.plan.vo.PlanFeedbackDetailVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * Registered as a MyBatis mapper, so the annotated SQL runs when the interface method is called.
 */
@Mapper
public interface PlanFeedbackDetailMapper extends BaseCrudMapper<PlanFeedbackDetailEntity> {

    /**
     * Only rows with dr = 0 under feedback in bill_state 1 or 3 count, and the sum ignores
     * leaf_flag. Risk uses leaf rows only: for source 7 with risk 1 at time t1 and risk 2 at a
     * later t2, it returns 2. It defaults to '0' when no leaf row exists.
     */
    @Select({"<script>","SELECT a.source_id,IF(t.risk_level is null, '0', t.risk_level)  AS risk_level, sum(IFNULL( a.complete_num, 0 )) as totalCompleteNum "+
            "FROM ejc_promaterial_plan_feedback_detail a " +
            "LEFT JOIN ejc_promaterial_plan_feedback b ON a.feedback_id = b.id "+
            "LEFT JOIN (SELECT t1.source_id, MAX(t1.risk_level) AS risk_level, MAX(t1.update_time) AS update_time " +
            "FROM ejc_promaterial_plan_feedback_detail t1 " +
            "LEFT JOIN ejc_promaterial_plan_feedback e ON t1.feedback_id = e.id " +
            "JOIN (SELECT c.source_id, MAX(c.update_time) AS max_time " +
            "from ejc_promaterial_plan_feedback_detail c " +
            "LEFT JOIN ejc_promaterial_plan_feedback d ON c.feedback_id = d.id "+
            "WHERE c.dr = 0 AND c.leaf_flag = 1 " +
            "AND d.dr = 0 " +
            "AND d.bill_state IN ( 1, 3 ) " +
            "GROUP BY c.source_id) t2 ON t1.source_id = t2.source_id AND t1.update_time = t2.max_time " +
            "WHERE t1.dr = 0 AND t1.leaf_flag = 1 AND e.dr = 0 AND e.bill_state IN ( 1, 3 ) " +
            "GROUP BY t1.source_id) t ON a.source_id = t.source_id " +
            "WHERE " +
            "a.dr = 0 " +
            "AND b.dr = 0 " +
            "AND b.bill_state IN ( 1, 3 ) " +
            "AND a.source_id in ",
            "<foreach collection='idList' item='id' open='(' separator=',' close=')'>",
            "#{id}",
            "</foreach>",
            " GROUP BY a.source_id",
            "</script>"
    })
    List<PlanFeedbackDetailVO> selectTotalNum(@Param("idList") List<Long> idList);

}
