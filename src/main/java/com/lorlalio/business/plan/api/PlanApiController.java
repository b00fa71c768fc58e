/*
 * Serves a GET endpoint returning JSON that lists the plans of one project and sub type. It first
 * asks the plan service for the ids of matching rows whose bill state is 1 or 3. It then loads
 * each plan's detail through the same service and wraps the list in a success response.
 */
package com.lorlalio.business.plan.api;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.plan.bean.PlanEntity;
import com.lorlalio.business.plan.service.IPlanService;
import com.lorlalio.business.plan.vo.PlanVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping
public class PlanApiController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IPlanService planService;

    /**
     * 根据项目Id和分包类型查询单据状态为1或3的总计划
     *
     * @param projectId 项目id
     * @param subType 分包类型
     */
    @GetMapping(value = "/api/plan/queryPlanByProjectId")
    @ResponseBody
    CommonResponse<List<PlanVO>> queryPlanByProjectId(@RequestParam("projectId") Long projectId,
                                                      @RequestParam("subType") Integer subType) {
        // If either parameter is null, an error response is returned before any query runs.
        if (null == projectId || null == subType) {
            return CommonResponse.error("请传入正确的项目id和分包类型！");
        }
        logger.info("接收数据：projectId{}，subType{}", projectId, subType);
        List<PlanVO> planVOList = new ArrayList<>();
        QueryWrapper<PlanEntity> queryWrapper = new QueryWrapper<>();
        // Only the id column is read, because each plan is loaded again in full by queryDetail
        // below.
        queryWrapper.select("id");
        queryWrapper.eq("project_id", projectId);
        queryWrapper.in("bill_state", 1, 3);
        queryWrapper.eq("sub_type", subType);
        List<PlanEntity> planList = planService.list(queryWrapper);
        // When no row matches, the response is still a success, carrying an empty list.
        if (CollectionUtils.isNotEmpty(planList)) {
            for (PlanEntity planEntity : planList) {
                // Runs one detail lookup per plan id, so the output keeps the order of planList.
                planVOList.add(planService.queryDetail(planEntity.getId(), false));
            }
        }
        return CommonResponse.success("根据项目id和分包类型查询总计划！", planVOList);
    }
}
