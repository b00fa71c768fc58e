/*
 * Adds a watermark to a rent-out contract's file when a system parameter turns the feature on.
 * asyncWatermarkById loads the contract and reads the parameter. If the parameter allows it, the
 * method fetches a watermark config and copies two headers from the current HTTP request.
 * fetchWatermarkAttachment posts that config to the signature-manage web service under BaseHost
 * and writes the returned attachment id onto the contract row. recordWatermark runs after the
 * final failed attempt and only logs. asyncWatermarkById needs a servlet request bound to the
 * calling thread, because it reads headers from it.
 */
package com.lorlalio.business.proequipmentcorpout.contract.service.impl;

import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentContractEntity;
import com.lorlalio.business.proequipmentcorpout.contract.service.IOutRentContractAsyncService;
import com.lorlalio.business.proequipmentcorpout.contract.service.IOutRentContractService;
import com.lorlalio.business.signaturemanage.api.ISignatureCommonApi;
import com.lorlalio.business.signaturemanage.vo.WatermarkVO;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.google.common.base.Stopwatch;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.servlet.http.HttpServletRequest;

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
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 租出合同的水印: the contract's signed file gets a watermark when the watermark parameter is on, in
 * the way of the change contract's OutRentContractChangeAsyncServiceImpl.
 */
@Service("outRentContractAsyncService")
public class OutRentContractAsyncServiceImpl implements IOutRentContractAsyncService {
    private Logger logger = LoggerFactory.getLogger(getClass());
    /**
     * Read from the common.env.base-host property. The URL is built by plain concatenation, so the
     * value must end with a slash for the path to join.
     */
    @Value("${common.env.base-host}")
    private String BaseHost;

    @Autowired
    private IOutRentContractService service;

    @Autowired
    private IParamConfigApi paramConfigApi;

    @Autowired
    ISignatureCommonApi signatureCommonApi;

    /**
     * The code of the system parameter whose value switches watermarking on or off.
     */
    private static final String WATERMARK_CHECK_PARAM_NAME = "P-00a9W886";

    @Override
    public void asyncWatermarkById(Long id) {
        // The contract is loaded before the parameter check, even though its fields are used only
        // when watermarking is on.
        OutRentContractEntity contractEntity = service.selectById(id);
        logger.info("开始获取水印参数信息，合同id：{}--------", id);
        CommonResponse<ParamRegisterSetVO> response = paramConfigApi.getByCode(WATERMARK_CHECK_PARAM_NAME);
        logger.info("获取水印系统参数请求结果：{}", JSONObject.toJSONString(response));
        // A failed call or a null payload raises BusinessException with the response message. A
        // successful response with any value other than "0" just returns without doing anything.
        if (response.isSuccess() && response.getData() != null) {
            String valueData = response.getData().getValueData();
            // hasText throws IllegalArgumentException on a null, empty or whitespace-only value.
            Assert.hasText(valueData, "获取的水印系统参数不能为空!");
            // 0--开启
            if ("0".equals(valueData)) {
                // The request is keyed by the contract's file id, its id and its code, plus two
                // fixed string arguments passed as they stand.
                WatermarkVO watermarkVO = signatureCommonApi.fetchWatermarkConfig(contractEntity.getContractFileId(),
                        contractEntity.getId(), contractEntity.getCode(), "EJCBT202210000058", "equipmentCorpOutRent");
                Assert.notNull(watermarkVO, "获取水印系统参数失败!");
                // Request attributes belong to the calling thread, so the needed headers are
                // copied into a plain map here. The later call then does not depend on the
                // request.
                HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
                HashMap<String, String> headers = new HashMap<>();
                // getHeader returns null for a header that is absent, so the map may carry null
                // values.
                headers.put("authority", request.getHeader("authority"));
                headers.put("ejc-token", request.getHeader("ejc-token"));
                fetchWatermarkAttachment(headers, watermarkVO);
            }
        } else {
            throw new BusinessException("获取水印系统参数请求失败，失败原因：" + response.getMsg());
        }
    }

    /**
     * Posts the watermark config to the signature service and stores the returned attachment id on
     * the contract whose id is billId (up to 3 attempts).
     */
    @Async(value = "commonTask")
    @Retryable(maxAttempts = 3, backoff = @Backoff(delay = 2000L, multiplier = 1.5))
    @Override
    public void fetchWatermarkAttachment(HashMap<String, String> headers, WatermarkVO watermarkVO) {
        // The elapsed time is logged in whole seconds and truncated; for example, a 1.9-second run
        // logs 0.
        Stopwatch start = Stopwatch.createStarted();
        String url = BaseHost + "ejc-signaturemanage-web/common/fetchWatermarkAttachment";
        // The timeout is 60000 ms, which is 60 seconds. body() returns the raw response text,
        // which is then parsed as an AttachmentVO.
        String body = HttpRequest.post(url).addHeaders(headers).body(JSON.toJSONString(watermarkVO)).timeout(60000).execute().body();
        AttachmentVO attachmentVO = JSON.parseObject(body, AttachmentVO.class);
        // Throwing here makes @Retryable try again. With delay 2000 and multiplier 1.5, the waits
        // are 2000 ms before the second attempt and 3000 ms before the third.
        if (attachmentVO == null || attachmentVO.getId() == null) {
            throw new IllegalStateException("签章中心未返回水印文件信息");
        }
        // Only the watermark_contract_file_id column of the row whose id is the VO's billId is
        // set.
        UpdateWrapper<OutRentContractEntity> updateWrapper = new UpdateWrapper<>();
        updateWrapper.eq("id", watermarkVO.getBillId());
        updateWrapper.set("watermark_contract_file_id", attachmentVO.getId());
        // When no row matches, update returns false: nothing is logged and no retry follows, since
        // no exception is thrown.
        if (service.update(updateWrapper)) {
            logger.info("获取水印文件附件信息并更新合同成功，耗时「{}」秒，合同id：{}，水印合同文件id：{}", start.stop().elapsed(TimeUnit.SECONDS), watermarkVO.getBillId(), attachmentVO.getId());
        }
    }

    /**
     * Spring Retry selects this method by matching the exception type and the retried method's
     * arguments. It prints the VO with null fields included and does not rethrow, so the failure
     * ends here.
     */
    @Recover
    public void recordWatermark(Exception e, HashMap<String, String> headers, WatermarkVO watermarkVO) {
        logger.error("获取水印文件附件信息并更新合同失败，请求参数：{}", JSON.toJSONString(watermarkVO, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
    }
}
