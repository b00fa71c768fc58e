/*
 * Runs the bill-state hooks for outcome documents, and only the after-approval hook does any work.
 * That hook loads the approved document and finds a progress detail for the same work item. It
 * then writes a track record built from the document and copies the track's progress, date and
 * description back onto the detail. The other nine hooks return success straight away.
 */
package com.lorlalio.business.earlier.service.impl;

import com.lorlalio.business.earlier.bean.EarlierProgressDetailEntity;
import com.lorlalio.business.earlier.bean.EarlierProgressTrackEntity;
import com.lorlalio.business.earlier.bean.OutcomeDocumentEntity;
import com.lorlalio.business.earlier.service.IEarlierProgressDetailService;
import com.lorlalio.business.earlier.service.IEarlierProgressService;
import com.lorlalio.business.earlier.service.IEarlierProgressTrackService;
import com.lorlalio.business.earlier.service.IOutcomeDocumentService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("outcomeDocument")
public class OutcomeDocumentBpmServiceImpl implements ICommonBusinessService {

    /**
     * Loads the outcome document that is being approved, keyed by billId.
     */
    @Autowired
    private IOutcomeDocumentService service;
    /**
     * Saves the track record built during after-approval.
     */
    @Autowired
    private IEarlierProgressTrackService trackService;
    /**
     * Finds the matching progress detail and saves it back.
     */
    @Autowired
    private IEarlierProgressDetailService detailService;
    /**
     * Injected but not called by any method in this class.
     */
    @Autowired
    private IEarlierProgressService progressService;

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
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer state, String billTypeCode, String taskId, Boolean isEnd, String sign, Map<String, Object> other) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // The document is dereferenced right away, so billId must name an existing outcome
        // document.
        OutcomeDocumentEntity outcomeDocumentEntity = service.selectById(billId);
        QueryParam queryParam = new QueryParam();
        // The document's work item id is matched against the detail's workListId.
        queryParam.getParams().put("workListId", new Parameter("eq", outcomeDocumentEntity.getWorkItemId()));
        // Restricts the search to details whose billState is 1 or 3.
        queryParam.getParams().put("billState", new Parameter("in", Arrays.asList(1, 3)));
        List<EarlierProgressDetailEntity> earlierProgressDetailEntities = detailService.queryList(queryParam, false);
        // If no detail matches, nothing is written and the hook still returns success.
        if (CollectionUtils.isNotEmpty(earlierProgressDetailEntities)) {
            // When several details match, only the first one in the returned list gets the track
            // and the update.
            EarlierProgressDetailEntity workProgressDetailEntity = earlierProgressDetailEntities.get(0);
            EarlierProgressTrackEntity workProgressTrackEntity = new EarlierProgressTrackEntity();
            workProgressTrackEntity.setWorkListId(outcomeDocumentEntity.getWorkItemId());
            workProgressTrackEntity.setWorkListName(outcomeDocumentEntity.getWorkItemName());
            // Progress is "2" only when the document's work progress equals this exact status
            // text; any other value, including null, gives "1".
            if ("已结束".equals(outcomeDocumentEntity.getWorkProgress())) {
                workProgressTrackEntity.setProgress("2");
            } else {
                workProgressTrackEntity.setProgress("1");
            }
            workProgressTrackEntity.setActualFinishDate(outcomeDocumentEntity.getFileDate());
            workProgressTrackEntity.setDescription(outcomeDocumentEntity.getFileSubject());
            workProgressTrackEntity.setBillCode(outcomeDocumentEntity.getBillCode());
            // The track is always written with billState 3 and this fixed bill type, whatever
            // state is passed in.
            workProgressTrackEntity.setBillState(3);
            workProgressTrackEntity.setBillType("成果登记");
            // Through its pid and id, the detail supplies both the parent progress and the detail
            // the track is linked to.
            workProgressTrackEntity.setWorkProgressId(workProgressDetailEntity.getPid());
            workProgressTrackEntity.setWorkProgressDetailId(workProgressDetailEntity.getId());
            // The track reuses the document's own id, so the two records share one id value.
            workProgressTrackEntity.setId(outcomeDocumentEntity.getId());
            // 创建人
            workProgressTrackEntity.setTrackerName(outcomeDocumentEntity.getCreateUserCode());
            // The track is saved before the detail is changed, because the detail's new values are
            // read back from this track object.
            trackService.saveOrUpdate(workProgressTrackEntity, false);
            // The detail copies its progress, last track date and description from the track, for
            // example progress "2" and a last track date equal to the document's file date.
            workProgressDetailEntity.setProgress(workProgressTrackEntity.getProgress());
            workProgressDetailEntity.setLastTrackDate(workProgressTrackEntity.getActualFinishDate());
            workProgressDetailEntity.setDescription(workProgressTrackEntity.getDescription());
            // Only progress "2" also sets the detail's actual finish date; with "1", any earlier
            // finish date on the detail is left unchanged.
            if ("2".equals(workProgressTrackEntity.getProgress())) {
                workProgressDetailEntity.setActualFinishDate(workProgressTrackEntity.getActualFinishDate());
            }
            detailService.saveOrUpdate(workProgressDetailEntity);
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
