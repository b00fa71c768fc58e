/*
 * Posts a WatermarkVO as JSON, with the caller's headers, to the fetchWatermarkAttachment endpoint
 * under the configured base host. It parses the reply as an AttachmentVO and writes its id into
 * the watermark_contract_file_id column of the PurchaseContractEntity row whose id is the VO's
 * billId. The call runs on the commonTask executor, and spring-retry reruns the whole call,
 * request and update, when it throws. Once the attempts are spent, recordWatermark logs the input.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service.impl;

import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseContractEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IContractAsyncService;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IPurchaseContractService;
import com.lorlalio.business.signaturemanage.vo.WatermarkVO;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.google.common.base.Stopwatch;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.retry.annotation.Backoff;
import org.springframework.retry.annotation.Recover;
import org.springframework.retry.annotation.Retryable;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

@Service("purchaseContractAsyncService")
public class ContractAsyncServiceImpl implements IContractAsyncService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Value("${common.env.base-host}")
    private String BaseHost;

    @Autowired
    private IPurchaseContractService service;

    /**
     * With maxAttempts 3 and a 2000 ms delay multiplied by 1.5, a failing call waits 2 s before
     * the second attempt and 3 s before the third. The caller returns at once, so a failure shows
     * only through the retries and the recover method.
     */
    @Override
    @Async("commonTask")
    @Retryable(maxAttempts = 3, backoff = @Backoff(delay = 2000, multiplier = 1.5))
    public void fetchWatermarkAttachment(HashMap<String, String> headers, WatermarkVO watermarkVO) {
        logger.info("异步获取水印文件附件信息开始，入参：{}", JSON.toJSONString(watermarkVO,
                SerializerFeature.PrettyFormat,
                SerializerFeature.WriteMapNullValue));

        Stopwatch start = Stopwatch.createStarted();

        String url = BaseHost + "ejc-signaturemanage-web/common/fetchWatermarkAttachment";
        // The timeout is 60 * 1000 = 60000 ms, and the whole response body is kept as a string for
        // parsing.
        String res = HttpRequest.post(url).addHeaders(headers).body(JSON.toJSONString(watermarkVO)).timeout(60 * 1000).execute().body();

        AttachmentVO attachmentVO = JSON.parseObject(res, AttachmentVO.class);
        // Throwing here turns a reply with no attachment id into a retry, rather than writing null
        // into the contract.
        if (attachmentVO == null || attachmentVO.getId() == null) {
            throw new IllegalStateException("签章中心未返回水印文件信息");
        }

        // Elapsed time is truncated to whole seconds, so a 1.8 s request logs as 1.
        logger.info("异步获取水印文件附件信息结束，请求签章中心耗时「{}」秒，文件中心的水印文件信息：{}", start.stop().elapsed(TimeUnit.SECONDS), JSON.toJSONString(attachmentVO,
                SerializerFeature.PrettyFormat,
                SerializerFeature.WriteMapNullValue));

        // The stopwatch is reset so that the next figure times only the database update.
        start.reset().start();

        UpdateWrapper<PurchaseContractEntity> updateWrapper = new UpdateWrapper<>();
        updateWrapper.eq("id", watermarkVO.getBillId());
        updateWrapper.set("watermark_contract_file_id", attachmentVO.getId());
        boolean flag = service.update(updateWrapper);
        // If no row has this billId, update returns false and nothing is logged.
        if(flag){
            logger.info("获取水印文件附件信息并更新合同成功，写入数据库耗时「{}」秒，合同id：{}，原合同文件id：{}，水印合同文件id：{}",
                    start.stop().elapsed(TimeUnit.SECONDS), watermarkVO.getBillId(), watermarkVO.getFileId(), attachmentVO.getId());
        }

    }

    /**
     * 方法上添加注解@Recover，告诉spring-retry这个是最终的回调方法，即recover失败恢复机制
     */
    @Recover
    public void recordWatermark(Exception e, HashMap<String, String> headers, WatermarkVO watermarkVO) {
        // Spring-retry calls this with the last exception after the third failed attempt. It picks
        // this method because the parameters after the exception match the retried method's. Only
        // the request is logged, not e.
        logger.error("获取水印文件附件信息并更新合同失败，请求参数：{}", JSON.toJSONString(watermarkVO,
                SerializerFeature.PrettyFormat,
                SerializerFeature.WriteMapNullValue));
    }
}
