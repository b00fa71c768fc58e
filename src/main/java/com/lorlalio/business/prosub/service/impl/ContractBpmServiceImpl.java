/*
 * Handles workflow callbacks for a contract bill, registered as the "contract" business service.
 * It covers four moments: before a return at an approval node, after submit, after final approval,
 * and before rollback or abstain. Each callback loads the ContractEntity by bill id and checks
 * draft type and file-sync state. It then updates signature, performance, push, filing and commit
 * fields and persists them through contractService.saveOrUpdate. Final approval pushes the
 * contract to the contract pool, may request a watermark file depending on a system parameter, and
 * starts a thread for the opinion upload. The rollback path undoes pool membership and deletes the
 * watermark file.
 */
package com.lorlalio.business.prosub.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.contractbase.filing.enums.FilingStatusEnum;
import com.lorlalio.business.process.enums.BillPushStatusEnum;
import com.lorlalio.business.prosub.bean.AgentLogEntity;
import com.lorlalio.business.prosub.bean.ContractEntity;
import com.lorlalio.business.prosub.enums.DraftTypeEnum;
import com.lorlalio.business.prosub.enums.PerformanceStatusEnum;
import com.lorlalio.business.prosub.enums.ProsubBillTypeEnum;
import com.lorlalio.business.prosub.enums.SignatureStatusEnum;
import com.lorlalio.business.prosub.service.IAgentLogService;
import com.lorlalio.business.prosub.service.IContractAsyncService;
import com.lorlalio.business.prosub.service.IContractService;
import com.lorlalio.business.prosub.service.IXiaoeService;
import com.lorlalio.business.prosub.vo.ContractVO;
import com.lorlalio.business.signaturemanage.api.ISignatureCommonApi;
import com.lorlalio.business.signaturemanage.vo.WatermarkVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 单据回调
 */
@Service("contract")
public class ContractBpmServiceImpl implements ICommonBusinessService
{

	private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private IContractService contractService;

	@Autowired
	private IBillTypeApi billTypeApi;

	@Autowired
	private SessionManager sessionManager;

	/**
	 * System parameter code read in afterApprovalProcessor; its value data decides whether a
	 * watermark attachment is requested.
	 */
	private static final String WATERMARK_CHECK_PARAM_NAME="P-00a9W886";

	@Autowired
	private IContractAsyncService contractAsyncService;

	@Autowired
	ISignatureCommonApi signatureCommonApi;

	@Autowired
	private IParamConfigApi paramConfigApi;

	@Autowired
	private IAttachmentApi attachmentApi;

	@Autowired
	private IXiaoeService xiaoeService;

	@Autowired
	private IAgentLogService agentLogService;

	//审批节点退回时  前置回调
	@Override
	public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode,String sign) {
		ContractEntity contractEntity = contractService.selectById(billId);
		logger.info("审批节点审批中时节点审批前回调:  当前数据-{}", JSONObject.toJSONString(contractEntity));
		// Online drafts, with or without e-signature, are blocked until the sync flag shows the
		// contract file has been re-synced with the bill data.
		if((DraftTypeEnum.线上起草.getCode().equals(contractEntity.getDraftType())|| DraftTypeEnum.线上起草不使用电子签章.getCode().equals(contractEntity.getDraftType())) && !contractEntity.getContractFileSyncFlag()){
			return CommonResponse.error("请重新进行合同编辑，同步单据信息到合同文件！");
		}
		//服务端判断当前登录人
		Long userid = InvocationInfoProxy.getUserid();
		String agentUser = contractEntity.getAgentUser();
		// The risk-view check applies only when sign contains agent_flag; the caller's user id
		// must then appear in the bill's agentUser JSON array, and a null array counts as not
		// viewed.
		if(sign!=null&&sign.contains("agent_flag")){
			JSONArray jsonArray = JSONArray.parseArray(agentUser);
			if(jsonArray==null||!jsonArray.contains(userid)){
				return CommonResponse.error("请先查看风险识别");
			}
		}
		return CommonResponse.success("审批处理成功！");
	}


	//提交后的回调
	@Override
	public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
		ContractEntity contractEntity = contractService.selectById(billId);

		// For online drafts a saved contract file is checked first, then its sync flag, so the
		// edit-and-save message takes priority over the resync message.
		if((DraftTypeEnum.线上起草.getCode().equals(contractEntity.getDraftType())|| DraftTypeEnum.线上起草不使用电子签章.getCode().equals(contractEntity.getDraftType()))){
			if(null == contractEntity.getContractFileId()){
				return CommonResponse.error("请编辑合同文件并保存后再执行此操作！");
			}
			if (!contractEntity.getContractFileSyncFlag()){
				return CommonResponse.error("请重新进行合同编辑，同步单据信息到合同文件！");
			}
		}

		// 异步记录提交信息并调用xiaoe服务
		UserContext userContext = sessionManager.getUserContext();
		// The commit date and the caller's user code and name are set before the save; only the
		// xiaoe call runs on its own thread, outside this request, and cannot fail the submit.
		contractEntity.setCommitDate(new Date());
		contractEntity.setCommitUserCode(userContext.getUserCode());
		contractEntity.setCommitUserName(userContext.getUserName());
		new Thread(() -> {
			xiaoeService.openXiaoeNew(billId);
		}).start();
		// The save runs on the request thread while the xiaoe thread may still be working; that
		// thread only receives billId, not the entity.
		contractService.saveOrUpdate(contractEntity, false);
		return CommonResponse.success("合同审批回调处理成功！");
	}

	//审批完成后的回调
	@Override
	@Transactional(rollbackFor = Exception.class)
	public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
		ContractEntity contractEntity = contractService.selectById(billId);
		logger.info("审批节点审批中时节点审批前回调:  当前数据-{}", JSONObject.toJSONString(contractEntity));
		if(contractEntity != null){
			// A missing sign date defaults to one day ahead: approval at 10:00 gives a sign date
			// at 10:00 the next day, because Calendar.DATE plus 1 keeps the time of day.
			if(contractEntity.getSignDate() == null){
				Calendar calendar = Calendar.getInstance();
				calendar.add(Calendar.DATE, 1);
				contractEntity.setSignDate(calendar.getTime());
			}
			if((DraftTypeEnum.线上起草.getCode().equals(contractEntity.getDraftType())|| DraftTypeEnum.线上起草不使用电子签章.getCode().equals(contractEntity.getDraftType()))){
				if(null == contractEntity.getContractFileId()){
					return CommonResponse.error("请编辑合同文件并保存后再执行此操作！");
				}
				if (!contractEntity.getContractFileSyncFlag()){
					return CommonResponse.error("请重新进行合同编辑，同步单据信息到合同文件！");
				}
			}

			//如果是线下签订回调则合同履约状态变为履约中
			if(DraftTypeEnum.线下签订.getCode().toString().equals(contractEntity.getDraftType()) || DraftTypeEnum.线上起草不使用电子签章.getCode().toString().equals(contractEntity.getDraftType())){
				logger.info("合同id-{}为线下签订直接修改为签章状态并设置为履约中",billId);
				contractEntity.setSignatureStatus(SignatureStatusEnum.已签章.getCode());
				contractEntity.setPerformanceStatus(PerformanceStatusEnum.履约中.getCode());
				contractEntity.setEffectiveDate(new Date());
			}
		}

		// When the workflow reports the committed state, the commit fields are refreshed from the
		// current session user, as in afterSubmitProcessor.
		if(state.equals(BillStateEnum.COMMITED_STATE.getBillStateCode())){
			contractEntity.setCommitDate(new Date());
			contractEntity.setCommitUserCode(sessionManager.getUserContext().getUserCode());
			contractEntity.setCommitUserName(sessionManager.getUserContext().getUserName());
		}
		// Runs before the push so the mapped ContractVO carries a contract file id and path that
		// exist in the file center.
		checkContractFile(contractEntity);
		//推送合同
		boolean pushResult = contractService.pushContract(BeanMapper.map(contractEntity, ContractVO.class));
		// A failed push does not fail the approval; it is only recorded in the push flag.
		if(pushResult){//成功推送
			contractEntity.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());
		}else{//未成功推送
			contractEntity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
		}
		// The watermark parameter must be readable: a failed or empty response throws a
		// BusinessException, rolling back the transaction, and a blank value fails the Assert.
		CommonResponse<ParamRegisterSetVO> response = paramConfigApi.getByCode(WATERMARK_CHECK_PARAM_NAME);
		if(response.isSuccess()&&response.getData()!=null){
			String valueData = response.getData().getValueData();
			Assert.hasText(valueData,"获取的水印系统参数不能为空!");
			// 参数值为0时生成水印文件
			if("0".equals(valueData)){
				// The bill type code follows the contract type: 0 maps to the labour subcontract
				// bill type, and any other value maps to the professional subcontract type.
				WatermarkVO WatermarkVO = signatureCommonApi.fetchWatermarkConfig(contractEntity.getContractFileId(), contractEntity.getId(), contractEntity.getBillCode(), contractEntity.getContractType().equals(0) ? ProsubBillTypeEnum.劳务分包合同.getBillTypeCode() : ProsubBillTypeEnum.专业分包合同.getBillTypeCode(), "proSubContract");
				Assert.notNull(WatermarkVO,"获取水印系统参数失败!");
				// The caller's authority and ejc-token headers are copied into a map from the
				// current HTTP request and handed to the watermark fetch.
				HttpServletRequest request = ((ServletRequestAttributes)RequestContextHolder.getRequestAttributes()).getRequest();
				HashMap<String, String> headers = new HashMap<>();
				headers.put("authority",request.getHeader("authority"));
				headers.put("ejc-token",request.getHeader("ejc-token"));
				contractAsyncService.fetchWatermarkAttachment(headers, WatermarkVO, "contract");
			}
		}else {
			//获取水印开关失败
			throw new BusinessException("获取水印系统参数请求失败，失败原因："+response.getMsg());
		}
		//起草类型为2或5时审批完成后为未签章，其余为已签章
		if("2".equals(contractEntity.getDraftType()) || "5".equals(contractEntity.getDraftType())) {
			// This assignment overrides any signature status set earlier in the method: draft
			// types "2" and "5" end unsigned, and every other type ends signed.
			contractEntity.setSignatureStatus(SignatureStatusEnum.未签章.getCode());
		} else {
			contractEntity.setSignatureStatus(SignatureStatusEnum.已签章.getCode());
		}


		// One save persists the sign date, statuses, commit data, push flag and any file id
		// replaced by checkContractFile.
		contractService.saveOrUpdate(contractEntity);

		// The opinion upload and its log record run on a separate thread after the save. Status 1
		// is set before the upload call, independent of its result, and the returned response
		// never waits for either.
		new Thread(() -> {
			// 审批流程结束风险识别意见传，意见回传
			AgentLogEntity agentLogEntity = new AgentLogEntity();
			agentLogEntity.setContractCode(contractEntity.getBillCode());
			agentLogEntity.setContractId(contractEntity.getId());
			agentLogEntity.setAgentType("分包风险识别意见回传");
			agentLogEntity.setStastus(1);
			xiaoeService.uploadOpinionAsync(billId);
			// 保存记录
			agentLogService.save(agentLogEntity);
		}).start();

		return CommonResponse.success("合同审批回调成功！");
	}

	/**
	 * 校验合同文件表中文件，若不存在则根据参数重新查询
	 */
	private void checkContractFile(ContractEntity contractEntity){
		// No stored file id means there is nothing to verify.
		if(null == contractEntity.getContractFileId()){
			return;
		}
		// If the stored file id is unknown to the file center, a replacement is looked up by
		// contract id, bill type and source type.
		CommonResponse<AttachmentVO> attachResp = attachmentApi.queryDetail(contractEntity.getContractFileId().toString());
		if(!attachResp.isSuccess() || null == attachResp.getData()){
			logger.info("合同存储文件Id-{}在文件中心不存在，根据参数sourceId-{}, sourceType-{}, billType-{} 查询对应文件信息", contractEntity.getContractFileId()
					, contractEntity.getId(), "2".equals(contractEntity.getDraftType()) || "3".equals(contractEntity.getDraftType())
					? "subContractFile" : "contractFile", contractEntity.getContractType().equals(0) ? ProsubBillTypeEnum.劳务分包合同.getBillTypeCode() : ProsubBillTypeEnum.专业分包合同.getBillTypeCode());
			// The source type is subContractFile for draft types "2" and "3", otherwise
			// contractFile; with "desc" ordering, the first element is taken as the replacement.
			CommonResponse<List<AttachmentVO>> attachListResp = attachmentApi.queryListBySourceId(contractEntity.getId(),
					contractEntity.getContractType().equals(0) ? ProsubBillTypeEnum.劳务分包合同.getBillTypeCode() : ProsubBillTypeEnum.专业分包合同.getBillTypeCode(),
					"2".equals(contractEntity.getDraftType()) || "3".equals(contractEntity.getDraftType())
							? "subContractFile" : "contractFile", "desc");
			logger.info("根据参数sourceId-{}, sourceType-{}, billType-{} 查询对应文件信息结果：{}", contractEntity.getId(), "2".equals(contractEntity.getDraftType()) || "3".equals(contractEntity.getDraftType())
					? "subContractFile" : "contractFile", contractEntity.getContractType().equals(0) ? ProsubBillTypeEnum.劳务分包合同.getBillTypeCode() : ProsubBillTypeEnum.专业分包合同.getBillTypeCode(), JSONObject.toJSONString(attachListResp));
			// When no replacement is found, the approval fails with a BusinessException.
			if(!attachListResp.isSuccess() || CollectionUtils.isEmpty(attachListResp.getData())){
				throw new BusinessException("审批失败，获取合同文件信息失败, 请检查合同文件！");
			}
			AttachmentVO attachmentVO = attachListResp.getData().get(0);
			logger.info("将合同id-{}对应合同文件Id-{}改为{}", contractEntity.getId(), contractEntity.getContractFileId(), attachmentVO.getId());
			// Only the in-memory entity changes here; the caller's later save persists the new id
			// and path.
			contractEntity.setContractFileId(attachmentVO.getId());
			contractEntity.setContractFilePath(attachmentVO.getTruePath());
		}
	}


	//审批节点退回时  前置回调
	@Override
	public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
		// Workflow return and abstain share one pre-check, so both are refused or allowed under
		// the same rules.
		return bpmBackCheck(billId,state,billTypeCode);
	}

	@Override
	public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
		return bpmBackCheck(billId,state,billTypeCode);
	}

	@Transactional(rollbackFor = Exception.class)
	public CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode) {
		ContractEntity contractEntity = contractService.selectById(billId);
		// These are the signature statuses with no signing done or in progress; only they allow
		// rollback for online-drafted and uploaded contracts.
		ArrayList<String> statusList = new ArrayList<>();
		statusList.add(SignatureStatusEnum.未签章.getCode());
		statusList.add(SignatureStatusEnum.已退回.getCode());
		statusList.add(SignatureStatusEnum.已撤回.getCode());
		statusList.add(SignatureStatusEnum.已过期.getCode());
		//如果为线上起草/上传合同且未签章或已退回，则可以通过工作流废弃操作
		if ((DraftTypeEnum.线上起草.getCode().equals(contractEntity.getDraftType()) || DraftTypeEnum.上传合同.getCode().equals(contractEntity.getDraftType()))){
			if (!statusList.contains(contractEntity.getSignatureStatus())){
				return CommonResponse.error("当前单据已有签章流程，不能撤回！");
			}
		}else {
			if (SignatureStatusEnum.已签章.getCode().equals(contractEntity.getSignatureStatus())){
				contractEntity.setSignatureStatus(SignatureStatusEnum.未签章.getCode());
			}
		}

		// A contract that is in performance goes back to not signed.
		if (PerformanceStatusEnum.履约中.getCode().equals(contractEntity.getPerformanceStatus())){
			contractEntity.setPerformanceStatus(PerformanceStatusEnum.未签订.getCode());
		}
		// If the platform check fails, the rollback is refused before any pool or file deletion,
		// and the status changes above are left unsaved.
		CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode,billId);
		logger.info("平台返回查询被引用情况"+res.isSuccess()+"----"+res.getMsg());
		if(!res.isSuccess()){
			return CommonResponse.error(res.getMsg());
		}
		
		// 终审通过 是已提交  撤回是已审批  不能同时存在合同池和工作流
		if(BillStateEnum.COMMITED_STATE.getBillStateCode().equals(contractEntity.getBillState())
		|| BillStateEnum.PASSED_STATE.getBillStateCode().equals(contractEntity.getBillState()) ){
			String delResult = contractService.delContractFromPool(contractEntity.getId());
			if (!StringUtils.isBlank(delResult)) {
				logger.error("单据-【{}】从合同池删除失败！", JSONObject.toJSONString(contractEntity));
				return CommonResponse.error("操作失败，单据从合同池删除失败！");
			}
			contractEntity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
			// 线上起草删除合同池的时候，合同归档状态需要变更成未归档
			if(DraftTypeEnum.线上起草.getCode().equals(contractEntity.getDraftType()) ||
					DraftTypeEnum.上传合同.getCode().equals(contractEntity.getDraftType())){
				// Online drafts and uploads leaving the pool also return to the not-filed status.
				contractEntity.setFilingStatus(FilingStatusEnum.未归档.getTypeCode());
			}
		}
		//删除水印合同文件
		if (contractEntity.getWatermarkContractFileId() !=null) {
			boolean delWatermarkflag = contractService.delWatermarkContractFile(contractEntity.getWatermarkContractFileId());
			if (delWatermarkflag){
				contractEntity.setWatermarkContractFileId(null);
			}
		}
		// A single save persists every status, push, filing and watermark change made above.
		contractService.saveOrUpdate(contractEntity,false);
		return CommonResponse.success("弃审/撤回前校验回调成功！");
	}


}
