/*
 * Feign client for the tender service's cost control: delete posts the plan rows to drop, and
 * saveOrUpdateBatch posts a batch plan and gets its control rules back. The contextId keeps this
 * client's bean apart from ITenderApi, which names the same service.
 */
package com.lorlalio.business.tender.api;

import com.lorlalio.business.promaterial.plan.vo.BatPlanDetailVO;
import com.lorlalio.business.promaterial.plan.vo.BatPlanVO;
import com.lorlalio.business.tender.cost.vo.PlanControlRuleDetailVO;
import com.lorlalio.business.tender.hystrix.TenderCostHystrix;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 招标服务 ejc-tender-web 的成本控制接口（该服务不在本程序中，失败时由 TenderCostHystrix 应答）：
 * 批量计划行的删除与控制规则的生成。
 */
@FeignClient(name = "ejc-tender-web", contextId = "tenderCostApi", url = "${common.env.feign-client-url}", path = "ejc-tender-web",
        fallback = TenderCostHystrix.class)
public interface ITenderCostApi {

    @PostMapping("/api/tenderCost/delete")
    CommonResponse<String> delete(@RequestBody List<BatPlanDetailVO> details);

    /**
     * Answered in this program by TenderCostApi, which returns at most one rule, covering all of
     * the plan's current rows.
     */
    @PostMapping("/api/tenderCost/saveOrUpdateBatch")
    CommonResponse<List<PlanControlRuleDetailVO>> saveOrUpdateBatch(@RequestBody BatPlanVO batPlanVO);
}
