/*
 * Declares the service operations for settlements on top of the generic base service:
 * save-or-update, detail and history lookups, the cost operations named for pushing, processing
 * and deleting cost, a detail list for export, and a total settlement amount over a query.
 */
package com.lorlalio.business.other.service;

import com.lorlalio.business.other.bean.OtherSettleEntity;
import com.lorlalio.business.other.vo.OtherSettleDetailVO;
import com.lorlalio.business.other.vo.OtherSettleVO;
import com.lorlalio.business.other.vo.SettleHistoryVo;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;

public interface IOtherSettleService extends IBaseService<OtherSettleEntity> {

	CommonResponse<OtherSettleVO> saveOrUpdate(OtherSettleVO settleVO);

	OtherSettleVO queryDetail(Long id);

	SettleHistoryVo querySettleHistory(Long id);

    CommonResponse<OtherSettleVO> pushToCost(OtherSettleVO settleVO);

	/**
	 * Takes the entity type, not a VO, even though the parameter is named settleVO.
	 */
	void processCost(OtherSettleEntity settleVO);

	void delCost(Long id);

	List<OtherSettleDetailVO> settlementExcelDownload(OtherSettleVO settleVO);

	BigDecimal calculateTotalSettlement(QueryParam queryParam);
}
