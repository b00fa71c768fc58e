/*
 * Implements every BaseApi operation by throwing a BusinessException instead of returning a
 * response, so a caller handed this Spring bean gets an error for any request. getShippersInfo and
 * updatestatus report that saving failed because of a network problem, and the other five report
 * that the query failed for the same reason. No state is kept and no argument is read.
 */
package com.lorlalio.business.base.bases.hystrix;

import com.lorlalio.business.base.bases.api.BaseApi;
import com.lorlalio.business.base.bases.vo.MaterialdiscountrateVO;
import com.lorlalio.business.base.bases.vo.ProductVO;
import com.lorlalio.business.base.bases.vo.SettlementPerioddetailVO;
import com.lorlalio.business.base.bases.vo.ShippersInfoApiVO;
import com.lorlalio.business.base.bases.vo.UnitVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean so it can be injected wherever a BaseApi is expected.
 */
@Component
public class BaseHystrix implements BaseApi {

    @Override
    public CommonResponse<ShippersInfoApiVO> getShippersInfo(String carCode, Long orgId) {
        // No parameter is checked, so a null carCode or orgId still ends in this same exception.
        throw new BusinessException("网络问题， 保存失败。");
    }

    @Override
    public CommonResponse updatestatus(Long vehicleId, Integer status) {
        throw new BusinessException("网络问题， 保存失败。");
    }

    @Override
    public CommonResponse<MaterialdiscountrateVO> querymaterialdetail(Long supplyId, Long materialId, Long orgId) {
        throw new BusinessException("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<ProductVO> queryproductdetail(Long id) {
        throw new BusinessException("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<SettlementPerioddetailVO> querysettlement(String month, String orgId) {
        throw new BusinessException("网络问题， 查询失败。");
    }

    /**
     * This one returns a bare List, but it still throws rather than giving back an empty list, so
     * callers never see null or empty here.
     */
    @Override
    public List<UnitVO> queryUnit(String orgId) {
        throw new BusinessException("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<String> settlement(String receiptTime, String orgId) {
        throw new BusinessException("网络问题， 查询失败。");
    }
}
