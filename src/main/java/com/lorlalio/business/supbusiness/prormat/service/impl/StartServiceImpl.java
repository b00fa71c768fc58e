/*
 * Receives bills pushed in from a source system, stores them with their uploaded attachments, and
 * later lets the supplier side confirm a signature or void the bill. saveSyncBill parses the
 * pushed JSON and rejects a bill already stored under the same source_id. If it is new, it saves
 * the uploaded files and the entity, then sends a reminder message. updateBillConfirmState and
 * billDel both take the same Redis lock, built from bill code, id and "sup" with the OPERATE
 * value, so a confirm and a void on one bill exclude each other. releaseLock frees the lock and
 * closes the Jedis connection.
 */
package com.lorlalio.business.supbusiness.prormat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.pro.rmat.utils.EntityUtil;
import com.lorlalio.business.supbusiness.common.util.MessageSendHelper;
import com.lorlalio.business.supbusiness.prormat.bean.StartEntity;
import com.lorlalio.business.supbusiness.prormat.enums.BillTypeEnum;
import com.lorlalio.business.supbusiness.prormat.mapper.StartDetailMapper;
import com.lorlalio.business.supbusiness.prormat.mapper.StartMapper;
import com.lorlalio.business.supbusiness.prormat.service.IStartService;
import com.lorlalio.business.supbusiness.prormat.vo.StartVO;
import com.lorlalio.business.supbusiness.prosub.process.enums.SupplierSignStatusEnum;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import feign.Response;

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
import org.springframework.stereotype.Service;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionTemplate;
import org.springframework.web.multipart.MultipartHttpServletRequest;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

@Service("prormatStartService")
public class StartServiceImpl extends BaseServiceImpl<StartMapper, StartEntity> implements IStartService {

	private Logger logger = LoggerFactory.getLogger(this.getClass());
	/**
	 * Compared with the remote response data in updateBillConfirmState; a match counts as a
	 * refused request and this text is returned to the caller unchanged.
	 */
	private static final String noPower = "无权限访问该服务，请先联系管理员进行授权！";
	@Autowired
	private JedisPool jedisPool;
	@Autowired
	private IUserApi userApi;
	@Autowired
	private IAttachmentApi attachmentApi;
	@Autowired
	private ISystemDataPushService systemDataPushService;
	@Autowired
	private StartDetailMapper detailMapper;
	@Autowired
	private MessageSendHelper messageSendHelper;
	@Autowired
	private PlatformTransactionManager transactionManager;

	//乙方签字文件来源类型
	private static final String supSignFileSourceType = "supplierSignImg";
	//签字锁定标识
	private static final String OPERATE = "supStartBill";
	//单据编码
	private static final String BILL_CODE = BillTypeEnum.启用单.getCode();
	//单据名称
	private static final String BILL_NAME = BillTypeEnum.启用单.getName();
	//签字回写客户端发送请求地址
	private static final String BILL_WITER_BACK_SERVER_URL = "/ejc-prormat-web/openapi/start/supSignSync";
	@Override
	public String saveSyncBill(HttpServletRequest request) {
		// The authority header is handed to FileUtil for the upload step; nameSourceTypeMapping
		// maps each uploaded file name to its attachment source type.
		String authority = request.getHeader("authority");
		String transData = request.getParameter("transData");
		String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
		Map<String, String> map = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
		logger.info("接收到推送单据-{}: {}", BILL_NAME, transData);
		// A non-null return string means failure and null means success, the same convention used
		// by every public method here.
		if(StringUtils.isBlank(transData)){
			return "单据同步失败，单据内容为空！";
		}
		StartEntity entity = JSONObject.parseObject(transData, StartEntity.class);
		// The sender's id is kept as sourceId so repeated pushes can be detected and the confirm
		// callback can name the bill by the sender's id (the billId parameter); a null id throws
		// here.
		entity.setSourceId(entity.getId().toString());
		//清洗无效数据
		this.clearInvalidData(entity);
		// The duplicate check runs before any file is stored, so a repeated push leaves no extra
		// attachments behind.
		StartEntity data = EntityUtil.selectOneService("source_id", entity.getSourceId(), StartServiceImpl.class);
		if(null != data){
			return "单据已经进行过同步操作，请勿重复操作！";
		}
		// The cast needs a multipart request; a plain request throws ClassCastException, which is
		// not caught here. Ids come back grouped per key and the loop flattens every non-empty
		// group into one list.
		Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, map, BillTypeEnum.启用单.getCode(), authority, null);
		List<Long> attchIdsList = new ArrayList<>();
		for(List<Long> attachIds : attachIdsMap.values()){
			if(CollectionUtils.isNotEmpty(attachIds)) {
				attchIdsList.addAll(attachIds);
			}
		}
		entity.setAttachIds(attchIdsList);
		super.saveOrUpdate(entity, false);
		//发送签字提醒消息
		messageSendHelper.sendMsg(BILL_NAME+"签字提醒", "收到推送"+ BILL_NAME +"【编码-" + entity.getBillCode() + "】,请及时处理！");
		return null;
	}

	/**
	 * Drops timestamps and updater code sent by the source system and stamps the current caller's
	 * tenant, so the stored row belongs to the receiving tenant.
	 */
	private void clearInvalidData(StartEntity entity) {
		entity.setCreateTime(null);
		entity.setUpdateTime(null);
		entity.setTenantId(InvocationInfoProxy.getTenantid());
		entity.setUpdateUserCode(null);
	}

	@Override
	public String updateBillConfirmState(StartVO vo) {
		String msg = null;
		Jedis jedis = null;
		boolean locked = false;
		// For id 42 the key is BILL_CODE + "::42::sup"; billDel builds the identical key, which
		// makes the two operations exclusive.
		String key = BILL_CODE + "::" + vo.getId().toString() + "::sup";
		Response fileResp = null;
		// The attachment and user lookups run before the lock is taken, so their failures return
		// without touching Redis. Only the first attachment with source type supplierSignImg is
		// used as the signature file.
		CommonResponse<List<AttachmentVO>> attachsResp = attachmentApi.queryListBySourceId(vo.getId(), BILL_CODE, supSignFileSourceType, null);
		if(!attachsResp.isSuccess()){
			logger.error("查询id-{}单据类型-{}当前签字文件-{},信息失败， {}", vo.getId(), BILL_CODE, supSignFileSourceType, attachsResp.getMsg());
			return "查询签字文件信息失败!";
		}
		if(CollectionUtils.isEmpty(attachsResp.getData())){
			logger.info("查询id-{}单据类型-{}当前签字文件-{}为空", vo.getId(), BILL_CODE, supSignFileSourceType);
			return "没找到匹配的签字文件";
		}
		//乙方签字文件
		AttachmentVO supSignFile = attachsResp.getData().get(0);
		CommonResponse<UserVO> userResp = userApi.findUserByUserId(InvocationInfoProxy.getUserid());
		if(!userResp.isSuccess()){
			logger.error("查询当前用户id-{},信息失败， {}", InvocationInfoProxy.getUserid(), userResp.getMsg());
			return "查询当前用户信息失败!";
		}
		//当前登录用户
		UserVO user = userResp.getData();
		logger.info("用户{}对单据id-{}进行确认操作！", user.getUserName(), vo.getId());
		try {
			jedis = jedisPool.getResource();
			locked = RedisTool.tryLock(jedis, key, OPERATE, 10 * 60);
			// The return inside try still runs finally; releaseLock skips the release when locked
			// is false but still closes the connection.
			if (!locked) {
				return "单据已被修改，请勿重复操作！";
			}
			StartEntity entity = super.selectById(vo.getId());
			if (null == entity) {
				return "单据在系统中不存在或已被删除！";
			}
			entity.setSupOperateTime(new Date());
			entity.setSupOperatorPhone(user.getUserMobile());
			entity.setSupOperatorName(user.getUserName());
			entity.setSupOperatorUserCode(user.getUserCode());
			entity.setSupOperateFileId(supSignFile.getId());
			entity.setSupplierSignStatus(SupplierSignStatusEnum.乙方已签字.getCode());
			//获取要推送的文件
			fileResp = attachmentApi.downloadFileById(supSignFile.getId());
			Map<String, InputStream> signFile = new HashMap<>();
			// Both maps are keyed by file name. nameSourceTypeMapping mirrors the parameter that
			// saveSyncBill reads, so the receiver can recover each file's source type.
			Map<String, Map<String, InputStream>> files = new HashMap<>();
			signFile.put(supSignFile.getFileName(), fileResp.body().asInputStream());
			files.put(supSignFile.getFileName(), signFile);
			Map<String,String> nameSourceTypeMapping = new HashMap<>();
			nameSourceTypeMapping.put(supSignFile.getFileName(), supSignFile.getSourceType());
			//待推送的参数
			Map<String, String> params = new HashMap<>();
			params.put("nameSourceTypeMapping", JSONObject.toJSONString(nameSourceTypeMapping));
			params.put("billId", entity.getSourceId());
			params.put("supOperatorName", entity.getSupOperatorName());
			params.put("supOperatorPhone", entity.getSupOperatorPhone());
			params.put("supOperatorUserCode", entity.getSupOperatorUserCode());
			// Sent as epoch milliseconds in string form, for example "1700000000000".
			params.put("supOperateTime", String.valueOf(entity.getSupOperateTime().getTime()));
			logger.info("单据-{}id-{}已签字，通知单据推送方systemId-{},参数-{}", BILL_NAME, entity.getId(), entity.getSourceSystemId(), JSONObject.toJSONString(params));
			CommonResponse<String> backResp = systemDataPushService.exchangeDataAndFilesWithThirdSystem(BILL_WITER_BACK_SERVER_URL, params, entity.getSourceSystemId(), files);
			logger.error("单据-{}签字信息回写发送请求结果，{}", BILL_NAME, JSONObject.toJSONString(backResp));
			// The reply is checked in three stages: a failed transport, then the refusal text,
			// then the data parsed as a CommonResponse that reports failure.
			if(!backResp.isSuccess()){
				logger.error("单据-{}id-{}签字信息回写发送请求失败，{}", BILL_NAME, entity.getId(), backResp.getMsg());
				return BILL_NAME+"签字信息回写发送请求失败";
			}
			if(noPower.equals(backResp.getData())){
				logger.error("发送请求URL-{}给系统-{}失败, {}", BILL_WITER_BACK_SERVER_URL, entity.getSourceSystemId(), backResp.getData());
				return backResp.getData();
			}
			CommonResponse<String> operateResp = JSONObject.parseObject(backResp.getData(), CommonResponse.class);
			if(!operateResp.isSuccess()){
				logger.error("单据-{}id-{}签字信息回调处理失败，{}", BILL_NAME, entity.getId(), operateResp.getMsg());
				return "签字信息回调处理失败";
			}
			super.saveOrUpdate(entity, false);
		} catch (Exception e) {
			logger.error("单据-{}id-{}签字异常，", BILL_NAME, vo.getId(), e);
			msg = "操作失败！";
		} finally {
			if (null != fileResp) {
				fileResp.close();
			}
			releaseLock(jedis, locked, key, OPERATE);
		}
		return msg;
	}

	@Override
	public String billDel(StartEntity entity) {
		String msg = null;
		Jedis jedis = null;
		boolean locked = false;
		String key = BILL_CODE + "::" + entity.getId().toString() + "::sup";
		try {
			jedis = jedisPool.getResource();
			locked = RedisTool.tryLock(jedis,key, OPERATE, 10 * 60);
			if (!locked) {
				return "单据作废失败，单据数据已被修改！";
			}
			// All attachments of the bill are fetched with no type filter and deleted in one call
			// as comma-joined ids. Files go before rows, so a later row-deletion failure leaves
			// the bill without its attachments.
			CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(entity.getId(), null, null, null);
			if(!fileResp.isSuccess()){
				return "单据作废失败，获取单据附件失败！";
			}
			List<AttachmentVO> files = fileResp.getData();
			if(CollectionUtils.isNotEmpty(files)){
				CommonResponse<String> fileDelResp = attachmentApi.delete(StringUtils.join(files.stream().map(file ->file.getId()).collect(Collectors.toList()), ","));
				if(!fileDelResp.isSuccess()){
					return "单据作废失败，单据附件删除失败！";
				}
			}
			// Calling delById through this bypasses the Spring proxy, so its @Transactional does
			// not apply; the TransactionTemplate supplies the transaction instead.
			// Boolean.TRUE.equals treats a null result as failure.
			boolean delResult = Boolean.TRUE.equals(new TransactionTemplate(transactionManager).execute(status -> this.delById(entity.getId())));
			if(!delResult){
				return "操作失败，单据删除失败！";
			}
		} catch (Exception e) {
			logger.error("单据-{}id-{}作废失败，", BILL_NAME, entity.getId(), e);
			msg = "操作失败，单据信息处理异常！";
		} finally {
			releaseLock(jedis, locked, key, OPERATE);
		}
		return msg;
	}

	/**
	 * Deletes the main row, then the detail rows by parent id. It always returns true, so failure
	 * shows only as an exception, which rolls both deletes back.
	 */
	@Transactional(rollbackFor = Exception.class)
	public boolean delById(Long id) {
		//删除主表StartEntity
		baseMapper.delById(id);
		//删除子表StartDetailEntity
		detailMapper.delByTId(id);
		return true;
	}

	/**
	 * The nested finally closes the connection even when releasing the lock throws.
	 */
	private void releaseLock(Jedis jedis, boolean locked, String key, String operate) {
		try {
			if (locked) {
				RedisTool.releaseLock(jedis, key, operate);
			}
		} finally {
			if (null != jedis) {
				jedis.close();
			}
		}
	}

}
