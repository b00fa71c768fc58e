/*
 * Service contract for fee apply detail rows that adds one detail lookup by fee code to the base
 * service.
 */
package com.lorlalio.business.zdssupbusiness.sub.fee.service;

import com.lorlalio.business.zdssupbusiness.sub.fee.bean.SubFeeApplyDetailEntity;
import com.lorlalio.business.zdssupbusiness.sub.fee.vo.SubFeeApplyDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface ISubFeeApplyDetailService extends IBaseService<SubFeeApplyDetailEntity> {
	/**
	 * Returns detail VOs in a map keyed by String, for the given fee codes within one contract.
	 */
	Map<String,SubFeeApplyDetailVO> getApproveDetail4Code(List<String> feeCodes, Long contractId);
}
