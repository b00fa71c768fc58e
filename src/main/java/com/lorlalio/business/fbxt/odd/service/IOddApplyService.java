/*
 * Service contract for OddApplyEntity records, adding to the base service a VO save that answers
 * with a response, status updates driven by request objects, and an outbound push that forwards
 * caller headers.
 */
package com.lorlalio.business.fbxt.odd.service;

import com.lorlalio.business.fbxt.odd.bean.OddApplyEntity;
import com.lorlalio.business.fbxt.odd.vo.OddApplyVO;
import com.lorlalio.business.fbxt.odd.vo.sysupl.ApplyRequest;
import com.lorlalio.business.fbxt.odd.vo.sysupl.OddApplyRequest;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Map;

public interface IOddApplyService extends IBaseService<OddApplyEntity> {

    CommonResponse<OddApplyVO> saveOrUpdate(OddApplyVO oddApplyVO);

    Boolean applyUsed(ApplyRequest request);

    Boolean suplcommit(OddApplyRequest request);

    CommonResponse<String> pushOddApply(Map<String, String> headers, OddApplyRequest copy);
}
