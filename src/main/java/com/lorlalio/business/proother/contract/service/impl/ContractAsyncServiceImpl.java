/*
 * Runs three background jobs, each of which calls a remote HTTP service and then stores the id of
 * the file it gets back on a contract or change record. One job fetches a watermarked file, one
 * merges attachments into a watermarked PDF, and one fills a template to produce the contract
 * file. Each runs on the "commonTask" executor and carries the same retry policy: up to 3
 * attempts, with waits of 2000 ms and then 3000 ms (2000 × 1.5). Only the watermark fetch lets
 * exceptions escape, so only it can reach the recovery method. The caller passes HTTP headers
 * through unchanged to every remote call.
 */
package com.lorlalio.business.proother.contract.service.impl;

import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.contractbase.vo.TemplateFillDataVO;
import com.lorlalio.business.proother.contract.bean.ChangeEntity;
import com.lorlalio.business.proother.contract.bean.ContractEntity;
import com.lorlalio.business.proother.contract.service.IChangeService;
import com.lorlalio.business.proother.contract.service.IContractAsyncService;
import com.lorlalio.business.proother.contract.service.IContractService;
import com.lorlalio.business.proother.enums.ProotherBillTypeEnum;
import com.lorlalio.business.signaturemanage.vo.WatermarkVO;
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

/**
 *@Description 获取水印文件附件信息
 */
@Service("ContractAsyncService")
public class ContractAsyncServiceImpl implements IContractAsyncService {
	private Logger logger = LoggerFactory.getLogger(getClass());
	/**
	 * Concatenated directly with service paths that have no leading slash, so this value must end
	 * with a slash.
	 */
	@Value("${common.env.base-host}")
    private String BaseHost;
    /**
     * Writes to contract records: it stores the watermark file id and the template-filled file id.
     */
    @Autowired
    private IContractService service;

	/**
	 * Writes watermark file ids to contract-change records.
	 */
	@Autowired
	private IChangeService changeService;
	@Override
	@Async("commonTask")
	@Retryable(maxAttempts = 3, backoff = @Backoff(delay = 2000, multiplier = 1.5))
	public void fetchWatermarkAttachment(HashMap<String, String> headers, WatermarkVO watermarkVO) {
		// WriteMapNullValue keeps null fields in the log, so a missing bill id or bill type can be
		// seen.
		logger.info("异步获取水印文件附件信息开始，入参：{}", JSON.toJSONString(watermarkVO, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
		// Times the remote call first; the same stopwatch is then reset at the step below to time
		// the database write.
		Stopwatch start = Stopwatch.createStarted();
		// The 60000 ms timeout bounds each attempt, so one call with all three attempts can take
		// about three minutes plus the backoff waits.
		String body = HttpRequest.post(BaseHost + "ejc-signaturemanage-web/common/fetchWatermarkAttachment")
				.addHeaders(headers).body(JSON.toJSONString(watermarkVO)).timeout(60000).execute().body();
		AttachmentVO attachmentVO = JSON.parseObject(body, AttachmentVO.class);
		// Throwing here, for an empty body or a result with no id, makes the retry advice call the
		// method again; after the third failure, recordWatermark is called.
		if (attachmentVO == null || attachmentVO.getId() == null) {
			throw new IllegalStateException("签章中心未返回水印文件信息");
		}
		logger.info("异步获取水印文件附件信息结束，请求签章中心耗时「{}」秒，文件中心的水印文件信息：{}",
				start.stop().elapsed(TimeUnit.SECONDS), JSON.toJSONString(attachmentVO, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
		start.reset().start();
		// Stays false when the bill type matches neither branch, so an unknown type updates
		// nothing and logs no success.
		boolean flag = false;
		// The bill type picks the table: contract rows go through service, and change rows go
		// through changeService, keyed by the bill id.
		if (ProotherBillTypeEnum.其他支出合同.getBillTypeCode().equals(watermarkVO.getBillType())){
			UpdateWrapper<ContractEntity> updateWrapper = new UpdateWrapper<>();
			updateWrapper.eq("id", watermarkVO.getBillId());
			updateWrapper.set("watermark_contract_file_id", attachmentVO.getId());
			flag = service.update(updateWrapper);
		} else if (ProotherBillTypeEnum.其他合同变更.getBillTypeCode().equals(watermarkVO.getBillType())){
			UpdateWrapper<ChangeEntity> updateWrapper = new UpdateWrapper<>();
			updateWrapper.eq("id", watermarkVO.getBillId());
			updateWrapper.set("watermark_contract_file_id", attachmentVO.getId());
			flag = changeService.update(updateWrapper);
		}
		if (flag) {
			logger.info("获取水印文件附件信息并更新合同成功，写入数据库耗时「{}」秒，合同id：{}，原合同文件id：{}，水印合同文件id：{}",
					start.stop().elapsed(TimeUnit.SECONDS), watermarkVO.getBillId(), watermarkVO.getFileId(), attachmentVO.getId());
		}
	}

	/**
	 * Spring Retry picks this method because its parameters are the exception followed by the same
	 * arguments as fetchWatermarkAttachment. It only logs the request, so the record keeps its old
	 * watermark file id.
	 */
	@Recover
    public void recordWatermark(Exception e, HashMap<String, String> headers, WatermarkVO watermarkVO) {
		logger.error("获取水印文件附件信息并更新合同失败，请求参数：{}", JSON.toJSONString(watermarkVO, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
    }

	/**
	 * 添加水印和生成完整PDF
	 * @param mergeVO
	 */
	@Override
	@Async("commonTask")
	@Retryable(maxAttempts = 3, backoff = @Backoff(delay = 2000, multiplier = 1.5))
	public void addWatermarkAndMerge2Pdf(HashMap<String, String> headers, AttachmentMergeVO mergeVO, String contractType) {
		// This is parsed before the try, so a source id that is not numeric throws out of the
		// method instead of into the catch below.
		Long billId = Long.valueOf(mergeVO.getSourceId());
		try {
			String params = JSONObject.toJSONString(mergeVO);
			logger.info("addWatermarkAndMerge2Pdf params:{}", params);
			Stopwatch start = Stopwatch.createStarted();
			String body = HttpRequest.post(BaseHost + "ejc-file-web/attachment/merge2Pdf").addHeaders(headers).body(params).timeout(60000).execute().body();
			// A null or non-JSON body leaves this null or throws, and the catch below then
			// swallows the failure.
			CommonResponse wholeDataAttchResp = JSON.parseObject(body, CommonResponse.class);
			start.reset().start();
			if(wholeDataAttchResp.isSuccess() && wholeDataAttchResp.getData() != null){
				logger.info("addWatermarkAndMerge2Pdf成功1:{}", JSONObject.toJSONString(wholeDataAttchResp));
				// The data is turned back into JSON and parsed as a JSONObject, so "id" can be
				// read whatever concrete type fastjson produced.
				JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(wholeDataAttchResp.getData()));
				Long fileId = jsonObject.getLong("id");
				logger.info("addWatermarkAndMerge2Pdf成功2-contractType:{}, billId:{} ",contractType,billId);
				// contractType picks the table. Any value other than "contract" or
				// "changeContract" gets the merged file but writes no id.
				if("contract".equals(contractType)){
					UpdateWrapper<ContractEntity> updateWrapper = new UpdateWrapper<>();
					updateWrapper.eq("id", billId);
					updateWrapper.set("watermark_contract_file_id", fileId);
					boolean flag = service.update(updateWrapper);
					logger.info("addWatermarkAndMerge2Pdf成功3-contractType:{}, flag:{} ",contractType, flag);
					if (flag) {
						logger.info("获取水印文件附件信息并更新合同成功!");
					}
				}else if("changeContract".equals(contractType)){
					UpdateWrapper<ChangeEntity> updateWrapper = new UpdateWrapper<>();
					updateWrapper.eq("id", billId);
					updateWrapper.set("watermark_contract_file_id", fileId);
					boolean flag = changeService.update(updateWrapper);
					if (flag) {
						logger.info("获取水印文件附件信息并更新合同成功!");
					}
				}
			}else{
				logger.error("生成单据全数据PDF文件失败:" + wholeDataAttchResp.getMsg());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * 用模板填充数据生成合同文件
	 * @param fillDataVO
	 */
	@Override
	@Async("commonTask")
	@Retryable(maxAttempts = 3, backoff = @Backoff(delay = 2000, multiplier = 1.5))
	public void fillDataWithTemplate(TemplateFillDataVO fillDataVO, HashMap<String, String> headers) {
		try {
			Long billId = fillDataVO.getBillId();
			String params = JSONObject.toJSONString(fillDataVO);
			logger.info("fillDataWithTemplate params:{}", params);
			Stopwatch start = Stopwatch.createStarted();
			String body = HttpRequest.post(BaseHost + "ejc-contractbase-web/templateController/fillDataWithTemplate").addHeaders(headers).body(params).timeout(60000).execute().body();
			CommonResponse wholeDataAttchResp = JSON.parseObject(body, CommonResponse.class);
			start.reset().start();
			// Success requires both the success flag and non-null data. Otherwise only the
			// response message is logged.
			if(wholeDataAttchResp.isSuccess() && wholeDataAttchResp.getData() != null){
				logger.info("fillDataWithTemplate成功1:{}", JSONObject.toJSONString(wholeDataAttchResp));
				JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(wholeDataAttchResp.getData()));
				Long fileId = jsonObject.getLong("id");
				logger.info("fillDataWithTemplate成功2-fileId:{}, billId:{} ", fileId, billId);
				// Only contract rows are updated here. The new file id is stored, and the sync
				// flag is set to true in the same statement.
				LambdaUpdateWrapper<ContractEntity> updateWrapper = new LambdaUpdateWrapper<>();
				updateWrapper.eq(BaseEntity::getId,billId);
				updateWrapper.set(ContractEntity::getContractFileId, fileId);
				updateWrapper.set(ContractEntity::getContractFileSyncFlag, true);
				// The boolean result is not checked, so a bill id that matches no row passes
				// without a log.
				service.update(updateWrapper);
			}else{
				logger.error("fillDataWithTemplate失败:" + wholeDataAttchResp.getMsg());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
