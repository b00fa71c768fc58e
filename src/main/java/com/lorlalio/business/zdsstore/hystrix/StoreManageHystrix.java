/*
 * Fallback for the remote stock management API. Every method ignores its arguments and returns an
 * error CommonResponse without data, so a caller that checks isSuccess stops there. Booking and
 * rollback share one message, and both stock queries share another, so the text alone does not
 * tell which of those calls failed. Pricing has its own message.
 */
package com.lorlalio.business.zdsstore.hystrix;

import com.lorlalio.business.zdsstore.api.IStoreManageApi;
import com.lorlalio.business.zdsstore.vo.StoreManageVO;
import com.lorlalio.business.zdsstore.vo.SurplusVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Answers a failed zds stock management call with an error; nothing is booked.
 */
@Component("zdsStoreManageHystrix")
public class StoreManageHystrix implements IStoreManageApi {

    @Override
    public CommonResponse<StoreManageVO> inOutStore(StoreManageVO storeManageVO) {
        return CommonResponse.error("网络问题， 调用库存管理失败。");
    }

    @Override
    public CommonResponse<StoreManageVO> inOutStoreRollback(StoreManageVO storeManageVO) {
        return CommonResponse.error("网络问题， 调用库存管理失败。");
    }

    @Override
    public CommonResponse<List<SurplusVO>> queryOrgSurplusBatch(QueryParam param) {
        return CommonResponse.error("网络问题， 查询库存失败。");
    }

    @Override
    public CommonResponse<List<SurplusVO>> querySurplusBatch(List<SurplusVO> vos) {
        return CommonResponse.error("网络问题， 查询库存失败。");
    }

    @Override
    public CommonResponse<List<StoreManageVO>> surplusMaterialPriceBatch(List<StoreManageVO> vos) {
        return CommonResponse.error("网络问题， 计算出库单价失败。");
    }
}
