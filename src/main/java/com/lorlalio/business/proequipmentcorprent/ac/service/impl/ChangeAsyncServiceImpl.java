/*
 * Fetches a watermarked contract file from the signature center on a background thread and saves
 * its attachment id on the matching change record. fetchWatermarkAttachment posts the WatermarkVO
 * with the caller's headers, parses the reply into an AttachmentVO, then updates the change row
 * named by the bill id. Spring Retry re-runs it when it throws, and recordWatermark receives the
 * last exception once the attempts run out.
 */
package com.lorlalio.business.proequipmentcorprent.ac.service.impl;

import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.proequipmentcorprent.ac.bean.ChangeEntity;
import com.lorlalio.business.proequipmentcorprent.ac.service.IChangeAsyncService;
import com.lorlalio.business.proequipmentcorprent.ac.service.IChangeService;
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

/**
 * @Description 异步Service
 */
@Service("changeAsyncService")
public class ChangeAsyncServiceImpl implements IChangeAsyncService {

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * The path is appended with no leading slash, so this value must end with a slash.
     */
    @Value("${common.env.base-host}")
    private String BaseHost;

    @Autowired
    private IChangeService service;


    /**
     * 异步获取水印文件信息
     *
     * @param headers
     * @param watermarkVO
     */
    @Override
    @Async("commonTask")
    @Retryable(maxAttempts = 3,
            backoff = @Backoff(delay = 2000, multiplier = 1.5))
    public void fetchWatermarkAttachment(HashMap<String, String> headers, WatermarkVO watermarkVO) {
        logger.info("异步获取水印文件附件信息开始，入参：{}", JSON.toJSONString(watermarkVO, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        Stopwatch stopwatch = Stopwatch.createStarted();
        //调用签署中心的接口，获取水印文件的附件信息
        String body = HttpRequest.post(BaseHost + "ejc-signaturemanage-web/common/fetchWatermarkAttachment").addHeaders(headers)
                .body(JSON.toJSONString(watermarkVO)).timeout(60 * 1000).execute().body();
        AttachmentVO attachmentVO = JSON.parseObject(body, AttachmentVO.class);
        // Throwing here makes Spring Retry try again: at most three attempts, waiting 2000 ms and
        // then 3000 ms (2000 × 1.5). The caller has already returned, because the work runs on the
        // commonTask executor.
        if (attachmentVO == null || attachmentVO.getId() == null) {
            throw new IllegalStateException("签章中心未返回水印文件信息");
        }
        // The elapsed time is truncated to whole seconds, so 1.8 s is logged as 1.
        logger.info("异步获取水印文件附件信息结束，请求签章中心耗时「{}」秒，文件中心的水印文件信息：{}", stopwatch.stop().elapsed(TimeUnit.SECONDS),
                JSON.toJSONString(attachmentVO, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        // The reset makes the second timing cover only the database write.
        stopwatch.reset().start();
        //将获取到的水印文件回写到变更中
        UpdateWrapper<ChangeEntity> updateWrapper = new UpdateWrapper<>();
        updateWrapper.eq("id", watermarkVO.getBillId());
        updateWrapper.set("watermark_contract_file_id", attachmentVO.getId());
        // The result is false when no row has the bill id. Nothing is logged then and no retry
        // happens, since nothing is thrown.
        boolean flag = service.update(updateWrapper);
        if (flag) {
            logger.info("获取水印文件附件信息并更新合同成功，写入数据库耗时「{}」秒，合同id：{}，原合同文件id：{}，水印合同文件id：{}",
                    stopwatch.stop().elapsed(TimeUnit.SECONDS), watermarkVO.getBillId(), watermarkVO.getFileId(), attachmentVO.getId());
        }
    }

    /**
     * Runs after the final failed attempt. Its parameters follow the exception in the same order
     * as the retried method's. It only logs, so the change row is left unchanged.
     */
    @Recover
    public void recordWatermark(Exception e, HashMap<String, String> headers, WatermarkVO watermarkVO) {
        logger.error("获取水印文件附件信息并更新合同失败，请求参数：{}", JSON.toJSONString(watermarkVO, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
    }
}
