/*
 * Workflow callbacks for a rental-out contract bill: each loads the contract by billId and either
 * returns success or returns an error response that blocks the workflow step. Submit and
 * in-approval checks require online-drafted contracts to have a saved, synced contract file. On
 * final approval, offline and synced non-e-signature contracts are marked signed and in
 * performance, and a missing file id is repaired through checkContractFile. A system parameter can
 * then start the async watermark request, after which the entity is saved and, if signed, pushed
 * through pushContractToRmat. Withdrawal reverts the statuses, refuses when the bill is referenced
 * downstream, deletes any watermark file and pushes a delete for previously signed contracts.
 */
package com.lorlalio.business.outrmat.contract.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.contractbase.filing.enums.FilingStatusEnum;
import com.lorlalio.business.outrmat.consts.OutRmatConstant;
import com.lorlalio.business.outrmat.contract.bean.OutRmatContractEntity;
import com.lorlalio.business.outrmat.contract.enums.BillTypeEnum;
import com.lorlalio.business.outrmat.contract.enums.DraftTypeEnum;
import com.lorlalio.business.outrmat.contract.enums.PerformanceStatusEnum;
import com.lorlalio.business.outrmat.contract.enums.SignatureStatusEnum;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractAsyncService;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractService;
import com.lorlalio.business.outrmat.contract.vo.OutRmatContractVO;
import com.lorlalio.business.signaturemanage.api.ISignatureCommonApi;
import com.lorlalio.business.signaturemanage.vo.WatermarkVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Service("outRmatContract")
public class OutRmatContractBpmServiceImpl implements ICommonBusinessService {

	private Logger logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * 水印系统参数
	 */
	private static final String WATERMARK_CHECK_PARAM_NAME = "P-00a9W886";

	@Autowired
	private IBillTypeApi billTypeApi;

	@Autowired
	private IOutRmatContractService service;

	@Autowired
	private IOutRmatContractAsyncService contractAsyncService;

	@Autowired
	private ISignatureCommonApi signatureCommonApi;

	@Autowired
	private IParamConfigApi paramConfigApi;

	@Autowired
	private IAttachmentApi attachmentApi;

	@Override
	public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	/**
	 * 提交流程完成后执行该方法
	 *
	 * @param billId
	 *            单据id
	 * @return
	 */
	@Override
	public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
		// Only the two online draft types are checked; other draft types pass. The file id is
		// tested before the sync flag, so a contract with no file gets the "edit and save" message
		// first.
		OutRmatContractEntity e = service.selectById(billId);
		if (DraftTypeEnum.线上起草.getCode().toString().equals(e.getDraftType())
				|| DraftTypeEnum.线上起草不使用电子签章.getCode().toString().equals(e.getDraftType())) {
			if (null == e.getContractFileId()) {
				return CommonResponse.error("请编辑合同文件并保存后再执行此操作！");
			}
			if (!e.getContractFileSyncFlag()) {
				return CommonResponse.error("请重新进行合同编辑，同步单据信息到合同文件！");
			}
		}

		return CommonResponse.success();
	}

	/**
	 * 流程退回前执行该方法
	 *
	 * @param billId
	 *            单据id
	 * @return
	 */
	@Override
	public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	/**
	 * 流程退回后执行该方法
	 *
	 * @param billId
	 *            单据id
	 * @return
	 */
	@Override
	public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	/**
	 * 流程审批中时节点审批前回调
	 * 
	 * @return
	 */
	@Override
	public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode,
			String sign) {
		OutRmatContractEntity e = service.selectById(billId);
		logger.info("审批节点审批中时节点审批前回调: " + " 当前数据-{}", JSONObject.toJSONString(e));
		// Unlike submit, this check looks only at the sync flag and does not check for a file id.
		if (DraftTypeEnum.线上起草.getCode().toString().equals(e.getDraftType())
				|| DraftTypeEnum.线上起草不使用电子签章.getCode().toString().equals(e.getDraftType())) {
			if (!e.getContractFileSyncFlag()) {
				return CommonResponse.error("请重新进行合同编辑，同步单据信息到合同文件！");
			}
		}
		return CommonResponse.success();
	}

	/**
	 * 流程审批完成前执行该方法
	 * 
	 * @return
	 */
	@Override
	public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	/**
	 * 流程审批完成后执行该方法
	 * 
	 * @param billId
	 *            单据id
	 * @return
	 */
	@Override
	public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
		OutRmatContractEntity entity = service.selectById(billId);
		//线下签订，或线上起草不使用电子签章且合同文件已同步时，直接更新为已签章并设置为履约中
        if (entity != null) {
            // These status changes exist only in memory until saveOrUpdate further down. If a
            // check below returns an error, nothing is persisted.
            if(DraftTypeEnum.线下签订.getCode().toString().equals(entity.getDraftType())){
                logger.info("合同id-{}为线下签订直接修改为签章状态并设置为履约中", billId);
                entity.setSignatureStatus(SignatureStatusEnum.已签章.getCode());
                entity.setPerformanceStatus(PerformanceStatusEnum.履约中.getCode());
            }else if(DraftTypeEnum.线上起草不使用电子签章.getCode().toString().equals(entity.getDraftType())
						&& entity.getContractFileId() != null && entity.getContractFileSyncFlag()) {
                logger.info("合同id-{}为线上起草不使用电子签章直接修改为签章状态并设置为履约中", billId);
                entity.setSignatureStatus(SignatureStatusEnum.已签章.getCode());
                entity.setPerformanceStatus(PerformanceStatusEnum.履约中.getCode());
            }

			// Online-drafted contracts keep their current signature status. Here they only have to
			// pass the same file checks as on submit.
			if (DraftTypeEnum.线上起草.getCode().toString().equals(entity.getDraftType())
					|| DraftTypeEnum.线上起草不使用电子签章.getCode().toString().equals(entity.getDraftType())) {
				if (null == entity.getContractFileId()) {
					return CommonResponse.error("请编辑合同文件并保存后再执行此操作！");
				}
				if (!entity.getContractFileSyncFlag()) {
					return CommonResponse.error("请重新进行合同编辑，同步单据信息到合同文件！");
				}
			}

			//校验合同对应文件是否存在，若文件不存在，需要按照之前合同相关附件sourceId/sourceType/billtype关联关系再去获取正确的合同附件信息
			if (entity.getContractFileId() != null) {
				checkContractFile(entity);
			}
        }

		// 最后发起水印合同
		// 获取参数
		CommonResponse<ParamRegisterSetVO> response = paramConfigApi.getByCode(WATERMARK_CHECK_PARAM_NAME);
		// A failed response, or a successful one with no data, goes to the else branch and throws.
		// Nothing is saved or pushed in that case.
		if (response.isSuccess() && response.getData() != null) {
			String valueData = response.getData().getValueData();
			// A blank parameter value fails this assertion with IllegalArgumentException before
			// any save.
			Assert.hasText(valueData, "获取的水印系统参数不能为空!");

			// 0-需要水印
			if ("0".equals(valueData)) {
				//获取水印配置
				WatermarkVO watermarkVO = signatureCommonApi.fetchWatermarkConfig(entity.getContractFileId(), entity.getId(), entity.getBillCode(), BillTypeEnum.辅料中心租出合同.getCode(), "arContract");
				Assert.notNull(watermarkVO, "获取水印系统参数失败!");

				// RequestContextHolder is bound to the current thread, so this hook must run on a
				// web request thread. The two headers are copied into a plain map because the
				// async thread has no request context.
				HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
				HashMap<String, String> headers = new HashMap<>();
				headers.put("authority", request.getHeader("authority"));
				headers.put("ejc-token", request.getHeader("ejc-token"));
				// This returns immediately. The watermark file id is written later by the async
				// service, not by the save below.
				contractAsyncService.fetchWatermarkAttachment(headers, watermarkVO);
			}

			// Persists the status changes and any repaired file id whether or not watermarking
			// ran.
			service.saveOrUpdate(entity);
			// Only signed contracts are pushed with the add operation. This covers offline
			// contracts, synced non-e-signature contracts, and any contract already signed before
			// this step.
			if (SignatureStatusEnum.已签章.getCode().equals(entity.getSignatureStatus())) {
				service.pushContractToRmat(JSONObject.parseObject(JSONObject.toJSONString(entity)), OutRmatConstant.PUSH_RMAT_OPT_TYPE_ADD, "contract",entity.getRentType());
			}

			return CommonResponse.success();
		} else {
			throw new BusinessException("获取水印系统参数请求失败，失败原因：" + response.getMsg());
		}

	}

	/**
	 * 弃审/撤回前执行该方法
	 *
	 * @return
	 */
	@Override
	public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	/**
	 * 弃审/撤回后执行该方法
	 * 
	 * @return
	 */
	@Override
	public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
		OutRmatContractEntity contractEntitiy = service.selectById(billId);
		List<Integer> statusList = new ArrayList<>();
		statusList.add(SignatureStatusEnum.未签章.getCode());
		statusList.add(SignatureStatusEnum.已退回.getCode());
		statusList.add(SignatureStatusEnum.已撤回.getCode());
		statusList.add(SignatureStatusEnum.已过期.getCode());
		// Captured before the status may be reset below, so a contract that was signed still gets
		// the delete push at the end.
		boolean wasSigned = SignatureStatusEnum.已签章.getCode().equals(contractEntitiy.getSignatureStatus());
		// For online-drafted and uploaded contracts, any signature status outside the four listed
		// ones blocks withdrawal, such as signed. Other draft types simply have a signed status
		// reset to unsigned.
		if (DraftTypeEnum.线上起草.getCode().toString().equals(contractEntitiy.getDraftType())
				|| DraftTypeEnum.上传合同.getCode().toString().equals(contractEntitiy.getDraftType())) {
			if (!statusList.contains(contractEntitiy.getSignatureStatus())) {
				return CommonResponse.error("当前单据已有签章流程，不能撤回！");
			}
		} else {
			if (SignatureStatusEnum.已签章.getCode().equals(contractEntitiy.getSignatureStatus())) {
				contractEntitiy.setSignatureStatus(SignatureStatusEnum.未签章.getCode());
			}
		}
		if (PerformanceStatusEnum.履约中.getCode().equals(contractEntitiy.getPerformanceStatus())) {
			contractEntitiy.setPerformanceStatus(PerformanceStatusEnum.未签订.getCode());
		}
		// A failed reference check returns before any write, so the status changes made above are
		// discarded.
		CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
		logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
		if (!res.isSuccess()) {
				return CommonResponse.error("当前单据已被下游业务引用，不能弃审！");
		}
		//删除水印合同
		if(contractEntitiy.getWatermarkContractFileId()!=null) {
			// The id is cleared only when deletion reports success. Otherwise it stays on the
			// record.
			boolean delWatermarkflag = service.delWatermarkContractFile(contractEntitiy.getWatermarkContractFileId());
			if(delWatermarkflag) {
				contractEntitiy.setWatermarkContractFileId(null);
			}
		}
		contractEntitiy.setFilingStatus(FilingStatusEnum.未归档.getTypeCode());
		service.saveOrUpdate(contractEntitiy, false);
		if (wasSigned) {
			service.pushContractToRmat(JSONObject.parseObject(JSONObject.toJSONString(contractEntitiy)), OutRmatConstant.PUSH_RMAT_OPT_TYPE_DEL, "contract",contractEntitiy.getRentType());
		}
		return CommonResponse.success("弃审/撤回前校验回调成功！");
	}


	//校验合同对应文件是否存在，若文件不存在，需要按照之前合同相关附件sourceId/sourceType/billtype关联关系再去获取正确的合同附件信息
	private void checkContractFile(OutRmatContractEntity contract) {
		// The contract is accepted as long as its stored file id resolves to an attachment. Only a
		// failed or empty lookup triggers the fallback search by the contract id, bill type and
		// the fixed source type.
		CommonResponse<AttachmentVO> attachResp = attachmentApi.queryDetail(contract.getContractFileId().toString());
		if(!attachResp.isSuccess() || null == attachResp.getData()) {
			String sourceType ="arriContractFile";
			String billType=BillTypeEnum.辅料中心租出合同.getCode();
			logger.info("合同存储文件Id-{}在文件中心不存在，根据参数sourceId-{}, sourceType-{}, billType-{} 查询对应文件信息",contract.getContractFileId(),contract.getId(),sourceType,billType);
			CommonResponse<List<AttachmentVO>> attachListResp = attachmentApi.queryListBySourceId(contract.getId(), billType,sourceType,"desc");
			logger.info("根据参数sourceId-{}, sourceType-{}, billType-{} 查询对应文件信息结果：{}",contract.getId(),sourceType,billType, JSONObject.toJSONString(attachListResp));
			// With no candidate attachment, the exception aborts the whole approval callback
			// before anything is saved.
			if(!attachListResp.isSuccess()||CollectionUtils.isEmpty(attachListResp.getData())) {
				throw new BusinessException("审批失败，获取合同文件信息失败, 请检查合同文件！");
			}
			// The first entry of the list returned in "desc" order replaces both the file id and
			// path. This changes only the entity; the caller's saveOrUpdate persists it.
			AttachmentVO attachmentVO = attachListResp.getData().get(0);
			logger.info("将合同id-{}对应合同文件Id-{}改为{}",contract.getId(),contract.getContractFileId(),attachmentVO.getId());
			contract.setContractFileId(attachmentVO.getId());
			contract.setContractFilePath(attachmentVO.getTruePath());

		}
	}

	/**
	 * bpm审批时，获取当前BPM的变量
	 *
	 * @param billId
	 *            单据id
	 * @return 当前实例审批的变量，例如：{"priceFlag":"是"}
	 */
	@Override
	public CommonResponse<JSONObject> getBpmVariable(Long billId, String billTypeCode) {
		OutRmatContractEntity e = service.selectById(billId);
		// The entity is mapped to its VO for the historical price check. Each returned item marks
		// an abnormal price, so a list of two items sets priceFlag to "是", and an empty or null
		// list sets "否".
		List<ParamsCheckVO> list = service.historyPriceCtrlContractPrice(BeanMapper.map(e, OutRmatContractVO.class));
		JSONObject object = new JSONObject();
		if (com.baomidou.mybatisplus.core.toolkit.CollectionUtils.isNotEmpty(list)) {
			object.put("priceFlag", "是");
			logger.info("单价异常-----" + JSONObject.toJSONString(list));
		} else {
			object.put("priceFlag", "否");
			logger.info("单价正常-----");
		}
		return CommonResponse.success(object);
	}

}
