/*
 * Updates one settlement record's signature status. The caller's refCode must appear in a
 * configured list. The record is then loaded by id through the settle service, its status is set,
 * and it is saved back. Each rejection returns an error response instead of throwing.
 */
package com.lorlalio.business.steelstructure.prosub.settle.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.settle.bean.SettleEntity;
import com.lorlalio.business.steelstructure.prosub.settle.service.ISettleService;
import com.lorlalio.business.steelstructure.prosub.settle.service.ISettleSignatureService;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("settleSignatureService")
public class SettleSignatureServiceImpl implements ISettleSignatureService {

    private final Logger logger = LoggerFactory.getLogger(SettleSignatureServiceImpl.class);

    /**
     * The property is split on commas, so "A,B" becomes ["A","B"]; matching is exact, so
     * surrounding spaces stay part of an entry.
     */
    @Value("#{'${settle.settleRefCode}'.split(',')}")
    private List<String> settleRefCode;
    @Autowired
    private ISettleService service;
    @Override
    public CommonResponse<String> changeSignatureStatus(Long id, int signatureStatus, String refCode) {
        logger.info("更新结算单据签章状态，入参--id；{}，signatureStatus：{}，refCode：{}", id, signatureStatus, refCode);
        // An unlisted refCode is rejected before any database lookup.
        if (!settleRefCode.contains(refCode)) {
            return CommonResponse.error("结算单据签章状态更新失败！");
        }
        SettleEntity entity = service.selectById(id);
        if (entity == null) {
            return CommonResponse.error("结算单据签章状态更新失败！");
        }
        // Runs before the setter, so the log records the prior state, with null fields included.
        logger.info("即将修改的结算单信息--{}", JSONObject.toJSONString(entity, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        // The int is stored as given, with no range check here.
        entity.setSignatureStatus(signatureStatus);
        service.saveOrUpdate(entity, false);
        return CommonResponse.success("结算单据签章状态更新成功！");
    }
}
