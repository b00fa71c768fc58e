/*
 * Sends a material invoice to a remote system and writes that system's sign result back onto the
 * stored invoice. pushBillToSupCenter holds a lock on the bill for the whole push and releases it
 * in finally. It sends the invoice as JSON plus the attachment records of the invoice, its file
 * rows and its OCR rows, and returns the number in the remote side's inner response.
 * updateBillSupSignSyncInfo reads plain request parameters and updates one invoice row by id.
 */
package com.lorlalio.business.zdssupbusiness.material.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.zdssupbusiness.common.utils.BillLockUtil;
import com.lorlalio.business.zdssupbusiness.material.bean.MatInvoiceEntity;
import com.lorlalio.business.zdssupbusiness.material.cons.PlanConstant;
import com.lorlalio.business.zdssupbusiness.material.mapper.MatInvoiceMapper;
import com.lorlalio.business.zdssupbusiness.material.service.IMatInvoiceService;
import com.lorlalio.business.zdssupbusiness.material.vo.MatInvoiceVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * @Description: 材料发票BS注册服务实现类
 */
@Service("matInvoiceService")
public class MatInvoiceServiceImpl extends BaseServiceImpl<MatInvoiceMapper, MatInvoiceEntity> implements IMatInvoiceService {
	private Logger logger = LoggerFactory.getLogger(this.getClass());


	/**
	 * Lock namespace: together with the invoice id it names the lock taken around each push.
	 */
	private static final String BILL_TYPE = "EJCBT202403000013";
	/**
	 * 推送单据至供应中心请求地址
	 */
	private static final String PUSH_BILL_SERVER_URL = "/ejc-zdsmaterial-web/openapi/matInvoice/saveSyncBill";

	/**
	 * Used both as the push target system and in the log lines.
	 */
	@Value("${systemId}")
	private String systemId;

	@Autowired
	private IAttachmentApi attachmentApi;
	@Autowired
	private ISystemDataPushService systemDataPushService;
	@Autowired
	private SessionManager sessionManager;


	@Override
	public Long pushBillToSupCenter(MatInvoiceEntity entity) {
		// Stays null when the transport call reports failure, because that branch only logs.
		Long sourceId = null;
		// Every exception below, including the BusinessExceptions thrown inside, is caught and
		// rethrown as a new BusinessException carrying the message.
		try{
			// 加锁操作
			BillLockUtil.getLock(BILL_TYPE, entity.getId());

			UserContext userContext = sessionManager.getUserContext();
			Map<String, String> paramMap = new HashMap<>();
			// Operator and time are stamped on the VO copy only, not on the entity passed in.
			MatInvoiceVO vo = BeanMapper.map(entity, MatInvoiceVO.class);
			vo.setOperateTime(new Date());
			vo.setOperateId(userContext.getUserId());
			vo.setOperateName(userContext.getUserName());
			paramMap.put("transData", JSONObject.toJSONString(vo));
			// This map is passed empty, so no file streams are sent; attachments travel as JSON
			// records under fileList.
			Map<String, Map<String, InputStream>> files = new HashMap<>();
			// The invoice id comes first, then the file and OCR row ids, so one query finds
			// attachments hung on any of them. For example, invoice 10 with file rows 11 and 12
			// and OCR row 13 gives [10, 11, 12, 13].
			List<Long> sourceIds = new ArrayList<>();
			sourceIds.add(entity.getId());
			if(CollectionUtils.isNotEmpty(vo.getFileList())) {
				List<Long> ids = vo.getFileList().stream().map(BaseVO::getId).collect(Collectors.toList());
				sourceIds.addAll(ids);
			}
			if(CollectionUtils.isNotEmpty(vo.getOcrList())) {
				List<Long> ids = vo.getOcrList().stream().map(BaseVO::getId).collect(Collectors.toList());
				sourceIds.addAll(ids);
			}
			// 查询单据对应附件
			if(CollectionUtils.isNotEmpty(sourceIds)) {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("sourceIds",sourceIds);
				CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryAllBySourceIdList(jsonObject);
				// A failed attachment query aborts the push before anything is sent.
				if (!fileResp.isSuccess()) {
					logger.error("获取单据id-{}对应附件信息失败, {}", entity.getId(), fileResp.getMsg());
					throw new BusinessException(fileResp.getMsg());
				} else if(fileResp.isSuccess()) {
					List<AttachmentVO> fileList = fileResp.getData();
					paramMap.put("fileList", JSONObject.toJSONString(fileList));
				}
			}

			logger.info("向项目方-{}推送单据参数-{}", systemId, JSONObject.toJSONString(paramMap));
			// 请求接口，推送单据数据+文件
			CommonResponse<String> syncResp = systemDataPushService.exchangeDataAndFilesWithThirdSystem(PUSH_BILL_SERVER_URL, paramMap, systemId, files);
			if(syncResp.isSuccess()) {
				// The outer response only says the request got through. Its data is the remote
				// side's own CommonResponse as JSON, and only that inner flag shows whether the
				// bill was accepted.
				CommonResponse<String> resp = JSONObject.parseObject(syncResp.getData(), CommonResponse.class);
				if (!resp.isSuccess()) {
					logger.error("项目方id-{}处理推送单据id-{}失败, {}",systemId, entity.getId(), resp.getMsg());
					throw new BusinessException(resp.getMsg());
				}
				// Long.valueOf throws NumberFormatException on null or non-numeric data, which the
				// catch turns into a BusinessException.
				sourceId = Long.valueOf(resp.getData());
			} else {
				logger.error("发送请求推送单据id-{}给项目方id-{}失败, {}", entity.getId(), systemId, syncResp.getMsg());
			}
		}catch (Exception e){
			logger.error("推送单据id-{}给项目方id-{} 异常，", entity.getId(), systemId, e);
			throw new BusinessException(e.getMessage());
		} finally {
			// 释放锁
			BillLockUtil.releaseLock(BILL_TYPE, entity.getId());
		}
		return sourceId;
	}

    @Override
	public String updateBillSupSignSyncInfo(HttpServletRequest request) {
    	logger.info("接收到数据parameters：{}",JSONObject.toJSONString(request.getParameterMap()));
		String billId = request.getParameter("billId");
		String operateId = request.getParameter("operateId");
		String operateName = request.getParameter("operateName");
		String signState = request.getParameter("signState");
		String rejectReason = request.getParameter("rejectReason");

		LambdaUpdateWrapper<MatInvoiceEntity> updateWrapper = new LambdaUpdateWrapper();
		// A missing or non-numeric billId or operateId makes Long.valueOf throw before any update.
		updateWrapper.eq(MatInvoiceEntity::getId, Long.valueOf(billId));
		updateWrapper.set(MatInvoiceEntity::getOperateId, Long.valueOf(operateId));
		updateWrapper.set(MatInvoiceEntity::getOperateName, operateName);
		updateWrapper.set(MatInvoiceEntity::getOperateTime, new Date());
		updateWrapper.set(MatInvoiceEntity::getSignState, signState);
		// A blank reason leaves the stored reject reason unchanged.
		if(StringUtils.isNotBlank(rejectReason)) {
			updateWrapper.set(MatInvoiceEntity::getRejectReason, rejectReason);
		}
		// 退回后单据状态更新成未提交
		updateWrapper.set(PlanConstant.CHECK_STATE_BACK.equals(Integer.valueOf(signState)), MatInvoiceEntity::getBillState, BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
		this.update(updateWrapper);

		// Returns null whatever the update result is.
		return null;
	}

}
