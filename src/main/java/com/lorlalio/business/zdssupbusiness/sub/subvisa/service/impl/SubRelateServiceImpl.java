/*
 * Sends a sub-relate bill to the project-side system and records the sign result that system sends
 * back. pushBillToSupCenter holds a bill lock for the whole push. It maps the bill to a VO stamped
 * with the current user and time, gathers attachment metadata for the bill and its file-list
 * entries, posts both, and returns the id the remote side reports. updateBillSupSignSyncInfo is
 * the callback: it writes the operator, time, sign state and optional reject reason in one update,
 * and resets the bill to uncommitted when the sign state is the rejection code.
 */
package com.lorlalio.business.zdssupbusiness.sub.subvisa.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.zdssupbusiness.common.utils.BillLockUtil;
import com.lorlalio.business.zdssupbusiness.material.cons.PlanConstant;
import com.lorlalio.business.zdssupbusiness.sub.subvisa.bean.SubRelateEntity;
import com.lorlalio.business.zdssupbusiness.sub.subvisa.mapper.SubRelateMapper;
import com.lorlalio.business.zdssupbusiness.sub.subvisa.service.ISubRelateService;
import com.lorlalio.business.zdssupbusiness.sub.subvisa.vo.SubRelateVO;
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

@Service("subRelateService")
public class SubRelateServiceImpl extends BaseServiceImpl<SubRelateMapper, SubRelateEntity> implements ISubRelateService {

    //单据类型编码
    private static final String BILL_TYPE = "EJCBT202403000013";
    //推送服务器方法地址
    private static final String PUSH_BILL_SERVER_URL = "/ejc-zdsmaterial-web/openapi/subRelate/saveSyncBill";

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Value("${systemId}")
    private String systemId;

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private ISystemDataPushService systemDataPushService;

    @Override
    public Long pushBillToSupCenter(SubRelateEntity entity) {
        Long sourceId = null;
        try {
            //lock
            BillLockUtil.getLock(BILL_TYPE, entity.getId());
            // The operator stamped on the VO is the session user making this call, not the bill's
            // creator.
            UserContext userContext = sessionManager.getUserContext();
            Map<String, String> paramMap = new HashMap<>();
            SubRelateVO vo = BeanMapper.map(entity, SubRelateVO.class);
            vo.setOperateTime(new Date());
            vo.setOperateId(userContext.getUserId());
            vo.setOperateName(userContext.getUserName());
            paramMap.put("transData", JSONObject.toJSONString(vo));
            // This map stays empty. Attachments travel only as the JSON metadata in the fileList
            // parameter, not as file content.
            Map<String, Map<String, InputStream>> files = new HashMap<>();
            //文件数据
            List<Long> sourceIds = new ArrayList<>();
            // The query ids are the bill id plus the ids of its file-list entries; for example,
            // bill 10 with entries 11 and 12 queries [10, 11, 12].
            sourceIds.add(entity.getId());
            //附件加载，只查询附件关联附件
            if (CollectionUtils.isNotEmpty(vo.getFileList())) {
                List<Long> ids = vo.getFileList().stream().map(BaseVO::getId).collect(Collectors.toList());
                sourceIds.addAll(ids);
            }
            //根据单据id查询所有关联附件
            if (CollectionUtils.isNotEmpty(sourceIds)) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("sourceIds", sourceIds);
                CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryAllBySourceIdList(jsonObject);
                if (!fileResp.isSuccess()) {
                    logger.error("获取单据id-{}对应附件信息失败, {}", entity.getId(), fileResp.getMsg());
                    // Thrown inside the try, so the catch below wraps it again with the same
                    // message.
                    throw new BusinessException("获取单据附件信息失败：" + fileResp.getMsg());
                } else if (fileResp.isSuccess()) {
                    List<AttachmentVO> fileList =  fileResp.getData();
                    paramMap.put("fileList", JSONObject.toJSONString(fileList));
                }
            }
            logger.info("向项目方-{}推送单据参数-{}", systemId, JSONObject.toJSONString(paramMap));
            CommonResponse<String> syncResp = systemDataPushService.exchangeDataAndFilesWithThirdSystem(PUSH_BILL_SERVER_URL, paramMap, systemId, files);
            if(syncResp.isSuccess()) {
                // The data is itself a JSON CommonResponse. Its data must be the remote id as a
                // decimal string, or Long.valueOf throws and the push fails.
                CommonResponse<String> resp = JSONObject.parseObject(syncResp.getData(), CommonResponse.class);
                if(!resp.isSuccess()) {
                    logger.error("项目方id-{}处理推送单据id-{}失败, {}", systemId, entity.getId(), resp.getMsg());
                    throw new BusinessException(resp.getMsg());
                }
                sourceId = Long.valueOf(resp.getData());
            } else {
                logger.error("发送请求推送单据id-{}给项目方id-{}失败, {}", entity.getId(), systemId, syncResp.getMsg());
            }
        } catch (Exception e) {
            logger.error("推送单据id-{}给项目方id-{} 异常，", entity.getId(), systemId, e);
            throw new BusinessException(e.getMessage());
        }finally {
            //unlock
            BillLockUtil.releaseLock(BILL_TYPE, entity.getId());
        }

        return sourceId;
    }

    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {
        logger.info("接收到数据parameters：{}", JSONObject.toJSONString(request.getParameterMap()));
        //单据id
        String billId = request.getParameter("billId");
        //操作人id
        String operateId = request.getParameter("operateId");
        //操作人名称
        String operateName = request.getParameter("operateName");
        //签字状态
        String signState = request.getParameter("signState");
        //驳回原因
        String rejectReason = request.getParameter("rejectReason");

        // The conditions below build a single UPDATE limited to the row whose id is billId.
        LambdaUpdateWrapper<SubRelateEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(SubRelateEntity::getId, Long.valueOf(billId));
        updateWrapper.set(SubRelateEntity::getOperateId, Long.valueOf(operateId));
        updateWrapper.set(SubRelateEntity::getOperateName, operateName);
        updateWrapper.set(SubRelateEntity::getOperateTime, new Date());
        updateWrapper.set(SubRelateEntity::getSignState,signState);
        // A blank reason leaves any stored reject reason unchanged.
        if(StringUtils.isNotBlank(rejectReason)) {
            updateWrapper.set(SubRelateEntity::getRejectReason, rejectReason);
        }

        //签字如果状态为驳回
        updateWrapper.set(PlanConstant.CHECK_STATE_BACK.equals(Integer.valueOf(signState)), SubRelateEntity::getBillState, BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
        update(updateWrapper);

        return null;
    }
}
