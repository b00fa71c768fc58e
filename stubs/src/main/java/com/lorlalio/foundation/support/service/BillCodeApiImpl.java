package com.lorlalio.foundation.support.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.bean.BillCodeRuleEntity;
import com.lorlalio.foundation.support.mapper.BillCodeRuleMapper;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Stand-in for the platform's bill code service: codes from the tenant's rule
 * (ejc_support_billcode_rule) and its counter, which is raised atomically for each batch.
 */
@Service
public class BillCodeApiImpl implements IBillCodeApi {

    @Autowired
    private BillCodeRuleMapper mapper;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> generateBillCode(BillCodeParam param) {
        CommonResponse<List<String>> codes = generate(param.getRuleCode(), param.getTenantId(), param.getBillData(), 1);
        return codes.isSuccess() ? CommonResponse.success("编码生成成功", codes.getData().get(0)) : CommonResponse.error(codes.getMsg());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> getCodeBatchByRuleCode(String ruleCode, Long tenantId) {
        CommonResponse<List<String>> codes = generate(ruleCode, tenantId, null, 1);
        return codes.isSuccess() ? CommonResponse.success("编码生成成功", codes.getData().get(0)) : CommonResponse.error(codes.getMsg());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<List<String>> getCodeBatchByRuleCode(String ruleCode, Long tenantId, int count) {
        return generate(ruleCode, tenantId, null, count);
    }

    private CommonResponse<List<String>> generate(String ruleCode, Long tenantId, Object billData, int count) {
        BillCodeRuleEntity rule = mapper.selectOne(new QueryWrapper<BillCodeRuleEntity>()
                .eq("rule_code", ruleCode).eq("tenant_id", tenantId).last("limit 1"));
        if (rule == null) {
            return CommonResponse.error("编码规则不存在：" + ruleCode);
        }
        StringBuilder head = new StringBuilder(StringUtils.defaultString(rule.getPrefix()));
        if (StringUtils.isNotBlank(rule.getFieldName())) {
            JSONObject bill = billData == null ? new JSONObject() : (JSONObject) JSON.toJSON(billData);
            String value = bill.getString(rule.getFieldName());
            if (StringUtils.isBlank(value)) {
                return CommonResponse.error("编码规则所需的单据字段为空：" + rule.getFieldName());
            }
            head.append(value);
        }
        String period = StringUtils.isBlank(rule.getDateFormat()) ? "" : DateFormatUtil.formatDate(rule.getDateFormat(), new Date());
        head.append(period);
        mapper.addToCounter(tenantId, ruleCode, period, count);
        long last = mapper.getCounter(tenantId, ruleCode, period);
        int seqLength = rule.getSeqLength() == null ? 0 : rule.getSeqLength();
        List<String> codes = new ArrayList<>();
        for (long seq = last - count + 1; seq <= last; seq++) {
            codes.add(head + StringUtils.leftPad(String.valueOf(seq), seqLength, '0'));
        }
        return CommonResponse.success("编码生成成功", codes);
    }
}
