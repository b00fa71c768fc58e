/*
 * Spring bean named earlierProblemTrack that implements the ICommonBusinessService hooks. Of its
 * ten hooks, only afterApprovalProcessor does work; the other nine return CommonResponse.success()
 * and read no arguments. After approval, that method loads the approved track row by billId
 * through IEarlierProblemTrackService. It then loads the problem row named by the track's pid
 * through IEarlierProblemService, copies the track's progress, dates and description onto it, and
 * saves it. The two autowired services are the only state, and only that one method uses them.
 */
package com.lorlalio.business.earlier.service.impl;

import com.lorlalio.business.earlier.bean.EarlierProblemEntity;
import com.lorlalio.business.earlier.bean.EarlierProblemTrackEntity;
import com.lorlalio.business.earlier.service.IEarlierProblemService;
import com.lorlalio.business.earlier.service.IEarlierProblemTrackService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 *  问题执行跟踪审核流程实现类
 *
 */
@Service("earlierProblemTrack")
public class EarlierProblemTrackBpmServiceImpl implements ICommonBusinessService {
	@Autowired
	private IEarlierProblemTrackService service;

	/**
	 * Despite its name, this holds the problem service; problem rows are the parents of track
	 * rows, linked through the track's pid.
	 */
	@Autowired
	private IEarlierProblemService detailService;

	public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
		return CommonResponse.success();
	}

	public CommonResponse<String> afterInApprovalBack(Long billId, Integer state, String billTypeCode, String taskId, Boolean isEnd, String sign, Map<String, Object> other) {
		return CommonResponse.success();
	}

	public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // 审批通过后将跟踪结果回写到对应问题
        EarlierProblemTrackEntity workProblemTrackEntity = service.selectById(billId);
        // The track's pid is used as the problem id. Neither lookup is checked for null, so the
        // method relies on both rows existing.
        EarlierProblemEntity workProblemDetailEntity = detailService.selectById(
                workProblemTrackEntity.getPid());
        workProblemDetailEntity.setProgress(workProblemTrackEntity.getProgress());
        // The problem's last track date is taken from the track's actual finish date, not from the
        // current time.
        workProblemDetailEntity.setLastTrackDate(
                workProblemTrackEntity.getActualFinishDate());
        workProblemDetailEntity.setDescription(workProblemTrackEntity.getDescription());
        // 进度为 "2" 时同时记录实际完成日期
        if ("2".equals(workProblemTrackEntity.getProgress())) {
            workProblemDetailEntity.setActualFinishDate(
                    workProblemTrackEntity.getActualFinishDate());
        }
        // Saves the changed problem through the problem service; the success response below is
        // returned only if this call and the lookups before it do not throw.
        detailService.saveOrUpdate(workProblemDetailEntity);
        return CommonResponse.success();
	}

	public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}


}
