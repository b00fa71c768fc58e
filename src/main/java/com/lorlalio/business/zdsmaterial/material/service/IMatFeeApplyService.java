/*
 * Service contract for fee application entities. Two operations read their input directly from the
 * HttpServletRequest and answer with a CommonResponse. pushBill instead takes an entity and
 * returns a plain string.
 */
package com.lorlalio.business.zdsmaterial.material.service;

import com.lorlalio.business.zdsmaterial.material.bean.MatFeeApplyEntity;
import com.lorlalio.business.zdsmaterial.material.vo.MatFeeApplyVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

public interface IMatFeeApplyService extends IBaseService<MatFeeApplyEntity> {

    public CommonResponse<String> syncBill(HttpServletRequest request);

    public CommonResponse<MatFeeApplyVO> getMnyDataByContractId(HttpServletRequest request);

    /**
     * Takes the entity itself rather than a request, so callers must have it built first.
     */
    String pushBill(MatFeeApplyEntity saveEntity);
}
