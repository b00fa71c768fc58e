/*
 * Hands a contract's file to the signature center over HTTP and stores the reply on the contract
 * row. fetchWatermarkAttachment posts a WatermarkVO and requires an AttachmentVO with an id in
 * reply. It writes that id into watermark_contract_file_id of the contract keyed by the bill id,
 * and failures are retried before finally reaching recordWatermark. sendSignature acts only for
 * offline or non-electronic draft types: it posts a fixed one-seal signing request for a given
 * file id and logs the reply.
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
import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.enums.DraftTypeEnum;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractAsyncService;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractService;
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
 * The async and retry behaviour only applies to calls made through this bean's Spring proxy, not
 * to calls on this.
 */
@Service("promaterialContractAsyncService")
public class PromaterialPromaterialContractAsyncServiceImpl implements IPromaterialContractAsyncService  {
    private Logger logger = LoggerFactory.getLogger(getClass());
    /**
     * Joined to request paths with no separator, so the configured host must end with a slash.
     */
    @Value("${common.env.base-host}")
    private String BaseHost;
    private Long categoryId = 0L;//默认分类为空
    @Autowired
    private IPromaterialContractService service;


    /**
     * Called through the proxy, the caller returns at once and the work runs on the commonTask
     * executor. Any exception causes a retry, for three attempts in all, waiting 2 s and then 3 s
     * (2 × 1.5). With the 60 s HTTP timeout, the worst case is about 3 × 60 + 2 + 3 = 185 s before
     * recordWatermark runs.
     */
    @Async("commonTask")
    @Retryable(maxAttempts = 3, backoff = @Backoff(delay = 2000, multiplier = 1.5))
    @Override
    public void fetchWatermarkAttachment(HashMap<String, String> headers, WatermarkVO watermarkVO) {
        logger.info("异步获取水印文件附件信息开始，入参：{}",
                JSON.toJSONString(watermarkVO, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        // Times the HTTP call and, after the reset below, the database write; elapsed is truncated
        // to whole seconds, so a 1.8 s call logs as 1.
        Stopwatch start = Stopwatch.createStarted();
        HttpResponse response  = HttpRequest.post(BaseHost + "ejc-signaturemanage-web/common/fetchWatermarkAttachment")
                .addHeaders(headers)
                .body(JSON.toJSONString(watermarkVO))
                .timeout(60000)
                .execute();
        String body = response.body();
        // 成功添加，查询水印文件中心文件
        AttachmentVO attachmentVO = JSON.parseObject(body, AttachmentVO.class);
        // Throwing here, rather than storing a null id, is what triggers a retry; any reply that
        // does not parse to an attachment with an id, such as an error body, ends up here.
        if (attachmentVO == null || attachmentVO.getId() == null) {
            throw new IllegalStateException("签章中心未返回水印文件信息");
        }
        logger.info("异步获取水印文件附件信息结束，请求签章中心耗时「{}」秒，文件中心的水印文件信息：{}", start.stop().elapsed(TimeUnit.SECONDS),
                JSON.toJSONString(attachmentVO, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        start.reset().start();
        // 更新数据库操作
        UpdateWrapper<PromaterialContractEntity> updateWrapper = new UpdateWrapper<>();
        // If no contract has this id, update returns false and only the success log is skipped; no
        // exception is raised, so there is no retry.
        updateWrapper.eq("id", watermarkVO.getBillId());
        updateWrapper.set("watermark_contract_file_id", attachmentVO.getId());
        boolean flag = service.update(updateWrapper);
        if(flag){
            logger.info("获取水印文件附件信息并更新合同成功，写入数据库耗时「{}」秒，合同id：{}，原合同文件id：{}，水印合同文件id：{}", start.stop().elapsed(TimeUnit.SECONDS), watermarkVO.getBillId(),
                    watermarkVO.getFileId(), attachmentVO.getId());
        }
        PromaterialContractEntity promaterialContract = service.getById(watermarkVO.getBillId());
    }

    /**
     * Receives the last exception after the third failed attempt; it only logs the request, so the
     * contract row stays as it was.
     */
    @Recover
    public void recordWatermark(Exception e, HashMap<String, String> headers, WatermarkVO watermarkVO) {
        logger.error("获取水印文件附件信息并更新合同失败，请求参数：{}",
                JSON.toJSONString(watermarkVO, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
    }

    /**
     * Runs on the caller's thread without retry, can block up to the 60 s timeout, and lets HTTP
     * exceptions propagate. Other draft types, including null, produce only the log lines.
     */
    public void sendSignature(String draftType, Long billId, String billCode, String contractName,
                              Long watermarkContractFileId, String billType, HashMap<String, String> headers){
    logger.info("另行签署合同进入无外观签章流程！-------------------------------------------");
    // 另行签署合同 请求一下无外观接口
    logger.info("另行签署合同进入无外观签章流程 ！draftType1 :{}-------------------------------------------", draftType);
    // Codes are compared as text, so draftType must equal a code's toString form exactly.
    if(DraftTypeEnum.线下签订.getCode().toString().equals(draftType)
            || DraftTypeEnum.线上起草不使用电子签章.getCode().toString().equals(draftType)){
    logger.info("另行签署合同进入无外观签章流程 ！draftType2 :{}-------------------------------------------", draftType);

    InitSignatureVO initSignatureVO = new InitSignatureVO();
    initSignatureVO.setBillId(billId);
    initSignatureVO.setBillType(billType);

    initSignatureVO.setBillCode(billCode);

    initSignatureVO.setContractName(contractName);
    initSignatureVO.setBillRefCode("proSubContract");
    initSignatureVO.setBillDocId(watermarkContractFileId);
    initSignatureVO.setBillDocumentName(contractName);
    initSignatureVO.setTenantName("示例单位");

    // Builds one company signatory (order 1) holding one corporate seal (order 1) with one signer,
    // which gives a single-step, single-seal flow.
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
    // The reply is only logged and never checked, so a rejected request looks the same to the
    // caller as an accepted one.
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
