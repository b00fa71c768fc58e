/*
 * Asks the signature service to produce a watermarked copy of a contract change file, then stores
 * the returned attachment id on that change record. The call runs on the "commonTask" executor, so
 * the caller returns at once and never sees the result or any exception. Any exception, including
 * a reply with no attachment id, triggers a retry: three attempts in all, waiting 2000 ms and then
 * 3000 ms (2000 × 1.5). When the last attempt fails, recordWatermark logs the request parameters
 * and the record stays unchanged.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentContractChangeEntity;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentContractChangeAsyncService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentContractChangeService;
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

@Service("ContractChangeAsyncService")
public class RentContractChangeAsyncServiceImpl implements IRentContractChangeAsyncService {

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * The request path is appended with no leading slash, so this base host value must end with a
     * slash to form a valid URL.
     */
    @Value("${common.env.base-host}")
    private String BaseHost;

    @Autowired
    private IRentContractChangeService service;

    /**
     * Retries only work because the exception leaves this method; catching it inside would count
     * the first attempt as a success.
     */
    @Async("commonTask")
    @Retryable(maxAttempts = 3, backoff = @Backoff(delay = 2000, multiplier = 1.5))
    @Override
    public void fetchWatermarkAttachment(HashMap<String, String> headers, WatermarkVO premiseParamsVO) {
        logger.info("异步获取水印文件附件信息开始，入参：{}", JSON.toJSONString(premiseParamsVO, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        Stopwatch stopwatch = Stopwatch.createStarted();
        // Caller headers are forwarded unchanged, and the 60-second timeout applies to each
        // attempt separately.
        String body = HttpRequest.post(BaseHost + "ejc-signaturemanage-web/common/fetchWatermarkAttachment").addHeaders(headers)
                .body(JSON.toJSONString(premiseParamsVO)).timeout(60000).execute().body();
        AttachmentVO attachmentVO = JSON.parseObject(body, AttachmentVO.class);
        // A null or unparsable body yields null here; throwing makes the retry logic call the
        // service again instead of writing a null id.
        if (attachmentVO == null || attachmentVO.getId() == null) {
            throw new IllegalStateException("签章中心未返回水印文件信息");
        }
        logger.info("异步获取水印文件附件信息结束，请求签章中心耗时「{}」秒，文件中心的水印文件信息：{}",
                stopwatch.stop().elapsed(TimeUnit.SECONDS),
                JSON.toJSONString(attachmentVO, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));

        // The stopwatch restarts so that the second log line reports only the database write time.
        stopwatch.reset().start();
        UpdateWrapper<RentContractChangeEntity> wrapper = new UpdateWrapper<>();
        // Only the row whose id equals the bill id is touched, and only its watermark file column
        // is set.
        wrapper.eq("id", premiseParamsVO.getBillId());
        wrapper.set("watermark_contract_file_id", attachmentVO.getId());
        boolean flag = this.service.update(wrapper);
        // A false result (no matching row) is silently ignored and is not retried, because no
        // exception is thrown.
        if (flag) {
            logger.info("获取水印文件附件信息并更新合同成功，写入数据库耗时「{}」秒，合同id：{}，原合同文件id：{}，水印合同文件id：{}",
                    stopwatch.stop().elapsed(TimeUnit.SECONDS),
                    premiseParamsVO.getBillId(), premiseParamsVO.getFileId(), attachmentVO.getId());
        }
    }

    /**
     * Spring matches this recovery method by its trailing parameters, which mirror
     * fetchWatermarkAttachment; it runs only after the third failed attempt.
     */
    @Recover
    public void recordWatermark(Exception e, HashMap<String, String> headers, WatermarkVO premiseParamsVO) {
        logger.error("获取水印文件附件信息并更新合同失败，请求参数：{}", JSON.toJSONString(premiseParamsVO, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
    }
}
