/*
 * Runs three background jobs that post JSON to other web services and write the returned file id
 * onto a contract or change record. Each method runs on the "commonTask" executor, so the caller
 * returns at once, and the given headers go to the remote call unchanged. fetchWatermarkAttachment
 * lets failures escape, so Spring Retry tries up to three times and recordWatermark logs the input
 * after the last failure. The other two methods catch exceptions inside their try blocks, so
 * failures there end in a log and a stack trace.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.contractbase.vo.TemplateFillDataVO;
import com.lorlalio.business.pro.rmat.bean.ChangeEntity;
import com.lorlalio.business.pro.rmat.bean.ContractEntity;
import com.lorlalio.business.pro.rmat.service.IChangeService;
import com.lorlalio.business.pro.rmat.service.IContractAsyncService;
import com.lorlalio.business.pro.rmat.service.IContractService;
import com.lorlalio.business.signaturemanage.vo.WatermarkVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentMergeVO;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseEntity;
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
public class ContractAsyncServiceImpl implements IContractAsyncService {

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Each endpoint path is appended straight after this value with no separator, so the
     * configured host needs its trailing slash.
     */
    @Value("${common.env.base-host}")
    private String BaseHost;

    @Autowired
    private IContractService service;

    @Autowired
    private IChangeService changeService;

    @Autowired
    private IAttachmentApi attachmentApi;

    @Async("commonTask")
    @Override
    @Retryable(maxAttempts = 3, backoff = @Backoff(delay = 2000L, multiplier = 1.5))
    public void fetchWatermarkAttachment(HashMap<String, String> headers, WatermarkVO watermarkVO) {
        // WriteMapNullValue keeps null fields in the log, so an unset billId or sourceType still
        // shows up.
        logger.info("异步获取水印文件附件信息开始，入参：{}", JSON.toJSONString(watermarkVO, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        Stopwatch start = Stopwatch.createStarted();
        // The call blocks for up to 60 s, and any HTTP or timeout exception leaves the method and
        // triggers a retry.
        String body = HttpRequest.post(BaseHost + "ejc-signaturemanage-web/common/fetchWatermarkAttachment").addHeaders(headers)
                .body(JSON.toJSONString(watermarkVO)).timeout(60000).execute().body();
        // An error answer or an empty body carries no attachment id and fails the attempt.
        AttachmentVO attachmentVO = JSON.parseObject(body, AttachmentVO.class);
        if (attachmentVO == null || attachmentVO.getId() == null) {
            throw new IllegalStateException("签章中心未返回水印文件信息");
        }
        // Elapsed time is truncated to whole seconds, so a 1.8 s call logs as 1.
        logger.info("异步获取水印文件附件信息结束，请求签章中心耗时「{}」秒，文件中心的水印文件信息：{}", start.stop().elapsed(TimeUnit.SECONDS), JSON.toJSONString(attachmentVO, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        // The stopwatch is restarted so the next reading covers only the database update.
        start.reset().start();
        boolean flag;
        // Any sourceType containing "Change" anywhere in the string targets the change record;
        // every other value targets the contract.
        if (watermarkVO.getSourceType().contains("Change")) {
            LambdaUpdateWrapper<ChangeEntity> changeUpdateWrapper = new LambdaUpdateWrapper<>();
            changeUpdateWrapper.eq(ChangeEntity::getId, watermarkVO.getBillId());
            changeUpdateWrapper.set(ChangeEntity::getWatermarkContractChangeFileId, attachmentVO.getId());
            // update returns false when no row has this billId, which only skips the success log
            // and does not count as a failure for retry.
            flag = changeService.update(changeUpdateWrapper);
        } else {
            LambdaUpdateWrapper<ContractEntity> contractUpdateWrapper = new LambdaUpdateWrapper<>();
            contractUpdateWrapper.eq(ContractEntity::getId, watermarkVO.getBillId());
            contractUpdateWrapper.set(ContractEntity::getWatermarkContractFileId, attachmentVO.getId());
            flag = service.update(contractUpdateWrapper);
        }
        if (flag) {
            logger.info("获取水印文件附件信息并更新合同成功，写入数据库耗时「{}」秒，合同id：{}，原合同文件id：{}，水印合同文件id：{}", start.stop().elapsed(TimeUnit.SECONDS), watermarkVO.getBillId(), watermarkVO.getFileId(), attachmentVO.getId());
        }
    }

    /**
     * Spring Retry picks this method by its parameter list and calls it after the third failed
     * attempt, passing the last exception first.
     */
    @Recover
    public void recordWatermark(Exception e, HashMap<String, String> headers, WatermarkVO watermarkVO) {
        logger.error("获取水印文件附件信息并更新合同失败，请求参数：{}", JSON.toJSONString(watermarkVO, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
    }

    @Async("commonTask")
    @Override
    @Retryable(maxAttempts = 3, backoff = @Backoff(delay = 2000L, multiplier = 1.5))
    public void addWatermarkAndMerge2Pdf(HashMap<String, String> headers, AttachmentMergeVO mergeVO, String contractType) {
        // The id is parsed outside the try block, so a non-numeric or missing sourceId leaves the
        // method as a failure that retry can see.
        Long billId = Long.valueOf(mergeVO.getSourceId());
        // Failures from here on are caught below and never reach the retry logic, so this job runs
        // only once in practice.
        try{
            String params = JSONObject.toJSONString(mergeVO);
            logger.info("addWatermarkAndMerge2Pdf params:{}", params);
            Stopwatch start = Stopwatch.createStarted();
            String body = HttpRequest.post(BaseHost + "ejc-file-web/attachment/merge2Pdf").addHeaders(headers)
                    .body(params).timeout(60000).execute().body();
            // An empty body parses to null, and the NullPointerException that follows ends up in
            // the catch below.
            CommonResponse wholeDataAttchResp = JSON.parseObject(body, CommonResponse.class);
            start.reset().start();
            if (wholeDataAttchResp.isSuccess() && wholeDataAttchResp.getData() != null) {
                logger.info("addWatermarkAndMerge2Pdf成功1:{}", JSONObject.toJSONString(wholeDataAttchResp));
                // The data is serialised and parsed again so that "id" can be read whatever object
                // type the response holds.
                JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(wholeDataAttchResp.getData()));
                // getLong accepts a number or a numeric string, and it yields null when the key is
                // absent; that null is then written to the column.
                Long fileId = jsonObject.getLong("id");
                logger.info("addWatermarkAndMerge2Pdf成功2-contractType:{}, billId:{} ",contractType,billId);
                // Only "contract" and "changeContract" are handled, so any other type drops the
                // merged file id without logging it.
                if("contract".equals(contractType)){
                    UpdateWrapper<ContractEntity> updateWrapper = new UpdateWrapper<>();
                    // These are raw column names rather than lambdas, so they must match the table
                    // columns exactly.
                    updateWrapper.eq("id",billId);
                    updateWrapper.set("watermark_contract_file_id",fileId);
                    boolean flag = service.update(updateWrapper);
                    logger.info("addWatermarkAndMerge2Pdf成功3-contractType:{}, flag:{} ",contractType, flag);
                    if (flag) {
                        logger.info("获取水印文件附件信息并更新合同成功!");
                    }
                }else if("changeContract".equals(contractType)){
                    UpdateWrapper<ChangeEntity> updateWrapper = new UpdateWrapper<>();
                    updateWrapper.eq("id",billId);
                    updateWrapper.set("watermark_contract_change_file_id",fileId);
                    boolean flag = changeService.update(updateWrapper);
                    if (flag) {
                        logger.info("获取水印文件附件信息并更新合同成功!");
                    }
                }
            }else{
                logger.error("生成单据全数据PDF文件失败:"+wholeDataAttchResp.getMsg());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 模板填充
     * @param fillDataVO
     * @param headers
     */
    @Async("commonTask")
    @Override
    @Retryable(maxAttempts = 3, backoff = @Backoff(delay = 2000L, multiplier = 1.5))
    public void fillDataWithTemplate(TemplateFillDataVO fillDataVO, HashMap<String, String> headers) {
        // Every failure, including an unexpected response format, is caught below and leaves the
        // record unchanged.
        try{
            Long billId = fillDataVO.getBillId();
            String params = JSONObject.toJSONString(fillDataVO);
            logger.info("fillDataWithTemplate params:{}", params);
            Stopwatch start = Stopwatch.createStarted();
            String body = HttpRequest.post(BaseHost + "ejc-contractbase-web/templateController/fillDataWithTemplate").addHeaders(headers)
                    .body(params).timeout(60000).execute().body();
            CommonResponse wholeDataAttchResp = JSON.parseObject(body, CommonResponse.class);
            start.reset().start();
            if (wholeDataAttchResp.isSuccess() && wholeDataAttchResp.getData() != null) {
                logger.info("fillDataWithTemplate成功1:{}", JSONObject.toJSONString(wholeDataAttchResp));
                JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(wholeDataAttchResp.getData()));
                Long fileId = jsonObject.getLong("id");
                logger.info("fillDataWithTemplate成功2-fileId:{}, billId:{} ",fileId, billId);
                LambdaUpdateWrapper<ContractEntity> updateWrapper = new LambdaUpdateWrapper<>();
                // The id getter from BaseEntity selects the shared primary key column of the
                // contract row.
                updateWrapper.eq(BaseEntity::getId, billId);
                // The new file id and the sync flag are set in a single update, so the two values
                // cannot be written separately.
                updateWrapper.set(ContractEntity::getContractFileId, fileId);
                //设置已生成文件模板
                updateWrapper.set(ContractEntity::getContractFileSyncFlag, true);
                service.update(updateWrapper);
            }else{
                logger.error("fillDataWithTemplate失败:"+wholeDataAttchResp.getMsg());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
