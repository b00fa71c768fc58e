/*
 * Connects a material acceptance bill to the workflow's submit, return, approval and withdrawal
 * callbacks. Each callback reloads the bill through IAcceptService by id and then branches on
 * three values: acceptMaterialType "2" (scattered material booked against an expense account),
 * sourceType 0, 1 or 2, and acceptType. Before submission the bill is validated and, for type "2",
 * quantities are occupied on the expense account; a return or a withdrawal releases them again.
 * After approval the bill is made effective, pushed to a subcontractor, a supplier or the store,
 * and materials missing from the library are created and their ids written back to the details.
 * Withdrawal first checks references, signatures and ordering, then rolls back the store,
 * refreshes delivery and order state and clears the approval fields.
 */
package com.lorlalio.business.zdsmaterial.accept.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsmaterial.accept.AcceptVO;
import com.lorlalio.business.zdsmaterial.accept.bean.AcceptDetailEntity;
import com.lorlalio.business.zdsmaterial.accept.bean.AcceptEntity;
import com.lorlalio.business.zdsmaterial.accept.service.IAcceptService;
import com.lorlalio.business.zdsmaterial.cons.enums.ZDSMaterialCommonEnums;
import com.lorlalio.business.zdsmaterial.erp.bean.DeliveryEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.OrderEntity;
import com.lorlalio.business.zdsmaterial.erp.enums.DeliveryAcceptStatusEnums;
import com.lorlalio.business.zdsmaterial.erp.service.IDeliveryDetailService;
import com.lorlalio.business.zdsmaterial.erp.service.IDeliveryService;
import com.lorlalio.business.zdsmaterial.erp.service.IExpenseAccountDetailService;
import com.lorlalio.business.zdsmaterial.erp.service.IOrderService;
import com.lorlalio.business.zdsmaterial.erp.vo.OrderVO;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialService;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialSourceVO;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialVO;
import com.lorlalio.business.zdsstore.api.IStoreManageApi;
import com.lorlalio.business.zdsstore.consts.InOutTypeEnum;
import com.lorlalio.business.zdsstore.vo.StoreManageVO;
import com.lorlalio.business.zdssupplier.material.api.IMatSupplierApi;
import com.lorlalio.business.zdssupplier.material.vo.MatSupplierVO;
import com.lorlalio.business.zdssupplier.sub.api.ISubSupplierApi;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Callbacks report failure in two ways, by returning CommonResponse.error with a message or by
 * throwing BusinessException; the two withdrawal callbacks are transactional with rollbackFor
 * Exception.
 */
@Service("accept")
public class AcceptBpmServiceImpl implements ICommonBusinessService {

	@Autowired
	private IBillTypeApi billTypeApi;

	@Autowired
	private IAcceptService service;

	@Autowired
	private IStoreManageApi storeManageApi;

	@Autowired
	private IDeliveryService deliveryService;
	@Autowired
	private IOrderService orderService;
	@Autowired
	private IDeliveryDetailService deliveryDetailService;
	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private SessionManager sessionManager;

	@Autowired
	private IExpenseAccountDetailService expenseAccountDetailService;

	@Autowired
	private IMatSupplierApi  matSupplierApi;

	@Autowired
	private ISubSupplierApi subSupplierApi;
    /**
     * Bill type codes written into the material trace record: the first when the bill's source
     * type equals AcceptVO.其他收单, the second otherwise.
     */
    public static final String BILL_TYPE_OTHER_ACCEPT="EJCBT202312000020";
	public static final String BILL_TYPE_ACCEPT="EJCBT202312000001";

	/**
	 * Page paths for the trace record's link; each is appended to baseHost as is.
	 */
	public static final String PC_URL_OTHER_ACCEPT="ejc-zdsmaterial-frontend/#/otherAccept/card";
	public static final String PC_URL_ACCEPT="ejc-zdsmaterial-frontend/#/acceptList/acceptCard";

	@Autowired
	private IMaterialService materialService;

	/**
	 * Concatenated directly in front of the page path constants, with no separator added between
	 * them.
	 */
	@Value("${common.env.base-host}")
	private String baseHost;

	@Override
	public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode ){
		// The bill is loaded together with its detail list, which every later check reads.
		AcceptEntity entity = service.selectById(billId);

		//校验明细是否存在
		if(CollectionUtils.isEmpty(entity.getDetailList())) {
			return CommonResponse.error("明细为空，当前单据不能提交！");
		}
		if("2".equals(entity.getAcceptMaterialType())) {
			//零星材料收货单验收明细编制人需关联经办人的占用报销单
			Map<Long, BigDecimal> nums = entity.getDetailList().stream().collect(Collectors.toMap(detail -> detail.getSourceDetailId(), detail -> detail.getDetailNum()));
			// The map pairs each detail's sourceDetailId with its quantity, and true asks the
			// service to occupy those amounts. A non-empty message counts as failure.
			// Collectors.toMap throws IllegalStateException if two details share a sourceDetailId.
			String msg = expenseAccountDetailService.handleAcceptNum(entity.getOrderBillId(), nums, true);
			if(StringUtils.isNotEmpty(msg)){
				logger.error("零星材料入库id-{} 回写报销单id:{} 明细 占用入库量失败，原因：{}",entity.getId(),entity.getOrderBillId(),msg);
				return CommonResponse.error(msg);
			}
		}else{
			// sourceType and acceptType are unboxed for the == comparisons, so both must be
			// non-null here. Bills with source type 2 skip the supplier check.
			if(entity.getSourceType()==0||entity.getSourceType()==1){
				CommonResponse<MatSupplierVO> supplierResp = matSupplierApi.getOneById(entity.getSupplierId());
				if(!supplierResp.isSuccess()){
					logger.error("验收单提交-{}失败，根据id-{}获取供应商信息失败,{}",entity.getId(),entity.getSupplierId(),JSONObject.toJSONString(supplierResp));
					return CommonResponse.error("操作失败，获取供方信息失败");
				}
				MatSupplierVO supplier = supplierResp.getData();
				// Only the exact value "0" rejects the bill; any other coordination value passes.
				if("0".equals(supplier.getCoordination())){
					logger.error("验收单提交-{}失败，供应商id-{}未开通协同账号",entity.getId(),entity.getSupplierId());
					return CommonResponse.error("操作失败，验收单对应供应商联系人未开通协同账号！");
				}
			}
			// This check is separate from the supplier check above, so a source 0/1 bill with
			// acceptType 1 must pass both.
			if(entity.getAcceptType()==1){
				//物料验收单提交时需校验，分包材料验收时，分包商存在时，校验分包商是否开通协同
				//判断是否存在分包合同
				if(null == entity.getSubcontractorId()){
					return CommonResponse.error("操作失败，未选择分包合同");
				}
				CommonResponse<SupplierVO> supplierResp = subSupplierApi.getOneById(entity.getSubcontractorId());
				if(!supplierResp.isSuccess()){
					logger.error("验收单提交-{}失败，根据id-{}获取分包商信息失败,{}",entity.getId(),entity.getSubcontractorId(),JSONObject.toJSONString(supplierResp));
					return CommonResponse.error("操作失败，获取分包商信息失败");
				}
				SupplierVO supplier = supplierResp.getData();
				if("0".equals(supplier.getCoordination())){
					logger.error("验收单提交-{}失败，供应商id-{}未开通协同账号",entity.getId(),entity.getSubcontractorId());
					return CommonResponse.error("操作失败，验收单对应分包商联系人未开通协同账号！");
				}
			}
		}
		return CommonResponse.success();
	}

	/**
	 * 退回时，回写结算单或采购单的验收数量
	 */
	public void returnDeliveryOrOrder(AcceptEntity entity,Integer sourceType,Boolean status){
		// Each detail first gets checkNum equal to its full detailNum; this is the amount the
		// delivery or order writeback uses.
		for(AcceptDetailEntity detail:entity.getDetailList()){
			detail.setCheckNum(detail.getDetailNum());
		}
		if(sourceType==0){
			// When an already stored bill is re-saved with status true, checkNum becomes new minus
			// stored quantity, so only the change is written back. For example, stored 10 and new
			// 12 gives 2. Rows marked "del" and rows not yet stored keep their full quantity.
			if(null != entity.getId() && status){
				AcceptEntity accept = service.selectById(entity.getId());
				List<AcceptDetailEntity> detailList = accept.getDetailList();
				Map<Long, AcceptDetailEntity> collect = detailList.stream().collect(Collectors.toMap(e -> e.getId(), e -> e));
				List<AcceptDetailEntity> detailList1 = entity.getDetailList();
				if(!collect.isEmpty()){
					//编辑的时候需要特殊处理，只需要传修改部分即可
					for (AcceptDetailEntity detail : detailList1) {
						if(collect.containsKey(detail.getId())){
							if("del".equals(detail.getRowState())){
								continue;
							}
							BigDecimal detailNum = detail.getDetailNum();
							BigDecimal detailNum1 = collect.get(detail.getId()).getDetailNum();
							detail.setCheckNum(ComputeUtil.safeSub(detailNum,detailNum1));
						}
					}
				}
			}
			// Source 0 writes back through the delivery service and source 1 through the order
			// service; any other source type writes nothing back.
			deliveryService.returnDeliveryOrOrder(entity,status);
		}else if(sourceType ==1){
			orderService.returnHandAcceptNum(entity, status);
		}
	}

	/**
	 * Nothing follows submission here; the type "2" reservation is already made in
	 * beforeSubmitProcessor.
	 */
	@Override
	public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode ) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode){
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
		AcceptEntity checkEntity = service.selectById(billId);
		if("2".equals(checkEntity.getAcceptMaterialType())) {
			//零星材料入库，桥接掉驳回，释放占用材料入库量
			Map<Long, BigDecimal> nums = checkEntity.getDetailList().stream().collect(Collectors.toMap(detail -> detail.getSourceDetailId(), detail -> detail.getDetailNum()));
			// false releases what beforeSubmitProcessor occupied with true. The map is rebuilt
			// from the bill's current details in the same way.
			String msg = expenseAccountDetailService.handleAcceptNum(checkEntity.getOrderBillId(), nums, false);
			if(StringUtils.isNotEmpty(msg)){
				logger.error("零星材料入库id-{} 回写报销单id:{} 明细 释放入库量失败，原因：{}",checkEntity.getId(),checkEntity.getOrderBillId(),msg);
				return CommonResponse.error(msg);
			}
		}
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}
	@Override
	public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
		AcceptEntity entity = service.selectById(billId);
		// The bill is made effective before any push or store entry, so those steps see the
		// effective bill.
		service.saveBillEffect(entity);
		//退货单和分包入库单单独处理
		if(entity.getAcceptType()==1 && entity.getSubcontractorId()!=null) {
			service.pushSubReturn(entity, InvocationInfoProxy.getUserid(),entity.getAcceptType()!=1);
		}else {
			//零星材料入库仅回写报销单
			if(!"2".equals(entity.getAcceptMaterialType())) {
				// For bills that are not type "2", a supplier id decides the path: push to the
				// supplier side, or post straight into the store through inToStore. Type "2" bills
				// take neither path.
				if(entity.getSupplierId() != null){
					//物资入库需要推送商联，商联确认后入库
					service.pushSubAccept(entity, InvocationInfoProxy.getUserid(),entity.getAcceptType()!=1);
				}else{
					service.inToStore(entity,true, InvocationInfoProxy.getUserid());
				}
			}
		}


		//审批完成后，新物料推送
		if(CollectionUtils.isNotEmpty(entity.getDetailList())){
			// pushMaterial may replace materialId and materialCode on details or set newMatFlag.
			// Saving afterwards persists those changes, so the order of these two calls matters.
			pushMaterial(entity);
			service.saveOrUpdate(entity,false);
		}
		return CommonResponse.success();
	}

	/**
	 * Looks up each detail's material id in the library; details with no match become new
	 * materials. Created materials are grouped by name, property display name and unit id. Each
	 * detail builds the same key, for example name "Rebar", blank property and unit 5 gives
	 * "Rebar--5", and a matching detail takes the created id and code. Any exception is only
	 * logged and marks newMatFlag 3, so approval still succeeds.
	 */
	private void pushMaterial(AcceptEntity entity){
		try{
			List<Long> materialIds = entity.getDetailList().stream().map(AcceptDetailEntity::getMaterialId).collect(Collectors.toList());
			List<MaterialVO> materialDbList = materialService.queryDetailList(materialIds, false);
			// Keyed by id; if the query returns one id twice, toMap throws and the catch below
			// handles it.
			Map<Long, MaterialVO> dbMap = materialDbList.stream().collect(Collectors.toMap(item -> item.getId(), item -> item));
			List<MaterialVO> addList = new ArrayList<>();
			for (AcceptDetailEntity detail : entity.getDetailList()) {
				if(!dbMap.containsKey(detail.getMaterialId())){
					addList.add(generateNewMaterial(detail,entity));
				}
			}

			//推送新物料，返回物料id后回写到明细中
			if(CollectionUtils.isNotEmpty(addList)){
				List<MaterialVO> addResp = materialService.addNewMaterialsFromBill(addList);
				Map<String, List<MaterialVO>> map = addResp.stream().collect(Collectors.groupingBy(s -> s.getName()+'-'+(StringUtils.isNotBlank(s.getPropertyShowName())? s.getPropertyShowName():"")+'-'+s.getUnitId()));
				// All details are matched, not only the ones added, so any detail whose key equals
				// a created material's key is rewritten.
				for (AcceptDetailEntity detail : entity.getDetailList()) {
					String key = detail.getMaterialName()+"-"+(StringUtils.isNotBlank(detail.getPropertyValue())?detail.getPropertyValue():"")+"-"+detail.getDetailUnitId();
					if(map.containsKey(key)){
						// When several created materials share a key, the first in the group is
						// used.
						MaterialVO materialVOS1 = map.get(key).get(0);
						detail.setMaterialId(materialVOS1.getId());
						detail.setMaterialCode(materialVOS1.getCode());
					}
				}
			}
		}catch (Exception e) {
			logger.error("物资验收id-{}物料推送档案库异常",entity.getId());
			logger.error("物资验收物料推送档案库异常",e);
			// The bill is still saved by the caller with this flag, and success is returned.
			entity.setNewMatFlag(3);
		}
	}
	/**
	 * Builds an enabled, unblocked material under system "sys" from one detail. sourceId is the
	 * detail id, and there is one trace record pointing back to this bill and detail.
	 */
	private MaterialVO generateNewMaterial(AcceptDetailEntity data,AcceptEntity accept){
		MaterialVO vo=new MaterialVO();
		vo.setId(data.getMaterialId());
		vo.setCode(data.getMaterialCode());
		vo.setName(data.getMaterialName());
		vo.setCategoryId(data.getMaterialTypeId());
		vo.setCategoryCode(data.getMaterialTypeCode());
		vo.setCategoryName(data.getMaterialTypeName());
		vo.setUnitId(data.getDetailUnitId());
		vo.setUnitName(data.getDetailUnitName());
		vo.setProductCode(data.getProductCode());
		vo.setEnabled(ZDSMaterialCommonEnums.停启用_启用.getCode());
		vo.setBlockedFlag(ZDSMaterialCommonEnums.封存_正常.getCode());
		vo.setSystemId("sys");
		vo.setSourceId(String.valueOf(data.getId()));
		vo.setPropertyShowName(data.getPropertyValue());
		vo.setRelationList(new ArrayList<>());
		//溯源新增
		List<MaterialSourceVO> sourceList=new ArrayList<>();
		MaterialSourceVO materialSourceVO=new MaterialSourceVO();
		materialSourceVO.setMaterialId(data.getMaterialId());
		// The same source-type test selects the bill type code, the display name and the page
		// path.
		materialSourceVO.setBillType(AcceptVO.其他收单.equals(accept.getSourceType())?BILL_TYPE_OTHER_ACCEPT:BILL_TYPE_ACCEPT);
		materialSourceVO.setBillTypeName(AcceptVO.其他收单.equals(accept.getSourceType())?"自制入库":"物资验收");
		materialSourceVO.setSourceBillCode(accept.getBillCode());
		materialSourceVO.setSourcePid(accept.getId());
		materialSourceVO.setSourceDetailId(data.getId());
		materialSourceVO.setSourceBillPcUrl(baseHost+(AcceptVO.其他收单.equals(accept.getSourceType())?PC_URL_OTHER_ACCEPT:PC_URL_ACCEPT));
		materialSourceVO.setSourceCreateUserCode(accept.getCreateUserCode());
		materialSourceVO.setSourceCreateUserName(accept.getCreateUserName());
		materialSourceVO.setSourceCreateTime(accept.getCreateTime());
		materialSourceVO.setSourceCreateTime(accept.getCreateTime());
		materialSourceVO.setSourceOrgName(accept.getOrgName());
		sourceList.add(materialSourceVO);
		vo.setSourceList(sourceList);
		return vo;
	}
	@Transactional(rollbackFor= Exception.class)
	@Override
	public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode){
		// A failed reference check stops the withdrawal before anything is written back.
		CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
		logger.info("平台返回查询被引用情况"+res.isSuccess()+"----"+res.getMsg());
		if(!res.isSuccess()) {
			return CommonResponse.error("当前单据已被下游业务引用，不能撤回！");
		}
		AcceptEntity checkEntity = service.selectById(billId);
		//回写结算单或采购单验收数量
		if(!"2".equals(checkEntity.getAcceptMaterialType())) {
			// Quantities are written back before the checks below, so a BusinessException thrown
			// later relies on the transaction rollback to undo database changes made here.
			returnDeliveryOrOrder(checkEntity, checkEntity.getSourceType(), false);
		}else {
			//零星材料入库，桥接重审后，释放占用材料入库量
			Map<Long, BigDecimal> nums = checkEntity.getDetailList().stream().collect(Collectors.toMap(detail -> detail.getSourceDetailId(), detail -> detail.getDetailNum()));
			String msg = expenseAccountDetailService.handleAcceptNum(checkEntity.getOrderBillId(), nums, false);
			if(StringUtils.isNotEmpty(msg)){
				logger.error("零星材料入库id-{} 回写报销单id:{} 明细 释放入库量失败，原因：{}",checkEntity.getId(),checkEntity.getOrderBillId(),msg);
				return CommonResponse.error(msg);
			}
		}
		if(checkEntity.getSourceType()==0||checkEntity.getSourceType()==1){
			if(!"2".equals(checkEntity.getAcceptMaterialType())) {
				//同一合同下不允许存在未提交或未审批的验收单
				QueryWrapper<AcceptEntity> queryWrapper = new QueryWrapper<>();
				// Any other bill on the same contract in a state other than committed or passed
				// blocks the withdrawal, because withdrawing would leave a second editable bill.
				queryWrapper.eq("contract_id",checkEntity.getContractId());
				queryWrapper.notIn("bill_state", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(),BillStateEnum.PASSED_STATE.getBillStateCode()));
				int count = service.count(queryWrapper);
				if(count>0){
					throw new BusinessException("一个合同只有存在一个自由态的验收单!");
				}
			}
			//物资入库时的提交和审批状态判断
			QueryWrapper<AcceptEntity> queryWrapper1 = new QueryWrapper<>();
			// Bills are matched by order for source 0 or type "2" and by delivery otherwise,
			// within the same source type and in committed or passed state, newest first.
			if(checkEntity.getSourceType() == 0||"2".equals(checkEntity.getAcceptMaterialType())) {
				queryWrapper1.eq("order_bill_id",checkEntity.getOrderBillId());
			}
			else{
				queryWrapper1.eq("delivery_bill_id",checkEntity.getDeliveryBillId());
			}
			queryWrapper1.eq("source_type",checkEntity.getSourceType());
			queryWrapper1.in("bill_state", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(),BillStateEnum.PASSED_STATE.getBillStateCode()));
			queryWrapper1.orderByDesc("create_time");
			List<AcceptEntity> list = service.list(queryWrapper1);
			// Only the newest such bill may be withdrawn. For example, if A and then B were
			// created and both passed, only B qualifies.
			if (!list.get(0).getId().equals(checkEntity.getId())) {
				throw  new BusinessException("最新的单据才可以撤回!");
			}
		}
		if(!"2".equals(checkEntity.getAcceptMaterialType())) {
			//物资验收单所下推的ERP单据已经有供方签字的话，不能撤回
			if(checkEntity.getMaterialSignatureStatus() == 1) {
				throw new BusinessException("供方已签字,无法撤回!");
			}
			//删除物资验收单所下推的ERP单据
			String s = service.deletePickReturnBill(checkEntity);
			if(StringUtils.isNotBlank(s)){
				throw new BusinessException(s);
			}
		}
		// This check also applies to type "2" bills.
		if(checkEntity.getSignatureStatus() == 1) {	
			throw new BusinessException("分包商已签字,无法撤回!");
		}
		if(checkEntity.getSourceType() == 2) {
			// Only source type 2 bills delete the return bill, again rethrowing a non-blank
			// message.
			String s = service.deleteReturnBill(checkEntity);
			if(StringUtils.isNotBlank(s)){
				throw new BusinessException(s);
			}
		}
		return CommonResponse.success();
	}

	@Transactional(rollbackFor=Exception.class)
	@Override
	public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
		AcceptEntity entity = service.selectById(billId);
		List<Long> ids = new ArrayList<>();
		ids.add(billId);

		//调用库存回滚接口
		StoreManageVO storeManageVO = new StoreManageVO();
		storeManageVO.setSourceId(entity.getId());
		storeManageVO.setStoreId(entity.getStoreId());
		if(entity.getAcceptType() == 0) {
			storeManageVO.setInOutTypeEnum(InOutTypeEnum.收料入库);
		}else {
			storeManageVO.setInOutTypeEnum(InOutTypeEnum.直入直出入库);
		}
		//入库单回滚不影响签字把出库单状态改为失效
		storeManageVO.setOutEffectiveON(true);
		String stringInfo = JSONObject.toJSONString(storeManageVO);
		logger.info("撤回参数："+stringInfo);
		CommonResponse<StoreManageVO> response = storeManageApi.inOutStoreRollback(storeManageVO);
		// A failed rollback returns before any delivery or order state is touched.
		if(!response.isSuccess()){
			return CommonResponse.error(response.getMsg());
		}
		logger.info("xhc推送仓库成功:"+response.getMsg());
		if(entity.getSourceType() == 0) {
			//修改结算的验收状态
			//1、未关闭到货 未终验 （部分验收）
			if(0 == entity.getFinalAcceptFlag() && 0 == entity.getCloseDelivery()) {
				deliveryService.updateAcceptStatus(entity.getDeliveryBillId(), DeliveryAcceptStatusEnums.验收中.getCode());
			}//2、关闭到货 已终验（全部验收）
			else if(1 == entity.getFinalAcceptFlag() && 1 == entity.getCloseDelivery()) {
				deliveryService.updateAcceptStatus(entity.getDeliveryBillId(), DeliveryAcceptStatusEnums.验收中.getCode());
			}else if(0 == entity.getFinalAcceptFlag() && 1 == entity.getCloseDelivery()) {
				deliveryService.updateAcceptStatus(entity.getDeliveryBillId(), DeliveryAcceptStatusEnums.验收中.getCode());
				deliveryDetailService.updateDeliveryResNum(entity,false);
			}
		}
		//回退结算单和采购合同的验收数量
		if(entity.getSourceType()==0||entity.getSourceType()==1) {
			// Source 0 first refreshes the supplier-side delivery; both source 0 and source 1 then
			// re-push the order. A non-blank message throws and rolls back the transaction.
			if(entity.getSourceType() == 0) {
				DeliveryEntity deliveryEntity = deliveryService.selectById(entity.getDeliveryBillId());
				String s = deliveryService.updateSupDelivery(deliveryEntity);
				if(StringUtils.isNotBlank(s)){
					throw new BusinessException(s);
				}
			}
			//采购单  并推送到供方联动
			OrderEntity orderEntity = orderService.selectById(entity.getOrderBillId());
			String supBusiness = orderService.pushToSupBusiness(BeanMapper.map(orderEntity, OrderVO.class));
			if(StringUtils.isNotBlank(supBusiness)){
				throw new BusinessException(supBusiness);
			}
		}
		// The effective date and approver are cleared and saved with false, as after approval.
		entity.setEffectDate(null);
		entity.setApproveUserId(null);
		entity.setApproveUserName(null);
		service.saveOrUpdate(entity,false);
		return CommonResponse.success();
	}
}
