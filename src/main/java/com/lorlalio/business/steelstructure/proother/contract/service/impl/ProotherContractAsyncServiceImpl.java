/*
 * Fetches the watermarked copy of a steel other contract's file, or of a contract change's file,
 * on a background executor, then stores the returned attachment id in that bill's
 * watermark_contract_file_id column. fetchWatermarkAttachment posts the WatermarkVO to the
 * signature manage service and picks the contract table or the change table by bill type. A failed
 * call or a missing id raises an exception, and Spring Retry reruns the method. recordWatermark
 * logs the request once the attempts run out.
 */
package com.lorlalio.business.steelstructure.proother.contract.service.impl;

import cn.hutool.http.HttpRequest;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.steelstructure.proother.contract.bean.ProotherChangeEntity;
import com.lorlalio.business.steelstructure.proother.contract.bean.ProotherContractEntity;
import com.lorlalio.business.proother.enums.ProotherBillTypeEnum;
import com.lorlalio.business.signaturemanage.vo.WatermarkVO;
import com.lorlalio.business.steelstructure.proother.contract.service.IProotherChangeService;
import com.lorlalio.business.steelstructure.proother.contract.service.IProotherContractAsyncService;
import com.lorlalio.business.steelstructure.proother.contract.service.IProotherContractService;
import com.lorlalio.foundation.file.vo.AttachmentVO;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.retry.annotation.Backoff;
import org.springframework.retry.annotation.Recover;
import org.springframework.retry.annotation.Retryable;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

/**
 * Fetches the watermarked copy of a steel other contract's (or its change's) file from the
 * signature centre and keeps its id on the bill, as proother's contracts do.
 */
@Service("prootherContractAsyncService")
public class ProotherContractAsyncServiceImpl implements IProotherContractAsyncService {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * This is joined directly to a path that has no leading slash, so the configured host must end
     * with "/".
     */
    @Value("${common.env.base-host}")
    private String baseHost;

    @Autowired
    private IProotherContractService service;

    @Autowired
    private IProotherChangeService changeService;

    /**
     * Runs on the commonTask executor, so the caller neither waits for it nor sees its exceptions.
     * At most 3 attempts are made: the method waits 2000 ms after the first failure and 3000 ms
     * (2000 × 1.5) after the second.
     */
    @Override
    @Async("commonTask")
    @Retryable(maxAttempts = 3, backoff = @Backoff(delay = 2000, multiplier = 1.5))
    public void fetchWatermarkAttachment(HashMap<String, String> headerMap, WatermarkVO watermarkVO) {
        // The 60000 ms timeout bounds each attempt, not the total; a timeout or connection failure
        // throws and so counts as a failed attempt.
        String body = HttpRequest.post(baseHost + "ejc-signaturemanage-web/common/fetchWatermarkAttachment")
                .addHeaders(headerMap).body(JSON.toJSONString(watermarkVO)).timeout(60000).execute().body();
        // A body that parses to null throws below, and the call is retried.
        AttachmentVO attachmentVO = JSON.parseObject(body, AttachmentVO.class);
        if (attachmentVO == null || attachmentVO.getId() == null) {
            throw new IllegalStateException("签章中心未返回水印文件信息");
        }
        // Stays false for any bill type other than the two below. In that case nothing is updated
        // and no exception is raised, so the call is not retried.
        boolean flag = false;
        if (ProotherBillTypeEnum.其他支出合同.getBillTypeCode().equals(watermarkVO.getBillType())) {
            UpdateWrapper<ProotherContractEntity> updateWrapper = new UpdateWrapper<>();
            // Only the watermark column of the row with this id changes. If no row matches, update
            // returns false, which is logged but does not cause a retry.
            updateWrapper.eq("id", watermarkVO.getBillId());
            updateWrapper.set("watermark_contract_file_id", attachmentVO.getId());
            flag = service.update(updateWrapper);
        } else if (ProotherBillTypeEnum.其他合同变更.getBillTypeCode().equals(watermarkVO.getBillType())) {
            // Same single-column update, applied to the change table when the bill is a contract
            // change.
            UpdateWrapper<ProotherChangeEntity> updateWrapper = new UpdateWrapper<>();
            updateWrapper.eq("id", watermarkVO.getBillId());
            updateWrapper.set("watermark_contract_file_id", attachmentVO.getId());
            flag = changeService.update(updateWrapper);
        }
        logger.info("钢构其他合同水印文件：单据{}，水印文件{}，更新{}", watermarkVO.getBillId(), attachmentVO.getId(), flag);
    }

    /**
     * Runs once the retries of fetchWatermarkAttachment are used up.
     */
    @Recover
    public void recordWatermark(Exception e, HashMap<String, String> headerMap, WatermarkVO watermarkVO) {
        // WriteMapNullValue keeps null fields in the logged JSON, so the log shows which request
        // fields were empty.
        logger.error("获取水印文件附件信息并更新合同失败，请求参数：{}", JSON.toJSONString(watermarkVO, SerializerFeature.WriteMapNullValue));
    }
}
