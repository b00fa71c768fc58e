/*
 * Service contract for fee application detail rows; both added methods take a list of ids and
 * return a map keyed by Long, so results can be looked up per id.
 */
package com.lorlalio.business.zdsmaterial.sub.fee.service;

import com.lorlalio.business.zdsmaterial.sub.fee.bean.SubFeeApplyDetailEntity;
import com.lorlalio.business.zdsmaterial.sub.fee.vo.SubFeeApplyDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface ISubFeeApplyDetailService extends IBaseService<SubFeeApplyDetailEntity> {

    Map<Long, SubFeeApplyDetailVO> getApproveDetailMap(List<Long> applyIds);

    Map<Long, List<SubFeeApplyDetailEntity>> getAllBySettleIds(List<Long> settleIds);
}
