/*
 * Takes in pushed bills for the auxiliary-materials rental contract and withdraws them.
 * saveSyncBill parses the pushed JSON into a ContractEntity, keeps the sender's id as sourceId,
 * rejects a source id that is already stored, uploads any attached files and saves the bill.
 * billDel takes a Redis lock for the bill, deletes its attachments, then removes the record, and
 * always hands the lock and connection to releaseLock. Both methods return null on success and a
 * message string on any failure.
 */
package com.lorlalio.business.supbusiness.assistrmat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.supbusiness.assistrmat.bean.ContractEntity;
import com.lorlalio.business.supbusiness.assistrmat.enums.BillTypeEnum;
import com.lorlalio.business.supbusiness.assistrmat.mapper.ContractMapper;
import com.lorlalio.business.supbusiness.assistrmat.service.IContractService;
import com.lorlalio.business.pro.rmat.utils.EntityUtil;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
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
import org.springframework.web.multipart.MultipartHttpServletRequest;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
* @Description 辅料中心租入合同
*/
@Service("assistrmatContractService")
public class ContractServiceImpl extends BaseServiceImpl<ContractMapper, ContractEntity> implements IContractService {
	
	private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private JedisPool jedisPool;
	
	@Autowired
	private IAttachmentApi attachmentApi;

	/**
	 * Lock value written by tryLock and passed again to releaseLock for the same key.
	 */
	private static final String OPERATE = "supContractBill";
	private static final String BILL_CODE = BillTypeEnum.辅料中心租入合同.getCode();
	private static final String BILL_NAME = BillTypeEnum.辅料中心租入合同.getName();
	
	@Override
	public String saveSyncBill(HttpServletRequest request) {
		String authority = request.getHeader("authority");
		String transData = request.getParameter("transData");
		String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
		// Parsed mapping is handed to the file handler along with the bill code.
		Map<String, String> map = JSONObject.parseObject(nameSourceTypeMapping, Map.class);

		logger.info("接收到推送单据-{}: {}", BILL_NAME, transData);
		
		if (StringUtils.isBlank(transData)) {
			return "单据同步失败，单据内容为空！";
		}
		
		ContractEntity entity = JSONObject.parseObject(transData, ContractEntity.class);
		
		// 设置相关字段默认值
		entity.setSourceId(entity.getId().toString());
		// Timestamps and update user from the payload are cleared, and the tenant comes from the
		// current invocation context, not from the payload.
		entity.setCreateTime(null);
		entity.setUpdateTime(null);
		entity.setTenantId(InvocationInfoProxy.getTenantid());
		entity.setUpdateUserCode(null);
		
		// The lookup runs before any upload, so pushing the same transData twice stores no files
		// the second time and returns the duplicate message.
		ContractEntity data = EntityUtil.selectOneService("source_id", entity.getSourceId(), ContractServiceImpl.class);
		if (null != data) {
			return "单据已经进行过同步操作，请勿重复操作！";
		}
		
		// 附件上传处理
		List<Long> attchIdsList = new ArrayList<Long>();
		// A plain, non-multipart request leaves the attachment list empty.
		if (request instanceof MultipartHttpServletRequest) {
			Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, map, BILL_CODE, authority, null);
			// Id lists from every group are merged into one list, and empty groups are skipped.
			for (List<Long> attachIds : attachIdsMap.values()) {
				if (CollectionUtils.isNotEmpty(attachIds)) {
					attchIdsList.addAll(attachIds);
				}
			}
		}
		entity.setAttachIds(attchIdsList);
		
		// 单据信息保存
		super.saveOrUpdate(entity, false);
		
		// Null means success, and every other return is an error message.
		return null;
	}

	@Override
	public String billDel(ContractEntity entity) {
		String msg = null;
		Jedis jedis = null;
		boolean locked = false;
		
		// For bill id 5 the key is the bill code followed by "::5::sup", so each bill has its own
		// lock.
		String key = BILL_CODE + "::" + entity.getId().toString() + "::sup";
		
		try {
			jedis = jedisPool.getResource();
			// The expiry argument is 10 * 60 = 600.
			locked = RedisTool.tryLock(jedis, key, OPERATE, 10 * 60);
			// The lock was not taken, so finally only closes the connection.
			if (!locked) {
				return "单据作废失败，单据数据已被修改！";
			}
			
			// Attachments are looked up with the bill id as their source id.
			CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(entity.getId(), null, null, null);
			if (!fileResp.isSuccess()) {
				return "单据作废失败，获取单据附件失败！";
			}
			
			List<AttachmentVO> files = fileResp.getData();
			if (CollectionUtils.isNotEmpty(files)) {
				// Attachment ids are joined with commas, so ids 3 and 7 become "3,7".
				CommonResponse<String> fileDelResp = attachmentApi.delete(StringUtils.join(files.stream().map(file -> file.getId()).collect(Collectors.toList()), ","));
				if (!fileDelResp.isSuccess()) {
					return "单据作废失败，单据附件删除失败！";
				}
			}
			
			boolean delResult = removeById(entity.getId());
			if (delResult) {
				// msg is still null at this point, so success returns null.
				return msg;
			} else {
				return "操作失败，单据删除失败！";
			}
		} catch (Exception e) {
			// The exception is logged and turned into a message, and finally still releases the
			// lock.
			logger.error("单据-{}id-{}作废失败，", BILL_NAME, entity.getId(), e);
			msg = "操作失败，单据信息处理异常！";
			return msg;
		} finally {
			releaseLock(jedis, locked, key, OPERATE);
		}
	}

	/**
	 * The nested finally closes the connection even when releasing the lock throws. The OPERATE
	 * parameter hides the constant of the same name.
	 */
	private void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE) {
		try {
			if (locked) {
				RedisTool.releaseLock(jedis, key, OPERATE);
			}
		} finally {
			if (null != jedis) {
				jedis.close(); // 释放redis连接
			}
		}
	}
}
