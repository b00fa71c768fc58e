/*
 * Asks the signature center over HTTP for a watermarked copy of a contract file, then writes the
 * returned attachment id onto either a contract or a change-contract row, chosen by a type string.
 * That work runs on the "commonTask" executor and is retried with a growing delay. Once the
 * attempts are used up, the recover method logs the request. A separate synchronous method deletes
 * a watermark file from the file center and turns a failed response into a BusinessException.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.service.impl;

import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.signaturemanage.api.ISignatureManageApi;
import com.lorlalio.business.signaturemanage.vo.WatermarkVO;
import com.lorlalio.business.prosub.bean.ChangeEntity;
import com.lorlalio.business.prosub.bean.ContractEntity;
import com.lorlalio.business.steelstructure.prosub.prosub.service.IChangeService;
import com.lorlalio.business.steelstructure.prosub.prosub.service.IContractAsyncService;
import com.lorlalio.business.steelstructure.prosub.prosub.service.IContractService;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.framework.core.exception.BusinessException;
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
import org.springframework.util.Assert;

/**
 * 合同异步Service接口实现类
 */
@Service("ContractAsyncService")
public class ContractAsyncServiceImpl implements IContractAsyncService {

    private Logger logger = LoggerFactory.getLogger(getClass());


    /**
     * The endpoint path is appended directly to this value, so it must end with a slash for the
     * URL to be well formed.
     */
    @Value("${common.env.base-host}")
    private String BaseHost;

    private Long categoryId;

    @Autowired
    private IContractService contractService;

    @Autowired
    private IChangeService changeService;

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private ISignatureManageApi signatureManageApi;

    /**
     * With three attempts, a 2000 ms delay and a 1.5 multiplier, a first failure waits 2000 ms and
     * a second failure waits 3000 ms before the last try.
     */
    @Async("commonTask")
    @Retryable(maxAttempts = 3, backoff = @Backoff(delay = 2000, multiplier = 1.5))
    @Override
    public void fetchWatermarkAttachment(HashMap<String, String> headers, WatermarkVO watermarkVO, String contractType) {
        logger.info("异步获取水印文件附件信息开始，入参：{}", JSON.toJSONString(watermarkVO, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        // The stopwatch first times the remote call, then is reset so the second reading covers
        // only the database update.
        Stopwatch stopwatch = Stopwatch.createStarted();
        // 请求签章中心生成水印文件
        String res = HttpRequest.post(BaseHost + "ejc-signaturemanage-web/common/fetchWatermarkAttachment")
                .addHeaders(headers)
                .body(JSON.toJSONString(watermarkVO))
                .timeout(60000)
                .execute()
                .body();
        AttachmentVO attachmentVO = JSON.parseObject(res, AttachmentVO.class);
        // A null body or a missing id counts as a failed attempt, which leads to a retry.
        if (attachmentVO == null || attachmentVO.getId() == null) {
            throw new IllegalStateException("签章中心未返回水印文件信息");
        }
        logger.info("异步获取水印文件附件信息结束，请求签章中心耗时「{}」秒，文件中心的水印文件信息：{}",
                stopwatch.stop().elapsed(TimeUnit.SECONDS), JSON.toJSONString(attachmentVO, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        stopwatch.reset().start();
        // Only "contract" and "changeContract" update a row; any other value leaves the new
        // watermark file unlinked.
        if ("contract".equals(contractType)) {
            UpdateWrapper<ContractEntity> updateWrapper = new UpdateWrapper<>();
            // Only the watermark column of the row whose id is the bill id is set, and other
            // columns stay untouched.
            updateWrapper.eq("id", watermarkVO.getBillId());
            updateWrapper.set("watermark_contract_file_id", attachmentVO.getId());
            boolean flag = contractService.update(updateWrapper);
            // A false result, such as when no row matches, is neither logged nor thrown, so it
            // does not cause a retry.
            if (flag) {
                logger.info("获取水印文件附件信息并更新合同成功，写入数据库耗时「{}」秒，合同id：{}，原合同文件id：{}，水印合同文件id：{}",
                        stopwatch.stop().elapsed(TimeUnit.SECONDS), watermarkVO.getBillId(), watermarkVO.getFileId(), attachmentVO.getId());
            }
            ContractEntity byId = contractService.getById(watermarkVO.getBillId());
        }else if ("changeContract".equals(contractType)){
            UpdateWrapper<ChangeEntity> updateWrapper = new UpdateWrapper<>();
            updateWrapper.eq("id", watermarkVO.getBillId());
            // The change table keeps its watermark id in a separately named column.
            updateWrapper.set("change_watermark_contract_file_id", attachmentVO.getId());
            boolean flag = changeService.update(updateWrapper);
            if (flag) {
                logger.info("获取水印文件附件信息并更新变更合同成功，写入数据库耗时「{}」秒，合同id：{}，原变更合同文件id：{}，水印合同文件id：{}",
                        stopwatch.stop().elapsed(TimeUnit.SECONDS), watermarkVO.getBillId(), watermarkVO.getFileId(), attachmentVO.getId());
            }
            ChangeEntity byId = changeService.getById(watermarkVO.getBillId());
        }
    }

    /**
     * Runs after the final failed attempt, taking the exception and the leading arguments; it only
     * logs and does not rethrow.
     */
    @Recover
    public void recordWatermark(Exception e, HashMap<String, String> headers, WatermarkVO watermarkVO) {
        logger.error("获取水印文件附件信息并更新合同失败，请求参数：{}", JSON.toJSONString(watermarkVO, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
    }

    @Override
    public boolean delWatermarkContractFile(Long watermarkFileId) {
        // A null id fails here with IllegalArgumentException before any file-center call.
        Assert.notNull(watermarkFileId, "水印合同附件不能为空！");
        CommonResponse<String> res = attachmentApi.delete(String.valueOf(watermarkFileId));
        // On failure, the message from the file center is both logged and carried in the thrown
        // exception.
        if (!res.isSuccess()) {
            logger.error("删除文件中心水印文件失败，原因：{}，水印文件id：{}", res.getMsg(), watermarkFileId);
            throw new BusinessException("删除文件中心水印文件失败，原因：" + res.getMsg() + "，水印文件id：" + watermarkFileId);
        }
        // The method returns true on success; every failure ends in an exception rather than a
        // false result.
        return true;
    }

}
