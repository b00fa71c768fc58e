/*
 * Declares the service operations for contract change records on top of the generic base service
 * for OtherContractChangeEntity: detail lookups, save-or-update wrapped in a CommonResponse, batch
 * delete, change history and a parameter check.
 */
package com.lorlalio.business.other.service;

import com.lorlalio.business.other.bean.OtherContractChangeEntity;
import com.lorlalio.business.other.vo.ChangeHistoryVO;
import com.lorlalio.business.other.vo.OtherContractChangeVO;
import com.lorlalio.business.other.vo.OtherContractVO;
import com.lorlalio.business.other.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IOtherContractChangeService extends IBaseService<OtherContractChangeEntity> {
	OtherContractChangeVO queryDetail(Long id);

	/**
	 * Unlike queryDetail, this returns a contract view object rather than a change view object for
	 * the given id.
	 */
	OtherContractVO queryDetailChange(Long id);

	CommonResponse<OtherContractChangeVO> saveOrUpdate(OtherContractChangeVO changeVO);

	void deleteChange(List<OtherContractChangeVO> vos);

	ChangeHistoryVO queryChangeHistory(Long id);

	ParamsCheckVO checkParams(OtherContractChangeVO changeVO);

}
