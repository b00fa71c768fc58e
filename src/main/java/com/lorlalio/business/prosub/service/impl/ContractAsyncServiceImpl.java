/*
 * Obtains watermarked contract files on the "commonTask" executor and records each resulting file
 * id on a contract or change bill. Both asynchronous methods POST JSON to a service under
 * baseHost, forwarding the given header map. They parse the reply and pass the bill id and file id
 * to recordWatermark, where the authorization argument picks the table and column. Runtime
 * failures are logged rather than thrown, since the caller is not waiting for the result.
 */
package com.lorlalio.business.prosub.service.impl;

import cn.hutool.http.HttpRequest;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.contractbase.vo.TemplateFillDataVO;
import com.lorlalio.business.prosub.bean.ChangeEntity;
import com.lorlalio.business.prosub.bean.ContractEntity;
import com.lorlalio.business.prosub.service.IChangeService;
import com.lorlalio.business.prosub.service.IContractAsyncService;
import com.lorlalio.business.prosub.service.IContractService;
import com.lorlalio.business.signaturemanage.vo.WatermarkVO;
import com.lorlalio.foundation.file.vo.AttachmentMergeVO;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

/**
 * 合同、变更的水印文件：向签章中心取加水印的合同文件、向文件中心合并成水印 PDF，记到单据上
 */
@Service("contractAsyncService")
public class ContractAsyncServiceImpl implements IContractAsyncService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Prefix for both service URLs, so it must end with a slash; the paths appended below start
     * without one.
     */
    @Value("${common.env.base-host}")
    private String baseHost;

    @Autowired
    private IContractService contractService;
    @Autowired
    private IChangeService changeService;

    @Override
    @Async("commonTask")
    public void fetchWatermarkAttachment(HashMap<String, String> token, WatermarkVO io, String authorization) {
        try {
            String body = HttpRequest.post(baseHost + "ejc-signaturemanage-web/common/fetchWatermarkAttachment")
                    .addHeaders(token).body(JSON.toJSONString(io)).timeout(60000).execute().body();
            AttachmentVO attachmentVO = JSON.parseObject(body, AttachmentVO.class);
            // A null body or a reply without an id throws here, which the catch below turns into a
            // log entry, so no id is written.
            if (attachmentVO == null || attachmentVO.getId() == null) {
                throw new IllegalStateException("签章中心未返回水印文件信息");
            }
            recordWatermark(authorization, io.getBillId(), attachmentVO.getId());
        } catch (RuntimeException e) {
            logger.error("获取水印文件失败，单据id：{}", io.getBillId(), e);
        }
    }

    @Override
    public boolean delWatermarkContractFile(Long id) {
        return contractService.delWatermarkContractFile(id);
    }

    @Override
    @Async("commonTask")
    public void addWatermarkAndMerge2Pdf(HashMap<String, String> token, AttachmentMergeVO attachmentMergeVO, String authorization) {
        try {
            String body = HttpRequest.post(baseHost + "ejc-file-web/attachment/merge2Pdf").addHeaders(token)
                    .body(JSONObject.toJSONString(attachmentMergeVO)).timeout(60000).execute().body();
            // A null or unparsable body fails here or on the next line and ends in the catch
            // block.
            CommonResponse<?> resp = JSON.parseObject(body, CommonResponse.class);
            if (resp.isSuccess() && resp.getData() != null) {
                // getData() has no concrete type, so it is serialized and parsed again to read its
                // "id" as a Long.
                Long fileId = JSONObject.parseObject(JSONObject.toJSONString(resp.getData())).getLong("id");
                // sourceId must be numeric text; otherwise Long.valueOf throws and the failure is
                // only logged.
                recordWatermark(authorization, Long.valueOf(attachmentMergeVO.getSourceId()), fileId);
            } else {
                logger.error("合并水印PDF失败：{}", resp.getMsg());
            }
        } catch (RuntimeException e) {
            logger.error("合并水印PDF失败，单据id：{}", attachmentMergeVO.getSourceId(), e);
        }
    }

    @Override
    public void fillDataWithTemplate(TemplateFillDataVO templateFillDataVO, HashMap<String, String> token) {
        throw new UnsupportedOperationException("IContractAsyncService.fillDataWithTemplate: nothing calls it");
    }

    /** contract: 合同的水印文件；changeContract: 变更的水印文件 */
    private void recordWatermark(String type, Object billId, Long fileId) {
        // Only the exact value "changeContract" updates the change bill. Any other value,
        // including null, updates the contract column, e.g. the "contract" passed after approval.
        if ("changeContract".equals(type)) {
            changeService.update(new UpdateWrapper<ChangeEntity>().eq("id", billId).set("change_watermark_contract_file_id", fileId));
        } else {
            contractService.update(new UpdateWrapper<ContractEntity>().eq("id", billId).set("watermark_contract_file_id", fileId));
        }
    }
}
