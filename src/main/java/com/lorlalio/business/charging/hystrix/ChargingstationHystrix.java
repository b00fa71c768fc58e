package com.lorlalio.business.charging.hystrix;

import com.lorlalio.business.charging.api.ChargingstationApi;
import com.lorlalio.business.charging.vo.ChargingdetailVO;
import com.lorlalio.business.charging.vo.CharginginfoVO;
import com.lorlalio.business.charging.vo.ChargingstationVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

public class ChargingstationHystrix implements ChargingstationApi {
    @Override
    public CommonResponse<List<ChargingstationVO>> queryList() {
        throw new BusinessException("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<ChargingdetailVO>> queryListDetail(Long id) {
        throw new BusinessException("网络问题， 查询失败。");
    }

    /**
     * Returns null rather than throwing, so callers of queryOrderDetail must check the response
     * for null before reading it when the service is unreachable.
     */
    @Override
    public CommonResponse<CharginginfoVO> queryOrderDetail(String pileNo) {
        return null;
    }

    /**
     * The notify methods also throw, so a failed notification reaches the caller and is not
     * retried here.
     */
    @Override
    public CommonResponse<String> notifyChargeOrder(CharginginfoVO charginginfoVO) {
        throw new BusinessException("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<String> notifyPileStatus(ChargingdetailVO chargingdetailsVO) {
        throw new BusinessException("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<String> queryStationInfo() {
        throw new BusinessException("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<String> queryPileInfo() {
        throw new BusinessException("网络问题， 查询失败。");
    }
}
