package com.lorlalio.business.rent.service;

import com.lorlalio.framework.core.response.CommonResponse;

/**
 * Stands alone, not on IBaseService, and exposes only a status change by bill id, target state and
 * a JSON string.
 */
public interface IRentSignatureService {

	/**
	 * 状态变更
	 * @param billId
	 * @param state
	 * @param dataInfVo
	 * @return
	 */
	public CommonResponse<String> changeStatus(Long billId,int state, String dataInfVo);

}
