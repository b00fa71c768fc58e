/*
 * Pushes an invoice bill to the system named by systemId and applies the sign result that system
 * sends back. pushBillToSupCenter holds a per-bill lock while it does its work. It serializes the
 * bill with the session user as operator, collects the attachment records of the bill and of its
 * file and OCR rows from the attachment service, and posts both as form parameters. It returns the
 * id found in the remote reply. updateBillSupSignSyncInfo reads the callback's request parameters
 * and writes the operator, the time and the sign state in one update keyed by bill id. For one
 * sign state it also writes the uncommitted bill state.
 */
package com.lorlalio.business.zdssupbusiness.sub.invoice.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.zdssupbusiness.common.utils.BillLockUtil;
import com.lorlalio.business.zdssupbusiness.material.cons.PlanConstant;
import com.lorlalio.business.zdssupbusiness.sub.invoice.bean.SubInvoiceEntity;
import com.lorlalio.business.zdssupbusiness.sub.invoice.mapper.SubInvoiceMapper;
import com.lorlalio.business.zdssupbusiness.sub.invoice.service.ISubInvoiceService;
import com.lorlalio.business.zdssupbusiness.sub.invoice.vo.SubInvoiceVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.InputStream;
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

@Service("subInvoiceService")
public class SubInvoiceServiceImpl extends BaseServiceImpl<SubInvoiceMapper, SubInvoiceEntity> implements ISubInvoiceService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Lock scope passed to BillLockUtil together with the entity id, so each bill is locked on its
     * own.
     */
    private static final String BILL_TYPE = "EJCBT202403000011";
    private static final String BILL_NAME = "分包发票登记";
    /**
     * Relative path of the receiving endpoint, given to the push service along with systemId.
     */
    private static final String PUSH_BILL_SERVER_URL = "/ejc-zdsmaterial-web/openapi/subInvoice/saveSyncBill";

    /**
     * Names the receiving system for the push service and appears in each push log line.
     */
    @Value("${systemId}")
    private String systemId;

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private ISystemDataPushService systemDataPushService;

    @Autowired
    private SessionManager sessionManager;

    /**
     * Returns the id parsed from the remote reply's data. It returns null when the transport call
     * reports failure, since that branch only logs. Any exception, including the
     * BusinessExceptions thrown inside, is logged and rethrown as a BusinessException that carries
     * only its message.
     */
    @Override
    public Long pushBillToSupCenter(SubInvoiceEntity entity) {
        Long sourceId = null;
        try {
            // Released in the finally block on every path, so a failed push does not leave the
            // bill locked.
            BillLockUtil.getLock(BILL_TYPE, entity.getId());
            UserContext userContext = sessionManager.getUserContext();
            // 构建推送数据
            Map<String, String> paramMap = new HashMap<>();
            SubInvoiceVO vo = BeanMapper.map(entity, SubInvoiceVO.class);
            // Operator fields come from the session user at push time, not from the stored bill.
            vo.setOperateTime(new Date());
            vo.setOperateId(userContext.getUserId());
            vo.setOperateName(userContext.getUserName());
            paramMap.put("transData", JSONObject.toJSONString(vo));
            // 封装发送文件
            Map<String, Map<String, InputStream>> files = new HashMap<>();
            // Source ids start with the bill id. For example, bill 10 with file rows 21 and 22 and
            // OCR row 31 gives [10, 21, 22, 31], sent as {"sourceIds":[10,21,22,31]} in a single
            // query.
            List<Long> sourceIds = new ArrayList<>();
            sourceIds.add(entity.getId());
            // 收集fileList中各条记录的id作为附件来源id
            if(CollectionUtils.isNotEmpty(vo.getFileList())) {
                List<Long> ids = vo.getFileList().stream().map(BaseVO::getId).collect(Collectors.toList());
                sourceIds.addAll(ids);
            }
            // 收集ocrList中各条记录的id作为附件来源id
            if(CollectionUtils.isNotEmpty(vo.getOcrList())) {
                List<Long> ids = vo.getOcrList().stream().map(BaseVO::getId).collect(Collectors.toList());
                sourceIds.addAll(ids);
            }
            if (CollectionUtils.isNotEmpty(sourceIds)) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("sourceIds", sourceIds);
                // A failed lookup aborts the push. A successful one forwards the attachment
                // records as JSON in the fileList parameter.
                CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryAllBySourceIdList(jsonObject);
                if (!fileResp.isSuccess()) {
                    logger.error("获取单据id-{}对应附件信息失败, {}", entity.getId(), fileResp.getMsg());
                    throw new BusinessException("获取单据附件信息失败：" + fileResp.getMsg());
                }else if(fileResp.isSuccess()){
                    List<AttachmentVO> fileList = fileResp.getData();
                    paramMap.put("fileList", JSONObject.toJSONString(fileList));
                }
            }
            logger.info("向项目方-{}推送单据参数-{}", systemId, JSONObject.toJSONString(paramMap));
            // 将单据推送给项目方
            CommonResponse<String> syncResp = systemDataPushService.exchangeDataAndFilesWithThirdSystem(PUSH_BILL_SERVER_URL, paramMap, systemId, files);
            if (syncResp.isSuccess()) {
                // The transport data is itself a JSON CommonResponse. Its success flag reports the
                // remote processing, and its data must hold the numeric id.
                CommonResponse<String> resp = JSONObject.parseObject(syncResp.getData(), CommonResponse.class);
                if (!resp.isSuccess()) {
                    logger.error("项目方id-{}处理推送单据id-{}失败, {}", systemId, entity.getId(), resp.getMsg());
                    throw new BusinessException(resp.getMsg());
                }
                // A null or non-numeric data value throws here and leaves through the catch as a
                // BusinessException.
                sourceId = Long.valueOf(resp.getData());
            } else {
                logger.error("发送请求推送单据id-{}给项目方id-{}失败, {}", entity.getId(), systemId, syncResp.getMsg());
            }
        } catch (Exception e) {
            logger.error("推送单据id-{}给项目方id-{} 异常，", entity.getId(), systemId, e);
            throw new BusinessException(e.getMessage());
        } finally {
            BillLockUtil.releaseLock(BILL_TYPE, entity.getId());
        }
        return sourceId;
    }

    /**
     * billId, operateId and signState must be numeric strings. A missing or non-numeric value
     * throws NumberFormatException before any update is made. Always returns null.
     */
    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {
        logger.info("接收到数据parameters：{}", JSONObject.toJSONString(request.getParameterMap()));
        String billId = request.getParameter("billId");
        String operateId = request.getParameter("operateId");
        String operateName = request.getParameter("operateName");
        String signState = request.getParameter("signState");
        String rejectReason = request.getParameter("rejectReason");
        LambdaUpdateWrapper<SubInvoiceEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(SubInvoiceEntity::getId, Long.valueOf(billId));
        updateWrapper.set(SubInvoiceEntity::getOperateId, Long.valueOf(operateId));
        updateWrapper.set(SubInvoiceEntity::getOperateName, operateName);
        updateWrapper.set(SubInvoiceEntity::getOperateTime, new Date());
        updateWrapper.set(SubInvoiceEntity::getSignState, signState);
        // A blank rejectReason leaves the stored reason as it was instead of clearing it.
        if (StringUtils.isNotBlank(rejectReason)) {
            updateWrapper.set(SubInvoiceEntity::getRejectReason, rejectReason);
        }
        // The boolean first argument makes this set apply only when signState equals
        // CHECK_STATE_BACK, which returns the bill to the uncommitted state. Any other sign state
        // keeps the current bill state.
        updateWrapper.set(PlanConstant.CHECK_STATE_BACK.equals(Integer.valueOf(signState)),
                SubInvoiceEntity::getBillState, BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
        // Writes every column set above in one UPDATE on the row whose id equals billId.
        this.update(updateWrapper);
        return null;
    }

}
