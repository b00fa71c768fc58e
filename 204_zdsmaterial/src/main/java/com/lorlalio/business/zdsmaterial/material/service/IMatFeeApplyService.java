/*
 * Declares the fee-apply operations on MatFeeApplyEntity beyond those inherited from IBaseService;
 * no logic lives here. Inputs arrive as a whole servlet request, an entity, a Long id or an
 * untyped map. Results come back as CommonResponse wrappers, a String, an int count, JSONObject
 * rows or a BigDecimal.
 */
package com.lorlalio.business.zdsmaterial.material.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.material.bean.MatFeeApplyEntity;
import com.lorlalio.business.zdsmaterial.material.vo.MatFeeApplyVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface IMatFeeApplyService extends IBaseService<MatFeeApplyEntity> {

    CommonResponse<String> syncBill(HttpServletRequest request);

    CommonResponse<MatFeeApplyVO> pushStatus(Long id);

    String pushBill(MatFeeApplyEntity entity);

    /**
     * pageCount and pageList both take an untyped Map, so the keys they accept are fixed only by
     * the implementing class.
     */
    int pageCount(Map<String, Object> params);

    List<JSONObject> pageList(Map<String, Object> params);

    BigDecimal thisYearApplyMny(Long supplierBaseOrgId, String code, Long photzVatId);
}
