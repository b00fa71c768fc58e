/*
 * Updates the signature status of one settlement record, but only for a caller whose reference
 * code is in a configured list. It loads the record, logs it, sets the new status and saves it; a
 * rejected code and a missing record return the same error.
 */
package com.lorlalio.business.settle.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.settle.bean.SettleEntity;
import com.lorlalio.business.settle.service.ISettleService;
import com.lorlalio.business.settle.service.ISettleSignatureService;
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
     * The property is split on commas only, so any spaces around a comma stay part of that code
     * and must match exactly.
     */
    @Value("#{'${settle.settleRefCode}'.split(',')}")
    private List<String> settleRefCode;

    @Autowired
    private ISettleService service;

    @Override
    public CommonResponse<String> changeSignatureStatus(Long id, int signatureStatus, String refCode) {
        logger.info("更新结算单据签章状态，入参--id；{}，signatureStatus：{}，refCode：{}",id,signatureStatus,refCode);
        if (!settleRefCode.contains(refCode)){return CommonResponse.error("结算单据签章状态更新失败！");}

        SettleEntity entity = service.selectById(id);
        if (entity == null){return CommonResponse.error("结算单据签章状态更新失败！");}
        // The record is logged before the status is changed, with null fields included.
        logger.info("即将修改的结算单信息--{}",JSONObject.toJSONString(entity, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        entity.setSignatureStatus(signatureStatus);
        service.saveOrUpdate(entity,false);
        return CommonResponse.success("结算单据签章状态更新成功！");
    }
}
