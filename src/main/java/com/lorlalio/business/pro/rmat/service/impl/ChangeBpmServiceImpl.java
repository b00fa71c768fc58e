/*
 * Handles workflow callbacks for contract change bills as the Spring service "change". Most hooks
 * do nothing and return success. After approval, afterApprovalProcessor updates the bill and its
 * contract. It then repairs the bill's file id through checkContractFile and, when a system
 * parameter is "0", starts an asynchronous watermark-and-merge of that file. The withdrawal hook
 * delegates to doBpmBack, which refuses bills with an active signature state. Otherwise doBpmBack
 * resets the bill's performance status, watermark file and commit date, and moves the contract
 * back to the 变更中 change status.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.pro.rmat.bean.ChangeEntity;
import com.lorlalio.business.pro.rmat.bean.ContractEntity;
import com.lorlalio.business.pro.rmat.enums.BillTypeEnum;
import com.lorlalio.business.pro.rmat.enums.ChangeStatusEnum;
import com.lorlalio.business.pro.rmat.enums.DraftTypeEnum;
import com.lorlalio.business.pro.rmat.enums.PerformanceStatusEnum;
import com.lorlalio.business.pro.rmat.service.IChangeService;
import com.lorlalio.business.pro.rmat.service.IContractAsyncService;
import com.lorlalio.business.pro.rmat.service.IContractService;
import com.lorlalio.business.signaturemanage.api.ISignatureCommonApi;
import com.lorlalio.business.signaturemanage.consts.SignatureStatusEnum;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentMergeVO;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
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

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Code of the system parameter read after approval; only the value "0" turns the watermark
     * step on.
     */
    private static final String WATERMARK_CHECK_PARAM_NAME = "P-00a9W886";

    @Autowired
    private IChangeService service;

    @Autowired
    private IContractService contractService;

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private IParamConfigApi paramConfigApi;

    @Autowired
    private ISignatureCommonApi signatureCommonApi;

    @Autowired
    private IContractAsyncService contractAsyncService;

    /**
     * This hook and the other no-op hooks ignore their arguments and return success, so they never
     * block a workflow transition.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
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


    /**
     * Approval callback; the branch taken depends on the bill's draft type, and the file check
     * always runs before the optional watermark step.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        ChangeEntity changeEntity = service.selectById(billId);
        // The constant is on the left of equals, so a null draft type falls into the else branch
        // instead of throwing.
        if (DraftTypeEnum.线下签订.getCode().equals(changeEntity.getChangeDraftType())){
            //进行数据同步保存过程 走一遍审批保存方法
            service.effectiveSaveWriteContract(billId,billTypeCode,false);
        }else{
            // （审批通过后）更新提交时间及合同变更状态
            LambdaUpdateWrapper<ChangeEntity> entityLambdaUpdateWrapper = new LambdaUpdateWrapper<>();
            // Commit date is the server's current time; doBpmBack clears it again on withdrawal.
            entityLambdaUpdateWrapper.set(ChangeEntity::getCommitDate,new Date());
            // Restricts the update to this bill's row, so only the commit date column changes.
            entityLambdaUpdateWrapper.eq(BaseEntity::getId,billId);
            service.update(entityLambdaUpdateWrapper);

            LambdaUpdateWrapper<ContractEntity> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.set(ContractEntity::getChangeStatus, ChangeStatusEnum.变更单据审批通过.getCode());
            // The parent contract is addressed through the bill's contractId, not the bill id.
            updateWrapper.eq(BaseEntity::getId, changeEntity.getContractId());
            contractService.update(updateWrapper);
        }
        // Must run after both branches and before the watermark step, because line 173 reads the
        // file id this may correct. A change without a file id is left as it is.
        checkContractFile(changeEntity);

        CommonResponse<ParamRegisterSetVO> resp = paramConfigApi.getByCode(WATERMARK_CHECK_PARAM_NAME);
        // A failed call or a missing parameter stops the callback with a BusinessException
        // carrying the remote message.
        if(!resp.isSuccess() || resp.getData() == null){
            throw new BusinessException("获取水印系统参数请求失败，失败原因："+resp.getMsg());
        }
        ParamRegisterSetVO paramRegisterSetVO = resp.getData();
        String valueData = paramRegisterSetVO.getValueData();
        // hasText also rejects a value that is only whitespace, with an IllegalArgumentException.
        Assert.hasText(valueData,"获取的水印系统参数不能为空!");
        // Any non-blank value other than "0" skips the watermark step entirely.
        if ("0".equals(valueData)){
            // Reads the current HTTP request from the thread-bound context, so this branch needs a
            // request bound to the calling thread; only the two auth headers are copied into a
            // plain map for the async call.
            HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
            HashMap<String, String> header = new HashMap<>();
            header.put("authority", request.getHeader("authority"));
            header.put("ejc-token", request.getHeader("ejc-token"));
            // 获取当前时间的时间戳（毫秒）
            long currentTimestamp = Instant.now().toEpochMilli();
            // 将时间戳转换为日期
            LocalDateTime currentDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(currentTimestamp), ZoneId.systemDefault());
            // 定义目标格式
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMdd");
            // 格式化日期为 yyyyMMdd
            String formattedDate = currentDateTime.format(formatter);
            // The mark is the bill code, an underscore, and the day in the system default zone as
            // eight digits yyyyMMdd.
            String mark = changeEntity.getBillCode()+"_"+formattedDate;
            // Empty insertion-ordered map, so no extra files are listed for merging alongside the
            // main file.
            Map<String, String> mergeSequence = new LinkedHashMap<>();
            AttachmentMergeVO paramVO = new AttachmentMergeVO();
            paramVO.setSourceId(String.valueOf(billId));
            paramVO.setBillType(billTypeCode);
            paramVO.setSourceType("contractWatermarkMergePdf");
            paramVO.setMark(mark);
            paramVO.setReplace("true");
            // Uses the file id as left by checkContractFile, which may have replaced it with the
            // newest attachment's id.
            paramVO.setMainFileId(String.valueOf(changeEntity.getChangeFileId()));
            paramVO.setMergeSequence(mergeSequence);
            // Hands off to the async service with the "changeContract" type; this method returns
            // success without waiting for the merge.
            contractAsyncService.addWatermarkAndMerge2Pdf(header,paramVO,"changeContract");
        }


        return CommonResponse.success();
    }


    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * rollbackFor Exception extends rollback to checked exceptions as well as runtime ones.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return doBpmBack(billId, state, billTypeCode);
    }

    /**
     * Withdrawal logic: validates signature status, then saves the cleaned bill before updating
     * the parent contract.
     */
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> doBpmBack(Long billId, Integer state, String billTypeCode) {
        CommonResponse<String> resp = null;
        ChangeEntity contractEntity = service.selectById(billId);
        List<Integer> statusList = new ArrayList<>();
        statusList.add(SignatureStatusEnum.未签章.getCode());
        statusList.add(SignatureStatusEnum.已退回.getCode());
        statusList.add(SignatureStatusEnum.已撤回.getCode());
        statusList.add(SignatureStatusEnum.已过期.getCode());
        // Only the four listed signature states allow withdrawal; any other value, including null,
        // returns an error response without changing data.
        if (!statusList.contains(contractEntity.getSignatureStatus())){
            return CommonResponse.error("当前单据已有签章流程，不能撤回！");
        }
        // Only the 履约中 performance status is reset; other values are kept.
        if (PerformanceStatusEnum.履约中.getCode().equals(contractEntity.getPerformanceStatus())){
            contractEntity.setPerformanceStatus(PerformanceStatusEnum.未签订.getCode());
        }
        // 存在水印文件则删除并置空
        if (contractEntity.getWatermarkContractChangeFileId() != null){
            // The id is cleared only when deletion reports true, so a failed delete keeps the
            // reference for a later retry.
            boolean delWatermarkflag = contractService.delWatermarkContractFile(contractEntity.getWatermarkContractChangeFileId());
            if (delWatermarkflag){
                contractEntity.setWatermarkContractChangeFileId(null);
            }
        }
        contractEntity.setCommitDate(null);
        // Saves the whole loaded entity, carrying the status, watermark and commit date changes in
        // one write.
        service.saveOrUpdate(contractEntity);
        logger.info("撤回更新变更表数据成功,contractEntity---------->: {}", JSONObject.toJSONString(contractEntity));
        ContractEntity contract = contractService.selectById(contractEntity.getContractId());
        // The contract is reloaded by the bill's contractId and its change status is set back to
        // 变更中.
        contract.setChangeStatus(ChangeStatusEnum.变更中.getCode());
        contractService.saveOrUpdate(contract,false);
        logger.info("撤回更新合同表数据成功,contractEntity---------->: {}", JSONObject.toJSONString(contract));
        return CommonResponse.success("执行变更单撤回回调逻辑成功！");
    }

    /**
     * 校验合同维护文件id，是否存在，不存在重新获取文件id
     *
     * @param changeEntity
     */
    private void checkContractFile(ChangeEntity changeEntity) {
        if (null == changeEntity.getChangeFileId()) {
            return;
        }
        CommonResponse<AttachmentVO> attachResp = attachmentApi.queryDetail(changeEntity.getChangeFileId().toString());
        // A failed lookup or empty detail is treated as a missing file and triggers the fallback
        // search.
        if (!attachResp.isSuccess() || null == attachResp.getData()) {
            logger.info("合同存储文件Id-{}在文件中心不存在，根据参数sourceId-{}, sourceType-{}, billType-{} 查询对应文件信息", changeEntity.getChangeFileId(), changeEntity.getId(), "contractChangeFile", BillTypeEnum.周转材租赁合同变更.getCode());
            // Searches attachments by bill id, the change bill type and the "contractChangeFile"
            // source type, passing "desc" as the ordering argument.
            CommonResponse<List<AttachmentVO>> attachListResp = attachmentApi.queryListBySourceId(changeEntity.getId(), BillTypeEnum.周转材租赁合同变更.getCode(), "contractChangeFile","desc");
            logger.info("根据参数sourceId-{}, sourceType-{}, billType-{} 查询对应文件信息结果：{}", changeEntity.getId(), "contractChangeFile", BillTypeEnum.周转材租赁合同变更.getCode(), JSONObject.toJSONString(attachListResp));
            // No replacement file means approval cannot continue, so the callback aborts with a
            // BusinessException.
            if (!attachListResp.isSuccess() || CollectionUtils.isEmpty(attachListResp.getData())) {
                throw new BusinessException("审批失败，获取合同文件信息失败, 请检查合同文件！");
            }
            // Takes the first attachment in the returned order as the replacement.
            AttachmentVO attachmentVO = attachListResp.getData().get(0);
            logger.info("将合同id-{}对应合同文件Id-{}改为{}", changeEntity.getId(), changeEntity.getChangeFileId(), attachmentVO.getId());
            // The new id and path are saved to the bill; the watermark step uses the new id.
            changeEntity.setChangeFileId(attachmentVO.getId());
            changeEntity.setChangeFilePath(attachmentVO.getTruePath());
            // Writes only the file id and path columns, leaving other bill fields untouched.
            LambdaUpdateWrapper<ChangeEntity> fileWrapper = new LambdaUpdateWrapper<>();
            fileWrapper.set(ChangeEntity::getChangeFileId, attachmentVO.getId())
                .set(ChangeEntity::getChangeFilePath, attachmentVO.getTruePath())
                .eq(BaseEntity::getId, changeEntity.getId());
            service.update(fileWrapper);
        }
    }

}
