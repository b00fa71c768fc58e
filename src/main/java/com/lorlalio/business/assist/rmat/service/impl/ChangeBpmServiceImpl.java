/*
 * Runs the workflow callbacks for the "change" bill, a change to a contract, and most hooks only
 * return success. After approval it either applies an offline-signed change through
 * effectiveSaveWriteContract or records the commit time and marks the contract as change-approved.
 * It then repairs a change-file id missing from the file center and may request a watermarked
 * copy. The before-abstain hook runs doBpmBack in a transaction, which undoes that approval state
 * on both the change row and the contract row. getBpmVariable supplies the priceFlag process
 * variable from a historical-price check.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.assist.rmat.bean.ChangeEntity;
import com.lorlalio.business.assist.rmat.bean.ContractEntity;
import com.lorlalio.business.assist.rmat.enums.BillTypeEnum;
import com.lorlalio.business.assist.rmat.enums.ChangeStatusEnum;
import com.lorlalio.business.assist.rmat.enums.DraftTypeEnum;
import com.lorlalio.business.assist.rmat.enums.PerformanceStatusEnum;
import com.lorlalio.business.assist.rmat.enums.SignatureStatusEnum;
import com.lorlalio.business.assist.rmat.service.IChangeService;
import com.lorlalio.business.assist.rmat.service.IContractAsyncService;
import com.lorlalio.business.assist.rmat.service.IContractService;
import com.lorlalio.business.assist.rmat.vo.ChangeVO;
import com.lorlalio.business.signaturemanage.api.ISignatureCommonApi;
import com.lorlalio.business.signaturemanage.vo.WatermarkVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Service("change")
public class ChangeBpmServiceImpl implements ICommonBusinessService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Code of the system parameter read after approval: the value "0" triggers watermark fetching,
     * another non-blank value skips it, and a blank value fails.
     */
    private static final String WATERMARK_CHECK_PARAM_NAME = "P-00a9W886";

    @Autowired
    private IChangeService service;
    @Autowired
    private IContractService contractService;
    @Autowired
    private IParamConfigApi paramConfigApi;
    @Autowired
    private ISignatureCommonApi signatureCommonApi;
    @Autowired
    private IContractAsyncService contractAsyncService;
    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * The submit, back and pre-approval hooks only report success and write nothing.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer billState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer billState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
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
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer billState, String billTypeCode) {
        ChangeEntity changeEntity = service.selectById(billId);
        // Offline-signed changes are handed to effectiveSaveWriteContract with false; every other
        // draft type instead updates the change row's commit date and the contract's change
        // status.
        if (DraftTypeEnum.线下签订.getCode().equals(changeEntity.getChangeDraftType())) {
            service.effectiveSaveWriteContract(billId, billTypeCode, false);
        } else {
            // 审批通过后，更新提交合同变更时间
            LambdaUpdateWrapper<ChangeEntity> wrapper = new LambdaUpdateWrapper<>();
            // doBpmBack sets this commit date back to null when the bill is withdrawn.
            wrapper.set(ChangeEntity::getCommitDate, new Date());
            wrapper.eq(BaseEntity::getId, billId);
            service.update(wrapper);

            // 审批通过，合同的变更状态改为变更单据审批通过
            LambdaUpdateWrapper<ContractEntity> updateWrapper = new LambdaUpdateWrapper<>();
            // The contract row is found through the change's contractId; withdrawal later resets
            // this status to 变更中.
            updateWrapper.set(ContractEntity::getChangeStatus, ChangeStatusEnum.变更单据审批通过.getCode());
            updateWrapper.eq(BaseEntity::getId, changeEntity.getContractId());
            contractService.update(updateWrapper);
        }
        // Runs on both branches and before the watermark lookup, so the lookup uses the
        // replacement changeFileId whenever checkContractFile swapped it on the entity.
        checkContractFile(changeEntity);
        // A failed call or null data throws BusinessException after the row updates above; this
        // method declares no transaction of its own.
        CommonResponse<ParamRegisterSetVO> response = paramConfigApi.getByCode(WATERMARK_CHECK_PARAM_NAME);
        if (response.isSuccess() && response.getData() != null) {
            String valueData = response.getData().getValueData();
            // Assert.hasText throws IllegalArgumentException for a null, empty or whitespace-only
            // value.
            Assert.hasText(valueData, "获取的水印系统参数不能为空!");
            if ("0".equals(valueData)) {
                // Passes the change file id, bill id, bill code, bill type code and the fixed
                // source name "arContractChange"; a null result fails the next Assert.
                WatermarkVO watermarkVO = signatureCommonApi.fetchWatermarkConfig(changeEntity.getChangeFileId(),
                        changeEntity.getId(), changeEntity.getBillCode(), BillTypeEnum.辅料中心租入合同变更.getCode(),
                        "arContractChange");
                Assert.notNull(watermarkVO, "获取水印系统参数失败!");
                // 获取上下文信息
                HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes())
                        .getRequest();
                // Only the authority and ejc-token headers are copied, and a header absent from
                // the request is stored as a null value.
                Map<String, String> headers = new HashMap<>(16);
                headers.put("authority", request.getHeader("authority"));
                headers.put("ejc-token", request.getHeader("ejc-token"));
                contractAsyncService.fetchWatermarkAttachment(headers, watermarkVO);
            }
        } else {
            throw new BusinessException("获取水印系统参数请求失败，失败原因：" + response.getMsg());
        }
        return CommonResponse.success();
    }


    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Withdrawal work happens in this before-hook, and afterAbstainingProcessor adds nothing.
        return doBpmBack(billId, state, billTypeCode);
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> doBpmBack(Long billId, Integer billState, String billTypeCode) {
        CommonResponse<String> resp = null;
        ChangeEntity changeEntity = service.selectById(billId);
        // Signature statuses under which a non-offline change may still be withdrawn: unsigned,
        // returned, withdrawn or expired.
        List<Integer> statusList = new ArrayList<>();
        statusList.add(SignatureStatusEnum.未签章.getCode());
        statusList.add(SignatureStatusEnum.已退回.getCode());
        statusList.add(SignatureStatusEnum.已撤回.getCode());
        statusList.add(SignatureStatusEnum.已过期.getCode());

        // A non-offline change that is signed, or in any status outside the list, is refused. An
        // offline change is refused only when its status is signed, so an offline change in any
        // other status proceeds.
        if (!DraftTypeEnum.线下签订.getCode().equals(changeEntity.getChangeDraftType()) && !statusList.contains(changeEntity.getSignatureStatus())) {
            // These error responses return before any write, so neither table is touched.
            return CommonResponse.error("当前单据已有签章流程，不能撤回！");
        } else {
            // Statuses are compared as strings, so a null signature status becomes "null" and
            // never equals the signed code.
            if (DraftTypeEnum.线下签订.getCode().equals(changeEntity.getChangeDraftType()) && SignatureStatusEnum.已签章.getCode().toString().equals(String.valueOf(changeEntity.getSignatureStatus()))) {
                return CommonResponse.error("合同变更已生效，不能撤回!");
            } else if (SignatureStatusEnum.已签章.getCode().toString().equals(String.valueOf(changeEntity.getSignatureStatus()))) {
                changeEntity.setSignatureStatus(SignatureStatusEnum.未签章.getCode());
            }
        }

        // The watermark file reference is cleared only when delWatermarkContractFile returns true;
        // otherwise the old id is saved unchanged.
        if (changeEntity.getWatermarkContractChangeFileId() != null) {
            boolean delWatermarkflag = contractService.delWatermarkContractFile(changeEntity.getWatermarkContractChangeFileId());
            if (delWatermarkflag) {
                changeEntity.setWatermarkContractChangeFileId(null);
            }
        }

        // Clears the commit date stamped on approval and resets performance status to 履约中. The
        // following saveOrUpdate then writes these values together with any signature-status or
        // watermark change made above.
        changeEntity.setCommitDate(null);
        changeEntity.setPerformanceStatus(PerformanceStatusEnum.履约中.getCode());
        service.saveOrUpdate(changeEntity);
        logger.info("撤回更新变更表数据成功,contractEntity---------->: {}", JSONObject.toJSONString(changeEntity));

        //撤回后，合同变更状态改成变更中
        ContractEntity contractEntity = contractService.selectById(changeEntity.getContractId());
        contractEntity.setChangeStatus(ChangeStatusEnum.变更中.getCode());
        // The contract is loaded fresh by contractId, so a missing contract throws here and the
        // change bill saved above is rolled back.
        contractService.saveOrUpdate(contractEntity, false);
        logger.info("撤回更新合同表数据成功,contractEntity---------->: {}", JSONObject.toJSONString(contractEntity));

        return CommonResponse.success("执行变更单撤回回调逻辑成功！");
    }

    /**
     * Falls back when the stored changeFileId is not found in the file center. It takes the first
     * attachment listed for this bill, source type contractChangeFile, in "desc" order, and throws
     * if none exists. The replacement is made only on the passed entity. A null changeFileId
     * is left as it is.
     */
    private void checkContractFile(ChangeEntity changeEntity) {
        if (null == changeEntity.getChangeFileId()) {
            return;
        }
        // A failed lookup and a successful lookup with null data are both treated as a missing
        // file.
        CommonResponse<AttachmentVO> attachResp = attachmentApi.queryDetail(changeEntity.getChangeFileId().toString());
        if (!attachResp.isSuccess() || null == attachResp.getData()) {
            logger.info("合同存储文件Id-{}在文件中心不存在，根据参数sourceId-{}, sourceType-{}, billType-{} 查询对应文件信息",
                    changeEntity.getChangeFileId(),
                    changeEntity.getId(),
                    "contractChangeFile",
                    BillTypeEnum.辅料中心租入合同变更.getCode()
            );
            CommonResponse<List<AttachmentVO>> attachListResp = attachmentApi.queryListBySourceId(changeEntity.getId(),
                    BillTypeEnum.辅料中心租入合同变更.getCode(),
                    "contractChangeFile",
                    "desc");
            logger.info("根据参数sourceId-{}, sourceType-{}, billType-{} 查询对应文件信息结果：{}",
                    changeEntity.getId(),
                    "contractChangeFile",
                    BillTypeEnum.辅料中心租入合同变更.getCode(),
                    JSONObject.toJSONString(attachListResp)
            );
            // A failed list call or an empty list throws, and this aborts afterApprovalProcessor
            // before the watermark step.
            if (!attachListResp.isSuccess() || CollectionUtils.isEmpty(attachListResp.getData())) {
                throw new BusinessException("审批失败，获取合同文件信息失败, 请检查合同文件！");
            } else {
                AttachmentVO attachmentVO = attachListResp.getData().get(0);
                logger.info("将合同id-{}对应合同文件Id-{}改为{}", changeEntity.getId(), changeEntity.getChangeFileId(), attachmentVO.getId());
                changeEntity.setChangeFileId(attachmentVO.getId());
                changeEntity.setChangeFilePath(attachmentVO.getTruePath());
                // Besides changing the passed entity, a targeted update writes the new file id and
                // true path to the change row, so the replacement is persisted.
                LambdaUpdateWrapper<ChangeEntity> fileWrapper = new LambdaUpdateWrapper<>();
                fileWrapper.set(ChangeEntity::getChangeFileId, attachmentVO.getId())
                    .set(ChangeEntity::getChangeFilePath, attachmentVO.getTruePath())
                    .eq(BaseEntity::getId, changeEntity.getId());
                service.update(fileWrapper);
            }
        }
    }

    /**
     * 根据历史单价校验结果设置流程变量priceFlag
     *
     * @param billId
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<JSONObject> getBpmVariable(Long billId, String billTypeCode) {
        ChangeEntity e = service.selectById(billId);

        // The entity is mapped to ChangeVO for the historical-price check, and each returned
        // ParamsCheckVO marks a price that failed the check.
        List<ParamsCheckVO> list = service.historyPriceCtrlContractPrice(BeanMapper.map(e, ChangeVO.class));

        JSONObject object = new JSONObject();
        // For example, a check returning two entries sets priceFlag to "是", while an empty or null
        // list sets it to "否"; MyBatis-Plus CollectionUtils treats null as empty.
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
