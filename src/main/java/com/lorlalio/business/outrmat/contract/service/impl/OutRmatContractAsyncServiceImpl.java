/*
 * Asks a remote signature endpoint to produce a watermarked copy of a contract file, then stores
 * the returned attachment id on either the contract or the contract-change record.
 * fetchWatermarkAttachment runs on the "commonTask" executor, so the approval hook that calls it
 * returns without waiting for the HTTP call or any retries. Any exception thrown in
 * fetchWatermarkAttachment fails an attempt, and the attempt is retried up to three in total.
 * After the last failed attempt, recordWatermark receives the same arguments and only logs them.
 */
package com.lorlalio.business.outrmat.contract.service.impl;

import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.lorlalio.business.outrmat.contract.bean.OutRmatContractChangeEntity;
import com.lorlalio.business.outrmat.contract.bean.OutRmatContractEntity;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractAsyncService;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractChangeService;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractService;
import com.lorlalio.business.signaturemanage.vo.WatermarkVO;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.google.common.base.Stopwatch;

import java.io.Serializable;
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

@Service("OutRmatContractContractAsyncService")
public class OutRmatContractAsyncServiceImpl implements IOutRmatContractAsyncService {

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * The endpoint path is appended to this value with no separator, so the configured host must
     * end with a slash.
     */
    @Value("${common.env.base-host}")
    private String BaseHost;

    @Autowired
    private IOutRmatContractService service;
    @Autowired
    private IOutRmatContractChangeService changeService;

    /**
     * With three attempts, a 2000 ms delay and a 1.5 multiplier, the waits are 2000 ms before
     * attempt two and 3000 ms before attempt three. Each attempt repeats both the HTTP call and
     * the database update.
     */
    @Async("commonTask")
    @Retryable(maxAttempts = 3, backoff = @Backoff(delay = 2000, multiplier = 1.5))
    @Override
    public void fetchWatermarkAttachment(HashMap<String, String> headers, WatermarkVO watermarkVO) {

        logger.info("异步获取水印文件附件信息开始，入参：{}", JSON.toJSONString(watermarkVO, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        Stopwatch stopwatch = Stopwatch.createStarted();
        // The headers are the caller's authority and ejc-token values, forwarded so the remote
        // call runs as the same user. Each attempt may block up to 60 s, so the worst case is
        // about 3 × 60 s plus 5 s of waiting.
        String responseBody = HttpRequest.post(BaseHost + "ejc-signaturemanage-web/common/fetchWatermarkAttachment")
                .addHeaders(headers)
                .body(JSON.toJSONString(watermarkVO))
                .timeout(60000)
                .execute()
                .body();
        // The returned attachment id is the one written as the watermark file id below. An error
        // answer or an empty body carries none and fails the attempt.
        AttachmentVO attachmentVO = JSON.parseObject(responseBody, AttachmentVO.class);
        if (attachmentVO == null || attachmentVO.getId() == null) {
            throw new IllegalStateException("签章中心未返回水印文件信息");
        }
        logger.info("异步获取水印文件附件信息结束，请求签章中心耗时「{}」秒，文件中心的水印文件信息：{}", stopwatch.stop().elapsed(TimeUnit.SECONDS), JSON.toJSONString(attachmentVO, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));

        //更新合同
        stopwatch.reset().start();
        boolean flag;
        // Any sourceType containing "Change" writes the change record's watermark field, and every
        // other value writes the contract's field. A null sourceType throws NullPointerException,
        // which counts as a failed attempt like any other exception.
        if (watermarkVO.getSourceType().contains("Change")) {
            LambdaUpdateWrapper<OutRmatContractChangeEntity> changeUpdateWrapper = new LambdaUpdateWrapper<>();
            // Rows are matched only by the id carried in billId. If no row has that id, update
            // returns false.
            changeUpdateWrapper.eq(BaseEntity::getId, watermarkVO.getBillId());
            changeUpdateWrapper.set(OutRmatContractChangeEntity::getWatermarkContractChangeFileId, attachmentVO.getId());
            flag = changeService.update(changeUpdateWrapper);
        } else {
            LambdaUpdateWrapper<OutRmatContractEntity> contractUpdateWrapper = new LambdaUpdateWrapper<>();
            contractUpdateWrapper.eq(BaseEntity::getId, watermarkVO.getBillId());
            contractUpdateWrapper.set(OutRmatContractEntity::getWatermarkContractFileId, attachmentVO.getId());
            flag = service.update(contractUpdateWrapper);
        }
        // A false update neither logs nor throws, so it triggers no retry and recordWatermark
        // never runs for it.
        if (flag) {
            logger.info("获取水印文件附件信息并更新合同成功，写入数据库耗时「{}」秒，合同id：{}，原合同文件id：{}，水印合同文件id：{}",
                    stopwatch.stop().elapsed(TimeUnit.SECONDS), watermarkVO.getBillId(), watermarkVO.getFileId(), attachmentVO.getId());
        }
    }

    /**
     * Spring Retry picks this method because its parameters after the exception match the
     * retryable method's. It receives the last attempt's exception, but only the request is
     * written to the log.
     */
    @Recover
    public void recordWatermark(Exception e, HashMap<String, String> headers, WatermarkVO watermarkVO) {
        logger.error("获取水印文件附件信息并更新合同失败，请求参数：{}", JSON.toJSONString(watermarkVO, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
    }

}
