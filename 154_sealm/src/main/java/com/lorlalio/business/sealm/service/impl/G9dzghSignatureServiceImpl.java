/*
 * Handles the signature-status callback for G9dzghEntity records. It loads the record by id
 * through the injected IG9dzghService, overwrites only its signature status and writes it back.
 */
package com.lorlalio.business.sealm.service.impl;

import com.lorlalio.business.sealm.bean.G9dzghEntity;
import com.lorlalio.business.sealm.service.IG9dzghService;
import com.lorlalio.business.sealm.service.IG9dzghSignatureService;
import com.lorlalio.framework.core.response.CommonResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 地质过户合同签章回调接口实现
 */
@Service("g9dzghSignatureService")
public class G9dzghSignatureServiceImpl implements IG9dzghSignatureService {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    IG9dzghService service;

    @Autowired
    IG9dzghSignatureService ig9dzghSignatureService;

    @Override
    public CommonResponse<String> relieveContract(Long id, String signatureStatus,String refIdName) {
        // refIdName is used only in this log line, under the label refCode.
        logger.info("更新用印申请合同状态，入参--id；{}，signatureStatus：{}，refCode：{}", id, signatureStatus,refIdName);
        G9dzghEntity g9dzghEntity = service.selectById(id);
        // An id with no matching row is skipped silently, and the caller still gets the success
        // message below.
        if (g9dzghEntity != null) {
            g9dzghEntity.setSignatureStatus(signatureStatus);
            service.saveOrUpdate(g9dzghEntity);
        }
        return CommonResponse.success("签章状态修改成功！");
    }
}
