/*
 * Runs the workflow callbacks for a contract bill, each of which loads the ContractEntity by bill
 * id and returns a CommonResponse whose error message stops the step. Before approval, at submit
 * and after approval, online-drafted contracts must already have a saved contract file that is
 * synced with the bill. After approval, the contract is pushed to the contract pool, its file id
 * is checked against the file centre, and, if a system parameter allows it, an async
 * watermark-and-merge job is queued. Withdrawal and abandoning approval share bpmBackCheck, which
 * undoes signature, performance, pool and watermark state before saving.
 */
package com.lorlalio.business.proother.contract.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.contractbase.filing.enums.FilingStatusEnum;
import com.lorlalio.business.contractbase.pool.enums.ContractPerformanceStateEnum;
import com.lorlalio.business.process.enums.BillPushStatusEnum;
import com.lorlalio.business.proother.contract.bean.ContractEntity;
import com.lorlalio.business.proother.contract.bean.ContractOtherFileEntity;
import com.lorlalio.business.proother.contract.service.IContractAsyncService;
import com.lorlalio.business.proother.contract.service.IContractService;
import com.lorlalio.business.proother.contract.vo.ContractVO;
import com.lorlalio.business.proother.enums.DraftTypeEnum;
import com.lorlalio.business.proother.enums.ProotherBillTypeEnum;
import com.lorlalio.business.proother.enums.SignatureStatusEnum;
import com.lorlalio.business.signaturemanage.api.ISignatureCommonApi;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentMergeVO;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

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
 * 其他支出合同审批回调服务实现类
 */
@Service("contract")
public class ContractBpmServiceImpl implements ICommonBusinessService {
    private Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private IContractService contractService;
    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private SessionManager sessionManager;
    /**
     * Code of the system parameter read in afterApprovalProcessor. A value of "0" queues the
     * watermark and merge job, any other non-blank value skips it, and a blank value fails the
     * Assert.
     */
    private static final String WATERMARK_CHECK_PARAM_NAME = "P-00a9W886";
    @Autowired
    private ISignatureCommonApi signatureCommonApi;
    @Autowired
    private IParamConfigApi paramConfigApi;

    @Autowired
    private IContractAsyncService contractAsyncService;

    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * Called while a node is still in approval. Only the two online-draft types are checked here,
     * and only for the sync flag, not the file id. Every other draft type passes straight through.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        // 入参合同信息
        ContractEntity contractEntity = contractService.selectById(billId);
        logger.info("审批节点审批中时节点审批前回调:  当前数据-{}", JSONObject.toJSONString(contractEntity));
        // 线上起草
        if (DraftTypeEnum.线上起草.getCode().equals(contractEntity.getDraftType()) || DraftTypeEnum.线上起草不使用电子签章.getCode().equals(contractEntity.getDraftType())) {
            if (!contractEntity.getContractFileSyncFlag()) {
                return CommonResponse.error("请重新进行合同编辑，同步单据信息到合同文件！");
            }
        }
        return CommonResponse.success("审批处理成功！");
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        ContractEntity contractEntity = contractService.selectById(billId);
        // 线上起草时判断文件id是否已经生成，未生成则不可提交
        if (DraftTypeEnum.线上起草.getCode().equals(contractEntity.getDraftType()) || DraftTypeEnum.线上起草不使用电子签章.getCode().equals(contractEntity.getDraftType())) {
            if (null == contractEntity.getContractFileId()) {
                return CommonResponse.error("请编辑合同文件并保存后再执行此操作！");
            }
            if (!contractEntity.getContractFileSyncFlag()) {
                return CommonResponse.error("请重新进行合同编辑，同步单据信息到合同文件！");
            }
        }

        // The commit user comes from the current session, not from the workflow caller's
        // arguments.
        UserContext userContext = sessionManager.getUserContext();
        contractEntity.setCommitDate(new Date());
        contractEntity.setCommitUserCode(userContext.getUserCode());
        contractEntity.setCommitUserName(userContext.getUserName());
        contractService.saveOrUpdate(contractEntity, false);
        return CommonResponse.success("合同审批回调处理成功！");
    }

    /**
     * 审批完成回调
     *
     * @param billId       单据id
     * @param state        单据状态
     * @param billTypeCode 单据类型
     * @return
     */
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // Steps run in a fixed order: draft-type checks, commit stamping, pool push, file-id
        // repair, then the parameter lookup. The entity is saved only at the end of the branch
        // where that lookup succeeds.
        ContractEntity contractEntity = contractService.selectById(billId);
        if (contractEntity != null) {
            // 线上起草时判断文件id是否已经生成，未生成则不可提交
            if (DraftTypeEnum.线上起草.getCode().equals(contractEntity.getDraftType()) || DraftTypeEnum.线上起草不使用电子签章.getCode().equals(contractEntity.getDraftType())) {
                if (null == contractEntity.getContractFileId()) {
                    return CommonResponse.error("请编辑合同文件并保存后再执行此操作！");
                }
                if (!contractEntity.getContractFileSyncFlag()) {
                    return CommonResponse.error("请重新进行合同编辑，同步单据信息到合同文件！");
                }
            }

            // Offline-signed contracts are treated as signed on approval. They move straight to
            // the in-performance state with today's effective date, with no e-signature step.
            if (DraftTypeEnum.线下签订.getCode().toString().equals(contractEntity.getDraftType())) {
                logger.info("合同id-{}为线下签订直接修改为签章状态并设置为履约中", billId);
                contractEntity.setSignatureStatus(com.lorlalio.business.proother.enums.SignatureStatusEnum.已签章.getCode());
                contractEntity.setPerformanceStatus(ContractPerformanceStateEnum.履约中.getStateCode());
                contractEntity.setEffectiveDate(new Date());
            } else if (DraftTypeEnum.线上起草.getCode().equals(contractEntity.getDraftType()) || DraftTypeEnum.线上起草不使用电子签章.getCode().equals(contractEntity.getDraftType())) {
                if (null == contractEntity.getContractFileId()) {
                    return CommonResponse.error("请编辑合同文件并保存后再执行此操作！");
                }
                if (!contractEntity.getContractFileSyncFlag()) {
                    return CommonResponse.error("请重新进行合同编辑，同步单据信息到合同文件！");
                }
            }
        }


        // The commit fields are refreshed only when the incoming state equals the committed-state
        // code; for other states the stored values stay.
        if (state.equals(BillStateEnum.COMMITED_STATE.getBillStateCode())) {
            contractEntity.setCommitDate(new Date());
            contractEntity.setCommitUserCode(sessionManager.getUserContext().getUserCode());
            contractEntity.setCommitUserName(sessionManager.getUserContext().getUserName());
        }

        // 往合同池推送数据，并记录推送结果
        boolean pushResult = contractService.pushContract(BeanMapper.map(contractEntity, ContractVO.class));
        if (pushResult) {
            contractEntity.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());
        } else {
            contractEntity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
        }

        // This must run before mainFileId is set below, because it may replace contractFileId (and
        // the path) with the newest matching attachment.
        checkContractFile(contractEntity);

        // If the lookup fails or returns no data, the BusinessException below aborts approval.
        // Because of rollbackFor = Exception.class, the transaction is rolled back and nothing
        // here is saved.
        CommonResponse<ParamRegisterSetVO> response = paramConfigApi.getByCode(WATERMARK_CHECK_PARAM_NAME);
        if (response.isSuccess() && response.getData() != null) {
            String valueData = response.getData().getValueData();
            Assert.hasText(valueData, "获取的水印系统参数不能为空!");
            if ("0".equals(valueData)) {
                // 水印和多个pdf合并异步操作
                // 定义了请求的参数
                HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
                HashMap<String, String> headers = new HashMap<>();
                headers.put("authority", request.getHeader("authority"));
                headers.put("ejc-token", request.getHeader("ejc-token"));
                // 获取当前时间的时间戳
                long timestamp = Instant.now().toEpochMilli();
                // 将时间戳转换为LocalDateTime对象
                LocalDateTime dateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.systemDefault());
                // 定义日期格式
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMdd");
                // 格式化当前时间为字符串
                String formattedDateTime = dateTime.format(formatter);
                // 传入的水印内容
                String mark = contractEntity.getBillCode() + "_" + formattedDateTime;
                // 合并顺序
                Map<String, String> mergeSequence = new LinkedHashMap<>();
                // 设置附件合并顺序，主附件默认第一个，之后如果有的话，按顺序叠加
                List<ContractOtherFileEntity> otherFileList = contractEntity.getOtherFileList();
                if (!CollectionUtils.isEmpty(otherFileList)) {
                    // The list is sorted in place by ascending seq. Because mergeSequence is a
                    // LinkedHashMap, its insertion order becomes the merge order after the main
                    // file.
                    otherFileList.sort(Comparator.nullsLast(Comparator.comparingInt(ContractOtherFileEntity::getSeq)));
                    for (ContractOtherFileEntity attDto : otherFileList) {
                        // modelFlag 为空时按 0 处理，为 1 的附件参与合并
                        Integer modelFlag = Optional.ofNullable(attDto.getModelFlag()).orElse(0);
                        // Only attachments with modelFlag 1 join the merge, and each is keyed and
                        // valued by its own id. For example, seq 2/id 7/flag 1, seq 1/id 5/flag 1
                        // and seq 3/id 9/flag 0 give {5=5, 7=7}.
                        if (modelFlag == 1) {
                            mergeSequence.put(String.valueOf(attDto.getId()), String.valueOf(attDto.getId()));
                        }
                    }
                }
                // 调用方法获取合并、发送请求至水印系统
                AttachmentMergeVO mergeVO = new AttachmentMergeVO();
                mergeVO.setSourceId(String.valueOf(billId));
                mergeVO.setBillType(billTypeCode);
                mergeVO.setSourceType("contractWatermarkMergePdf");
                // 传入的水印内容
                mergeVO.setMark(mark);
                // 替换旧文件与源文件
                mergeVO.setReplace("true");
                // The main file id is the one possibly corrected by checkContractFile above;
                // String.valueOf turns a null id into "null".
                mergeVO.setMainFileId(String.valueOf(contractEntity.getContractFileId()));
                mergeVO.setMergeSequence(mergeSequence);

                // The job is only queued here; this method does not wait for its result.
                contractAsyncService.addWatermarkAndMerge2Pdf(headers, mergeVO, "contract");
            }
            // The save happens whether or not the watermark job was queued, so the push flag,
            // signature fields and any repaired file id are stored together.
            contractService.saveOrUpdate(contractEntity);
            return CommonResponse.success("合同审批回调成功！");
        } else {
            throw new BusinessException("获取水印系统参数请求失败，失败原因：" + response.getMsg());
        }

    }

    /**
     * 单据撤回前校验
     *
     * @param billId  单据主键id
     * @param state   单据状态
     * @param billTypeCode 单据类型
     * @return
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return bpmBackCheck(billId, state, billTypeCode);
    }

    /**
     * 合同弃审前调用
     *
     * @param billId  单据主键id
     * @param state   单据状态
     * @param billTypeCode 单据类型
     * @return
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return bpmBackCheck(billId, state, billTypeCode);
    }

    /**
     * Shared by withdrawal and abandon. Any early error return leaves the database untouched,
     * because the single save is at the end.
     */
    private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode) {
        ContractEntity contractEntity = contractService.selectById(billId);
        // For online-drafted and uploaded contracts, these four signature statuses are the only
        // ones that allow going back; any other status means signing has already started.
        List<String> statusList = new ArrayList<>();
        statusList.add(com.lorlalio.business.proother.enums.SignatureStatusEnum.待签章.getCode());
        statusList.add(com.lorlalio.business.proother.enums.SignatureStatusEnum.已退回.getCode());
        statusList.add(SignatureStatusEnum.已撤回.getCode());
        statusList.add(SignatureStatusEnum.已过期.getCode());
        // All other draft types, including offline-signed ones, never block here. A signed status
        // is simply reset to pending signature.
        if (DraftTypeEnum.线上起草.getCode().equals(contractEntity.getDraftType()) || DraftTypeEnum.上传合同.getCode().equals(contractEntity.getDraftType())) {
            if (!statusList.contains(contractEntity.getSignatureStatus())) {
                return CommonResponse.error("当前单据已有签章流程，不能撤回！");
            }
        } else {
            if (SignatureStatusEnum.已签章.getCode().equals(contractEntity.getSignatureStatus())) {
                contractEntity.setSignatureStatus(com.lorlalio.business.proother.enums.SignatureStatusEnum.待签章.getCode());
            }
        }
        // Only the in-performance state is reverted to not-signed; other performance states are
        // kept.
        if (ContractPerformanceStateEnum.履约中.getStateCode().equals(contractEntity.getPerformanceStatus())) {
            contractEntity.setPerformanceStatus(ContractPerformanceStateEnum.未签订.getStateCode());
        }
        // 合同是否被其他单据引用
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        // Any non-success reply, including a failed call, is treated as "referenced" and ends the
        // method with an error before anything is changed.
        if (res.isSuccess()) {
            // 已被引用时，false
            // 未被引用时，success
            if (BillStateEnum.COMMITED_STATE.getBillStateCode().equals(contractEntity.getBillState()) || BillStateEnum.PASSED_STATE.getBillStateCode().equals(contractEntity.getBillState())) {
                // 从合同池删除
                String delResult = contractService.delContractFromPool(contractEntity.getId());
                // A non-blank string from delContractFromPool carries the failure reason; blank or
                // null means the deletion succeeded.
                if (!StringUtils.isBlank(delResult)) {
                    logger.error("合同-[{}]弃审，从合同池删除失败!", JSONObject.toJSONString(contractEntity));
                    return CommonResponse.error("操作失败，单据从合同池删除失败，原因：" + delResult);
                }
                contractEntity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
                // 归档状态修改为未归档
                if (DraftTypeEnum.线上起草.getCode().equals(contractEntity.getDraftType()) || DraftTypeEnum.上传合同.getCode().equals(contractEntity.getDraftType())) {
                    // The filing status is reset only for the online-drafted and uploaded types,
                    // matching the check above.
                    contractEntity.setFilingStatus(FilingStatusEnum.未归档.getTypeCode());
                }
            }
            // 弃审时若存在水印文件，则置空
            if (contractEntity.getWatermarkContractFileId() != null) {
                // The watermark file id is cleared only when the deletion reports true; otherwise
                // the old id stays on the saved entity.
                boolean delWatermarkflag = contractService.delWatermarkContractFile(contractEntity.getWatermarkContractFileId());
                if (delWatermarkflag) {
                    contractEntity.setWatermarkContractFileId(null);
                }
            }
        } else {
            return CommonResponse.error("当前单据已被下游业务引用，不能弃审！");
        }

        contractService.saveOrUpdate(contractEntity, false);
        return CommonResponse.success("弃审/撤回前校验回调成功！");
    }

    /**
     * 校验合同文件id是否存在
     * 不存在则查询当前单据下同名字段最新的id
     * @param contractEntity
     */
    private void checkContractFile(ContractEntity contractEntity) {
        // A contract without a file id is left as it is. If the file centre lacks that id, the first of the
        // bill's attachments listed in descending order becomes the contract file. Draft types "2"
        // and "3" are looked up as subContractFile, all others as contractFile.
        if (null == contractEntity.getContractFileId()) {
            return;
        }
        // The stored file id is looked up as a string. Either a failed response or a null body
        // counts as missing and triggers the fallback search.
        CommonResponse<AttachmentVO> attachResp = attachmentApi.queryDetail(contractEntity.getContractFileId().toString());
        if(!attachResp.isSuccess() || null == attachResp.getData()){
            logger.info("合同存储文件Id-{}在文件中心不存在，根据参数sourceId-{}, sourceType-{}, billType-{} 查询对应文件信息"
                            , contractEntity.getContractFileId(), contractEntity.getId()
                            , "2".equals(contractEntity.getDraftType()) || "3".equals(contractEntity.getDraftType()) ? "subContractFile" : "contractFile"
                            , ProotherBillTypeEnum.其他支出合同.getBillTypeCode());
            // The fallback searches by the contract's own id as the source id, under the
            // other-expense contract bill type.
            CommonResponse<List<AttachmentVO>> attachListResp = attachmentApi.queryListBySourceId(contractEntity.getId()
                    , ProotherBillTypeEnum.其他支出合同.getBillTypeCode()
                    ,"2".equals(contractEntity.getDraftType()) || "3".equals(contractEntity.getDraftType()) ? "subContractFile" : "contractFile"
                    , "desc");
            logger.info("根据参数sourceId-{}, sourceType-{}, billType-{} 查询对应文件信息结果：{}"
                    , contractEntity.getId(), "2".equals(contractEntity.getDraftType()) || "3".equals(contractEntity.getDraftType()) ? "subContractFile" : "contractFile"
                    , ProotherBillTypeEnum.其他支出合同.getBillTypeCode(), JSONObject.toJSONString(attachListResp));
            // Finding no attachment is fatal: the exception aborts the whole approval callback and
            // rolls back its transaction.
            if(!attachListResp.isSuccess() || CollectionUtils.isEmpty(attachListResp.getData())){
                throw new BusinessException("审批失败，获取合同文件信息失败, 请检查合同文件！");
            }
            AttachmentVO attachmentVO = attachListResp.getData().get(0);
            logger.info("将合同id-{}对应合同文件Id-{}改为{}", contractEntity.getId(), contractEntity.getContractFileId(), attachmentVO.getId());
            // The file path is replaced together with the id so both refer to the same attachment.
            // The caller persists the change later in afterApprovalProcessor.
            contractEntity.setContractFileId(attachmentVO.getId());
            contractEntity.setContractFilePath(attachmentVO.getTruePath());
        }
    }

}
