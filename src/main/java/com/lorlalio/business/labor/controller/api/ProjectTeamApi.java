/*
 * REST handler that takes a map from salary-bill id to applied amount, the counterpart of
 * IProjectTeamApi. It writes each amount onto its ProjectTeamSalaryEntity row, all inside one
 * transaction.
 */
package com.lorlalio.business.labor.controller.api;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.labor.bean.ProjectTeamSalaryEntity;
import com.lorlalio.business.labor.mapper.ProjectTeamSalaryMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 班组对外接口（IProjectTeamApi）
 */
@RestController
@RequestMapping("/api/projectTeam")
public class ProjectTeamApi {

    @Autowired
    private ProjectTeamSalaryMapper salaryMapper;

    /**
     * 回写班组工资单的已申请金额：工资单id → 其付款申请的已申请金额合计
     */
    @PostMapping("/updateAlreadyApplyMny")
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<Object> updateAlreadyApplyMny(@RequestBody Map<Long, BigDecimal> map) {
        // Runs one UPDATE per entry, so {101: 2500.00, 102: 0} sets two rows to 2500.00 and 0. An
        // empty map runs no update and still reports success.
        for (Map.Entry<Long, BigDecimal> entry : map.entrySet()) {
            // The value replaces the stored amount rather than adding to it. An id with no
            // matching row changes nothing and raises no error, because the returned row count is
            // ignored. Any exception rolls back the entries already written.
            salaryMapper.update(null, new UpdateWrapper<ProjectTeamSalaryEntity>().eq("id", entry.getKey())
                    .set("already_apply_mny", entry.getValue()));
        }
        return CommonResponse.success("回写班组已申请金额成功！");
    }
}
