/*
 * Declares the trade payment application service on top of the base service for PMPayApplyEntity;
 * its action methods take a PMPayApplyVO and return one wrapped in CommonResponse.
 */
package com.lorlalio.business.financeintegration.ZzyjTradePayApply.service;

import com.lorlalio.business.financeintegration.PMPayApply.bean.PMPayApplyEntity;
import com.lorlalio.business.financeintegration.PMPayApply.vo.PMPayApplyVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
* @description 交易类付款申请接口
*/
public interface IZzyjTradePayApplyService extends IBaseService<PMPayApplyEntity> {
    /**
     * The same VO type goes in and comes back, so callers read the result from the response body.
     */
    CommonResponse<PMPayApplyVO> takeEffect(PMPayApplyVO zzyjTradePayApplyVO);

    CommonResponse<PMPayApplyVO> abandonOrClose(PMPayApplyVO zzyjTradePayApplyVO);

    CommonResponse<PMPayApplyVO> writeOff(PMPayApplyVO zzyjTradePayApplyVO);

    /**
     * Returns untyped string-keyed maps rather than VOs, selected by item_code.
     */
    List<Map<String, Object>> dailyFinanceInfo(String item_code);
}
