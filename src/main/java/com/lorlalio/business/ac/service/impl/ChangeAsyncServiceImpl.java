/*
 * Asks the signature service for a watermarked copy of a change record's contract file in the
 * background, then stores the returned attachment id on that record. fetchWatermarkAttachment
 * posts the WatermarkVO with the caller's headers and parses the reply as an AttachmentVO. It then
 * sets watermark_contract_file_id on the ChangeEntity row whose id is the bill id. Thrown
 * exceptions are retried by Spring Retry, and once the attempts run out recordWatermark logs the
 * request.
 */
package com.lorlalio.business.ac.service.impl;

import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.ac.bean.ChangeEntity;
import com.lorlalio.business.ac.service.IChangeAsyncService;
import com.lorlalio.business.ac.service.IChangeService;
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

@Service("ChangeAsyncService")
public class ChangeAsyncServiceImpl implements IChangeAsyncService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * The endpoint path is appended with no leading slash, so this value has to end with "/".
     */
    @Value("${common.env.base-host}")
    private String BaseHost;

    @Autowired
    private IChangeService service;


    /**
     * Runs on the "commonTask" executor, so the caller does not wait for it. There are at most 3
     * attempts: the wait before the second is 2000 ms and before the third 3000 ms (2000 × 1.5).
     */
    @Override
    @Async("commonTask")
    @Retryable(maxAttempts = 3,
            backoff = @Backoff(delay = 2000, multiplier = 1.5)
    )
    public void fetchWatermarkAttachment(HashMap<String, String> headers, WatermarkVO watermarkVO) {
        logger.info("异步获取水印文件附件信息开始，入参：{}", JSON.toJSONString(watermarkVO, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        Stopwatch stopwatch = Stopwatch.createStarted();
        String responseStr = HttpRequest
                .post(BaseHost + "ejc-signaturemanage-web/common/fetchWatermarkAttachment")
                .addHeaders(headers)
                .body(JSON.toJSONString(watermarkVO))
                .timeout(60000)
                .execute()
                .body();
        AttachmentVO attachmentVO = JSON.parseObject(responseStr, AttachmentVO.class);
        // Throwing here, rather than returning, is what makes an empty or id-less reply count as a
        // failed attempt and trigger a retry.
        if (attachmentVO == null || attachmentVO.getId() == null) {
            throw new IllegalStateException("签章中心未返回水印文件信息");
        }
        logger.info("异步获取水印文件附件信息结束，请求签章中心耗时「{}」秒，文件中心的水印文件信息：{}"
                , stopwatch.stop().elapsed(TimeUnit.SECONDS)
                , JSON.toJSONString(attachmentVO, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        // The stopwatch is restarted so the next log reports only the database write time.
        stopwatch.reset().start();

        //更新变更数据记录水印文件id
        UpdateWrapper<ChangeEntity> updateWrapper = new UpdateWrapper<>();
        updateWrapper.eq("id", watermarkVO.getBillId());
        updateWrapper.set("watermark_contract_file_id", attachmentVO.getId());
        // Returns false when no row has this bill id; in that case nothing is logged.
        boolean flag = service.update(updateWrapper);
        if (flag) {
            logger.info("获取水印文件附件信息并更新合同成功，写入数据库耗时「{}」秒，合同id：{}，原合同文件id：{}，水印合同文件id：{}"
                    , stopwatch.stop().elapsed(TimeUnit.SECONDS)
                    , watermarkVO.getBillId(), watermarkVO.getFileId(), attachmentVO.getId());
        }
    }

    /**
     * 补偿Recover
     *
     * @param e
     * @param headers
     * @param watermarkVO
     */
    @Recover
    public void recordWatermark(Exception e, HashMap<String, String> headers, WatermarkVO watermarkVO) {
        // Runs after the final attempt fails and receives the same arguments; the change record is
        // left without a watermark file id.
        logger.error("获取水印文件附件信息并更新合同失败，请求参数：{}", JSON.toJSONString(watermarkVO, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));

    }
}
