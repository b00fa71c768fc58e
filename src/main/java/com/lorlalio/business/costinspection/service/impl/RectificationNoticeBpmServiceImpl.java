/*
 * Reacts to workflow events on a rectification notice bill and is registered as the bean
 * "rectificationNotice" behind ICommonBusinessService. Only the after-approval hook does work: it
 * pushes each notice line's edit flag back to the site tracking rectify content row the line came
 * from. It also pushes that flag to the exception record details that were created from that row.
 * Both updates use the line's sourceId as the key. Every other hook returns success with no side
 * effects, so those workflow steps pass through unchanged.
 */
package com.lorlalio.business.costinspection.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.costcheck.bean.ExceptionRecordDetailEntity;
import com.lorlalio.business.costcheck.service.IExceptionRecordDetailService;
import com.lorlalio.business.costinspection.bean.RectificationNoticeContentEntity;
import com.lorlalio.business.costinspection.bean.RectificationNoticeEntity;
import com.lorlalio.business.costinspection.bean.SiteTrackingRectifyContentEntity;
import com.lorlalio.business.costinspection.service.IRectificationNoticeService;
import com.lorlalio.business.costinspection.service.ISiteTrackingRectifyContentService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("rectificationNotice")
public class RectificationNoticeBpmServiceImpl implements ICommonBusinessService {
    /**
     * Reads the approved notice, whose content lines drive the updates in afterApprovalProcessor.
     */
    @Autowired
    private IRectificationNoticeService service;
    /**
     * Target of the first update for each line: the rectify content row whose id equals the line's
     * sourceId.
     */
    @Autowired
    private ISiteTrackingRectifyContentService siteTrackingRectifyContentService;
    /**
     * Target of the second update for each line: exception record details whose sourceDetailId
     * equals the line's sourceId.
     */
    @Autowired
    private IExceptionRecordDetailService exceptionRecordDetailService;

    /**
     * No pre-submit check is made; like the other empty hooks here, it only reports success.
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
     * Runs after the notice is approved. Each content line gets two independent updates keyed on
     * its sourceId. When the line list is null or empty, commons-collections isNotEmpty is false,
     * nothing is written, and success is still returned.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        RectificationNoticeEntity rectificationNoticeEntity = service.selectById(billId);
        if(CollectionUtils.isNotEmpty(rectificationNoticeEntity.getRectificationNoticeContentList())){
            List<RectificationNoticeContentEntity> rectificationNoticeContentList = rectificationNoticeEntity.getRectificationNoticeContentList();
            for(RectificationNoticeContentEntity rectificationNoticeContentEntity : rectificationNoticeContentList){
                LambdaUpdateWrapper<SiteTrackingRectifyContentEntity> updateWrapper = new LambdaUpdateWrapper<>();
                // Copies the approved line's edit flag onto the source rectify content row and
                // stamps the current time as its edit date.
                updateWrapper.set(SiteTrackingRectifyContentEntity::getEditFlag, rectificationNoticeContentEntity.getEditFlag());
                updateWrapper.set(SiteTrackingRectifyContentEntity::getEditDate, new Date());
                // Limits the update to the one row whose id is the line's sourceId; a wrapper with
                // set clauses but no condition would touch every row of the table.
                updateWrapper.eq(BaseEntity::getId, rectificationNoticeContentEntity.getSourceId());
                siteTrackingRectifyContentService.update(updateWrapper);
                LambdaUpdateWrapper<ExceptionRecordDetailEntity> lambdaUpdateWrapper = new LambdaUpdateWrapper<>();
                // Maps the edit flag to status text: 1 gives "已处理", and any other value, such as
                // 0, gives "未处理". This is the same mapping SiteTrackingBpmServiceImpl uses when it
                // first creates these details.
                lambdaUpdateWrapper.set(ExceptionRecordDetailEntity::getProcessStatus, rectificationNoticeContentEntity.getEditFlag() == 1 ? "已处理" : "未处理");
                // SiteTrackingBpmServiceImpl sets sourceDetailId to the rectify content id, so
                // this sourceId reaches the details derived from the row updated above. Every
                // matching detail receives the status.
                lambdaUpdateWrapper.eq(ExceptionRecordDetailEntity::getSourceDetailId, rectificationNoticeContentEntity.getSourceId());
                exceptionRecordDetailService.update(lambdaUpdateWrapper);
            }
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
