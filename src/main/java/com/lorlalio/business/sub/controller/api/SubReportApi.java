/*
 * Serves read-only figures for one project's dashboard. The first endpoint returns the contract
 * count, the contract amount and the settled total. The second returns a per-month settlement
 * series. Counting and settle summing happen here; the contract amount and the monthly series come
 * from custom mapper queries.
 */
package com.lorlalio.business.sub.controller.api;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.sub.bean.SubContractEntity;
import com.lorlalio.business.sub.bean.SubSettleEntity;
import com.lorlalio.business.sub.mapper.SubContractMapper;
import com.lorlalio.business.sub.mapper.SubSettleMapper;
import com.lorlalio.business.sub.vo.SubProjectReportVo;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 分包报表对外接口（ISubReportApi）：项目数字大屏
 */
@RestController
@RequestMapping("/api/subReport")
public class SubReportApi {

    @Autowired
    private SubContractMapper contractMapper;

    @Autowired
    private SubSettleMapper settleMapper;

    /**
     * 项目已生效分包合同的份数、金额及结算金额
     */
    @GetMapping("/getSubContract")
    public CommonResponse<SubProjectReportVo> getSubContract(@RequestParam("projectId") Long projectId) {
        SubProjectReportVo vo = new SubProjectReportVo();
        // Counts the project's contracts whose bill state is 1 or 3. The long count is wrapped as
        // a BigDecimal to fit the VO field.
        vo.setNum(BigDecimal.valueOf(contractMapper.selectCount(new QueryWrapper<SubContractEntity>().eq("project_id", projectId).in("bill_state", 1, 3))));
        vo.setMny(contractMapper.getSubContract(projectId));
        BigDecimal settleMny = BigDecimal.ZERO;
        // Settles are filtered by the same two bill states and summed in memory. With no matching
        // settles, the total stays zero.
        for (SubSettleEntity settle : settleMapper.selectList(new QueryWrapper<SubSettleEntity>().eq("project_id", projectId).in("bill_state", 1, 3))) {
            settleMny = ComputeUtil.safeAdd(settleMny, settle.getSettleTaxMny());
        }
        vo.setSettleMny(settleMny);
        return CommonResponse.success(vo);
    }

    /**
     * 项目各月的分包结算金额（结算日晚于 lastDay 的计入下月）
     */
    @GetMapping("/getMonthSubMny")
    public CommonResponse<List<SubProjectReportVo>> getMonthSubMny(@RequestParam("projectId") Long projectId, @RequestParam("lastDay") Integer lastDay) {
        // lastDay goes straight to the mapper query, which does the month grouping. No range check
        // is made here.
        return CommonResponse.success(contractMapper.getMonthSubMny(projectId, lastDay));
    }
}
