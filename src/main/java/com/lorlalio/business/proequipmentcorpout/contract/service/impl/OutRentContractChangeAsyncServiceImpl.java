/*
 * Attaches a watermarked copy of a change contract's file. asyncWatermarkById loads the change
 * contract and reads a system parameter. Only when that parameter's value is "0" does it fetch a
 * watermark config from the signature API and hand it, with the caller's authority and ejc-token
 * headers, to fetchWatermarkAttachment. That method posts the config to the signature-manage
 * endpoint under BaseHost and parses the reply as an attachment. It then writes the attachment id
 * into the watermark_contract_file_id column of the row whose id is the config's billId.
 * recordWatermark is the Spring Retry recovery hook and only logs the config.
 */
package com.lorlalio.business.proequipmentcorpout.contract.service.impl;

import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentContractChangeEntity;
import com.lorlalio.business.proequipmentcorpout.contract.service.IOutRentContractChangeAsyncService;
import com.lorlalio.business.proequipmentcorpout.contract.service.IOutRentContractChangeService;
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

@Service("outContractChangeAsyncService")
public class OutRentContractChangeAsyncServiceImpl implements IOutRentContractChangeAsyncService {
    private Logger logger = LoggerFactory.getLogger(getClass());
    @Value("${common.env.base-host}")
    private String BaseHost;

    @Autowired
    private IOutRentContractChangeService service;

    @Autowired
    private IParamConfigApi paramConfigApi;

    @Autowired
    ISignatureCommonApi signatureCommonApi;

    /**
     * Code of the system parameter that switches watermarking on; it is looked up again on every
     * call to asyncWatermarkById.
     */
    private static final String WATERMARK_CHECK_PARAM_NAME = "P-00a9W886";


    @Override
    public void asyncWatermarkById(Long id) {
        // Loaded before the parameter check, but its change file id, id and code are only used in
        // the enabled branch below.
        OutRentContractChangeEntity changeEntity = service.selectById(id);
        logger.info("开始获取水印参数信息，变更合同id：{}--------", id);
        CommonResponse<ParamRegisterSetVO> response = paramConfigApi.getByCode(WATERMARK_CHECK_PARAM_NAME);
        logger.info("获取水印系统参数请求结果：{}", JSONObject.toJSONString(response));
        // A failed response, or one with no data, throws a BusinessException carrying the response
        // message. A blank value fails the Assert with IllegalArgumentException, and any value
        // other than "0" returns without doing anything.
        if (response.isSuccess() && response.getData() != null) {
            String valueData = response.getData().getValueData();
            Assert.hasText(valueData, "获取的水印系统参数不能为空!");
            // 0--开启
            if ("0".equals(valueData)) {
                // 获取水印解析详情
                WatermarkVO watermarkVO = signatureCommonApi.fetchWatermarkConfig(changeEntity.getChangeFileId(),
                        changeEntity.getId(), changeEntity.getCode(), "EJCBT202210000059", "equipmentCorpOutRent");
                Assert.notNull(watermarkVO, "获取水印系统参数失败!");
                // 解析请求头参数
                HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
                HashMap<String, String> headers = new HashMap<>();
                // Only these two headers are forwarded; a header absent from the request is stored
                // with a null value.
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
     * the change contract whose id is billId. Up to 3 attempts, waiting 2000 ms and then 3000 ms
     * (2000 × 1.5). After the last attempt, recordWatermark runs.
     */
    @Async(value = "commonTask")
    @Retryable(maxAttempts = 3, backoff = @Backoff(delay = 2000L, multiplier = 1.5))
    @Override
    public void fetchWatermarkAttachment(HashMap<String, String> headers, WatermarkVO watermarkVO) {
        logger.info("异步获取水印文件附件信息开始，入参：{}", JSON.toJSONString(watermarkVO, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        Stopwatch start = Stopwatch.createStarted();
        String url = BaseHost + "ejc-signaturemanage-web/common/fetchWatermarkAttachment";
        HttpRequest request = HttpRequest.post(url).addHeaders(headers);
        // Timeout is 60000 ms. An empty body parses to null and a non-JSON body makes fastjson
        // throw, so either case ends the call with an exception.
        String body = request.body(JSON.toJSONString(watermarkVO)).timeout(60000).execute().body();
        AttachmentVO attachmentVO = JSON.parseObject(body, AttachmentVO.class);
        // A null id is treated the same as no attachment, so the update below never writes null
        // into the column.
        if (attachmentVO == null || attachmentVO.getId() == null) {
            throw new IllegalStateException("签章中心未返回水印文件信息");
        }
        logger.info("异步获取水印文件附件信息结束，请求签章中心耗时「{}」秒，文件中心的水印文件信息：{}", start.stop().elapsed(TimeUnit.SECONDS), JSON.toJSONString(attachmentVO, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        // Restarts the same stopwatch from zero so that the second logged duration covers only the
        // database update.
        start.reset().start();
        // 更新变更合同
        UpdateWrapper<OutRentContractChangeEntity> updateWrapper = new UpdateWrapper<>();
        // billId is the change contract id that asyncWatermarkById passed to fetchWatermarkConfig,
        // so this targets that contract's row.
        updateWrapper.eq("id", watermarkVO.getBillId());
        updateWrapper.set("watermark_contract_file_id", attachmentVO.getId());
        boolean flag = service.update(updateWrapper);
        // A false result, where no row was updated, is neither logged nor raised.
        if (flag) {
            logger.info("获取水印文件附件信息并更新合同成功，写入数据库耗时「{}」秒，合同id：{}，原合同文件id：{}，水印合同文件id：{}", start.stop().elapsed(TimeUnit.SECONDS), watermarkVO.getBillId(), watermarkVO.getFileId(), attachmentVO.getId());
        }
    }

    /**
     * Its parameters repeat fetchWatermarkAttachment's after the leading exception, which is how
     * Spring Retry pairs the two. Only the config is logged, not the exception.
     */
    @Recover
    public void recordWatermark(Exception e, HashMap<String, String> headers, WatermarkVO watermarkVO) {
        logger.error("获取水印文件附件信息并更新合同失败，请求参数：{}" , JSON.toJSONString(watermarkVO, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
    }
}
