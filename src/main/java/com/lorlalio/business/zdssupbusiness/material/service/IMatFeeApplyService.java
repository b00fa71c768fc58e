/*
 * Service contract for MatFeeApplyEntity covering saving from a VO, pushing a bill by id, syncing
 * from a raw HTTP request, and amount lookups for contracts.
 */
package com.lorlalio.business.zdssupbusiness.material.service;

import com.lorlalio.business.zdssupbusiness.material.bean.MatFeeApplyEntity;
import com.lorlalio.business.zdssupbusiness.material.vo.MatFeeApplyVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public interface IMatFeeApplyService extends IBaseService<MatFeeApplyEntity> {

    MatFeeApplyVO saveData(MatFeeApplyVO matFeeApplyVO);

    String pushBill(Long id);

    /**
     * This method reads its input from the servlet request itself rather than from typed
     * parameters, and wraps its result in a CommonResponse.
     */
    CommonResponse<String> syncBill(HttpServletRequest request);

    Map<Long, BigDecimal> queryTotalMny(List<Long> contractIds);

    CommonResponse<MatFeeApplyVO> getMnyDataByContractId(Long id, Long projectId);
}
