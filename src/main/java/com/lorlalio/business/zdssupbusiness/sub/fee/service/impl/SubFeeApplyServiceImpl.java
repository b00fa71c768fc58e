/*
 * Exchanges subcontract fee application bills and their attachments with the system configured as
 * systemId, on both the sending and the receiving side. pushBillToSupCenter serialises a bill and
 * its files and posts them to a remote path, and saveSyncBill rebuilds an incoming bill from
 * request parameters and multipart files and stores it. updateApplyType sends a confirm or reject
 * result back to the remote side, and updateBillSupSignSyncInfo applies such a result received in
 * a request. Each of these methods holds the BillLockUtil lock for BILL_TYPE and the bill id while
 * it works, and releases it in a finally block. validateApplyNum marks detail rows whose stored
 * previous quantity has changed with lastFlag "2", and updDetailSumNum persists only those rows,
 * so it depends on validateApplyNum having run first.
 */
package com.lorlalio.business.zdssupbusiness.sub.fee.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdssupbusiness.common.utils.BillLockUtil;
import com.lorlalio.business.zdssupbusiness.common.utils.MsgSendUtil;
import com.lorlalio.business.zdssupbusiness.material.cons.PlanConstant;
import com.lorlalio.business.zdssupbusiness.material.util.CommonUtils;
import com.lorlalio.business.zdssupbusiness.sub.fee.bean.SubFeeApplyDeductEntity;
import com.lorlalio.business.zdssupbusiness.sub.fee.bean.SubFeeApplyDetailEntity;
import com.lorlalio.business.zdssupbusiness.sub.fee.bean.SubFeeApplyEntity;
import com.lorlalio.business.zdssupbusiness.sub.fee.mapper.SubFeeApplyMapper;
import com.lorlalio.business.zdssupbusiness.sub.fee.service.ISubFeeApplyDetailService;
import com.lorlalio.business.zdssupbusiness.sub.fee.service.ISubFeeApplyService;
import com.lorlalio.business.zdssupbusiness.sub.fee.vo.SubFeeApplyDetailVO;
import com.lorlalio.business.zdssupbusiness.sub.fee.vo.SubFeeApplyVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * @Description 分包费用申请 服务实现类
 *
 */
@Service("subFeeApplyService")
public class SubFeeApplyServiceImpl extends BaseServiceImpl<SubFeeApplyMapper, SubFeeApplyEntity> implements ISubFeeApplyService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Used as the lock namespace in BillLockUtil and as the attachment source type when files are
     * queried or stored.
     */
    private static final String BILL_TYPE = "EJCBT202403000001";
    private static final String BILL_NAME = "分包费用申请";
    private static final String supSignFileSourceType = "stopMSupplier";
    /**
     * Relative path that pushBillToSupCenter posts to system systemId.
     */
    private static final String PUSH_BILL_SERVER_URL = "/ejc-zdsmaterial-web/openapi/subFeeApply/saveSyncBill";
    /**
     * Relative path that updateApplyType posts to system systemId.
     */
    private static final String BILL_WITER_BACK_SERVER_URL = "/ejc-zdsmaterial-web/openapi/subFeeApply/supSignSync";
    @Autowired
    private SubFeeApplyMapper mapper;
    /*读取正在引用该服务的系统代号*/
    @Value("${systemId}")
    private String systemId;
    @Autowired
    private IAttachmentApi attachmentApi;
    @Autowired
    private ISystemDataPushService systemDataPushService;
    @Autowired
    private SessionManager sessionManager;
    @Autowired
    private ISubFeeApplyDetailService applyDetailService;
    @Autowired
    private MsgSendUtil msgSendUtil;

    @Override
    public Long pushBillToSupCenter(SubFeeApplyEntity entity) {
        // Stays null if the transport call itself fails, because that branch only logs and does
        // not throw.
        Long sourceId = null;
        try {
            // The lock is taken before attachments are read and is released in finally, even when
            // an exception is thrown.
            BillLockUtil.getLock(BILL_TYPE, entity.getId());
            //封装来源系统推送的数据
            Map<String, String> paramMap = new HashMap<>();
            SubFeeApplyVO vo = BeanMapper.map(entity, SubFeeApplyVO.class);
            paramMap.put("transData", JSONObject.toJSONString(vo));
            //查询附件
            paramMap.put("nameSourceTypeMapping", JSONObject.toJSONString(new HashMap()));
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(entity.getId(), BILL_TYPE, null, null);
            Map<String, Map<String, InputStream>> files = new HashMap<>();
            if (fileResp.isSuccess()) {
                List<AttachmentVO> fileList = fileResp.getData();
                Map<String, String> fileSourceTypeMap = new HashMap<>();
                List<Long> fileIds = new ArrayList<>();
                // If two attachments share a file name, the later one overwrites the earlier entry
                // in fileSourceTypeMap.
                for (AttachmentVO attach : fileList) {
                    fileSourceTypeMap.put(attach.getFileName(), attach.getSourceType());
                    fileIds.add(attach.getId());
                }
                paramMap.put("nameSourceTypeMapping", JSONObject.toJSONString(fileSourceTypeMap));
                if (CollectionUtils.isNotEmpty(fileList)) {
                    // Each downloaded stream is wrapped in its own single-entry map under the same
                    // name, so files has the shape name → {name → stream}.
                    Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
                    fileMap.keySet().stream().forEach(fileKey -> {
                        Map<String, InputStream> file = new HashMap<>(1);
                        file.put(fileKey, fileMap.get(fileKey));
                        files.put(fileKey, file);
                    });
                }
            } else {
                logger.error("获取单据id-{}对应附件信息失败, {}", entity.getId(), fileResp.getMsg());
            }
            //推送数据到项目方
            logger.info("向项目方-{}推送单据参数-{}", systemId, JSONObject.toJSONString(paramMap));
            CommonResponse<String> syncResp = systemDataPushService.exchangeDataAndFilesWithThirdSystem(PUSH_BILL_SERVER_URL, paramMap, systemId, files);
            if (syncResp.isSuccess()) {
                // The transport data is itself the JSON of the remote CommonResponse, whose data
                // holds the new remote id as text, for example "1024" becomes 1024L.
                CommonResponse<String> resp = JSONObject.parseObject(syncResp.getData(), CommonResponse.class);
                if (resp.isSuccess()) {
                    sourceId = Long.valueOf(resp.getData());
                } else {
                    logger.error("项目方id-{}处理推送单据id-{}失败, {}", systemId, entity.getId(), resp.getMsg());
                    // The exception thrown here is caught below and rethrown as a new
                    // BusinessException with the same message.
                    throw new BusinessException(resp.getMsg());
                }
            } else {
                logger.error("发送请求推送单据id-{}给项目方id-{}失败, {}", entity.getId(), systemId, syncResp.getMsg());
            }
        } catch (Exception e) {
            logger.error("推送单据id-{}给项目方id-{} 异常，", entity.getId(), systemId, e);
            // Every failure in the try block, including a NumberFormatException from parsing the
            // id, reaches the caller as a BusinessException.
            throw new BusinessException(e.getMessage());
        } finally {
            BillLockUtil.releaseLock(BILL_TYPE, entity.getId());
        }
        return sourceId;
    }

    @Override
    public Long saveSyncBill(HttpServletRequest request) {
        logger.info("进入保存接口>>>>>>>>>>>>>>>>>>>>>>>>");
        // The authority header is passed on to handleReqFile when the attached files are stored.
        String authority = request.getHeader("authority");
        String transData = request.getParameter("transData");
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        // Maps each uploaded file name to the source type the sender recorded for it.
        Map<String, String> mp = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        logger.info("接收到数据transData：{}，nameSourceTypeMapping：{}", transData, nameSourceTypeMapping);
        SubFeeApplyVO vo = JSONObject.parseObject(transData, SubFeeApplyVO.class);
        // Rejects the request before any file is stored.
        if (vo == null || vo.getId() == null) {
            throw new BusinessException("单据信息为空！");
        }
        //获取附件id信息
        Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, mp, BILL_TYPE, authority, null);
        // Flattens the attachment ids of all source types into one list, skipping empty lists.
        List<Long> attchIdsList = new ArrayList<>();
        for (List<Long> attachIds : attachIdsMap.values()) {
            if (CollectionUtils.isNotEmpty(attachIds)) {
                attchIdsList.addAll(attachIds);
            }
        }
        //设置保存数据
        Map<Long, SubFeeApplyDetailVO> detailMap = new HashMap<>();
        SubFeeApplyEntity saveEntity = BeanMapper.map(vo, SubFeeApplyEntity.class);
        //EL推过来的数据
        if (PlanConstant.SOURCE_TYPE_EL.equals(vo.getSourceType())) {
            //如果是返回修改
            if (!PlanConstant.APPLY_TYPE_APPROVE.toString().equals(vo.getApplyType())) {
                //删除单据
                super.removeById(vo.getSourceId(), false);
                return vo.getSourceId();
            }
            // The sender's id is kept as sourceId before CommonUtils.clearInvalidData processes
            // the entity.
            saveEntity.setSourceId(saveEntity.getId());
            CommonUtils.clearInvalidData(saveEntity);
            saveEntity.setAttachIds(attchIdsList);
            // Each detail keeps the sender's header id and row id in sourceId and sourceDetailId.
            for (SubFeeApplyDetailEntity detail : saveEntity.getDetailList()) {
                detail.setSourceId(detail.getApplyId());
                detail.setSourceDetailId(detail.getId());
                CommonUtils.clearInvalidData(detail);
            }
        } else {
            //本系统推过来的数据
            if (vo.getSourceId() != null) {
                SubFeeApplyEntity entity = super.selectById(vo.getSourceId());
                if (entity != null) {
                    saveEntity = entity;
                }
                // Incoming rows are keyed by sourceDetailId; a duplicate key makes toMap throw
                // IllegalStateException.
                detailMap = vo.getDetailList().stream().collect(Collectors.toMap(x -> x.getSourceDetailId(), x -> x));
            }
        }
        //设置来源系统的反馈信息
        saveEntity.setSupOperateTime(vo.getSupOperateTime());
        saveEntity.setSupOperatorPhone(vo.getSupOperatorPhone());
        saveEntity.setSupOperatorName(vo.getSupOperatorName());
        saveEntity.setSupOperatorUserCode(vo.getSupOperatorUserCode());
        saveEntity.setApplyType(vo.getApplyType());
        saveEntity.setApproveMny(vo.getApproveMny());
        saveEntity.setSumApplyMnyEndThis(vo.getSumApplyMnyEndThis());
        for (SubFeeApplyDetailEntity detail : saveEntity.getDetailList()) {
            // Matches a local detail id against an incoming sourceDetailId, so a local row with id
            // 501 takes the approval numbers and amounts of the incoming row whose sourceDetailId
            // is 501.
            if (detailMap.containsKey(detail.getId())) {
                SubFeeApplyDetailVO data = detailMap.get(detail.getId());
                detail.setApproveNum(data.getApproveNum());
                detail.setApproveMny(data.getApproveMny());
                detail.setApproveTaxMny(data.getApproveTaxMny());
                detail.setSumNum(data.getSumNum());
                detail.setSumTaxMny(data.getSumTaxMny());
            }
        }
        //保存单据数据列表
        saveEntity.setDeductList(BeanMapper.mapList(vo.getDeductList(), SubFeeApplyDeductEntity.class));
        for (SubFeeApplyDeductEntity detail : saveEntity.getDeductList()) {
            detail.setSourceId(detail.getApplyId());
            detail.setSourceDetailId(detail.getId());
            CommonUtils.clearInvalidData(detail);
        }
        //保存单据
        super.saveOrUpdate(saveEntity, false);
        logger.info("保存接口结束<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        return saveEntity.getId();
    }

    @Override
    public SubFeeApplyVO validateApplyNum(SubFeeApplyVO vo) {
        // If the detail list is null or empty, vo is returned unchanged.
        List<SubFeeApplyDetailVO> detailList = vo.getDetailList();
        if (CollectionUtils.isNotEmpty(detailList)) {
            List<String> infoCodes = detailList.stream().map(SubFeeApplyDetailVO::getInfoCode).collect(Collectors.toList());
            // Looks up the stored approved detail for each infoCode under this contract.
            Map<String, SubFeeApplyDetailVO> applyDetailMap = applyDetailService.getApproveDetail4Code(infoCodes, vo.getContractId());
            for (SubFeeApplyDetailVO detailVO : detailList) {
                // "1" marks a row as unchanged; only rows set to "2" are written by
                // updDetailSumNum.
                detailVO.setLastFlag("1");
                SubFeeApplyDetailVO lastDateMap = applyDetailMap.get(detailVO.getInfoCode());
                //供应商端修改本次数量，本次金额计算
                if (null != lastDateMap && !ComputeUtil.equals(lastDateMap.getLastNum(), detailVO.getLastNum())) {
                    detailVO.setLastFlag("2");
                    detailVO.setLastNum(lastDateMap.getLastNum());
                    detailVO.setLastMny(lastDateMap.getLastMny());
                    // Raises the running totals when they fall below the refreshed lastNum; with
                    // lastNum 8, num 3 and price 10 this gives lastTotalOriginalNum 8,
                    // lastTotalOriginalMny 80, totalOriginalNum 11 and totalOriginalMny 110.
                    if (ComputeUtil.isLessThan(detailVO.getLastTotalOriginalNum(), detailVO.getLastNum())) {
                        detailVO.setLastTotalOriginalNum(detailVO.getLastNum());
                        detailVO.setLastTotalOriginalMny(ComputeUtil.safeMultiply(detailVO.getLastNum(), detailVO.getCompareTaxPrice()));

                        detailVO.setTotalOriginalNum(ComputeUtil.safeAdd(detailVO.getLastNum(), detailVO.getNum()));
                        detailVO.setTotalOriginalMny(ComputeUtil.safeMultiply(detailVO.getTotalOriginalNum(), detailVO.getCompareTaxPrice()));
                    }
                    detailVO.setLastTaxMny(lastDateMap.getLastTaxMny());
                    //供应商端修改本次数量，本次金额计算
                    BigDecimal sumNum = ComputeUtil.safeAdd(lastDateMap.getLastNum(), detailVO.getNum());
                    BigDecimal compareTaxPrice = detailVO.getCompareTaxPrice();
                    BigDecimal sumTaxMny = ComputeUtil.safeMultiply(sumNum, compareTaxPrice);
                    detailVO.setSumNum(sumNum);
                    detailVO.setSumTaxMny(sumTaxMny);
                }
            }
        }
        // The same vo is returned after its details have been changed in place.
        return vo;
    }

    @Override
    public void updDetailSumNum(List<SubFeeApplyDetailVO> subFeeApplyDetailList) {
        //只提取需要更新的数据
        subFeeApplyDetailList = subFeeApplyDetailList.stream().filter(item -> "2".equals(item.getLastFlag())).collect(Collectors.toList());
        applyDetailService.updateBatchById(BeanMapper.mapList(subFeeApplyDetailList, SubFeeApplyDetailEntity.class));
    }

    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {
        String authority = request.getHeader("authority");
        logger.info("接收到数据parameters：{}", JSONObject.toJSONString(request.getParameterMap()));
        String billId = request.getParameter("billId");
        String supOperatorName = request.getParameter("supOperatorName");
        String supOperatorPhone = request.getParameter("supOperatorPhone");
        String supOperatorUserCode = request.getParameter("supOperatorUserCode");
        String applyType = request.getParameter("applyType");
        // supOperateTime arrives as epoch milliseconds, the form updateApplyType sends; a missing
        // or non-numeric value throws here, before the bill is changed.
        Date supOperateTime = new Date(Long.parseLong(request.getParameter("supOperateTime")));
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        Map<String, String> mp = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        String partyContactsId = request.getParameter("partyContactsId");
        // The bill is loaded and changed before the lock is taken; if no bill has this id, the
        // setters below fail on null.
        SubFeeApplyEntity entity = super.selectById(billId);
        entity.setSupOperateTime(supOperateTime);
        entity.setSupOperatorName(supOperatorName);
        entity.setSupOperatorPhone(supOperatorPhone);
        entity.setSupOperatorUserCode(supOperatorUserCode);
        entity.setApplyType(applyType);
        // A reject result sets the bill back to the uncommitted state and, when a contact id is
        // given, notifies that contact.
        if (PlanConstant.APPLY_TYPE_BACK.equals(Integer.valueOf(applyType))) {
            entity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
            //发送驳回提醒消息
            if (StringUtils.isNotEmpty(partyContactsId)) {
                String[] channel = new String[]{"sys", "email"};
                String[] receivers = new String[]{partyContactsId};
                String subject = BILL_NAME + "驳回提醒";
                String content = BILL_NAME + "【" + entity.getBillCode() + "】已驳回，请编辑后重新发起！";
                // The notice goes out before the save, so it is sent even if the save below fails.
                msgSendUtil.sendMsg(channel, receivers, "notice", subject, content);
            }
        }
        try {
            BillLockUtil.getLock(BILL_TYPE, entity.getId());
            //获取附件id信息
            Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, mp, BILL_TYPE, authority, entity.getId().toString());
            List<Long> attchIdsList = new ArrayList<>();
            for (List<Long> attachIds : attachIdsMap.values()) {
                if (CollectionUtils.isNotEmpty(attachIds)) {
                    attchIdsList.addAll(attachIds);
                }
            }
            entity.setAttachIds(attchIdsList);
            super.saveOrUpdate(entity, false);
        } catch (Exception e) {
            logger.error("单据id-{}更新状态回写异常，", entity.getId(), e);
            return "单据更新状态回写失败！";
        } finally {
            BillLockUtil.releaseLock(BILL_TYPE, entity.getId());
        }
        return null;
    }

    @Override
    public String updateApplyType(SubFeeApplyVO vo) {
        // The current user is recorded as the operator who confirmed the bill.
        UserContext user = sessionManager.getUserContext();
        logger.info("用户{}对单据id-{}进行确认操作！", user.getUserName(), vo.getId());
        SubFeeApplyEntity entity = super.selectById(vo.getId());
        // These changes stay in memory and are saved only after the remote side accepts the
        // write-back.
        entity.setSupOperateTime(new Date());
        entity.setSupOperatorPhone(user.getUserMobile());
        entity.setSupOperatorName(user.getUserName());
        entity.setSupOperatorUserCode(user.getUserCode());
        entity.setApplyType(vo.getApplyType());
        try {
            BillLockUtil.getLock(BILL_TYPE, entity.getId());
            // No files are sent, so the name mapping is empty.
            Map<String, Map<String, InputStream>> files = new HashMap<>();
            Map<String, String> nameSourceTypeMapping = new HashMap<>();
            Map<String, String> params = new HashMap<>();
            params.put("nameSourceTypeMapping", JSONObject.toJSONString(nameSourceTypeMapping));
            // billId carries sourceId, which is the bill's id on the remote system.
            params.put("billId", String.valueOf(entity.getSourceId()));
            params.put("supOperatorName", entity.getSupOperatorName());
            params.put("supOperatorPhone", entity.getSupOperatorPhone());
            params.put("supOperatorUserCode", entity.getSupOperatorUserCode());
            params.put("supOperateTime", String.valueOf(entity.getSupOperateTime().getTime()));
            params.put("applyType", entity.getApplyType());
            logger.info("单据-{}id-{}更新状态，通知单据推送方systemId-{},参数-{}", BILL_NAME, entity.getId(), systemId, JSONObject.toJSONString(params));
            CommonResponse<String> backResp = systemDataPushService.exchangeDataAndFilesWithThirdSystem(BILL_WITER_BACK_SERVER_URL, params, systemId, files);
            logger.error("单据-{}更新状态回写发送请求结果，{}", BILL_NAME, JSONObject.toJSONString(backResp));
            if (backResp.isSuccess()) {
                // The remote side can return this plain text instead of JSON, so it is checked
                // before parsing.
                if ("无权限访问该服务，请先联系管理员进行授权！".equals(backResp.getData())) {
                    logger.error("发送请求URL-{}给系统-{}失败, {}", BILL_WITER_BACK_SERVER_URL, systemId, backResp.getData());
                    return backResp.getData();
                }
                // The data is the JSON of the remote CommonResponse, and the local save happens
                // only when it reports success.
                CommonResponse<String> operateResp = JSONObject.parseObject(backResp.getData(), CommonResponse.class);
                if (operateResp.isSuccess()) {
                    super.saveOrUpdate(entity, false);
                } else {
                    logger.error("单据-{}id-{}更新状态回调处理失败，{}", BILL_NAME, entity.getId(), operateResp.getMsg());
                    return "更新状态回调处理失败";
                }
            } else {
                logger.error("单据-{}id-{}更新状态回写发送请求失败，{}", BILL_NAME, entity.getId(), backResp.getMsg());
                return BILL_NAME + "更新状态回写发送请求失败";
            }
        } catch (Exception e) {
            logger.error("单据-{}id-{}更新状态，", BILL_NAME, entity.getId(), e);
            return "操作失败！";
        } finally {
            BillLockUtil.releaseLock(BILL_TYPE, entity.getId());
        }
        // A null return means the write-back and the local save both succeeded; any other return
        // is a failure message.
        return null;
    }

    @Override
    public SubFeeApplyVO querySumMny(Long contractId) {
        // Delegates to the mapper query for the given contract.
        return mapper.querySumMny(contractId);
    }
}
