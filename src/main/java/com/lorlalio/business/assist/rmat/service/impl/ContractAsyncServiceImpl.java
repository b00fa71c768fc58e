/*
 * Asks the signature-manage web endpoint under baseHost for a watermarked attachment and records
 * its id on a change bill. fetchWatermarkAttachment posts watermarkVO as JSON with the caller's
 * headers and parses the reply as an AttachmentVO. When the reply has an id, it sets
 * watermark_contract_change_file_id on the change row whose id is the VO's billId.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import cn.hutool.http.HttpRequest;
import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.assist.rmat.bean.ChangeEntity;
import com.lorlalio.business.assist.rmat.service.IChangeService;
import com.lorlalio.business.assist.rmat.service.IContractAsyncService;
import com.lorlalio.business.signaturemanage.vo.WatermarkVO;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import java.util.Map;

/**
 * 向签章中心取加水印的合同文件，记到变更单上
 */
@Service("contractAsyncService")
public class ContractAsyncServiceImpl implements IContractAsyncService {

    /**
     * The path is appended with no separator, so this value must end in a slash.
     */
    @Value("${common.env.base-host}")
    private String baseHost;

    @Autowired
    private IChangeService service;

    @Override
    public void fetchWatermarkAttachment(Map<String, String> headers, WatermarkVO watermarkVO) {
        String responseStr = HttpRequest.post(baseHost + "ejc-signaturemanage-web/common/fetchWatermarkAttachment")
                .addHeaders(headers).body(JSON.toJSONString(watermarkVO)).timeout(60000).execute().body();
        AttachmentVO attachmentVO = JSON.parseObject(responseStr, AttachmentVO.class);
        // With no attachment or no id in the reply the bill is left unchanged, and the caller is
        // not told.
        if (attachmentVO == null || attachmentVO.getId() == null) {
            return;
        }
        UpdateWrapper<ChangeEntity> updateWrapper = new UpdateWrapper<>();
        updateWrapper.eq("id", watermarkVO.getBillId());
        updateWrapper.set("watermark_contract_change_file_id", attachmentVO.getId());
        service.update(updateWrapper);
    }
}
