/*
 * Posts a watermark request to the signature centre on a background executor, parses the returned
 * attachment, and stores its id on the contract row whose id is the request's bill id. A missing
 * attachment or id becomes an exception, so the retry annotation repeats the whole call. Once the
 * attempts run out, the recover method logs the request and does not rethrow.
 */
package com.lorlalio.business.proequipmentcorprent.ac.service.impl;

import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.proequipmentcorprent.ac.bean.ContractEntity;
import com.lorlalio.business.proequipmentcorprent.ac.service.IContractAsyncService;
import com.lorlalio.business.proequipmentcorprent.ac.service.IContractService;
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

@Service("ContractAsyncService")
public class ContractAsyncServiceImpl  implements IContractAsyncService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Value("${common.env.base-host}")
    private String BaseHost;
    @Autowired
    private IContractService service;

    /**
     * Up to three attempts in total: 2000 ms before the second and 3000 ms (2000 × 1.5) before the
     * third, with any exception counting.
     */
    @Override
    @Async("commonTask")
    @Retryable(maxAttempts=3, backoff=@Backoff(delay = 2000,multiplier = 1.5))
    public void fetchWatermarkAttachment(HashMap<String, String> map, WatermarkVO watermarkVo) {
        logger.info("异步获取水印文件附件信息开始，入参：{}", JSON.toJSONString(watermarkVo,SerializerFeature.PrettyFormat,SerializerFeature.WriteMapNullValue));
        Stopwatch stopwatch = Stopwatch.createStarted();
        // 请求签章中心生成水印文件
        String body = HttpRequest.post(BaseHost + "ejc-signaturemanage-web/common/fetchWatermarkAttachment")
                .addHeaders(map).body(JSON.toJSONString(watermarkVo)).timeout(60000).execute().body();
        AttachmentVO attachmentVO = JSON.parseObject(body, AttachmentVO.class);
        // Throwing rather than returning is what makes a missing id retryable.
        if (attachmentVO == null || attachmentVO.getId() == null) {
            throw new IllegalStateException("签章中心未返回水印文件信息");
        }
        logger.info("异步获取水印文件附件信息结束，请求签章中心耗时「{}」秒，文件中心的水印文件信息：{}", stopwatch.stop().elapsed(TimeUnit.SECONDS), JSON.toJSONString(attachmentVO,SerializerFeature.PrettyFormat,SerializerFeature.WriteMapNullValue));
        // Resetting makes the next log time only the database write; elapsed seconds are
        // truncated, so sub-second steps log 0.
        stopwatch.reset().start();
        UpdateWrapper<ContractEntity> uw = new UpdateWrapper<>();
        uw.eq("id",watermarkVo.getBillId());
        uw.set("watermark_contract_file_id",attachmentVO.getId());
        // When no row matches the bill id, this returns false and nothing is logged.
        boolean flag = service.update(uw);
        if(flag){
            logger.info("获取水印文件附件信息并更新合同成功，写入数据库耗时「{}」秒，合同id：{}，原合同文件id：{}，水印合同文件id：{}",stopwatch.stop().elapsed(TimeUnit.SECONDS),watermarkVo.getBillId(),watermarkVo.getFileId(),attachmentVO.getId());
        }
    }

    /**
     * Reached after the last attempt fails, with the parameters of the retried method following
     * the exception.
     */
    @Recover
    public void recordWatermark(Exception e, HashMap<String, String> map, WatermarkVO watermarkVo) {
        logger.error("获取水印文件附件信息并更新合同失败，请求参数：{}",JSON.toJSONString(watermarkVo,SerializerFeature.PrettyFormat,SerializerFeature.WriteMapNullValue));
    }
}
