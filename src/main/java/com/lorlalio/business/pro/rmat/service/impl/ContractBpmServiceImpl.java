/*
 * Implements the workflow callbacks of ICommonBusinessService for the contract bill. The
 * non-trivial callbacks load the ContractEntity by id through IContractService and answer with a
 * CommonResponse, where an error result stops the workflow step. The submit and in-approval
 * callbacks require that online-drafted bills have a saved contract file whose sync flag is set.
 * After approval, signature and performance statuses may be set, and the bill is pushed to the
 * supplier service and the contract pool. A watermark-and-merge job may then start asynchronously,
 * the contract file id is verified, and the bill is saved. After withdrawal this is undone in
 * reverse, ending in one save.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.contractbase.filing.enums.FilingStatusEnum;
import com.lorlalio.business.pro.rmat.bean.ContractEntity;
import com.lorlalio.business.pro.rmat.bean.ContractOtherFileEntity;
import com.lorlalio.business.pro.rmat.enums.BillPushStatusEnum;
import com.lorlalio.business.pro.rmat.enums.BillTypeEnum;
import com.lorlalio.business.pro.rmat.enums.DraftTypeEnum;
import com.lorlalio.business.pro.rmat.enums.PerformanceStatusEnum;
import com.lorlalio.business.pro.rmat.service.IContractAsyncService;
import com.lorlalio.business.pro.rmat.service.IContractService;
import com.lorlalio.business.pro.rmat.vo.ContractVO;
import com.lorlalio.business.signaturemanage.api.ISignatureCommonApi;
import com.lorlalio.business.signaturemanage.consts.SignatureStatusEnum;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentMergeVO;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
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
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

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
 * Registered under the bean name "contract". The class keeps no mutable state of its own, so each
 * callback works only on the bill it loads.
 */
@Service("contract")
public class ContractBpmServiceImpl implements ICommonBusinessService {
    private Logger logger = LoggerFactory.getLogger(getClass());
    /**
     * Code of the system parameter read in afterApprovalProcessor. The watermark-and-merge job is
     * started only when the parameter's value is the string "0".
     */
    private static final String WATERMARK_CHECK_PARAM_NAME = "P-00a9W886";

    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IContractService service;
    @Autowired
    private IContractAsyncService contractAsyncService;
    @Autowired
    ISignatureCommonApi signatureCommonApi;
    @Autowired
    private IParamConfigApi paramConfigApi;
    @Autowired
    private IAttachmentApi attachmentApi;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Blocks submission only for a DraftTypeEnum.线上起草 bill that has no contract file id. A
        // missing bill passes, and so does any other draft type, including 线上起草不使用电子签章, which
        // afterSubmitProcessor checks instead.
        ContractEntity entity= service.selectById(billId);
        if(entity!=null&& DraftTypeEnum.线上起草.getCode().equals(entity.getDraftType())&&null==entity.getContractFileId()){
            return CommonResponse.error("请编辑合同文件并保存后再执行此操作！");
        }else {
            return CommonResponse.success();
        }
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        ContractEntity e= service.selectById(billId);

        // Both online draft types need a file id and a true sync flag. The file id is tested
        // first, so a bill missing both gets the file message. All other draft types pass.
        if(DraftTypeEnum.线上起草.getCode().equals(e.getDraftType())||DraftTypeEnum.线上起草不使用电子签章.getCode().equals(e.getDraftType())) {

            if (null == e.getContractFileId()) {
                return CommonResponse.error("请编辑合同文件并保存后再执行此操作！");
            } else if (!e.getContractFileSyncFlag()) {
                return CommonResponse.error("请重新进行合同编辑，同步单据信息到合同文件！");
            }
        }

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
        ContractEntity e= service.selectById(billId);
        logger.info("审批节点审批中时节点审批前回调:  当前数据-{}",JSONObject.toJSONString(e));
        // Only the sync flag is tested at this step, not the file id. Bills that are not drafted
        // online always pass, with the message "审批处理成功！".
        if((DraftTypeEnum.线上起草.getCode().equals(e.getDraftType())||DraftTypeEnum.线上起草不使用电子签章.getCode().equals(e.getDraftType()))) {
            if (!e.getContractFileSyncFlag()) {
                return CommonResponse.error("请重新进行合同编辑，同步单据信息到合同文件！");
            }
        }
        return CommonResponse.success("审批处理成功！");
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        ContractEntity e= service.selectById(billId);
        // The status changes below exist only in memory. Any error return in this block skips the
        // saveOrUpdate at the end, so those changes are not stored.
        if(e!=null) {
            //线下签订或线上起草不使用电子签章时直接设置为已签章、履约中
            if(DraftTypeEnum.线下签订.getCode().equals(e.getDraftType())||DraftTypeEnum.线上起草不使用电子签章.getCode().equals(e.getDraftType())) {
                e.setSignatureStatus(SignatureStatusEnum.已签章.getCode());
                e.setPerformanceStatus(PerformanceStatusEnum.履约中.getCode());
            }
            // A 线上起草 bill without a file id returns here. The next branch then handles 线上起草 bills
            // with a file, plus both file checks for 线上起草不使用电子签章.
            if (DraftTypeEnum.线上起草.getCode().equals(e.getDraftType()) && null == e.getContractFileId()) {
                return CommonResponse.error("请编辑合同文件并保存后再执行此操作！");
            } else if((DraftTypeEnum.线上起草.getCode().equals(e.getDraftType())||DraftTypeEnum.线上起草不使用电子签章.getCode().equals(e.getDraftType()))) {
                if (null == e.getContractFileId()) {
                    return CommonResponse.error("请编辑合同文件并保存后再执行此操作！");
                } else if (!e.getContractFileSyncFlag()) {
                    return CommonResponse.error("请重新进行合同编辑，同步单据信息到合同文件！");
                }
            }
        }

        CommonResponse<ParamRegisterSetVO> response = paramConfigApi.getByCode(WATERMARK_CHECK_PARAM_NAME);
        if (!response.isSuccess() || response.getData() == null) {
            throw new BusinessException("获取水印系统参数请求失败，失败原因：" + response.getMsg());
        }

        //推送供应商协同服务
        Boolean pushResult = service.pushBillToSupCenter(e);
        // A failed supplier push does not stop approval. The push is only logged and recorded in
        // billPushFlag as 未成功推送, so afterAbstainingProcessor will later skip delPushBill for this
        // bill.
        if(pushResult){
            e.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());
        }else {
            logger.error("单据-{}id-{}推送供应商服务失败",BillTypeEnum.周转材租赁合同.getName(),billId);
            e.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
        }



        //推送合同池
        Boolean pushResult2 = service.pushContract(BeanMapper.map(e, ContractVO.class));
        if(pushResult2){
            e.setPushPoolFlag(BillPushStatusEnum.推送成功.getStatus());
        }else {
            e.setPushPoolFlag(BillPushStatusEnum.未成功推送.getStatus());
        }
        //添加水印
        // The parameter is looked up before the pushes, so a failed lookup throws before
        // anything is pushed.
        if (response.isSuccess() && response.getData() != null) {
            String valueData = response.getData().getValueData();
            // A blank value makes Spring's Assert throw IllegalArgumentException. At that point
            // both pushes have already happened, but their flags are not saved.
            Assert.hasText(valueData, "获取的水印系统参数不能为空!");

            if ("0".equals(valueData)) {
                //异步线程中取不到request，故先在此取出token相关请求头传给异步方法
                ServletRequestAttributes requestAttributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
                HttpServletRequest request = requestAttributes.getRequest();
                // Only these two headers reach the async job. A header that is absent from the
                // request is stored with a null value.
                HashMap<String, String> headers = new HashMap<>();
                headers.put("authority", request.getHeader("authority"));
                headers.put("ejc-token", request.getHeader("ejc-token"));
                long timestamp = Instant.now().toEpochMilli();
                // 将时间戳转换为LocalDateTime对象
                LocalDateTime dateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.systemDefault());
                // 定义日期时间格式
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMdd");
                // 格式化日期时间
                String formattedDateTime = dateTime.format(formatter);
                //组装水印mark值
                String mark = e.getBillCode() + "_" + formattedDateTime;

                // LinkedHashMap keeps insertion order, so the merge order follows the sorted seq.
                // Key and value are both the attachment id, and a repeated id keeps its first
                // position.
                Map<String, String> mergeSequence = new LinkedHashMap<>();
                //按序号排序附件列表，将模板标识为1的附件id按顺序放入合并顺序
                List<ContractOtherFileEntity> otherFileList = e.getOtherFileList();
                if (!CollectionUtils.isEmpty(otherFileList)) {
                    // Sorted ascending by seq, with null elements last. Example: A(seq 3, flag 1),
                    // B(seq 1, flag 0), C(seq 2, flag 1) sort to B, C, A. The loop then puts C and
                    // then A into mergeSequence.
                    otherFileList.sort(Comparator.nullsLast(Comparator.comparingInt(ContractOtherFileEntity::getSeq)));

                    for (ContractOtherFileEntity file : otherFileList) {
                        // A null modelFlag counts as 0, so that attachment is left out of the
                        // merge.
                        Integer in = Optional.ofNullable(file.getModelFlag()).orElse(0);
                        if (in == 1) {
                            mergeSequence.put(String.valueOf(file.getId()), String.valueOf(file.getId()));
                        }
                    }
                }

                AttachmentMergeVO mergeVO = new AttachmentMergeVO();
                mergeVO.setSourceId(String.valueOf(billId));
                mergeVO.setBillType(billTypeCode);
                mergeVO.setSourceType("contractWatermarkMergePdf");
                mergeVO.setMark(mark);
                mergeVO.setReplace("true");
                //主文件id
                mergeVO.setMainFileId(String.valueOf(e.getContractFileId()));
                mergeVO.setMergeSequence(mergeSequence);
                //调用文件异步合并接口
                contractAsyncService.addWatermarkAndMerge2Pdf(headers, mergeVO, "contract");
            }

            // Runs whatever the parameter value is. It may swap contractFileId and
            // contractFilePath before the save.
            checkContractFile(e);


            // This single save stores the statuses, both push flags and any replaced file id.
            service.saveOrUpdate(e);

        }else {
            throw new BusinessException("获取水印系统参数请求失败，失败原因：" + response.getMsg());
        }
        return CommonResponse.success() ;
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        ContractEntity contractEntitiy = service.selectById(billId);
        // Signature statuses that count as having no valid signature.
        List<Integer> statusList = new ArrayList<>();
        statusList.add(SignatureStatusEnum.未签章.getCode());
        statusList.add(SignatureStatusEnum.已退回.getCode());
        statusList.add(SignatureStatusEnum.已撤回.getCode());
        statusList.add(SignatureStatusEnum.已过期.getCode());
        //已存在有效签章进行校验，无效签章则可正常撤回
        if(DraftTypeEnum.线上起草.getCode().equals(contractEntitiy.getDraftType())||DraftTypeEnum.上传合同.getCode().equals(contractEntitiy.getDraftType())) {
            if(!statusList.contains(contractEntitiy.getSignatureStatus())){
                return CommonResponse.error("当前单据已有签章流程，不能撤回！");
            }
        }else {
            if(SignatureStatusEnum.已签章.getCode().equals(contractEntitiy.getSignatureStatus())) {
                contractEntitiy.setSignatureStatus(SignatureStatusEnum.未签章.getCode());
            }
        }

        // Only 履约中 is reset to 未签订. Any other performance status is left as it is.
        if(PerformanceStatusEnum.履约中.getCode().equals(contractEntitiy.getPerformanceStatus())){
            contractEntitiy.setPerformanceStatus(PerformanceStatusEnum.未签订.getCode());
        }

        //校验下游业务是否引用该单据
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode,billId);
        logger.info("平台返回查询被引用情况"+res.isSuccess()+"----"+res.getMsg());

        if(!res.isSuccess()){
            return CommonResponse.error("当前单据已被下游业务引用，不能弃审！");
        }
        //校验、处理供应商协同服务
        if(BillPushStatusEnum.推送成功.getStatus().equals(contractEntitiy.getBillPushFlag())){
            boolean pushResult = service.delPushBill(contractEntitiy);
            if(!pushResult){
                return CommonResponse.error("弃审回调失败，单据作废协同服务失败！");
            }
        }


        //已提交或审批通过时从合同池删除
        if(BillStateEnum.COMMITED_STATE.getBillStateCode().equals(contractEntitiy.getBillState())
                || BillStateEnum.PASSED_STATE.getBillStateCode().equals(contractEntitiy.getBillState())) {
            boolean delResult= service.delContractFromPool(contractEntitiy.getId());
            if(!delResult) {
                logger.error("单据-【{}】从合同池删除失败！",JSONObject.toJSONString(contractEntitiy));
                return CommonResponse.error("操作失败，单据从合同池删除失败！");
            }else {
                contractEntitiy.setPushPoolFlag(BillPushStatusEnum.未成功推送.getStatus());
                if(DraftTypeEnum.线上起草.getCode().equals(contractEntitiy.getDraftType())||DraftTypeEnum.上传合同.getCode().equals(contractEntitiy.getDraftType())) {
                    contractEntitiy.setFilingStatus(FilingStatusEnum.未归档.getTypeCode());
                }
            }
        }

        // A failed deletion is ignored. The watermark file id is then kept and saved unchanged, so
        // a later withdrawal tries again.
        if (contractEntitiy.getWatermarkContractFileId() != null){
            boolean delWatermarkflag = service.delWatermarkContractFile(contractEntitiy.getWatermarkContractFileId());
            if (delWatermarkflag){
                contractEntitiy.setWatermarkContractFileId(null);
            }
        }

        // The single save at the end stores all the changes above.
        service.saveOrUpdate(contractEntitiy,false);
        return CommonResponse.success("弃审/撤回前校验回调成功！");
    }

    /**
     * 校验合同文件有效性 ，无效则进行文件关联合同文件有效性修改
     * @param contractEntity 周转材租赁合同单据
     */
    private void checkContractFile(ContractEntity contractEntity) {
        // A bill without a file id is skipped, so no file is looked up for it.
        if (null == contractEntity.getContractFileId()) {
            return;
        }
        // 校验合同文件有效性
        CommonResponse<AttachmentVO> attachResp = attachmentApi.queryDetail(contractEntity.getContractFileId().toString());
        // Does nothing when contractFileId is not set. When the file center does not know the id, the newest
        // file stored under the bill is taken instead. Draft types "2" and "3" look under source
        // type "rmatContractFile", and all others look under "contractFile".
        if (!attachResp.isSuccess() || null == attachResp.getData()){
            logger.info("合同存储文件Id-{}在文件中心不存在，根据参数sourceId-{}, sourceType-{}, billType-{} 查询对应文件信息",
                    contractEntity.getContractFileId(),
                    contractEntity.getId(),
                    ("2".equals(contractEntity.getDraftType()) || "3".equals(contractEntity.getDraftType())) ? "rmatContractFile" : "contractFile",
                    BillTypeEnum.周转材租赁合同.getCode());
            CommonResponse<List<AttachmentVO>> attachListResp = attachmentApi.queryListBySourceId(contractEntity.getId(),
                    BillTypeEnum.周转材租赁合同.getCode(), ("2".equals(contractEntity.getDraftType()) || "3".equals(contractEntity.getDraftType())) ? "rmatContractFile" : "contractFile", "desc");
            logger.info("根据参数sourceId-{}, sourceType-{}, billType-{} 查询对应文件信息结果：{}", contractEntity.getId(),
                    ("2".equals(contractEntity.getDraftType()) || "3".equals(contractEntity.getDraftType())) ? "rmatContractFile" : "contractFile",
                    BillTypeEnum.周转材租赁合同.getCode(), JSONObject.toJSONString(attachListResp));
            // A failed or empty lookup throws BusinessException. This aborts approval after the
            // pushes, and possibly the async merge, have already started.
            if (!attachListResp.isSuccess() || CollectionUtils.isEmpty(attachListResp.getData())) {
                throw new BusinessException("审批失败，获取合同文件信息失败, 请检查合同文件！");
            }
            // 取倒序查询结果的第一个文件作为有效合同文件
            AttachmentVO attachmentVO = attachListResp.getData().get(0);
            logger.info("将合同id-{}对应合同文件Id-{}改为{}",
                    contractEntity.getId(),
                    contractEntity.getContractFileId(),
                    attachmentVO.getId());
            // Only the in-memory entity changes here. afterApprovalProcessor saves it right after
            // this call returns.
            contractEntity.setContractFileId(attachmentVO.getId());
            contractEntity.setContractFilePath(attachmentVO.getTruePath());
        }
    }
}
