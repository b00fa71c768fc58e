/*
 * Serves the cost balance of a project over REST. It first collects the ids of the project's duty
 * letters in bill state 1 or 3, then loads their cost list rows and sums them with a sign. The
 * cost rows are queried only when some letter matched, and the total goes back wrapped in a
 * success response.
 */
package com.lorlalio.business.projectDutyLetter.controller.api;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.projectDutyLetter.bean.ProjectDutyLetterCostlistEntity;
import com.lorlalio.business.projectDutyLetter.bean.ProjectDutyLetterEntity;
import com.lorlalio.business.projectDutyLetter.service.IProjectDutyLetterCostlistService;
import com.lorlalio.business.projectDutyLetter.service.IProjectDutyLetterService;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 任务书对外接口（IProjectDutyLetterApi）
 */
@RestController
@RequestMapping("/api/projectDutyLetter")
public class ProjectDutyLetterApi {

    @Autowired
    private IProjectDutyLetterService dutyLetterService;

    @Autowired
    private IProjectDutyLetterCostlistService costlistService;

    /**
     * 项目费用清单结余：项目已生效任务书的增减费用合计，增加（add）记正、减少（delete）记负
     */
    @GetMapping("/getCostMoneyByProjectId")
    public CommonResponse<BigDecimal> getCostMoneyByProjectId(@RequestParam("projectId") Long projectId) {
        // Letters in any other bill state are left out, so their cost rows never reach the sum.
        List<Long> letterIds = dutyLetterService.list(new QueryWrapper<ProjectDutyLetterEntity>().eq("project_id", projectId)
                .in("bill_state", 1, 3)).stream().map(ProjectDutyLetterEntity::getId).collect(Collectors.toList());
        // The sum starts at zero, so a project with no counted letters or no cost rows returns 0.
        BigDecimal costMoney = BigDecimal.ZERO;
        // The cost rows are queried only when some letter matched, which avoids a query with an
        // empty id list.
        if (!letterIds.isEmpty()) {
            for (ProjectDutyLetterCostlistEntity cost : costlistService.list(new QueryWrapper<ProjectDutyLetterCostlistEntity>().in("duty_letter_id", letterIds))) {
                // A cost row with no amount counts as zero rather than breaking the sum.
                BigDecimal amount = cost.getAmount() == null ? BigDecimal.ZERO : cost.getAmount();
                // Only the exact value "delete" subtracts; any other value, null included, adds.
                // For example, rows add 100, delete 30 and add 20 give 90.
                costMoney = "delete".equals(cost.getAddOrDelete()) ? costMoney.subtract(amount) : costMoney.add(amount);
            }
        }
        return CommonResponse.success(costMoney);
    }
}
