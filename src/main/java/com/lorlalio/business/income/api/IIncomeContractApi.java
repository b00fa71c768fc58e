package com.lorlalio.business.income.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.income.vo.ContractFinishSettleVO;
import com.lorlalio.business.income.vo.ContractVo;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 收入合同API
 */
@FeignClient(name = "ejc-income-web", url = "${common.env.feign-client-url}", path = "ejc-income-web")
public interface IIncomeContractApi {

    /** 合同列表，data 的 records 为合同 */
    @PostMapping("/api/contract/getListByQueryParam")
    CommonResponse<JSONObject> getListByQueryParam(@RequestBody QueryParam queryParam);

    /** 项目下已完工结算的合同 */
    @GetMapping("/api/contract/queryFinishSettle")
    CommonResponse<List<ContractFinishSettleVO>> queryFinishSettle(@RequestParam("projectIds") List<Long> projectIds);

    /** 项目的绩效评价信息（累计回款、项目进度、备用金等） */
    @GetMapping("/api/contract/projectProgress")
    CommonResponse<JSONObject> projectProgress(@RequestParam("projectId") Long projectId);

    /** 项目的施工合同 */
    @GetMapping("/api/contract/searchContract")
    CommonResponse<ContractVo> searchContract(@RequestParam("projectId") Long projectId);

    /** 项目施工合同总金额 */
    @GetMapping("/api/contract/fetchSghtzje")
    CommonResponse<BigDecimal> fetchSghtzje(@RequestParam("projectId") Long projectId);

    /** 合同详情 */
    @GetMapping("/api/contract/queryDetail")
    CommonResponse<ContractVo> queryDetail(@RequestParam("id") Long id);
}
