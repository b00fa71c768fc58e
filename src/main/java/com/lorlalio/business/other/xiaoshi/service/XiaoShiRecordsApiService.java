/*
 * synData posts the current tenant id as a JSON body to the configured URL and logs both the
 * request and the raw reply. It fails unless the reply parses to an object with code 200.
 */
package com.lorlalio.business.other.xiaoshi.service;

import cn.hutool.http.HttpRequest;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 小石记录接口：请求外部记录系统（xiaoshi.records.sync-url）同步调用者租户的记录；
 * 外部系统答 code 200 为成功，否则抛出其 msg。
 */
@Service
public class XiaoShiRecordsApiService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Value("${xiaoshi.records.sync-url}")
    private String syncUrl;

    public void synData() {
        JSONObject param = new JSONObject();
        // fastjson leaves out null values when serializing, so a missing tenant id sends an empty
        // object.
        param.put("tenantId", InvocationInfoProxy.getTenantid());
        logger.info("------url：{}，param：{}", syncUrl, param.toJSONString());
        String backData = HttpRequest.post(syncUrl).body(param.toJSONString()).execute().body();
        logger.info("------返回结果：{}", backData);
        JSONObject result = JSON.parseObject(backData);
        // An empty reply parses to null, and the raw body is then reported. A reply without code
        // reads as 0 and fails. Text that is not JSON makes parseObject throw before this check.
        if (result == null || result.getIntValue("code") != 200) {
            throw new BusinessException("同步小石记录失败：" + (result == null ? backData : result.getString("msg")));
        }
    }
}
