/*
 * Handles the signature-status callback for G9dzhtEntity records. It reads the record by id
 * through IG9dzhtService, replaces its signature status with the given value and saves it again.
 */
package com.lorlalio.business.sealm.service.impl;

import com.lorlalio.business.sealm.bean.G9dzhtEntity;
import com.lorlalio.business.sealm.service.IG9dzhtService;
import com.lorlalio.business.sealm.service.IG9dzhtSignatureService;
import com.lorlalio.framework.core.response.CommonResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 地质合同签章申请回调接口实现
 */
@Service("g9dzhtSignatureService")
public class G9dzhtSignatureServiceImpl implements IG9dzhtSignatureService {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    IG9dzhtService service;

    @Autowired
    IG9dzhtSignatureService ig9dzhtSignatureService;

    @Override
    public CommonResponse<String> relieveContract(Long id, String signatureStatus,String refIdName) {
        // refIdName goes only into this log line, where it is labelled refCode.
        logger.info("更新用印申请合同状态，入参--id；{}，signatureStatus：{}，refCode：{}", id, signatureStatus,refIdName);
        G9dzhtEntity g9dzhtEntity = service.selectById(id);
        // When no row has this id, nothing is written, yet the success response below is still
        // returned.
        if (g9dzhtEntity != null) {
            g9dzhtEntity.setSignatureStatus(signatureStatus);
            service.saveOrUpdate(g9dzhtEntity);
        }
        return CommonResponse.success("签章状态修改成功！");
    }
}
