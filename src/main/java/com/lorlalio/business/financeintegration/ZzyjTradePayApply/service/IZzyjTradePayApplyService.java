package com.lorlalio.business.financeintegration.ZzyjTradePayApply.service;

import com.lorlalio.business.financeintegration.ZzyjTradePayApply.bean.ZzyjTradePayApplyEntity;
import com.lorlalio.business.financeintegration.ZzyjTradePayApply.vo.ZzyjTradePayApplyVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
* @description 交易类付款申请接口
*/
public interface IZzyjTradePayApplyService extends IBaseService<ZzyjTradePayApplyEntity> {
    /**
     * Returns the outcome in a CommonResponse that carries the payment application VO.
     */
    CommonResponse<ZzyjTradePayApplyVO> takeEffect(ZzyjTradePayApplyVO zzyjTradePayApplyVO);

    CommonResponse<ZzyjTradePayApplyVO> abandonOrClose(ZzyjTradePayApplyVO zzyjTradePayApplyVO);

    CommonResponse<ZzyjTradePayApplyVO> writeOff(ZzyjTradePayApplyVO zzyjTradePayApplyVO);

    /**
     * The result is a list of maps with String keys and untyped values.
     */
    List<Map<String, Object>> dailyFinanceInfo(String item_code);
}
