package com.lorlalio.business.zdsmaterial.sub.fee.service;

import com.lorlalio.business.zdsmaterial.sub.fee.bean.SubFeeApplyDetailEntity;
import com.lorlalio.business.zdsmaterial.sub.fee.vo.SubFeeApplyDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface ISubFeeApplyDetailService extends IBaseService<SubFeeApplyDetailEntity> {

    /**
     * Results are keyed by detail id, so a caller can look up each detail directly.
     */
    Map<Long, SubFeeApplyDetailVO> getApproveDetailMap(List<Long> detailIds);

    /**
     * Overloads keyed by bill code. The three-argument form keeps only applications whose business
     * id is the given settleId.
     */
    Map<String, SubFeeApplyDetailVO> getApproveDetail4Code(List<String> billCodes, Long contractId);

    /**
     * 获取业务ID是settleId的申请数据
     * @param billCodes
     * @param contractId
     * @param settleId
     * @return
     */
    Map<String, SubFeeApplyDetailVO> getApproveDetail4Code(List<String> billCodes, Long contractId,Long settleId);


    Map<Long, List<SubFeeApplyDetailEntity>> getAllBySettleIds(List<Long> idList);

    Map<String, SubFeeApplyDetailVO> getConDetailApproveSum(Long id, Integer type);
}
