/*
 * Service contract for fee application detail rows, adding one query that returns detail VOs keyed
 * by string for a list of bill codes within one contract and settle id.
 */
package com.lorlalio.business.zdsmaterial.sub.fee.service;

import com.lorlalio.business.zdsmaterial.sub.fee.bean.SubFeeApplyDetailEntity;
import com.lorlalio.business.zdsmaterial.sub.fee.vo.SubFeeApplyDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface ISubFeeApplyDetailService extends IBaseService<SubFeeApplyDetailEntity> {

    /**
     * 获取业务ID是settleId的申请数据
     * @param billCodes
     * @param contractId
     * @param settleId
     * @return
     */
    Map<String, SubFeeApplyDetailVO> getApproveDetail4Code(List<String> billCodes, Long contractId,Long settleId);
}
