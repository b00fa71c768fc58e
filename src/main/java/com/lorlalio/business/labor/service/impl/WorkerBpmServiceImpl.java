/*
 * Handles workflow stage callbacks for worker bills; every hook returns success without doing
 * anything except afterApprovalProcessor. On approval it loads the worker by bill id, looks up the
 * face attachments stored under the fixed bill type, and registers the first image with the face
 * service. The hooks share no state beyond the injected services.
 */
package com.lorlalio.business.labor.service.impl;

import com.lorlalio.business.labor.bean.WorkerEntity;
import com.lorlalio.business.labor.service.IFaceService;
import com.lorlalio.business.labor.service.IWorkerService;
import com.lorlalio.business.labor.vo.FaceInfoVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The Spring bean is registered under the name "worker".
 */
@Service("worker")
public class WorkerBpmServiceImpl implements ICommonBusinessService {

    /**实名制工人单据类型编码*/
    private static final String BILL_TYPE = "BT202211000007";

    /**
     * Named after the runtime class, so a subclass would log under its own name.
     */
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;
    @Resource
    private IWorkerService service;
    @Resource
    private IFaceService faceService;
    @Resource
    private IAttachmentApi attachmentApi;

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

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // A missing worker ends the hook with an error before any attachment lookup is made.
        WorkerEntity entity = service.selectById(billId);
        if (null == entity) {
            return CommonResponse.error("单据已不存在！");
        }
        // The billTypeCode argument is not used here; the lookup always uses the constant type,
        // the "face" category and a null final filter.
        CommonResponse<List<AttachmentVO>> response = attachmentApi.queryListBySourceId(billId, BILL_TYPE,"face",null);
        // A failed call and a successful call that returns no attachments both end here with an
        // error.
        if (!response.isSuccess() || CollectionUtils.isEmpty(response.getData())) {
            logger.info("获取人脸图片地址，入参：sourceId-{}，billType-{}", billId, BILL_TYPE);
            return CommonResponse.error("获取人脸图片地址失败，失败原因：{}", response.getMsg());
        }
        List<AttachmentVO> faceAttachmentVOList = response.getData();
        // When several face attachments exist, only the first in the returned order is registered.
        AttachmentVO faceAttachmentVO = faceAttachmentVOList.get(0);
        // Any exception from building or registering the face info is logged and swallowed, so the
        // method still returns success.
        try {
            FaceInfoVO faceInfoVO = new FaceInfoVO();
            // The user id is the ID card's number; a check character X is left out of it (the first
            // 17 digits alone name the person), the id number keeps it.
            faceInfoVO.setUserId(Long.valueOf(StringUtils.removeEndIgnoreCase(entity.getIdCard(), "X")));
            faceInfoVO.setUserName(entity.getName());
            // For an id card of 12345678901234567X the user id becomes 12345678901234567 and the
            // id number keeps the X; a null or non-numeric id card makes Long.valueOf throw, which
            // the catch below absorbs.
            faceInfoVO.setIdNumber(entity.getIdCard());
            // The attachment's true path is sent as the image URL.
            faceInfoVO.setImgUrl(faceAttachmentVO.getTruePath());
            faceService.faceRegistration(faceInfoVO);
        } catch (Exception e) {
            // Only the message is logged at info level; the stack trace goes to standard error.
            logger.info("公司花名册单据生效人脸注册失败，失败原因：{}", e.getMessage());
            e.printStackTrace();
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
