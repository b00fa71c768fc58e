/*
 * Fetches a watermarked copy of a contract file from the signature service in the background and
 * stores its attachment id on the rent contract row. fetchWatermarkAttachment posts the request
 * with the caller's headers and parses the reply as an AttachmentVO. It then writes that id into
 * watermark_contract_file_id on the row whose id is the request's bill id. The call runs on the
 * commonTask executor, so exceptions never reach the caller. Each exception, including the one
 * thrown for a missing id, causes a retry, and once the attempts are used up recordWatermark logs
 * the failed request.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentContractEntity;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentContractAsyncService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentContractService;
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

@Service("RentContractAsyncService")
public class RentContractAsyncServiceImpl implements IRentContractAsyncService {
    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * This is joined directly to a path with no leading slash, so the value must end with a slash
     * for the URL to be well formed.
     */
    @Value("${common.env.base-host}")
    private String BaseHost;

    @Autowired
    private IRentContractService service;

    /**
     * maxAttempts counts the first call, so there are three tries at most: a 2000 ms wait before
     * the second and 3000 ms (2000 × 1.5) before the third.
     */
    @Async("commonTask")
    @Retryable(maxAttempts = 3, backoff = @Backoff(delay = 2000, multiplier = 1.5))
    @Override
    public void fetchWatermarkAttachment(HashMap<String, String> headers, WatermarkVO request){
        logger.info("异步获取水印文件附件信息开始，入参：{}", JSON.toJSONString(request, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));

        //获取附件信息
        Stopwatch stopwatch = Stopwatch.createStarted();
        // This is a blocking call with a 60-second timeout. The whole request is sent as its JSON
        // body, and the reply body is parsed as an AttachmentVO.
        String resultBody = HttpRequest.post(BaseHost + "ejc-signaturemanage-web/common/fetchWatermarkAttachment").addHeaders(headers).body(JSON.toJSONString(request)).timeout(60000).execute().body();
        AttachmentVO data = JSON.parseObject(resultBody, AttachmentVO.class);
        // An empty reply or a missing id is turned into an exception so that it is retried instead
        // of writing a null file id.
        if (data == null || data.getId() == null) {
            throw new IllegalStateException("签章中心未返回水印文件信息");
        }
        logger.info("异步获取水印文件附件信息结束，请求签章中心耗时「{}」秒，文件中心的水印文件信息：{}",stopwatch.stop().elapsed(TimeUnit.SECONDS), JSON.toJSONString(data, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));

        //修改数据表数据
        stopwatch.reset().start();

        // Only the watermark column is set. The row is matched on id equal to the bill id.
        UpdateWrapper<RentContractEntity> entityWrapper = new UpdateWrapper<>();
        entityWrapper.eq("id",request.getBillId());
        entityWrapper.set("watermark_contract_file_id",data.getId());

        // A false result, such as no row matching the bill id, only skips the log. It throws
        // nothing, so it does not trigger a retry.
        boolean flag =service.update(entityWrapper);
        if(flag){
            logger.info("获取水印文件附件信息并更新合同成功，写入数据库耗时「{}」秒，合同id：{}，原合同文件id：{}，水印合同文件id：{}",stopwatch.stop().elapsed(TimeUnit.SECONDS),request.getBillId(),request.getFileId(),data.getId());
        }
    }

    /**
     * This runs after the last failed attempt. Its parameters after the exception match those of
     * the retryable method, which is how it is paired with it. It only logs, so the contract is
     * left without a watermark file id.
     */
    @Recover
    public void recordWatermark(Exception e, HashMap<String, String> headers, WatermarkVO request){
        logger.error("获取水印文件附件信息并更新合同失败，请求参数：{}", JSON.toJSONString(request, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
    }
}
