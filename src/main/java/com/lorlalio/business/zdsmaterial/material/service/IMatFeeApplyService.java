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

public interface IMatFeeApplyService extends IBaseService<MatFeeApplyEntity> {

    public CommonResponse<String> syncBill(HttpServletRequest request);

    public CommonResponse<MatFeeApplyVO> pushStatus(Long billId);

    String pushBill(MatFeeApplyEntity saveEntity);

    /**
     * pageCount and pageList take the same params map. Pass the same map to both so the total
     * matches the returned rows.
     */
    int  pageCount(Map<String, Object> params);

    List<JSONObject> pageList(Map<String, Object> params);

    public BigDecimal thisYearApplyMny(Long billId,String searchTime,Long feeRelation);

    String changeAminEmp(JSONObject json);

    public CommonResponse<MatFeeApplyVO> getMnyDataByContractId(HttpServletRequest request);

    /**
     * pushErp and pushBill both take an entity and return a String, while pushStatus takes only
     * the bill id.
     */
    String pushErp(MatFeeApplyEntity entity);

    MatFeeApplyVO saveData(MatFeeApplyVO vo);

    CommonResponse<MatFeeApplyVO> getMnyData(MatFeeApplyVO vo);
}
