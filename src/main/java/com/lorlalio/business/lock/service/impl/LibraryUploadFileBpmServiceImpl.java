/*
 * Keeps each platform's upload file total in step with library upload bills as they move through
 * approval. After final approval, the bill is loaded by its id and its file count is added to the
 * linked platform record. After abstaining, the same count is subtracted, so the two hooks mirror
 * each other on the same bill. The remaining hooks return success without reading or writing
 * anything.
 */
package com.lorlalio.business.lock.service.impl;

import com.lorlalio.business.lock.bean.LibraryUploadFileEntity;
import com.lorlalio.business.lock.bean.PlatformEntity;
import com.lorlalio.business.lock.service.ILibraryUploadFileService;
import com.lorlalio.business.lock.service.IPlatformService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Approval-flow hooks for library upload bills. Only final approval and abstaining change data; every other
 * stage returns success and leaves records as they are.
 */
@Service("libraryUploadFile")
public class LibraryUploadFileBpmServiceImpl implements ICommonBusinessService {

    /**
     * Loads the upload bill by its id; the bill carries the platform id and the file count that
     * both data-changing hooks read.
     */
    @Autowired
    private ILibraryUploadFileService service;
    /**
     * Reads and saves the platform record whose upload file total is adjusted.
     */
    @Autowired
    private IPlatformService platformService;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Pre-submit hook: it returns success with no checks, so submission is never blocked here.
     */
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        //提交前
        return CommonResponse.success();
    }

    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        //提交后
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        //撤回前
        return CommonResponse.success();
    }

    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        //撤回后
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        //审批中驳回前
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        //审批终审前
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        //审批终审后
        LibraryUploadFileEntity entity = service.getById(billId);
        // A bill id with no record is skipped, and the hook still reports success to the caller.
        if(entity != null) {
            logger.info("诚信库资料上传审批结束，修改交易平台表中资料数目，平台名称：{}", entity.getPlatformName());
            // The platform is found through the bill's platform id, not by the platform name that
            // is only logged above.
            PlatformEntity platformEntity = platformService.getById(entity.getPlatformId());
            // Adds this bill's file count to the platform's running total, e.g. 5 already recorded
            // plus 3 in the bill gives 8. The after-abstain hook below subtracts it again.
            platformEntity.setUploadFileNum(platformEntity.getUploadFileNum() + entity.getFileNum());
            // Persists the new total; no other field of the platform record is set by this hook.
            platformService.saveOrUpdate(platformEntity);
        }
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        //弃审前
        return CommonResponse.success();
    }

    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        //弃审后
        LibraryUploadFileEntity entity = service.getById(billId);
        // Same bill lookup as in final approval; a missing bill leaves the platform total
        // untouched.
        if(entity != null) {
            PlatformEntity platformEntity = platformService.getById(entity.getPlatformId());
            // Reverses the approval step, e.g. a total of 8 minus this bill's 3 gives 5 again.
            platformEntity.setUploadFileNum(platformEntity.getUploadFileNum() - entity.getFileNum());
            platformService.saveOrUpdate(platformEntity);
        }
        return CommonResponse.success();
    }
}
