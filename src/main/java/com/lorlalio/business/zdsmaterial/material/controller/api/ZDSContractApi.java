/*
 * Answers one GET lookup: given a tender report id, it selects the purchase contracts whose
 * tender_report_id matches and whose dr flag is 0, and returns only their ids.
 */
package com.lorlalio.business.zdsmaterial.material.controller.api;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsmaterial.erp.api.IZDSContractApi;
import com.lorlalio.business.zdsmaterial.material.bean.PurchaseContractEntity;
import com.lorlalio.business.zdsmaterial.material.service.IPurchaseContractService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Answers {@link IZDSContractApi}: the purchase contracts made from an inquiry report, for zdstender's inquiry cancel.
 */
@RestController
@RequestMapping("/api/zdsContractApi")
public class ZDSContractApi {

    @Autowired
    private IPurchaseContractService service;

    @GetMapping("/getContractByTenderId")
    public CommonResponse<List<Long>> getContractByTenderId(@RequestParam("tenderId") Long tenderId) {
        // The dr = 0 condition keeps only rows not flagged as deleted; without it, logically
        // deleted contracts would also be returned.
        List<PurchaseContractEntity> contracts = service.list(new QueryWrapper<PurchaseContractEntity>().eq("tender_report_id", tenderId).eq("dr", 0));
        // A tender id with no matching contracts yields an empty id list inside a success
        // response, so callers must test for emptiness rather than for an error.
        return CommonResponse.success("查询成功！", contracts.stream().map(BaseEntity::getId).collect(Collectors.toList()));
    }
}
