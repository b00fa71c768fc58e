/*
 * getAuthPerson queries the project-manager authorisation system over HTTP. It posts the contract
 * type, organisation, amount and organisation chain as one JSON object, then turns the reply's
 * data object into a ManageAuthDto. Each failure gives null after being logged: an empty reply, a
 * reply without data, a network error or an unparsable body. Callers must therefore read null as
 * "no answer".
 */
package com.lorlalio.business.prosub.util;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.prosub.util.entity.ManageAuthDto;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import cn.hutool.http.HttpRequest;

/**
 * 外部系统接口：项目经理授权系统
 */
public class OutSystemInterfaceUtil {

    private static final Logger logger = LoggerFactory.getLogger(OutSystemInterfaceUtil.class);

    private OutSystemInterfaceUtil() {
    }

    /**
     * 查询合同类型、组织与金额对应的授权项目经理及公司领导
     * @param host 授权系统地址
     * @param htType 合同类型（2 工程分包合同，6 其他）
     * @param orgCode 合同所属组织编码
     * @param amount 合同金额
     * @param orgCodes 组织及其上级组织编码
     * @return 授权人，授权系统未答复时为 null
     */
    public static ManageAuthDto getAuthPerson(String host, String htType, String orgCode, String amount, List<String> orgCodes) {
        JSONObject param = new JSONObject();
        param.put("htType", htType);
        param.put("orgCode", orgCode);
        param.put("amount", amount);
        param.put("orgCodes", orgCodes);
        try {
            // Hutool's timeout is in milliseconds, so the call waits at most 10 s, and a timeout
            // throws into the catch below.
            String body = HttpRequest.post(host + "/manageAuth/queryAuthPerson").body(param.toJSONString()).timeout(10000).execute().body();
            JSONObject resp = JSONObject.parseObject(body);
            // A reply that parses to nothing or has no data object is logged only at info level,
            // since the system answered.
            if (resp == null || resp.getJSONObject("data") == null) {
                logger.info("项目经理授权查询无结果：{}", body);
                return null;
            }
            return resp.getJSONObject("data").toJavaObject(ManageAuthDto.class);
        } catch (Exception e) {
            // The request parameters are logged with the exception so the failed query can be
            // repeated by hand.
            logger.error("项目经理授权查询失败，参数：{}", param.toJSONString(), e);
            return null;
        }
    }
}
