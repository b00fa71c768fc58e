/*
 * Runs three background jobs on the "commonTask" executor that call other web services over HTTP
 * and store the returned file id on a rent contract or change-contract row.
 * fetchWatermarkAttachment asks the signature service for a watermarked file.
 * addWatermarkAndMerge2Pdf asks the file service to merge attachments into a PDF.
 * fillDataWithTemplate asks the contract-base service to fill a template. Each job writes the
 * returned id through MyBatis-Plus update wrappers and forwards the caller's headers unchanged,
 * and recordWatermark logs the final failure of the watermark fetch.
 */
package com.lorlalio.business.rent.service.impl;

import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.contractbase.vo.TemplateFillDataVO;
import com.lorlalio.business.rent.bean.RentContractChangeEntity;
import com.lorlalio.business.rent.bean.RentContractEntity;
import com.lorlalio.business.rent.service.IRentContractAsyncService;
import com.lorlalio.business.rent.service.IRentContractChangeService;
import com.lorlalio.business.rent.service.IRentContractService;
import com.lorlalio.business.signaturemanage.vo.WatermarkVO;
import com.lorlalio.foundation.file.vo.AttachmentMergeVO;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.framework.core.response.CommonResponse;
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

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Request URLs are built by plain concatenation with paths such as "ejc-file-web/...", so the
     * configured base host must end with a slash.
     */
    @Value(value = "${common.env.base-host}")
    private String BaseHost;

    @Autowired
    private IRentContractService service;

    @Autowired
    private IRentContractChangeService changeService;

    /**
     * Spring Retry runs the first attempt, waits 2000 ms, runs the second, waits 2000 × 1.5 = 3000
     * ms, then runs the third; only an exception leaving the method triggers another attempt.
     */
    @Override
    @Async("commonTask")
    @Retryable(maxAttempts=3, backoff=@Backoff(delay=2000, multiplier=1.5))
    public void fetchWatermarkAttachment(HashMap<String, String> headers, WatermarkVO watermarkVO) {
        logger.info("异步获取水印文件附件信息开始，入参：{}", JSON.toJSONString(watermarkVO, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        Stopwatch start = Stopwatch.createStarted();
        // Blocks up to 60000 ms on the signature service; a timeout or connection error throws,
        // which counts as a failed attempt.
        String body = HttpRequest.post(BaseHost + "ejc-signaturemanage-web/common/fetchWatermarkAttachment").addHeaders(headers).body(JSON.toJSONString(watermarkVO)).timeout(60000).execute().body();
        AttachmentVO attachmentVO = JSON.parseObject(body, AttachmentVO.class);
        // A null parse result or a result without an id is turned into an exception, so the retry
        // repeats the request instead of writing a null file id.
        if (attachmentVO == null || attachmentVO.getId() == null) {
            throw new IllegalStateException("签章中心未返回水印文件信息");
        }
        logger.info("异步获取水印文件附件信息结束，请求签章中心耗时「{}」秒，文件中心的水印文件信息：{}", start.stop().elapsed(TimeUnit.SECONDS), JSON.toJSONString(attachmentVO, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        // Restarts the same stopwatch so the next logged time covers only the database update.
        start.reset().start();
        UpdateWrapper<RentContractEntity> updateWrapper = new UpdateWrapper<>();
        updateWrapper.eq("id", watermarkVO.getBillId());
        updateWrapper.set("watermark_contract_file_id", attachmentVO.getId());
        // update returns false when no row has this bill id, and that case is not logged.
        boolean flag = service.update(updateWrapper);
        if(flag) {
            logger.info("获取水印文件附件信息并更新合同成功，写入数据库耗时「{}」秒，合同id：{}，原合同文件id：{}，水印合同文件id：{}", start.stop().elapsed(TimeUnit.SECONDS), watermarkVO.getBillId(), watermarkVO.getFileId(), attachmentVO.getId());
        }
    }

    /**
     * Spring Retry picks this method because its parameters after the exception match
     * fetchWatermarkAttachment; it runs once the three attempts are used up and only logs the
     * input.
     */
    @Recover
    public void recordWatermark(Exception e, HashMap<String, String> headers, WatermarkVO watermarkVO) {
        logger.error("获取水印文件附件信息并更新合同失败，请求参数：{}", JSON.toJSONString(watermarkVO, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
    }

    /**
     * 附件添加水印和PDF转换
     * @param headers 请求头
     * @param mergeVO 附件合并参数
     * @param contractType 合同类型（contract / changeContract）
     */
    @Override
    @Async("commonTask")
    @Retryable(maxAttempts=3, backoff=@Backoff(delay=2000, multiplier=1.5))
    public void addWatermarkAndMerge2Pdf(HashMap<String, String> headers, AttachmentMergeVO mergeVO, String contractType) {

        // Parsed outside the try block, so a non-numeric source id such as "abc" throws a
        // NumberFormatException that reaches the retry, while "42" gives bill id 42.
        Long billId = Long.valueOf(mergeVO.getSourceId());

        // Any exception inside this block is caught and printed, so the method returns normally
        // and the retry does not repeat the HTTP call.
        try {
            String params = JSONObject.toJSONString(mergeVO);
            logger.info("addWatermarkAndMerge2Pdf params:{}", params);
            Stopwatch start = Stopwatch.createStarted();
            //根据参数生成PDF
            String body = HttpRequest.post(BaseHost + "ejc-file-web/attachment/merge2Pdf").addHeaders(headers).body(params).timeout(60000).execute().body();
            CommonResponse wholeDataAttchResp = JSON.parseObject(body, CommonResponse.class);
            start.reset().start();
            if (wholeDataAttchResp.isSuccess() && wholeDataAttchResp.getData() != null) {
                logger.info("addWatermarkAndMerge2Pdf成功1:{}", JSONObject.toJSONString(wholeDataAttchResp));
                // The data is serialized and parsed again so "id" can be read from a JSONObject
                // whatever type fastjson produced; for data {"id":123} fileId is 123, and a
                // missing id gives null.
                JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(wholeDataAttchResp.getData()));
                Long fileId =  jsonObject.getLong("id"); //水印附件id（水印合同文件id）

                logger.info("addWatermarkAndMerge2Pdf成功2-contractType:{}, billId:{} ", contractType , billId);
                // 更新租赁合同表PDF水印附件
                if("contract".equals(contractType)) { //合同
                    UpdateWrapper<RentContractEntity> updateWrapper = new UpdateWrapper<>();
                    updateWrapper.eq("id", billId);
                    updateWrapper.set("watermark_contract_file_id", fileId);
                    boolean flag = service.update(updateWrapper);
                    logger.info("addWatermarkAndMerge2Pdf成功3-contractType:{}, flag:{} ", contractType, flag);
                    if (flag) {
                        logger.info("获取水印文件附件信息并更新合同成功!");
                    }
                } else if("changeContract".equals(contractType)) { //变更合同
                    UpdateWrapper<RentContractChangeEntity> updateWrapper = new UpdateWrapper<>();
                    updateWrapper.eq("id", billId);
                    updateWrapper.set("watermark_contract_file_id", fileId);
                    boolean flag = changeService.update(updateWrapper);
                    if (flag) {
                        logger.info("获取水印文件附件信息并更新合同成功!");
                    }
                }
            } else {
                logger.error("生成单据全数据PDF文件失败:" + wholeDataAttchResp.getMsg());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    @Async("commonTask")
    @Retryable(maxAttempts=3, backoff=@Backoff(delay=2000, multiplier=1.5))
    public void fillDataWithTemplate(TemplateFillDataVO fillDataVO, HashMap<String, String> headers) {

        // As in the merge method, exceptions here are caught and printed, so failures in the call
        // or update are not retried.
        try {
            Long billId = fillDataVO.getBillId();
            String params = JSONObject.toJSONString(fillDataVO);
            logger.info("fillDataWithTemplate params:{}", params);
            Stopwatch start = Stopwatch.createStarted();
            //根据模板填充数据
            String body = HttpRequest.post(BaseHost + "ejc-contractbase-web/templateController/fillDataWithTemplate").addHeaders(headers).body(params).timeout(60000).execute().body();
            CommonResponse wholeDataAttchResp = JSON.parseObject(body, CommonResponse.class);
            start.reset().start();
            if (wholeDataAttchResp.isSuccess() && wholeDataAttchResp.getData() != null) {
                logger.info("fillDataWithTemplate成功1:{}", JSONObject.toJSONString(wholeDataAttchResp));
                JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(wholeDataAttchResp.getData()));
                Long fileId =  jsonObject.getLong("id");

                logger.info("fillDataWithTemplate成功2-fileId:{}, billId:{} ", fileId, billId);
                //更新合同
                LambdaUpdateWrapper<RentContractEntity> updateWrapper = new LambdaUpdateWrapper<>();
                // Lambda column references resolve to the mapped columns of RentContractEntity;
                // the file id and the sync flag set to true go out in one UPDATE, so both change
                // together.
                updateWrapper.eq(RentContractEntity::getId, billId);
                updateWrapper.set(RentContractEntity::getContractFileId, fileId);
                updateWrapper.set(RentContractEntity::getContractFileSyncFlag, true);
                // The boolean result is not checked, so an unmatched bill id passes silently.
                service.update(updateWrapper);

            } else {
                logger.error("fillDataWithTemplate失败:" + wholeDataAttchResp.getMsg());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
