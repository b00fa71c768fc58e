/*
 * Posts a watermark request to the signature service and, when the reply names an attachment,
 * records that attachment's id on the change bill whose id the request carried. It makes one HTTP
 * call and at most one update, and nothing is thrown for an empty reply.
 */
package com.lorlalio.business.assist.material.service.impl;

import cn.hutool.http.HttpRequest;
import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.assist.material.bean.MaterialChangeEntity;
import com.lorlalio.business.assist.material.service.IMaterialChangeService;
import com.lorlalio.business.signaturemanage.vo.WatermarkVO;
import java.util.HashMap;
import com.lorlalio.business.assist.material.service.IMaterialContractAsyncService;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 向签章中心取加水印的采购合同变更文件，记到变更单上
 */
@Service("materialContractAsyncService")
public class MaterialContractAsyncServiceImpl implements IMaterialContractAsyncService {

    @Value("${common.env.base-host}")
    private String baseHost;

    @Autowired
    private IMaterialChangeService changeService;

    @Override
    public void fetchWatermarkAttachment(HashMap<String, String> mapResNew, WatermarkVO waterMarkVO) {
        // The path has no leading slash, so baseHost must end with "/" for the URL to be well
        // formed. The caller's header map is forwarded as is, and the call waits up to 60000 ms.
        String responseStr = HttpRequest.post(baseHost + "ejc-signaturemanage-web/common/fetchWatermarkAttachment")
                .addHeaders(mapResNew).body(JSON.toJSONString(waterMarkVO)).timeout(60000).execute().body();
        AttachmentVO attachmentVO = JSON.parseObject(responseStr, AttachmentVO.class);
        // A missing body or a reply without an id leaves the change bill untouched.
        if (attachmentVO == null || attachmentVO.getId() == null) {
            return;
        }
        UpdateWrapper<MaterialChangeEntity> updateWrapper = new UpdateWrapper<>();
        // The column names are raw strings, so they must match the table's columns exactly.
        updateWrapper.eq("id", waterMarkVO.getBillId());
        updateWrapper.set("watermark_contract_change_file_id", attachmentVO.getId());
        changeService.update(updateWrapper);
    }
}
