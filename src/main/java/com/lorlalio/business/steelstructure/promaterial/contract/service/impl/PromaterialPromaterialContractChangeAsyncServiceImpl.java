/*
 * Sends a contract-change bill's file to the signature center over HTTP and records the result on
 * the change row. fetchWatermarkAttachment posts a WatermarkVO, insists on an AttachmentVO with an
 * id, and saves that id to watermark_contract_file_id of the change row whose id is the bill id.
 * Exceptions there are retried, and after the last attempt recordWatermark logs the failure.
 * sendSignature only acts for offline or non-electronic draft types, posting a fixed single-seal
 * signing request for the passed file id and logging the reply.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.service.impl;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.signaturemanage.vo.InitSignatoryVO;
import com.lorlalio.business.signaturemanage.vo.InitSignatureVO;
import com.lorlalio.business.signaturemanage.vo.OldSignatoryVO;
import com.lorlalio.business.signaturemanage.vo.SealInfoVO;
import com.lorlalio.business.signaturemanage.vo.WatermarkVO;
import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractChangeEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.enums.DraftTypeEnum;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractChangeAsyncService;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractChangeService;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.google.common.base.Stopwatch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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
 * Async execution, retry and recovery all depend on callers going through this bean's Spring
 * proxy; a direct self-call bypasses them.
 */
@Service("promaterialContractChangeAsyncService")
public class PromaterialPromaterialContractChangeAsyncServiceImpl implements IPromaterialContractChangeAsyncService  {
    private Logger logger = LoggerFactory.getLogger(getClass());
    /**
     * Concatenated straight onto relative paths, so the configured value needs a trailing slash.
     */
    @Value("${common.env.base-host}")
    private String BaseHost;
    private Long categoryId = 0L;//默认分类为空
    @Autowired
    private IPromaterialContractChangeService service;


    /**
     * Through the proxy the caller does not wait; the body runs on the commonTask executor. An
     * exception starts a retry, up to three attempts, with pauses of 2 s and then 3 s (2000 × 1.5
     * ms). A request that times out every time at 60 s takes roughly 185 s before recovery.
     */
    @Async("commonTask")
    @Retryable(maxAttempts = 3, backoff = @Backoff(delay = 2000, multiplier = 1.5))
    @Override
    public void fetchWatermarkAttachment(HashMap<String, String> headers, WatermarkVO watermarkVO) {
        logger.info("异步获取水印文件附件信息开始，入参：{}",
                JSON.toJSONString(watermarkVO, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        // The same stopwatch measures the HTTP call and then, after reset, the write; seconds are
        // truncated, so a 2.9 s call shows as 2.
        Stopwatch start = Stopwatch.createStarted();
        HttpResponse response  = HttpRequest.post(BaseHost + "ejc-signaturemanage-web/common/fetchWatermarkAttachment")
                .addHeaders(headers)
                .body(JSON.toJSONString(watermarkVO))
                .timeout(60000)
                .execute();
        String body = response.body();
        // 成功添加，查询水印文件中心文件
        AttachmentVO attachmentVO = JSON.parseObject(body, AttachmentVO.class);
        // The HTTP status is not inspected; an error reply without an id is caught here, and the
        // exception is what drives the retry.
        if (attachmentVO == null || attachmentVO.getId() == null) {
            throw new IllegalStateException("签章中心未返回水印文件信息");
        }
        logger.info("异步获取水印文件附件信息结束，请求签章中心耗时「{}」秒，文件中心的水印文件信息：{}", start.stop().elapsed(TimeUnit.SECONDS),
                JSON.toJSONString(attachmentVO, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        start.reset().start();
        // 更新数据库操作
        UpdateWrapper<PromaterialContractChangeEntity> updateWrapper = new UpdateWrapper<>();
        // When no change row has this id, update returns false without throwing, so the method
        // finishes quietly with no retry and no success log.
        updateWrapper.eq("id", watermarkVO.getBillId());
        updateWrapper.set("watermark_contract_file_id", attachmentVO.getId());
        boolean flag = service.update(updateWrapper);
        // Because this read comes before the flag check, the logged write time covers both the
        // update and this read.
        PromaterialContractChangeEntity promaterialContract = service.getById(watermarkVO.getBillId());
        if(flag){
            logger.info("获取水印文件附件信息并更新合同成功，写入数据库耗时「{}」秒，合同id：{}，原合同文件id：{}，水印合同文件id：{}", start.stop().elapsed(TimeUnit.SECONDS), watermarkVO.getBillId(),
                    watermarkVO.getFileId(), attachmentVO.getId());
        }

    }


    /**
     * Spring Retry calls this with the final exception and the original arguments once all three
     * attempts fail; it only logs, so the change row is left untouched.
     */
    @Recover
    public void recordWatermark(Exception e, HashMap<String, String> headers, WatermarkVO watermarkVO) {
        logger.error("获取水印文件附件信息并更新合同失败，请求参数：{}",
                JSON.toJSONString(watermarkVO, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
    }

    /**
     * Not async and not retried: it blocks the calling thread for up to the 60 s timeout, and HTTP
     * exceptions reach the caller. For any other draft type, or null, it only writes the first log
     * line.
     */
    public void sendSignature(String draftType, Long billId, String billCode, String contractName,
                              Long watermarkContractFileId, String billType, HashMap<String, String> headers){
        logger.info("另行签署合同进入无外观签章流程！-------------------------------------------");
        // 另行签署合同 请求一下无外观接口
        if(DraftTypeEnum.线下签订.getCode().toString().equals(draftType)
                || DraftTypeEnum.线上起草不使用电子签章.getCode().toString().equals(draftType)){
            logger.info("另行签署合同进入无外观签章流程 ！draftType :{}-------------------------------------------", draftType);
            InitSignatureVO initSignatureVO = new InitSignatureVO();
            initSignatureVO.setBillId(billId);
            initSignatureVO.setBillType(billType);
            initSignatureVO.setBillCode(billCode);

            initSignatureVO.setContractName(contractName);
            initSignatureVO.setBillRefCode("proSubContract");
            // The passed file id, not any id read from the change row, becomes the document to be
            // signed.
            initSignatureVO.setBillDocId(watermarkContractFileId);
            initSignatureVO.setBillDocumentName(contractName);
            initSignatureVO.setTenantName("示例单位");

            // Nests one company signatory (sign order 1) that has one corporate seal (seal order
            // 1) and one signer, so the signature center runs a single-step flow.
            List<InitSignatoryVO> list = new ArrayList<>();
            //单位信息只传印文
            List<SealInfoVO> sealList = new ArrayList<>();
            SealInfoVO sealInfoVO = new SealInfoVO();
            sealInfoVO.setSignActionType("CORPORATE");
            sealInfoVO.setName("企业签章");
            sealInfoVO.setSealSignOrder(1);
            //盖章人信息
            List<OldSignatoryVO> signatoryList = new ArrayList<>();
            OldSignatoryVO oldSignatoryVO = new OldSignatoryVO();
            oldSignatoryVO.setSignatureName("示例签章人");
            oldSignatoryVO.setSignatureId(1502571539046862850L);
            oldSignatoryVO.setSignatureContact("13800000000");
            signatoryList.add(oldSignatoryVO);
            sealInfoVO.setSignatoryVOList(signatoryList);
            sealList.add(sealInfoVO);

            InitSignatoryVO initSignatoryVO = new InitSignatoryVO();
            initSignatoryVO.setTenantName("示例单位");
            initSignatoryVO.setTenantType("COMPANY");
            initSignatoryVO.setSignatureType(0);
            initSignatoryVO.setSignOrder(1);
            initSignatoryVO.setSignatureList(sealList);
            list.add(initSignatoryVO);
            initSignatureVO.setSignMgrSignatoryEntities(list);
            // The response body is logged but not examined; a rejected request returns normally
            // just like an accepted one.
            HttpResponse response = HttpRequest.post(BaseHost + "ejc-signaturemanage-web/api/signaturemanage/sendSignatureZzyj")
                    .addHeaders(headers)
                    .body(JSON.toJSONString(initSignatureVO))
                    .timeout(60000)
                    .execute();
            String body = response.body();
            logger.info("另行签署合同无外观签章流程结束,body:{} ！", body);
        }
    }
}
