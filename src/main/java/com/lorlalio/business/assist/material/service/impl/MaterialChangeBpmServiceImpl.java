/*
 * Runs the bill-state hooks for a material purchase contract change bill, registered under the
 * bean name "materialChange". Most hooks return success and do nothing else, so only approval and
 * abstaining change any data. After approval, offline-signed changes take effect and write back to
 * the contract, while other changes only get a commit date and an approved change status on the
 * contract. The change file id is then repaired, and a system parameter decides whether watermark
 * generation starts in the background. Before abstaining, the signature state is checked, the
 * watermark file is removed and the contract returns to "in change". getBpmVariable gives the
 * approval flow its priceFlag variable.
 */
package com.lorlalio.business.assist.material.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.assist.material.bean.MaterialChangeEntity;
import com.lorlalio.business.assist.material.bean.MaterialContractEntity;
import com.lorlalio.business.assist.material.enums.BillTypeEnum;
import com.lorlalio.business.assist.material.service.IMaterialChangeService;
import com.lorlalio.business.assist.material.service.IMaterialContractAsyncService;
import com.lorlalio.business.assist.material.service.IMaterialContractService;
import com.lorlalio.business.assist.material.vo.MaterialChangeVO;
import com.lorlalio.business.assist.rmat.enums.ChangeStatusEnum;
import com.lorlalio.business.assist.rmat.enums.DraftTypeEnum;
import com.lorlalio.business.assist.rmat.enums.PerformanceStatusEnum;
import com.lorlalio.business.assist.rmat.enums.SignatureStatusEnum;
import com.lorlalio.business.signaturemanage.api.ISignatureCommonApi;
import com.lorlalio.business.signaturemanage.vo.WatermarkVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 采购合同变更审批服务实现
 */
@Service("materialChange")
public class MaterialChangeBpmServiceImpl implements ICommonBusinessService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Code of the system parameter whose value "0" starts watermark generation after approval; any
     * other non-blank value skips it.
     */
    private static final String WATERMARK_CHECK_PARAM_NAME = "P-00a9W886";

    @Autowired
    private IMaterialChangeService service;

    @Autowired
    private IMaterialContractService contractService;

    @Autowired
    private IParamConfigApi paramConfigApi;

    @Autowired
    private ISignatureCommonApi signatureCommonApi;

    @Autowired
    private IMaterialContractAsyncService contractAsyncService;

    @Autowired
    private IAttachmentApi attachmentApi;
    /**
     * 采购合同变更提交前操作
     * @param  billId 单据id
     * @param  state 单据状态
     * @param  billTypeCode 单据类型编码
     * @return CommonResponse
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Performs no check, so submission is never blocked by this bill type; the other empty
        // hooks below behave the same way.
        return CommonResponse.success();
    }

    /**
     * 采购合同变更提交后操作
     * @param  billId 单据id
     * @param  state 单据状态
     * @param  billTypeCode 单据类型编码
     * @return CommonResponse
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 采购合同变更有审批流的撤回前操作
     * @param  billId 单据id
     * @param  state 单据状态
     * @param  billTypeCode 单据类型编码
     * @return CommonResponse
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 采购合同变更有审批流的撤回后操作
     * @param  billId 单据id
     * @param  state 单据状态
     * @param  billTypeCode 单据类型编码
     * @return CommonResponse
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 采购合同变更审批中撤回前操作
     * @param  billId 单据id
     * @param  state 单据状态
     * @param  billTypeCode 单据类型编码
     * @param  sign 标识
     * @return CommonResponse
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    /**
     * 审批通过前操作
     * @param  billId 单据id
     * @param  state 单据状态
     * @param  billTypeCode 单据类型编码
     * @return CommonResponse
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 审批通过后操作
     * @param  billId 单据id
     * @param  state 单据状态
     * @param  billTypeCode 单据类型编码
     * @return CommonResponse
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // The bill is loaded once and reused. checkContractFile may replace its change file id,
        // and the watermark request below then reads that repaired id from the same object.
        MaterialChangeEntity changeEntity = service.selectById(billId);
        //获取变更类型
        Integer changeDraftType = changeEntity.getChangeDraftType();
        //线下签订类型直接生效并回写合同
        if (DraftTypeEnum.线下签订.getCode().equals(changeDraftType)) {
            // effectiveSaveWriteContract does the contract write-back for this type, so the commit
            // date and contract status updates in the else branch are not made here.
            service.effectiveSaveWriteContract(billId, billTypeCode, false);
        } else {
            //更新变更单提交时间及合同变更状态
            LambdaUpdateWrapper<MaterialChangeEntity> wrapper = new LambdaUpdateWrapper<>();
            // Sets only the commit date column, matched by id, so no other column of the bill is
            // overwritten.
            wrapper.set(MaterialChangeEntity::getCommitDate, new Date()).
                eq(BaseEntity::getId, billId);
            service.update(wrapper);
            LambdaUpdateWrapper<MaterialContractEntity> updateWrapper = new LambdaUpdateWrapper<>();
            // The contract row is updated separately, keyed by the change bill's contractId.
            updateWrapper.set(MaterialContractEntity::getChangeStatus, ChangeStatusEnum.变更单据审批通过.getCode()).
                eq(BaseEntity::getId, changeEntity.getContractId());
            contractService.update(updateWrapper);
        }
        //审核通过后，检查附件返回ID情况修复
        checkContractFile(changeEntity);
        //审核通过后，按照水印配置启动水印生成逻辑
        CommonResponse<ParamRegisterSetVO> response = paramConfigApi.getByCode(WATERMARK_CHECK_PARAM_NAME);
        // If the call fails or returns no data, control skips to the exception at the end, after
        // the status and file updates above have already been issued.
        if(response.isSuccess() && response.getData() != null){
            String valueData = response.getData().getValueData();
            // Spring's Assert.hasText throws IllegalArgumentException when the value is null,
            // empty or whitespace only.
            Assert.hasText(valueData, "获取的水印系统参数不能为空!");
            //为0代表需要启动合同生成水印逻辑
            if("0".equals(valueData)){
                //获取水印配置
                WatermarkVO watermarkVO = signatureCommonApi.fetchWatermarkConfig(changeEntity.getChangeFileId(),
                        changeEntity.getId(), changeEntity.getBillCode(),
                        BillTypeEnum.辅料中心采购合同变更.getCode(), "amContractChange");
                // A null config aborts approval here, before any async work is started.
                Assert.notNull(watermarkVO, "获取水印系统参数失败!");
                //多线程之前，获取到request
                ServletRequestAttributes requestAttributes =
                        (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
                // The request is read on the calling thread because RequestContextHolder is bound
                // to that thread, and the async service cannot reach it there.
                // getRequestAttributes returns null when no web request is bound.
                HttpServletRequest request = requestAttributes.getRequest();
                HashMap<String,String> headers = new HashMap<>();
                // Only these two headers are forwarded. A header that is absent from the request
                // is stored as a null value in the map.
                headers.put("authority", request.getHeader("authority"));
                headers.put("ejc-token", request.getHeader("ejc-token"));
                contractAsyncService.fetchWatermarkAttachment(headers, watermarkVO);
            }
            return CommonResponse.success();
        }
        // Reached only when the parameter lookup was unsuccessful or returned null data.
        throw new BusinessException("获取水印系统参数请求失败，失败原因：" + response.getMsg());
    }

    /**
     * 弃审之前
     * @param  billId 单据id
     * @param  state 单据状态
     * @param  billTypeCode 单据类型编码
     * @return CommonResponse
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        MaterialChangeEntity changeEntity = service.selectById(billId);
        List<Integer> statusList = new ArrayList<>();
        // Signature states that still allow abstaining for bills that are not signed offline. Any
        // other state, including a null status, is rejected below.
        statusList.add(SignatureStatusEnum.未签章.getCode());
        statusList.add(SignatureStatusEnum.已退回.getCode());
        statusList.add(SignatureStatusEnum.已撤回.getCode());
        statusList.add(SignatureStatusEnum.已过期.getCode());
        //如果是非线下合同，则需要校验电子签章状态
        if (!(DraftTypeEnum.线下签订.getCode().equals(changeEntity.getChangeDraftType()))) {
            // For example, a bill whose status is neither unsigned, returned, withdrawn nor
            // expired gets this error, and nothing is saved.
            if (!statusList.contains(changeEntity.getSignatureStatus())) {
                return CommonResponse.error("当前单据已有签章流程，不能撤回！");
            }
        } else {
            // Both sides are compared as strings, so a null status becomes "null" and does not
            // match.
            if (SignatureStatusEnum.已签章.getCode().toString().equals(String.valueOf(changeEntity.getSignatureStatus()))) {
                return CommonResponse.error("合同变更已生效，不能撤回!");
            }
        }
        //已签章状态的变为未签章，其他的不变
        if(SignatureStatusEnum.已签章.getCode().toString().equals(String.valueOf(changeEntity.getSignatureStatus()))) {
            changeEntity.setSignatureStatus(SignatureStatusEnum.未签章.getCode());
        }
        //清空预览水印文件id字段
        if (changeEntity.getWatermarkContractChangeFileId() != null) {
            // The id is cleared on the entity only if the delete reports true. Otherwise the old
            // id is saved back unchanged.
            boolean delWatermarkflag = contractService.delWatermarkContractFile(changeEntity.getWatermarkContractChangeFileId());
            if (delWatermarkflag) {
                changeEntity.setWatermarkContractChangeFileId(null);
            }
        }
        //更新采购合同变更表
        changeEntity.setCommitDate(null);
        changeEntity.setCommitUserCode(null);
        changeEntity.setCommitUserName(null);
        changeEntity.setPerformanceStatus(PerformanceStatusEnum.履约中.getCode());
        // The whole entity is saved, including the signature status and watermark id changes made
        // above.
        service.saveOrUpdate(changeEntity);
        logger.info("撤回更新变更表数据成功,contractEntity---------->: {}", JSONObject.toJSONString(changeEntity));

        //更新采购合同表
        MaterialContractEntity contractEntity = contractService.selectById(changeEntity.getContractId());
        // Sets the parent contract back to "in change", undoing the approved status written in
        // afterApprovalProcessor.
        contractEntity.setChangeStatus(ChangeStatusEnum.变更中.getCode());
        contractService.saveOrUpdate(contractEntity, false);
        logger.info("撤回更新合同表数据成功,contractEntity---------->: {}", JSONObject.toJSONString(contractEntity));
        return CommonResponse.success();
    }

    /**
     * 弃审之后
     * @param  billId 单据id
     * @param  state 单据状态
     * @param  billTypeCode 单据类型编码
     * @return CommonResponse
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Repairs a change file id the file centre no longer knows. It looks attachments up by change
     * bill id, bill type and source type "amContractChangeFile", then takes the first entry of the
     * list queried in "desc" order. The new id and path are saved to the bill and set on the passed
     * entity for the steps that follow.
     */
    private void checkContractFile(MaterialChangeEntity changeEntity) {
        // The stored id is sent as text. An unsuccessful response and a null payload are both
        // treated as a file the centre does not know.
        CommonResponse<AttachmentVO> attachResp = attachmentApi.queryDetail(changeEntity.getChangeFileId().toString());
        if (!attachResp.isSuccess() || null == attachResp.getData()) {
            logger.info("合同存储文件Id-{}在文件中心不存在，根据参数sourceId-{}, sourceType-{}, billType-{} 查询对应文件信息",
                    changeEntity.getChangeFileId(), changeEntity.getId(), "amContractChangeFile", BillTypeEnum.辅料中心采购合同变更.getCode());
            //根据sourceId来查询，获取对应的信息，并修复attachmentId回显给合同
            CommonResponse<List<AttachmentVO>> attachListResp = attachmentApi.queryListBySourceId(changeEntity.getId(), BillTypeEnum.辅料中心采购合同变更.getCode(), "amContractChangeFile", "desc");
            logger.info("根据参数sourceId-{}, sourceType-{}, billType-{} 查询对应文件信息结果：{}",
                    changeEntity.getId(), "amContractChangeFile", BillTypeEnum.辅料中心采购合同变更.getCode(), JSONObject.toJSONString(attachListResp));
            // With no matching attachment, approval cannot continue, so a BusinessException is
            // thrown instead of keeping an id that does not resolve.
            if (!attachListResp.isSuccess() || CollectionUtils.isEmpty(attachListResp.getData())) {
                throw new BusinessException("审批失败，获取合同文件信息失败, 请检查合同文件！");
            }
            // Takes index 0 of the list returned for the "desc" order argument. No other entry is
            // considered.
            AttachmentVO attachmentVO = attachListResp.getData().get(0);
            logger.info("将合同id-{}对应合同文件Id-{}改为{}", changeEntity.getId(), changeEntity.getChangeFileId(), attachmentVO.getId());
            // Both the entity and the stored row are updated. The entity must change as well,
            // because afterApprovalProcessor uses this object for the watermark request.
            changeEntity.setChangeFileId(attachmentVO.getId());
            changeEntity.setChangeFilePath(attachmentVO.getTruePath());
            LambdaUpdateWrapper<MaterialChangeEntity> fileWrapper = new LambdaUpdateWrapper<>();
            fileWrapper.set(MaterialChangeEntity::getChangeFileId, attachmentVO.getId())
                .set(MaterialChangeEntity::getChangeFilePath, attachmentVO.getTruePath())
                .eq(BaseEntity::getId, changeEntity.getId());
            service.update(fileWrapper);
        }
    }

    /**
     * 审批流变量：存在价格校验数据时priceFlag为是，否则为否
     */
    public CommonResponse<JSONObject> getBpmVariable(Long billId, String billTypeCode){
        MaterialChangeEntity e = service.selectById(billId);
        // The price check works on a VO, so the entity is mapped to MaterialChangeVO first.
        ParamsCheckVO paramsCheckVO = service.priceCheckParams(BeanMapper.map(e, MaterialChangeVO.class));
        JSONObject object = new JSONObject();
        // A null result and an empty dataSource both give "否". Only a non-empty dataSource gives
        // "是".
        if(paramsCheckVO!=null && org.apache.commons.collections.CollectionUtils.isNotEmpty(paramsCheckVO.getDataSource())){
            object.put("priceFlag","是");
        }else {
            object.put("priceFlag","否");
        }
        return CommonResponse.success(object);
    }
}
