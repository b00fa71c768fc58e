/*
 * Feign client to the ejc-ztpccom-web service at the configured common URL, with
 * BillCodeRuleHystrix as the fallback. Three POST endpoints, for generating, committing and
 * releasing bill codes, take a request body. One GET endpoint reads the rule for a project, a
 * category and a rule type.
 */
package com.lorlalio.business.ztpc.billcode.api;

import com.lorlalio.business.pub.vo.BillCodeRuleVO;
import com.lorlalio.business.ztpc.billcode.bean.BillCodeApiVO;
import com.lorlalio.business.ztpc.billcode.hystrix.BillCodeRuleHystrix;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 单据编码规则接口: the common module's /api/ztpcBillCode/ (pub BillCodeRuleApi).
 */
@FeignClient(name = "ejc-ztpccom-web", url = "${common.env.feign-client-url}", path = "ejc-ztpccom-web", fallback = BillCodeRuleHystrix.class)
public interface IBillCodeRuleApi {

    /**
     * Sends the project, category and per-code entries of a BillCodeApiVO, and gets a
     * BillCodeApiVO back.
     */
    @PostMapping("/api/ztpcBillCode/generateBillCode")
    CommonResponse<BillCodeApiVO> generateBillCode(@RequestBody BillCodeApiVO apiVO);

    /**
     * Returns a raw CommonResponse, so callers get no typed data back.
     */
    @PostMapping("/api/ztpcBillCode/commitBillCode")
    CommonResponse commitBillCode(@RequestBody BillCodeApiVO apiVO);

    /**
     * Unlike the other two POST endpoints, this one takes a plain map, so its keys are not checked
     * against any class.
     */
    @PostMapping("/api/ztpcBillCode/releaseBillCode")
    CommonResponse releaseBillCode(@RequestBody Map<String, Object> generateBillCode);

    @GetMapping("/api/ztpcBillCode/getBillCodeRule")
    CommonResponse<BillCodeRuleVO> getBillCodeRule(@RequestParam("projectId") Long projectId, @RequestParam("categoryId") Long categoryId, @RequestParam("ruleType") String ruleType);
}
