package com.lorlalio.foundation.support.api;

import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

/**
 * Stand-in for the platform's bill code service (the platform itself is not part of this
 * program): a code is generated in-process from the rule and counter tables
 * ejc_support_billcode_rule and ejc_support_billcode_counter.
 */
public interface IBillCodeApi {

    CommonResponse<String> generateBillCode(BillCodeParam param);

    CommonResponse<String> getCodeBatchByRuleCode(String ruleCode, Long tenantId);

    CommonResponse<List<String>> getCodeBatchByRuleCode(String ruleCode, Long tenantId, int count);
}
