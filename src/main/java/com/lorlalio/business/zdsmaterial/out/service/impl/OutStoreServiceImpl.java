/*
 * Handles outbound material pick bills: it checks stock and quota limits, saves bills, and posts
 * or reverses stock movements through the stock management API, one call per store. saveOrUpdate
 * checks the lines, assigns a bill code on first save and resets the sign and push state. The
 * other system receives a bill through pushBillToSupCenter and saveOutStore, hears of a
 * cancellation through updatePushBill, and sends signatures back through updateBillConfirmState
 * and updateBillSupSignSyncInfo. The cross-system steps take a Redis lock keyed on BILL_TYPE plus
 * the bill id and free it in a finally block through releaseLock. queryDetail and validateStoreNum
 * both read current surplus stock from getStoreMap, keyed as "storeId-materialId-brandId".
 */
package com.lorlalio.business.zdsmaterial.out.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdsmaterial.cons.PlanConstant;
import com.lorlalio.business.zdssupbusiness.material.enums.BillPushStatusEnum;
import com.lorlalio.business.zdsmaterial.cons.enums.ClaimTypeEnum;
import com.lorlalio.business.zdsmaterial.out.bean.OutStoreEntity;
import com.lorlalio.business.zdsmaterial.out.bean.OutStoreSubEntity;
import com.lorlalio.business.zdsmaterial.out.mapper.OutStoreMapper;
import com.lorlalio.business.zdsmaterial.out.service.IOutStoreService;
import com.lorlalio.business.zdsmaterial.out.vo.OutStoreSubVO;
import com.lorlalio.business.zdsmaterial.out.vo.OutStoreVO;
import com.lorlalio.business.zdsmaterial.out.vo.SupOutStoreSubVO;
import com.lorlalio.business.zdsmaterial.out.vo.SupOutStoreVO;
import com.lorlalio.business.zdsmaterial.pick.bean.ProPickSettingEntity;
import com.lorlalio.business.zdsmaterial.pick.bean.ProSubContractorEntity;
import com.lorlalio.business.zdsmaterial.pick.bean.ProSubPickerEntity;
import com.lorlalio.business.zdsmaterial.pick.bean.ProSubSignerEntity;
import com.lorlalio.business.zdsmaterial.pick.service.IProPickSettingService;
import com.lorlalio.business.zdsmaterial.pick.service.IProSubContractorService;
import com.lorlalio.business.zdsmaterial.pick.service.IProSubPickerService;
import com.lorlalio.business.zdsmaterial.pick.service.IProSubSignerService;
import com.lorlalio.business.zdsmaterial.pick.service.ISubsetMaterialService;
import com.lorlalio.business.zdsstore.api.IStoreFlowApi;
import com.lorlalio.business.zdsstore.api.IStoreManageApi;
import com.lorlalio.business.zdsstore.consts.InOutTypeEnum;
import com.lorlalio.business.zdsstore.util.StoreManageUtil;
import com.lorlalio.business.zdsstore.vo.FlowVO;
import com.lorlalio.business.zdsstore.vo.StoreManageVO;
import com.lorlalio.business.zdsstore.vo.SurplusVO;
import com.lorlalio.business.zdsstore.vo.UseMaterialPriceVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import feign.Response;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.multipart.MultipartHttpServletRequest;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * Registered as the bean "outStoreService"; selectById, saveOrUpdate, queryPage and removeByIds
 * come from BaseServiceImpl over OutStoreMapper.
 */
@Service("outStoreService")
public class OutStoreServiceImpl extends BaseServiceImpl<OutStoreMapper, OutStoreEntity> implements IOutStoreService {
	private Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * 分布式锁标识
	 */
	private final String OPERATE = "ZDS_MATERIAL_OUT";
	/**
	 * Used as the attachment source type when files are stored, queried or deleted, as the prefix
	 * of every lock key, and as the source bill type code on each stock flow line.
	 */
	private static final String BILL_TYPE = "EJCBT202312000011";

	/**
	 * 推送订单服务地址
	 */
	private final String PUSH_BILL_SERVER_URL = "/ejc-zdssupbusiness-web/openapi/outRecord/saveOutStore";

	/**
	 * 作废订单服务地址
	 */
	private final String DELPUSH_BILL_SERVER_URL = "/ejc-zdssupbusiness-web/openapi/outRecord/deleteOutStore";

	/**
	 * 签字信息回写服务地址
	 */
	private static final String BILL_WITER_BACK_SERVER_URL = "/ejc-zdssupbusiness-web/openapi/outRecord/supSignSync";

	/**
	 * 业务对象编码
	 */
	private static final String BILL_CODE = "ZDS_MATERIAL_OUT";

	/**
	 * 给附件传的字段用来确定是合作方签字信息
	 */
	private static final String supSignFileSourceType = "stopMSupplier";

	/**
	 * 领料出库
	 */
	private static final String BILL_NAME = "领料出库";

	/**
	 * updateBillConfirmState compares the raw data of the link-system response with this exact
	 * text; on a match it treats the call as refused and returns the text unchanged.
	 */
	private static final String noPower = "无权限访问该服务，请先联系管理员进行授权！";

	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IStoreManageApi storeManageApi;

	/**
	 * Each locking method borrows one connection from this pool; releaseLock closes it again.
	 */
	@Autowired
	private JedisPool jedisPool;

	@Autowired
	private IProSupplierApi proSupplierApi;

	@Autowired
	private IAttachmentApi attachmentApi;

	/**
	 * Carries all cross-system calls; each call names the bill's sub supplier id as the target
	 * system.
	 */
	@Autowired
	private ISystemDataPushService systemDataPushService;

	@Autowired
	private IOrgApi iOrgApi;

	@Autowired
	private IUserApi userApi;

	@Autowired
	private IStoreFlowApi storeFlowApi;

	/**
	 * Supplies the per-material quota quantities that validateOutNum checks lines against.
	 */
	@Autowired
	private ISubsetMaterialService subsetService;

	/**
	 * queryConfirmEnable queries settings, then contractors, then signers through these three
	 * services, in that order.
	 */
	@Autowired
	private IProSubContractorService contractorService;

	@Autowired
	private IProSubSignerService signerService;

	@Autowired
	private IProPickSettingService settingService;

	/**
	 * pushBillToSupCenter uses this to swap the local picker id for the supplier-side user id
	 * before sending.
	 */
	@Autowired
	private IProSubPickerService subPickerService;

	private static final String DEV_TEST_SUPPLIER_ID = "589112141802405909";

	/**
	 * Checks first and persists afterwards: validateStoreNum (which also rewrites each line's
	 * storeNum) and validateOutNum run before any write, so a failed check saves nothing. The
	 * method returns the bill reloaded through queryDetail.
	 */
	@Override
	public CommonResponse<OutStoreVO> saveOrUpdate(OutStoreVO outStoreVO) {
		// Rows marked "del" are left out only for this emptiness check; the whole list, "del" rows
		// included, is still mapped into the entity below.
		List<OutStoreSubVO> saveList = outStoreVO.getOutStoreSubList().stream()
				.filter(x -> !"del".equals(x.getRowState())).collect(Collectors.toList());
		if (CollectionUtils.isEmpty(saveList)) {
			throw new BusinessException("材料明细不能为空!");
		}
		validateStoreNum(outStoreVO);
		validateOutNum(outStoreVO);
		// Looks up the org code only when it is blank and an id is present; if the lookup fails,
		// the code stays blank and no error is raised.
		if (StringUtils.isEmpty(outStoreVO.getParentOrgCode()) && outStoreVO.getParentOrgId() != null) {
			CommonResponse<OrgVO> orgResponse = iOrgApi.getOneById(outStoreVO.getParentOrgId());
			if (orgResponse.isSuccess()) {
				outStoreVO.setParentOrgCode(orgResponse.getData().getCode());
			}
		}
		if (StringUtils.isEmpty(outStoreVO.getOrgCode()) && outStoreVO.getOrgId() != null) {
			CommonResponse<OrgVO> orgResponse = iOrgApi.getOneById(outStoreVO.getOrgId());
			if (orgResponse.isSuccess()) {
				outStoreVO.setOrgCode(orgResponse.getData().getCode());
			}
		}
		OutStoreEntity entity = BeanMapper.map(outStoreVO, OutStoreEntity.class);
		// An id of null or 0 both count as a new bill and get a fresh code; an existing bill keeps
		// its code.
		if (entity.getId() == null || entity.getId() == 0) {
			BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), outStoreVO);
			CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
			if (!billCode.isSuccess()) {
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
			entity.setBillCode(billCode.getData());
		}
		// Every save, edits included, sets the sign status back to 0 and the push flag back to not
		// pushed, which clears earlier sign and push results.
		entity.setSignStatus(0);
		entity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
		// On an edit the stored creator is kept; the current user is filled in only when the
		// creator is missing.
		if (entity.getCreateUserId() == null) {
			entity.setCreateUserId(InvocationInfoProxy.getUserid());
		}
		super.saveOrUpdate(entity, false);
		// Reloading through queryDetail gives the caller current surplus numbers and the confirm
		// flag, not just the values that were submitted.
		return CommonResponse.success("保存或修改单据成功！", queryDetail(entity.getId()));
	}

	/**
	 * 按仓库分组调用库存出库接口
	 *
	 * @param entity
	 * @param outEffectiveON
	 * @return
	 */
	@Override
	public Boolean inOutStore(OutStoreEntity entity, Boolean outEffectiveON) {
		// Groups the lines by storeId and sends one stock request per store. Collectors.groupingBy
		// rejects a null key, so every line needs a storeId. For example, lines in stores 1, 1 and
		// 2 lead to two inOutStore calls, with two flow lines and one flow line.
		Map<Long, List<OutStoreSubEntity>> map =
				entity.getOutStoreSubList().stream().collect(Collectors.groupingBy(OutStoreSubEntity::getStoreId));
		// A bill with no lines at all returns true without calling the stock service.
		if (map.values().stream().flatMap(Collection::stream).count() == 0) {
			return true;
		}
		for (Long storeId : map.keySet()) {
			StoreManageVO storeManageVO = new StoreManageVO();
			storeManageVO.setStoreId(storeId);
			storeManageVO.setSourceId(entity.getId());
			storeManageVO.setInOutTypeEnum(InOutTypeEnum.领料出库);
			// outEffectiveON is passed through unchanged; updateBillSupSignSyncInfo and
			// updateBillConfirmState pass true, and saveOutStore passes false.
			storeManageVO.setOutEffectiveON(outEffectiveON);
			ArrayList<FlowVO> flowVOS = new ArrayList<>();
			for (OutStoreSubEntity t : map.get(storeId)) {
				FlowVO flowVO = StoreManageUtil.getFlowVO(InOutTypeEnum.领料出库, 0);
				flowVO.setStoreId(t.getStoreId());
				flowVO.setStoreName(t.getStoreName());
				flowVO.setProjectId(entity.getProjectId());
				flowVO.setProjectName(entity.getProjectName());
				flowVO.setOrgId(entity.getOrgId());
				flowVO.setOrgName(entity.getOrgName());
				flowVO.setParentOrgId(entity.getParentOrgId());
				flowVO.setParentOrgName(entity.getParentOrgName());
				flowVO.setParentOrgCode(entity.getParentOrgCode());
				flowVO.setEmployeeId(entity.getEmployeeId());
				flowVO.setEmployeeName(entity.getEmployeeName());
				// The sub supplier fills both the supplier fields and the pick unit fields of each
				// flow line.
				flowVO.setSupplierId(entity.getSubSupplierId());
				flowVO.setSupplierName(entity.getSubSupplierName());
				flowVO.setMaterialCategoryId(t.getMaterialTypeId());
				flowVO.setMaterialCategoryName(t.getMaterialTypeName());
				flowVO.setMaterialCategoryCode(t.getMaterialTypeCode());
				flowVO.setMaterialId(t.getMaterialId());
				flowVO.setMaterialCode(t.getMaterialCode());
				flowVO.setMaterialName(t.getMaterialName());
				flowVO.setMaterialSpec(t.getPropertyValue());
				flowVO.setBrandId(t.getBrandId());
				flowVO.setBrandName(t.getBrandName());
				flowVO.setProductCode(t.getProductCode());
				flowVO.setMaterialUnitId(t.getUnitId());
				flowVO.setMaterialUnitName(t.getUnitName());
				flowVO.setSourceBillDetailRemark(t.getMemo());
				flowVO.setTaxRate(t.getTaxRate());
				flowVO.setTaxPrice(t.getTaxPrice());
				flowVO.setPrice(t.getPrice());
				flowVO.setNum(t.getNum());
				flowVO.setTaxMny(t.getTaxMoney());
				flowVO.setMny(t.getMoney());
				flowVO.setTax(t.getOutTax());
				flowVO.setUseFor(entity.getUseFor());
				flowVO.setSubEmployeeName(entity.getSubEmployeeName());
				flowVO.setPickUnitId(entity.getSubSupplierId());
				flowVO.setPickUnitName(entity.getSubSupplierName());
				flowVO.setPickContractId(entity.getSubContractId());
				flowVO.setPickContractName(entity.getSubContractName());
				flowVO.setSourceId(entity.getId());
				// The source id and source detail id tie each stock flow to this bill and line;
				// inOutStoreRollback later finds the flows by the bill id alone.
				flowVO.setSourceDetailId(t.getId());
				flowVO.setSourceBillCode(entity.getBillCode());
				flowVO.setSourceBillDate(entity.getOutDate());
				// Each line's row state goes to the stock side as it is, including any "del"
				// marker.
				flowVO.setRowState(t.getRowState());
				flowVO.setSourceBillTypeCode(BILL_TYPE);
				flowVO.setSourceBillTypeName(BILL_NAME);
				flowVO.setSourceType(1);
				flowVO.setSourceBillRemark(entity.getMemo());
				flowVO.setPickType(entity.getClaimType());
				// getEnumByStateCode is dereferenced directly, so the bill's claimType must match
				// a ClaimTypeEnum code.
				flowVO.setPickTypeName(ClaimTypeEnum.getEnumByStateCode(entity.getClaimType()).getDescription());
				flowVOS.add(flowVO);
			}
			storeManageVO.setFlowVOList(flowVOS);
			logger.info("调用库存参数：————" + JSONObject.toJSONString(storeManageVO));
			CommonResponse<StoreManageVO> response = storeManageApi.inOutStore(storeManageVO);
			// The first store that fails throws a BusinessException carrying the stock service
			// message; stores that come after it are not called.
			if (!response.isSuccess()) {
				throw new BusinessException("调用库存管理失败,错误信息：" + response.getMsg());
			}
		}
		return true;
	}

	@Override
	public Boolean inOutStoreRollback(OutStoreEntity entity, Boolean outEffectiveON) {
		// Sends no lines, only the bill id, once per store that appears among the lines. For
		// example, lines in stores 1, 1 and 2 lead to two rollback calls, each naming this bill
		// id.
		Map<Long, List<OutStoreSubEntity>> map =
				entity.getOutStoreSubList().stream().collect(Collectors.groupingBy(OutStoreSubEntity::getStoreId));
		for (Long storeId : map.keySet()) {
			StoreManageVO storeManageVO = new StoreManageVO();
			storeManageVO.setStoreId(storeId);
			storeManageVO.setSourceIdsForRollBack(new ArrayList<>(Arrays.asList(entity.getId())));
			storeManageVO.setInOutTypeEnum(InOutTypeEnum.领料出库);
			storeManageVO.setOutEffectiveON(outEffectiveON);
			logger.info("调用库存参数：————" + JSONObject.toJSONString(storeManageVO));
			CommonResponse<StoreManageVO> response = storeManageApi.inOutStoreRollback(storeManageVO);
			if (!response.isSuccess()) {
				throw new BusinessException("调用库存管理失败,错误信息：" + response.getMsg());
			}
		}
		return true;
	}

	@Override
	public CommonResponse<String> del(List<OutStoreVO> vos) {
		// Only the ids of the given VOs are used; this method makes no stock rollback and sends no
		// notice to the supplier.
		List<Long> ids = vos.stream().map(BaseVO::getId).collect(Collectors.toList());
		super.removeByIds(ids, true);
		return CommonResponse.success("删除成功！");
	}

	/**
	 * 签字信息回写，系统级接口
	 */
	@Override
	public String updateBillSupSignSyncInfo(HttpServletRequest request) {
		// System-level receiver for signature data from the linked system. It reads the form
		// parameters, loads the bill by billId, locks it, stores the uploaded files as
		// attachments, marks the bill signed, saves it and posts the stock with outEffectiveON
		// true. It returns null on success and a message on failure.
		String authority = request.getHeader("authority");
		String msg = null;
		// 分布式锁
		Jedis jedis = null;
		boolean locked = false;
		String billId = request.getParameter("billId");
		String supOperatorName = request.getParameter("supOperatorName");
		String supOperatorPhone = request.getParameter("supOperatorPhone");
		String supOperatorUserCode = request.getParameter("supOperatorUserCode");
		// supOperateTime arrives as epoch milliseconds, as updateBillConfirmState sends it; a
		// missing or non-numeric value throws here, before any lock is taken.
		Date supOperateTime = new Date(Long.parseLong(request.getParameter("supOperateTime")));
		String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
		// Maps each uploaded file name to its attachment source type; FileUtil uses it when
		// storing the files.
		Map<String, String> mp = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
		// 根据id查询本地数据
		OutStoreEntity outStoreEntity = super.selectById(billId);
		outStoreEntity.setSupOperateTime(supOperateTime);
		outStoreEntity.setSupOperatorName(supOperatorName);
		outStoreEntity.setSupOperatorPhone(supOperatorPhone);
		outStoreEntity.setSupOperatorUserCode(supOperatorUserCode);
		// Same key as pushBillToSupCenter and updatePushBill, so these three operations on one
		// bill shut each other out.
		String key = BILL_TYPE + "::" + outStoreEntity.getId().toString();
		try {
			jedis = jedisPool.getResource();
			// 加锁
			locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
			if (!locked) {
				logger.error("单据id-{}签字信息回写加锁失败！", outStoreEntity.getId());
				return "单据签字信息回写加锁失败";
			}
			// The request must be multipart; a failed cast is caught below and becomes the failure
			// message.
			Map<String, List<Long>> attachIdsMap = FileUtil.getInstance()
					.handleReqFile((MultipartHttpServletRequest) request, mp, BILL_TYPE, authority,
							outStoreEntity.getId().toString());
			List<Long> attchIdsList = new ArrayList<>();
			// Merges the id lists for each file into one list and skips empty ones.
			for (List<Long> attachIds : attachIdsMap.values()) {
				if (CollectionUtils.isNotEmpty(attachIds)) {
					attchIdsList.addAll(attachIds);
				}
			}
			outStoreEntity.setAttachIds(attchIdsList);
			// 1 marks the bill signed; saveOrUpdate and updatePushBill set it back to 0.
			outStoreEntity.setSignStatus(1);
			super.saveOrUpdate(outStoreEntity, false);
			// Stock is posted after the save; an exception from either is logged and returned as
			// the failure message, not thrown.
			inOutStore(outStoreEntity, true);
		} catch (Exception e) {
			logger.error("单据id-{}签字信息回写异常，", outStoreEntity.getId(), e);
			msg = "单据签字信息回写失败！";
			return msg;
		} finally {
			// Runs on the early returns as well, so the connection is always given back.
			releaseLock(jedis, locked, key, OPERATE);
		}
		return msg;
	}

	/**
	 * 释放分布式锁
	 *
	 * @param jedis
	 * @param locked
	 * @param key
	 * @param operate
	 */
	public void releaseLock(Jedis jedis, boolean locked, String key, String operate) {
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

	/**
	 * 推送订单服务
	 *
	 * @param entity
	 */
	@Override
	public boolean pushBillToSupCenter(OutStoreEntity entity) {
		// Bills with claim type 2 are never pushed and return false before any lock or remote
		// call.
		if (null != entity.getClaimType() && 2 == entity.getClaimType().intValue()) {
			return false;
		}
		// 分布式锁
		boolean locked = false;
		// 接口同步处理标记
		boolean syncFlag = false;
		String key = BILL_TYPE + "::" + entity.getId().toString();
		// The system code is stamped on the caller's entity before the copy is made, so both the
		// caller's entity and the pushed data carry it.
		CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
		if (!ejcCloudSystemCode.isSuccess()) {
			logger.error("推送计量单据-{}失败，获取当前系统编码失败,{}", entity.getId(), ejcCloudSystemCode.getMsg());
			return false;
		}
		entity.setSystemId(ejcCloudSystemCode.getData());
		// The picker swap below is made on the mapped copy, not on entity; if no picker is found,
		// the local id is sent as it is.
		OutStoreEntity copyEntity = BeanMapper.map(entity, OutStoreEntity.class);
		if (null != copyEntity.getSubEmployeeId()) {
			ProSubPickerEntity picker = subPickerService.selectById(copyEntity.getSubEmployeeId());
			if (null != picker) {
				copyEntity.setSubEmployeeId(picker.getSupUserId());
			}
		}
		// The connection is taken before the try block, so if getResource throws, the exception
		// reaches the caller and no release is needed.
		Jedis jedis = jedisPool.getResource();
		try {
			// 加锁
			locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
			if (!locked) {
				logger.error("单据推送失败，单据锁获取失败！");
				return false;
			}
			//发送推送请求
			Map<String, String> paramMap = new HashMap();
			SupOutStoreVO supOutStoreVO = BeanMapper.map(copyEntity, SupOutStoreVO.class);
			List<SupOutStoreSubVO> subVOS =
					BeanMapper.mapList(copyEntity.getOutStoreSubList(), SupOutStoreSubVO.class);
			supOutStoreVO.setOutStoreSubList(subVOS);
			paramMap.put("transData", JSONObject.toJSONString(supOutStoreVO));
			//查询文件信息
			CommonResponse<List<AttachmentVO>> fileResp =
					attachmentApi.queryListBySourceId(entity.getId(), BILL_TYPE, null, null);
			Map<String, Map<String, InputStream>> files = new HashMap<>();
			if (fileResp.isSuccess()) {
				List<AttachmentVO> fileList = fileResp.getData();
				Map<String, String> fileSourceTypeMap = new HashMap<>();
				List<Long> fileIds = new ArrayList<>();
				for (AttachmentVO attach : fileList) {
					// The mapping is keyed by file name, so two attachments with the same name end
					// up as one entry.
					fileSourceTypeMap.put(attach.getFileName(), attach.getSourceType());
					fileIds.add(attach.getId());
				}
				paramMap.put("nameSourceTypeMapping", JSONObject.toJSONString(fileSourceTypeMap));
				if (CollectionUtils.isNotEmpty(fileList)) {
					// Each downloaded stream is wrapped in its own single-entry map under its file
					// key, the nested shape that the push call takes.
					Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
					fileMap.keySet().stream().forEach(fileKey -> {
						Map<String, InputStream> file = new HashMap<>(1);
						file.put(fileKey, fileMap.get(fileKey));
						files.put(fileKey, file);
					});
				}
			} else {
				logger.error("获取出库单据id-{}对应附件信息失败, {}", entity.getId(), fileResp.getMsg());
			}
			logger.info("向供应商-{}推送计量单据参数-{}", entity.getSubSupplierId(),
					JSONObject.toJSONString(paramMap));
			CommonResponse<String> syncReqResp = systemDataPushService
					.exchangeDataAndFilesWithEachLinkSystem(PUSH_BILL_SERVER_URL, paramMap,
							entity.getSubSupplierId().toString(), files);
			// Success needs two checks: the transport call must succeed, and the CommonResponse
			// parsed from its data must succeed too; only then does the method return true.
			if (syncReqResp.isSuccess()) {
				CommonResponse<String> billPushResp =
						JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
				if (billPushResp.isSuccess()) {
					syncFlag = true;
				} else {
					logger.error("供方id-{}处理推送订单单据id-{}失败, {}",
							new Object[] {entity.getSubSupplierId(), entity.getId(), billPushResp.getMsg()});
				}
			} else {
				logger.error("发送请求推送订单单据id-{}给供方id-{}失败, {}",
						new Object[] {entity.getId(), entity.getSubSupplierId(), syncReqResp.getMsg()});
			}
		} catch (Exception e) {
			logger.error("推送出库单据id-{}给供方id-{} 异常，",
					new Object[] {entity.getId(), entity.getSubSupplierId(), e});
			return syncFlag;
		} finally {
			releaseLock(jedis, locked, key, OPERATE);
		}
		return syncFlag;

	}

	/**
	 * 推送单据 作废更新订单-通知供应商
	 */
	@Override
	public CommonResponse<String> updatePushBill(OutStoreEntity entity) {
		// 分布式锁
		boolean locked = false;
		String key = BILL_TYPE + "::" + entity.getId().toString();
		CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
		if (!ejcCloudSystemCode.isSuccess()) {
			logger.error("推送单据-{}失败，获取当前系统编码失败,{}", entity.getId(), ejcCloudSystemCode.getMsg());
			return CommonResponse.error("推送供方异常!");
		}
		entity.setSystemId(ejcCloudSystemCode.getData());
		entity.setSignStatus(0);
		baseMapper.updateById(entity);
		logger.info("修改签字信息：{}", JSONObject.toJSONString(entity));
		Jedis jedis = jedisPool.getResource();
		try {
			// 加锁
			locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
			// A lock that is held is reported as an error response, not thrown, unlike the remote
			// failures below.
			if (!locked) {
				logger.error("单据作废失败，单据锁获取失败！");
				return CommonResponse.error("单据作废失败，单据锁获取失败!");
			}
			Map<String, String> paramMap = new HashMap();
			paramMap.put("id", entity.getId().toString());
			paramMap.put("systemId", entity.getSystemId());
			logger.info("单据id-{}弃审，通知供方-{}单据作废!", entity.getSubSupplierId(), entity.getId());
			CommonResponse<String> syncReqResp = systemDataPushService
					.exchangeDataWithEachLinkSystem(DELPUSH_BILL_SERVER_URL, RequestMethod.POST,
							JSONObject.toJSONString(paramMap), entity.getSubSupplierId().toString());
			if (syncReqResp.isSuccess()) {
				CommonResponse<String> supHandleResp =
						JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
				// On success the supplier's own parsed response goes back to the caller.
				if (supHandleResp.isSuccess()) {
					return supHandleResp;
				} else {
					logger.error("供方-{}处理作废单据id-{}作废失败, {}",
							new Object[] {entity.getSubSupplierId(), entity.getId(), supHandleResp.getMsg()});
					// Thrown inside the try block, so the catch below replaces it with the generic
					// "推送供方异常!" message, and the supplier message survives only in the log.
					throw new BusinessException(supHandleResp.getMsg());
				}
			} else {
				logger.error("发送请求通知供方-{} 单据id-{}作废失败, {}",
						new Object[] {entity.getSubSupplierId(), entity.getId(), syncReqResp.getMsg()});
				throw new BusinessException(syncReqResp.getMsg());
			}
		} catch (Exception e) {
			logger.error("通知供方单据id-{}作废异常，", entity.getId(), e);
			throw new BusinessException("推送供方异常!");
		} finally {
			releaseLock(jedis, locked, key, OPERATE);
		}
	}

	/**
	 * 单据签字信息回写发送请求
	 */
	@Override
	public String updateBillConfirmState(OutStoreVO vo) {
		String msg = null;
		// 分布式锁
		Jedis jedis = null;
		boolean locked = false;
		// The "::sup" suffix keeps this lock apart from the bill lock used by the push, cancel and
		// sign-sync methods.
		String key = BILL_TYPE + "::" + vo.getId().toString() + "::sup";
		CommonResponse<List<AttachmentVO>> attachsResp =
				attachmentApi.queryListBySourceId(vo.getId(), BILL_TYPE, supSignFileSourceType, null);
		if (!attachsResp.isSuccess()) {
			logger.error("查询id-{}单据类型-{}当前签字文件-{},信息失败， {}",
					new Object[] {vo.getId(), BILL_TYPE, supSignFileSourceType, attachsResp.getMsg()});
			return "查询签字文件信息失败!";
		}
		AttachmentVO supSignFile =
				attachsResp.getData().stream().findFirst().orElse(new AttachmentVO());
		// 查询签字人信息
		CommonResponse<UserVO> userResp = userApi.findUserByUserId(InvocationInfoProxy.getUserid());
		if (!userResp.isSuccess()) {
			logger.error("查询当前用户id-{},信息失败， {}", InvocationInfoProxy.getUserid(), userResp.getMsg());
			return "查询当前用户信息失败!";
		}
		UserVO user = userResp.getData();
		logger.info("用户{}对单据id-{}进行确认操作！", user.getUserName(), vo.getId());
		OutStoreEntity entity = super.selectById(vo.getId());
		// These checks run outside the try block, so their BusinessException reaches the caller
		// instead of becoming a returned message.
		validateStoreNum(BeanMapper.map(entity, OutStoreVO.class));
		validateOutNum(BeanMapper.map(entity, OutStoreVO.class));
		entity.setSupOperateTime(new Date());
		entity.setSupOperatorPhone(user.getUserMobile());
		entity.setSupOperatorName(user.getUserName());
		entity.setSupOperatorUserCode(user.getUserCode());
		entity.setSupOperateFileId(supSignFile.getId());
		// Only confirmState comes from the request; every other field is read from the stored
		// bill.
		entity.setConfirmState(vo.getConfirmState());
		try {
			jedis = jedisPool.getResource();
			// 加锁
			locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
			if (!locked) {
				return "单据已被修改，请勿重复操作！";
			}
			Map<String, InputStream> signFile = new HashMap<>();
			Map<String, Map<String, InputStream>> files = new HashMap<>();
			Map<String, String> nameSourceTypeMapping = new HashMap<>();
			// The file, its nested map entry and its name-to-source-type mapping are added only
			// when a signature attachment exists; otherwise an empty mapping "{}" is sent.
			if (supSignFile.getId() != null) {
				Response fileResp = attachmentApi.downloadFileById(supSignFile.getId());
				signFile.put(supSignFile.getFileName(), fileResp.body().asInputStream());
				files.put(supSignFile.getFileName(), signFile);
				nameSourceTypeMapping.put(supSignFile.getFileName(), supSignFile.getSourceType());
			}
			Map<String, String> params = new HashMap<>();
			params.put("nameSourceTypeMapping", JSONObject.toJSONString(nameSourceTypeMapping));
			// Sends sourceId, the id the bill had in the pushing system, so that
			// updateBillSupSignSyncInfo there can find the bill by it.
			params.put("billId", entity.getSourceId());
			params.put("supOperatorName", entity.getSupOperatorName());
			params.put("supOperatorPhone", entity.getSupOperatorPhone());
			params.put("supOperatorUserCode", entity.getSupOperatorUserCode());
			params.put("supOperateTime", String.valueOf(entity.getSupOperateTime().getTime()));
			params.put("confirmState", entity.getConfirmState());
			logger.info("单据-{}id-{}已签字，通知单据推送方systemId-{},参数-{}",
					new Object[] {BILL_NAME, entity.getId(), entity.getSystemId(),
							JSONObject.toJSONString(params)});
			CommonResponse<String> backResp = systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(
					BILL_WITER_BACK_SERVER_URL, params, entity.getSubSupplierId().toString(), files);
			logger.error("单据-{}签字信息回写发送请求结果，{}", BILL_NAME, JSONObject.toJSONString(backResp));
			if (backResp.isSuccess()) {
				// The transport can succeed while its data is the permission refusal text; in that
				// case the text is returned and nothing is saved.
				if (noPower.equals(backResp.getData())) {
					logger.error("发送请求URL-{}给系统-{}失败, {}",
							new Object[] {BILL_WITER_BACK_SERVER_URL, entity.getSystemId(), backResp.getData()});
					return backResp.getData();
				}
				CommonResponse<String> operateResp =
						JSONObject.parseObject(backResp.getData(), CommonResponse.class);
				if (!operateResp.isSuccess()) {
					logger.error("单据-{}id-{}签字信息回调处理失败，{}",
							new Object[] {BILL_NAME, entity.getId(), operateResp.getMsg()});
					return "确认信息回调处理失败";
				}
			} else {
				logger.error("单据-{}id-{}签字信息回写发送请求失败，{}",
						new Object[] {BILL_NAME, entity.getId(), backResp.getMsg()});
				return "领料出库确认信息回写发送请求失败";
			}
			// Saves only after the remote side has accepted, so the local bill stays unchanged if
			// the write-back fails.
			super.saveOrUpdate(entity, false);
			// "1" posts the stock and "2" reverses it; any other confirmState saves the bill
			// without calling the stock service.
			if ("1".equals(vo.getConfirmState())) { //同意
				inOutStore(entity, true);
			} else if ("2".equals(vo.getConfirmState())) { //驳回
				inOutStoreRollback(entity, false);
			}
		} catch (Exception e) {
			logger.error("单据-{}id-{}签字异常，", new Object[] {BILL_NAME, entity.getId(), e});
			msg = "操作失败！";
			return msg;
		} finally {
			releaseLock(jedis, locked, key, OPERATE);
		}
		return msg;
	}

	@Override
	public Map<Long, Boolean> queryConfirmEnable(List<Long> projectIds, List<Long> contractIds) {
		if (CollectionUtils.isEmpty(contractIds)) {
			return new HashMap<>();
		}
		QueryParam param = new QueryParam();
		param.getParams().put("projectId", new Parameter("in", projectIds));
		List<ProPickSettingEntity> list = settingService.queryList(param);
		if (CollectionUtils.isEmpty(list)) {
			return new HashMap<>();
		}
		List<Long> settingIds = list.stream().map(BaseEntity::getId).collect(Collectors.toList());
		QueryParam cparam = new QueryParam();
		// This contractor query only decides whether to go on: if it is empty the method stops,
		// and its results are not used to filter the signers.
		cparam.getParams().put("settingId", new Parameter("in", settingIds));
		cparam.getParams().put("contractId", new Parameter("in", contractIds));
		List<ProSubContractorEntity> contList = contractorService.queryList(cparam);
		if (CollectionUtils.isEmpty(contList)) {
			return new HashMap<>();
		}
		List<Long> ids = contList.stream().map(x -> x.getId()).distinct().collect(Collectors.toList());
		QueryParam queryParam = new QueryParam();
		queryParam.getParams().put("contractId", new Parameter("in", contractIds));
		// Signers are filtered by the given contract ids alone.
		List<ProSubSignerEntity> userList = signerService.queryList(queryParam);
		if (CollectionUtils.isEmpty(userList)) {
			return new HashMap<>();
		}
		Map<Long, Boolean> map = new HashMap<>();
		for (ProSubSignerEntity vo : userList) {
			// Only signers whose sign employee id equals the current user id add an entry; a
			// contract with several such signers is still written once.
			if ((InvocationInfoProxy.getUserid()).equals(vo.getSignEmpId())) {
				map.put(vo.getContractId(), true);
			}
		}
		return map;
	}

	@Override
	public OutStoreVO queryDetail(Long id) {
		OutStoreEntity entity = super.selectById(id);
		OutStoreVO vo = BeanMapper.map(entity, OutStoreVO.class);
		// Builds one-element lists; a null project or contract id goes in as a null element.
		List<Long> projectIds = new ArrayList<>(Arrays.asList(vo.getProjectId()));
		List<Long> contractIds = new ArrayList<>(Arrays.asList(vo.getSubContractId()));
		Map<Long, Boolean> confirmMap = queryConfirmEnable(projectIds, contractIds);
		if (confirmMap.containsKey(vo.getSubContractId())) {
			vo.setConfirmEnable(confirmMap.get(vo.getSubContractId()));
		}
		// Committed and passed bills return before the surplus lookup, so no stock calls are made
		// for them.
		if (BillStateEnum.COMMITED_STATE.getBillStateCode().equals(entity.getBillState())
				|| BillStateEnum.PASSED_STATE.getBillStateCode().equals(entity.getBillState())) {
			return vo;
		}
		Map<String, SurplusVO> storeMap = getStoreMap(vo);
		List<OutStoreSubVO> detailList = vo.getOutStoreSubList();
		for (OutStoreSubVO detail : detailList) {
			// Same key format as getStoreMap. For example, store 5, material 12 and a null brand
			// give "5-12-null", since string concatenation prints null as "null".
			String key = detail.getStoreId() + "-" + detail.getMaterialId() + "-" + detail.getBrandId();
			if (storeMap.containsKey(key)) {
				detail.setStoreNum(storeMap.get(key).getSurplusNum());
			} else {
				// Lines that the stock service did not return get null, so an unknown amount stays
				// apart from a zero amount.
				detail.setStoreNum(null);
			}
		}
		return vo;
	}

	/**
	 * Lines without a storeId are skipped, but "del" rows are included. One getNewSurplusNum call
	 * is made per store, and a failed or empty response is skipped without an error. Keys use the
	 * loop's storeId, not the storeId in the response.
	 */
	private Map<String, SurplusVO> getStoreMap(OutStoreVO vo) {
		Map<Long, List<OutStoreSubVO>> map =
				vo.getOutStoreSubList().stream().filter(x -> x.getStoreId() != null).collect(Collectors.groupingBy(OutStoreSubVO::getStoreId));
		Map<String, SurplusVO> storeMap = new HashMap<>();
		// No lines with a store means no remote calls and an empty map.
		if (map.values().stream().flatMap(Collection::stream).count() == 0) {
			return storeMap;
		}
		for (Long storeId : map.keySet()) {
			ArrayList<SurplusVO> vos = new ArrayList<>();
			for (OutStoreSubVO t : map.get(storeId)) {
				SurplusVO surplusVO = new SurplusVO();
				surplusVO.setStoreId(t.getStoreId());
				surplusVO.setMaterialCategoryId(t.getMaterialTypeId());
				surplusVO.setMaterialId(t.getMaterialId());
				surplusVO.setBrandId(t.getBrandId());
				vos.add(surplusVO);
			}
			logger.info("调用库存参数：————" + JSONObject.toJSONString(vos));
			CommonResponse<List<SurplusVO>> response = storeFlowApi.getNewSurplusNum(vos);
			if (!response.isSuccess() || CollectionUtils.isEmpty(response.getData())) {
				continue;
			}
			// Collectors.toMap has no merge function here, so the response must not hold two
			// entries with the same material and brand for one store.
			Map<String, SurplusVO> priceMap =
					response.getData().stream().collect(Collectors.toMap(k -> storeId + "-" + k.getMaterialId() + "-" + k.getBrandId(), k -> k));
			storeMap.putAll(priceMap);
		}
		return storeMap;
	}

	@Override
	public Boolean validateStoreNum(OutStoreVO vo) {
		OutStoreEntity dbEntity = null;
		// The stored bill is loaded only when sourceType is not INTEGER_YES and an id is present;
		// finding it means the bill was saved before.
		if (!PlanConstant.INTEGER_YES.equals(vo.getSourceType()) && null != vo.getId()) {
			dbEntity = super.selectById(vo.getId());
		}
		// 调用库存的接口验证库存可用，并重新赋值vo里面的storeNum字段
		Map<String, SurplusVO> storeMap = getStoreMap(vo);
		List<OutStoreSubVO> detailList = vo.getOutStoreSubList().stream()
				.filter(x -> !"del".equals(x.getRowState())).collect(Collectors.toList());
		for (OutStoreSubVO detail : detailList) {
			String key = detail.getStoreId() + "-" + detail.getMaterialId() + "-" + detail.getBrandId();
			if (storeMap.containsKey(key)) {
				detail.setStoreNum(storeMap.get(key).getSurplusNum());
				logger.info("key:{}, storeNum:{}", key, detail.getStoreNum());
				// 已占用库存的单据，可用数量加回本单数量
				if (null != vo.getId() &&
						(PlanConstant.INTEGER_YES.equals(vo.getSourceType())
								&& BillStateEnum.COMMITED_STATE.getBillStateCode().equals(vo.getBillState())
								|| BillStateEnum.PASSED_STATE.getBillStateCode().equals(vo.getBillState())
								|| (!PlanConstant.INTEGER_YES.equals(vo.getSourceType()) && null != dbEntity))) {
					// Because && binds tighter than ||, the add-back applies when the id is set
					// and one of these holds: sourceType YES with state committed, state passed,
					// or sourceType not YES with a stored bill. For example, surplus 8 and
					// quantity 10 on a stored bill gives 18, which passes; a new bill keeps 8 and
					// is rejected.
					detail.setStoreNum(ComputeUtil.safeAdd(detail.getStoreNum(), detail.getNum()));
				}
				// Equal amounts pass; only a storeNum strictly below the line quantity throws.
				if (ComputeUtil.isLessThan(detail.getStoreNum(), detail.getNum())) {
					throw new BusinessException("【" + detail.getMaterialCode() + "】出库数量大于库存可用数量，不允许出库");
				}
			}
		}
		return true;
	}

	/**
	 * 校验领料出库时，出库数量如果大于限额数量，则不允许领料
	 *
	 * @param vo
	 * @return
	 */
	@Override
	public Boolean validateOutNum(OutStoreVO vo) {
		// Applies only to claim type ClaimTypeEnum.分包领料; other claim types pass without checks.
		if (ClaimTypeEnum.分包领料.getCode().equals(vo.getClaimType())) {
			List<OutStoreSubVO> detailList = vo.getOutStoreSubList().stream()
					.filter(x -> !"del".equals(x.getRowState())).collect(Collectors.toList());
			List<Long> materialIds = detailList.stream().map(x -> x.getMaterialId()).collect(Collectors.toList());
			Map<Long, BigDecimal> numMap =
					subsetService.getNumMap(vo.getProjectId(), vo.getSubContractId(), materialIds);
			for (OutStoreSubVO detail : detailList) {
				// Materials with no quota entry pass; a line quantity equal to the quota is
				// allowed.
				if (numMap.containsKey(detail.getMaterialId()) && ComputeUtil.isGreaterThan(detail.getNum(), numMap.get(detail.getMaterialId()))) {
					throw new BusinessException("【" + detail.getMaterialCode() + "】出库数量大于限额数量，不允许领料出库!");
				}
			}
		}
		return true;
	}

	/**
	 * 供应商申请 出库单同步保存
	 */
	@Override
	public boolean saveOutStore(HttpServletRequest request) {
		logger.info("进入领料出库保存接口>>>>>>>>>>>>>>>>>>>>>>>>");
		String authority = request.getHeader("authority");
		String transData = request.getParameter("transData");
		String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
		Map<String, String> mp = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
		logger.info("接收到数据transData：{}，nameSourceTypeMapping：{}", transData, nameSourceTypeMapping);
		OutStoreVO storeVO = JSONObject.parseObject(transData, OutStoreVO.class);
		// The id is required because it becomes this bill's primary key and its sourceId.
		if (null == storeVO || null == storeVO.getId()) {
			throw new BusinessException("领料出库信息为空！");
		}
		OutStoreEntity checkEntity = super.selectById(storeVO.getId());
		// An existing record with the same id is only logged; the save below goes on and
		// overwrites it.
		if (null != checkEntity) {
			logger.info("存在相同sourceID的数据，原数据:{}", JSONObject.toJSONString(checkEntity));
		} else {
			// Set before validateStoreNum so that a first-time bill does not take the
			// committed-state add-back there.
			storeVO.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
		}
		List<OutStoreSubVO> saveList = storeVO.getOutStoreSubList().stream()
				.filter(x -> !"del".equals(x.getRowState())).collect(Collectors.toList());
		if (CollectionUtils.isEmpty(saveList)) {
			throw new BusinessException("处置清单不能为空!");
		}
		validateStoreNum(storeVO);
		validateOutNum(storeVO);
		OutStoreEntity saveEntity = BeanMapper.map(storeVO, OutStoreEntity.class);
		saveEntity.setTenantId(InvocationInfoProxy.getTenantid());
		// The bill's own id, stored as a string, becomes sourceId; updateBillConfirmState later
		// sends it back as billId.
		saveEntity.setSourceId(String.valueOf(saveEntity.getId()));
		// Stored as committed whatever state arrived.
		saveEntity.setBillState(BillStateEnum.COMMITED_STATE.getBillStateCode());
		saveEntity.setSignStatus(PlanConstant.SIGN_STATUS_NO);
		// Each line records its parent bill id and its own id as its source ids.
		for (OutStoreSubEntity detail : saveEntity.getOutStoreSubList()) {
			detail.setSourceId(detail.getOutStoreId());
			detail.setSourceDetailId(detail.getId());
		}
		// No source id is passed here, unlike updateBillSupSignSyncInfo, which passes the bill id.
		Map<String, List<Long>> attachIdsMap =
				FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, mp, BILL_TYPE,
						authority, null);
		List<Long> attchIdsList = new ArrayList<>();
		for (List<Long> attachIds : attachIdsMap.values()) {
			if (CollectionUtils.isNotEmpty(attachIds)) {
				attchIdsList.addAll(attachIds);
			}
		}
		saveEntity.setAttachIds(attchIdsList);
		//进行出库单价、金额计算
		List<StoreManageVO> calcVo = getCalcParam(saveEntity);
		// One batch call prices the lines of every store; a failure throws before anything is
		// saved.
		CommonResponse<List<StoreManageVO>> calcResult = storeManageApi.surplusMaterialPriceBatch(calcVo);
		if (!calcResult.isSuccess()) {
			logger.error("接收供方申请 出库单sourceId:{},进行出库单价、金额计算失败: {}", saveEntity.getSourceId(),
					JSONObject.toJSONString(saveEntity));
			throw new BusinessException("出库单价、金额计算失败！");
		}
		List<StoreManageVO> calcData = calcResult.getData();
		Map<String, UseMaterialPriceVO> priceMap = new HashMap<>();
		for (StoreManageVO m : calcData) {
			// Keys are brandId, materialId and storeId joined with no separator. For example,
			// brand null, material 12 and store 5 give "null125". If the key repeats, the first
			// price is kept.
			priceMap.putAll(m.getUseMaterialPriceVOList().stream().collect(Collectors.toMap(item ->
							String.valueOf(item.getBrandId()) + item.getMaterialId().toString() +
									m.getStoreId().toString(), item -> item, (v1, v2) -> v1)));
		}
		// Totals start at zero and add up only the priced lines; lines without a price keep their
		// incoming amounts but are left out of the totals.
		saveEntity.setOutTaxMny(BigDecimal.ZERO);
		saveEntity.setOutMny(BigDecimal.ZERO);
		saveEntity.getOutStoreSubList().stream()
				.filter(sub -> priceMap.containsKey(String.valueOf(sub.getBrandId()) +
						sub.getMaterialId().toString() + sub.getStoreId().toString()))
				.forEach(sub -> {
					sub.setTaxMoney(priceMap.get(String.valueOf(sub.getBrandId()) + sub.getMaterialId().toString() +
							sub.getStoreId().toString()).getTaxMny());
					sub.setMoney(priceMap.get(String.valueOf(sub.getBrandId()) + sub.getMaterialId().toString() +
							sub.getStoreId().toString()).getMny());
					// Derived from the priced amounts. For example, money 100, tax money 113 and
					// quantity 10 give price 10, tax price 11.3, tax 13 and tax rate 13 (13 / 100
					// × 100).
					sub.setPrice(ComputeUtil.safeDiv(sub.getMoney(), sub.getNum()));
					sub.setTaxPrice(ComputeUtil.safeDiv(sub.getTaxMoney(), sub.getNum()));
					sub.setOutTax(ComputeUtil.safeSub(sub.getTaxMoney(), sub.getMoney()));
					sub.setTaxRate(ComputeUtil.safeMultiply(ComputeUtil.safeDiv(sub.getOutTax(), sub.getMoney()), new BigDecimal("100")));
					saveEntity.setOutMny(ComputeUtil.safeAdd(saveEntity.getOutMny(), sub.getMoney()));
					saveEntity.setOutTaxMny(ComputeUtil.safeAdd(saveEntity.getOutTaxMny(), sub.getTaxMoney()));
				});
		// The returned flag reflects only the save; an exception from the stock posting after it
		// reaches the caller.
		boolean flag = super.saveOrUpdate(saveEntity, false);
		//进行物资出库操作
		inOutStore(saveEntity, false);
		logger.info("领料出库保存接口结束<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
		return flag;
	}

	/**
	 * 库存单位调用接口参数转换
	 */
	private List<StoreManageVO> getCalcParam(OutStoreEntity saveEntity) {
		List<StoreManageVO> resp = new ArrayList<>();
		FlowVO tmpF = null;
		Map<Long, List<OutStoreSubEntity>> storeVosMap =
				saveEntity.getOutStoreSubList().stream().collect(Collectors.groupingBy(OutStoreSubEntity::getStoreId));
		for (Long storeId : storeVosMap.keySet()) {
			StoreManageVO s = new StoreManageVO();
			s.setSourceId(saveEntity.getId());
			s.setStoreId(storeId);
			for (OutStoreSubEntity sub : storeVosMap.get(storeId)) {
				tmpF = new FlowVO();
				tmpF.setStoreId(storeId);
				tmpF.setMaterialCategoryId(sub.getMaterialTypeId());
				tmpF.setMaterialCategoryCode(sub.getMaterialTypeCode());
				tmpF.setMaterialCategoryName(sub.getMaterialTypeName());
				tmpF.setMaterialId(sub.getMaterialId());
				tmpF.setMaterialCode(sub.getMaterialCode());
				tmpF.setMaterialName(sub.getMaterialName());
				tmpF.setBrandId(sub.getBrandId());
				tmpF.setBrandName(sub.getBrandName());
				tmpF.setNum(sub.getNum());
				// The list is created when the first line of a group arrives, and every group has
				// at least one line, so each returned VO has a non-null flow list.
				if (null == s.getFlowVOList()) {
					s.setFlowVOList(new ArrayList<>());
				}
				s.getFlowVOList().add(tmpF);
			}
			resp.add(s);
		}
		return resp;
	}

	/**
	 * 领料出库单撤回接口
	 * @param vo
	 * @return
	 */
	@Override
	public boolean delOutStore(OutStoreVO vo) {
		logger.info("进入领料出库单撤回接口>>>>>>>>>>>>>>>>>>>>>>>>");
		logger.info("接收到数据：{}", JSONObject.toJSONString(vo));
		if(vo.getId() == null){
			throw new BusinessException("领料出库单不存在");
		}
		OutStoreEntity checkEntity = super.selectById(vo.getId());
		if(checkEntity == null){
			throw new BusinessException("领料出库单不存在");
		}
		// The stored systemId came in with transData, stamped by the sender in
		// pushBillToSupCenter, so only that system can revoke the bill.
		if(vo.getSystemId() == null || !vo.getSystemId().equals(checkEntity.getSystemId())){
			throw new BusinessException("系统来源不匹配");
		}
		//删除附件信息
		CommonResponse<List<AttachmentVO>> fileResp =
				attachmentApi.queryListBySourceId(checkEntity.getId(), BILL_TYPE, null, null);
		// Attachments are deleted as one comma-joined id string; if the query fails or finds
		// nothing, the deletion step is skipped without an error.
		if(fileResp.isSuccess() && CollectionUtils.isNotEmpty(fileResp.getData())){
			logger.info("删除文件信息：{}", JSONObject.toJSONString(fileResp.getData()));
			String ids = fileResp.getData().stream().map(AttachmentVO::getId).map(String::valueOf).collect(Collectors.joining(","));
			attachmentApi.delete(ids);
		}
		//作废出库信息
		inOutStoreRollback(checkEntity,false);
		boolean flag = baseMapper.deleteOutStore(vo.getId());
		logger.info("领料出库单撤回成功<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
		return flag;
	}

	@Override
	public IPage<OutStoreVO> queryOutStoreList(QueryParam param) {
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.add("projectName");
		fuzzyFields.add("orgName");
		fuzzyFields.add("storeName");
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		IPage<OutStoreEntity> page = super.queryPage(param, false);
		IPage<OutStoreVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), OutStoreVO.class));
		return pageData;
	}
}
