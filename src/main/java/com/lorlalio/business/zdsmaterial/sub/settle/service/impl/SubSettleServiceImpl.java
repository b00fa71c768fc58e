/*
 * Moves a settlement instruction to and from the suppliers' side. pushSubSettleBill maps the bill
 * to a VO, adds each template's stored file ids and posts it; subSettleCommitSyncBill takes the
 * subcontractor's reply, updates the bill's fill status and replaces its file rows;
 * updateApproveStatus saves the approval result and posts it back. Both outgoing calls go through
 * pushToSupplier, which returns null on success and the caller's failure message otherwise.
 */
package com.lorlalio.business.zdsmaterial.sub.settle.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsmaterial.sub.settle.bean.SubSettleEntity;
import com.lorlalio.business.zdsmaterial.sub.settle.bean.SubSettleFileEntity;
import com.lorlalio.business.zdsmaterial.sub.settle.mapper.SubSettleMapper;
import com.lorlalio.business.zdsmaterial.sub.settle.service.ISubSettleFileService;
import com.lorlalio.business.zdsmaterial.sub.settle.service.ISubSettleService;
import com.lorlalio.business.zdsmaterial.sub.settle.vo.SubSettleFileVO;
import com.lorlalio.business.zdsmaterial.sub.settle.vo.SubSettleTemplateVO;
import com.lorlalio.business.zdsmaterial.sub.settle.vo.SubSettleVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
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
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 分包结算指令单: sends an approved instruction with its templates to the subcontractor on the suppliers' side
 * (`subSettleSyncBill` there), takes the files the subcontractor sends back (`subSettleCommitSyncBill`, the path the
 * suppliers' side pushes to), and hands the company's approval or rejection back (`syncApproveStatus` there).
 */
@Service("subSettleService")
public class SubSettleServiceImpl extends BaseServiceImpl<SubSettleMapper, SubSettleEntity> implements ISubSettleService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Relative path of the bill intake on the suppliers' side, passed to the push service together
     * with the supplier id.
     */
    private static final String BILL_PUSH_SUP_SERVER_URL = "/ejc-zdssupbusiness-web/openapi/subSettle/subSettleSyncBill";

    private static final String APPROVE_PUSH_SUP_SERVER_URL = "/ejc-zdssupbusiness-web/openapi/subSettle/syncApproveStatus";

    @Autowired
    private ISystemDataPushService systemDataPushService;

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private ISubSettleFileService subSettleFileService;

    /**
     * The templates go with the ids of their stored files (fileIds), which the suppliers' side fetches. Null when the
     * suppliers' side took the bill, else why not.
     */
    @Override
    public String pushSubSettleBill(SubSettleEntity entity) {
        SubSettleVO bill = BeanMapper.map(entity, SubSettleVO.class);
        for (SubSettleTemplateVO template : bill.getSubSettleTemplateList()) {
            // Stored files are found by the template row's id as their source id; only that id is
            // passed.
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(template.getId(), null, null, null);
            // A failed or empty lookup leaves fileIds untouched; otherwise the ids are joined with
            // commas, so files 11 and 12 give "11,12".
            if (fileResp.isSuccess() && CollectionUtils.isNotEmpty(fileResp.getData())) {
                template.setFileIds(fileResp.getData().stream().map(file -> file.getId().toString()).collect(Collectors.joining(",")));
            }
        }
        return pushToSupplier(BILL_PUSH_SUP_SERVER_URL, bill, entity.getSupplierId(), "分包结算单推送供应链平台失败");
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> subSettleCommitSyncBill(HttpServletRequest request) {
        String transData = request.getParameter("transData");
        logger.info("接收到分包结算单上传资料信息: {}", transData);
        if (StringUtils.isBlank(transData)) {
            return CommonResponse.error("单据同步失败，单据内容为空！");
        }
        SubSettleVO supBill = JSONObject.parseObject(transData, SubSettleVO.class);
        // In the incoming bill, sourceId is this system's settlement id as text; a blank value
        // counts as not found and a non-numeric one makes Long.valueOf throw.
        SubSettleEntity entity = StringUtils.isBlank(supBill.getSourceId()) ? null : super.selectById(Long.valueOf(supBill.getSourceId()));
        if (null == entity) {
            return CommonResponse.error("单据同步失败，未找到对应的分包结算单！");
        }
        // sourceId is then overwritten with the suppliers' side id of the bill, which
        // updateApproveStatus later sends back so that side can find its row.
        entity.setSourceId(supBill.getId().toString());
        entity.setFillStatus(supBill.getFillStatus());
        entity.setRejectCause(null);
        entity.setSubSettleTemplateList(null);
        entity.setSubSettleFileList(null);
        super.updateById(entity);
        // Every earlier file row of this settlement is removed before the new ones go in, so the
        // stored set equals the latest upload; an exception in saveBatch also undoes the removal
        // through the method's transaction.
        subSettleFileService.remove(new QueryWrapper<SubSettleFileEntity>().eq("settle_id", entity.getId()));
        List<SubSettleFileEntity> files = new ArrayList<>();
        // Only the name and the file's id and path on the suppliers' side are copied; attachmentId
        // stays unset.
        for (SubSettleFileVO supFile : supBill.getSubSettleFileList()) {
            SubSettleFileEntity file = new SubSettleFileEntity();
            file.setSettleId(entity.getId());
            file.setAttachmentName(supFile.getAttachmentName());
            file.setSourceFileId(supFile.getSourceFileId());
            file.setSourceFilePath(supFile.getSourceFilePath());
            files.add(file);
        }
        if (!files.isEmpty()) {
            subSettleFileService.saveBatch(files);
        }
        return CommonResponse.success("单据同步成功！", null);
    }

    @Override
    public String updateApproveStatus(Long id, Integer result, String message) {
        // Unlike the commit path, a missing bill throws a BusinessException instead of returning
        // an error response.
        SubSettleEntity entity = super.selectById(id);
        if (null == entity) {
            throw new BusinessException("操作失败，未找到对应的分包结算单！");
        }
        entity.setFillStatus(result);
        entity.setRejectCause(message);
        entity.setSubSettleTemplateList(null);
        entity.setSubSettleFileList(null);
        // The local row is saved first and is not undone when the push below fails; the caller
        // then gets the failure message instead of the success text.
        super.updateById(entity);
        // Only the suppliers' side bill id, the result and the message are sent; other fields stay
        // at their defaults.
        SubSettleVO status = new SubSettleVO();
        status.setSourceId(entity.getSourceId());
        status.setFillStatus(result);
        status.setRejectCause(message);
        String msg = pushToSupplier(APPROVE_PUSH_SUP_SERVER_URL, status, entity.getSupplierId(), "审核结果推送供应链平台失败");
        return null == msg ? "操作成功！" : msg;
    }

    /**
     * Posts the bill as transData to the suppliers' side; its answer is itself a CommonResponse as JSON.
     */
    private String pushToSupplier(String url, SubSettleVO bill, Long supplierId, String failMsg) {
        Map<String, String> params = new HashMap<>();
        params.put("transData", JSONObject.toJSONString(bill));
        try {
            CommonResponse<String> resp = systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(url, params,
                    null == supplierId ? null : supplierId.toString(), new HashMap<>());
            logger.info("分包结算单推送供应链平台: url-{}, 结果：{}", url, JSONObject.toJSONString(resp));
            // Success needs both the transport response and the CommonResponse the suppliers' side
            // put as JSON in its data; a null data makes parseObject return null and isSuccess
            // throw, which the catch turns into failMsg.
            if (!resp.isSuccess() || !JSONObject.parseObject(resp.getData(), CommonResponse.class).isSuccess()) {
                return failMsg;
            }
        } catch (Exception e) {
            logger.error("分包结算单推送供应链平台异常，url-{}", url, e);
            return failMsg;
        }
        return null;
    }
}
