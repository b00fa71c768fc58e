/*
 * Exposes REST endpoints under /api/budgetProjectPro/ that pass request parameters or bodies
 * unchanged to IBudgetProjectProService and wrap each result in a CommonResponse success. They
 * cover project-content quantities and amounts, budget amounts for a list of ids, and outgoing
 * amounts per project and bill type. The class holds no state beyond the injected service, and
 * each call is independent of the others.
 */
package com.lorlalio.business.budget.controller.api;

import com.lorlalio.business.budget.service.IBudgetProjectProService;
import com.lorlalio.business.budget.vo.BudgetProjectProParamControlVO;
import com.lorlalio.business.budget.vo.BudgetProjectProQuantityAndMnyVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @ClassName BudgetProjectProApi
 **/
@RestController
@RequestMapping("/api/budgetProjectPro/")
public class BudgetProjectProApi {
    @Resource
    private IBudgetProjectProService service;

    /**
     * @Desc 查询请求中指定工程内容的本次均价和合同金额
     */
    @PostMapping("/fetchQuantityAndMny")
    public CommonResponse<BudgetProjectProQuantityAndMnyVO> fetchQuantityAndMny(@Validated @RequestBody BudgetProjectProParamControlVO paramControlVO) {
        // With @Validated, Spring validates the body's constraint annotations before this line
        // runs and rejects the request on failure, so the service only sees a validated VO.
        return CommonResponse.success("请求成功！", service.fetchQuantityAndMny(paramControlVO));
    }

    /**
     * @Desc 查询某个工程的已启动版预算部分的工程内容
     */
    @GetMapping("getBudgetProjectProQuantityByProjectId")
    public CommonResponse<Map<Long, BigDecimal>> getBudgetProjectProQuantityByProjectId(@RequestParam(value = "projectId", required = true) Long projectId) {

        // Because projectId is required, Spring rejects a request without it before this call, so
        // the service never receives a missing projectId from this endpoint.
        return CommonResponse.success("请求成功！", service.getBudgetProjectProQuantityByProjectId(projectId));
    }

    /**
     * @Desc 查询请求中指定工程内容的预算限价和合同金额
     */
    @PostMapping("fetchBudgetMny")
    public CommonResponse<BudgetProjectProQuantityAndMnyVO> fetchBudgetMny(@RequestBody List<Long> orgIds) {
        // The body is a JSON array of ids that is forwarded as is; the same VO type as
        // fetchQuantityAndMny is returned.
        return CommonResponse.success("请求成功！", service.fetchBudgetMny(orgIds));
    }

    /**
     * projectId and billTypeCode are required, but id is optional and is passed to the service as
     * null when it is absent.
     */
    @GetMapping("getProOutMny")
    public CommonResponse<Map<String, BigDecimal>> getProOutMny(@RequestParam("projectId") Long projectId,
                                                                          @RequestParam(value = "id", required = false) Long id,
                                                                          @RequestParam("billTypeCode") String billTypeCode) {

        return CommonResponse.success("请求成功！", service.getProOutMny(projectId, id, billTypeCode));
    }
}
