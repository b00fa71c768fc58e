/*
 * Service contract for sub fee apply bills: it pushes bills to the supplier center, takes synced
 * bills and sign info from requests, and sums and checks apply amounts.
 */
package com.lorlalio.business.zdssupbusiness.sub.fee.service;

import com.lorlalio.business.zdssupbusiness.sub.fee.bean.SubFeeApplyEntity;
import com.lorlalio.business.zdssupbusiness.sub.fee.vo.SubFeeApplyDetailVO;
import com.lorlalio.business.zdssupbusiness.sub.fee.vo.SubFeeApplyVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

public interface ISubFeeApplyService extends IBaseService<SubFeeApplyEntity> {
	/**
	 * SubFeeApplyBpmServiceImpl treats a null result as a failed push and any other value as the
	 * source id.
	 */
	Long pushBillToSupCenter(SubFeeApplyEntity entity);

	Long saveSyncBill(HttpServletRequest request);

	String updateBillSupSignSyncInfo(HttpServletRequest request);

	String updateApplyType(SubFeeApplyVO subFeeApplyVo);

	SubFeeApplyVO querySumMny(Long contractId);

	SubFeeApplyVO validateApplyNum(SubFeeApplyVO vo);

	void updDetailSumNum(List<SubFeeApplyDetailVO> applyDetails);

}
