/*
 * REST endpoints behind IIncomeContractApi: contract listing, detail and lookup by project, finish
 * settlements, and a progress summary built from report figures. Reads go through IReportService,
 * which also serves IncomeContractEntity queries. The exception is the finish settlement list,
 * which goes straight to ReportMapper. Entities are copied into ContractVo with BeanMapper before
 * they leave, and a missing contract comes back as success with null data.
 */
package com.lorlalio.business.income.controller.api;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.income.bean.IncomeContractEntity;
import com.lorlalio.business.income.mapper.ReportMapper;
import com.lorlalio.business.income.service.IReportService;
import com.lorlalio.business.income.vo.ContractFinishSettleVO;
import com.lorlalio.business.income.vo.ContractVo;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 收入合同API (IIncomeContractApi): the construction contracts of the income service and their
 * finish settlements, for the finance, plan and subcontract services.
 */
@RestController
@RequestMapping("/api/contract/")
public class IncomeContractApi {

    @Autowired
    private IReportService reportService;

    @Autowired
    private ReportMapper reportMapper;

    @PostMapping("getListByQueryParam")
    public CommonResponse<JSONObject> getListByQueryParam(@RequestBody QueryParam queryParam) {
        // The page becomes a JSON object holding records and total, which is the shape the client
        // reads from data; the false flag passes to queryPage unchanged.
        IPage<IncomeContractEntity> page = reportService.queryPage(queryParam, false);
        JSONObject result = new JSONObject();
        result.put("records", BeanMapper.mapList(page.getRecords(), ContractVo.class));
        result.put("total", page.getTotal());
        return CommonResponse.success("查询列表数据成功！", result);
    }

    @GetMapping("queryFinishSettle")
    public CommonResponse<List<ContractFinishSettleVO>> queryFinishSettle(@RequestParam("projectIds") List<Long> projectIds) {
        return CommonResponse.success("查询成功！", reportMapper.queryFinishSettle(projectIds));
    }

    /**
     * 项目的合同金额、产值（生效单据）、产值进度（%）及项目部（施工合同的组织）
     */
    @GetMapping("projectProgress")
    public CommonResponse<JSONObject> projectProgress(@RequestParam("projectId") Long projectId) {
        BigDecimal contractMoney = reportService.sumContractMny(projectId);
        BigDecimal outputMoney = reportService.getIncomeMny(projectId).getOutputAmount();
        // Calls this class's own method directly, not over HTTP, so the earliest-signed contract
        // picks the department; when there is no contract, projectDepartmentId is null.
        ContractVo contract = searchContract(projectId).getData();
        JSONObject result = new JSONObject();
        result.put("projectDepartmentId", contract == null ? null : contract.getOrgId());
        result.put("contractMoney", contractMoney);
        result.put("outputMoney", outputMoney);
        // A zero contract total gives 0 instead of a division by zero. Otherwise the ratio is cut
        // to four decimals with HALF_UP and scaled by 100, so 1234567 / 3000000 = 0.411522…
        // becomes 0.4115 and then 41.15 percent.
        result.put("outputProgress", contractMoney.signum() == 0 ? BigDecimal.ZERO
                : ComputeUtil.safeMultiply(outputMoney.divide(contractMoney, 4, RoundingMode.HALF_UP), new BigDecimal(100)));
        return CommonResponse.success("查询成功！", result);
    }

    /**
     * 项目生效的施工合同，最早签订的一份
     */
    @GetMapping("searchContract")
    public CommonResponse<ContractVo> searchContract(@RequestParam("projectId") Long projectId) {
        LambdaQueryWrapper<IncomeContractEntity> query = new LambdaQueryWrapper<>();
        // Only rows with dr 0 and bill state 1 or 3 count. Ascending signDate puts the earliest
        // first, and the raw limit 1 appended by last() leaves getOne at most one row.
        query.eq(IncomeContractEntity::getProjectId, projectId).eq(IncomeContractEntity::getDr, 0)
                .in(IncomeContractEntity::getBillState, 1, 3).orderByAsc(IncomeContractEntity::getSignDate).last("limit 1");
        IncomeContractEntity contract = reportService.getOne(query);
        return CommonResponse.success("查询成功！", contract == null ? null : BeanMapper.map(contract, ContractVo.class));
    }

    @GetMapping("fetchSghtzje")
    public CommonResponse<BigDecimal> fetchSghtzje(@RequestParam("projectId") Long projectId) {
        // Same figure as the sumContractMny endpoint; both call reportService.sumContractMny.
        return CommonResponse.success("查询成功！", reportService.sumContractMny(projectId));
    }

    @GetMapping("queryDetail")
    public CommonResponse<ContractVo> queryDetail(@RequestParam("id") Long id) {
        // A null lookup result passes through as null data.
        IncomeContractEntity contract = reportService.selectById(id);
        return CommonResponse.success("查询详情数据成功！", contract == null ? null : BeanMapper.map(contract, ContractVo.class));
    }
}
