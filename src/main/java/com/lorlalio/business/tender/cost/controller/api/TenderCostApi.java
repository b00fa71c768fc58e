/*
 * Serves the two paths ITenderCostApi calls: deleting cost plan rows by the ids of the posted plan
 * rows, and saving a batch plan's rows to get its control rules back.
 */
package com.lorlalio.business.tender.cost.controller.api;

import com.lorlalio.business.promaterial.plan.vo.BatPlanDetailVO;
import com.lorlalio.business.promaterial.plan.vo.BatPlanVO;
import com.lorlalio.business.tender.cost.service.ICostPlanDetailService;
import com.lorlalio.business.tender.cost.vo.PlanControlRuleDetailVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 招标成本控制API (ITenderCostApi): the batch plan rows the tender cost control keeps, and their
 * control rules.
 */
@RestController
@RequestMapping("/api/tenderCost")
public class TenderCostApi {

    @Autowired
    private ICostPlanDetailService costPlanDetailService;

    @PostMapping("/delete")
    public CommonResponse<String> delete(@RequestBody List<BatPlanDetailVO> details) {
        // Rows without an id are dropped, and removeByIds runs only when some ids remain; for
        // example, rows with ids 5, null and 8 remove 5 and 8.
        List<Long> ids = details.stream().map(BaseVO::getId).filter(Objects::nonNull).collect(Collectors.toList());
        if (!ids.isEmpty()) {
            costPlanDetailService.removeByIds(ids);
        }
        // The reply is a success even when no id was given or no row matched.
        return CommonResponse.success("删除成功！");
    }

    @PostMapping("/saveOrUpdateBatch")
    public CommonResponse<List<PlanControlRuleDetailVO>> saveOrUpdateBatch(@RequestBody BatPlanVO batPlanVO) {
        // The rules list is empty when the plan has no stored rows left.
        return CommonResponse.success("保存成功！", costPlanDetailService.saveOrUpdateBatch(batPlanVO));
    }
}
