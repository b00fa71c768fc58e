/*
 * Spring component implementing IWeighbillApi in which every method ignores its arguments and
 * returns an error response with the same network-problem message, so callers receive no weighbill
 * data and no update happens here.
 */
package com.lorlalio.business.weigh.weighbill.hystrix;

import com.lorlalio.business.weigh.weighbill.api.IWeighbillApi;
import com.lorlalio.business.weigh.weighbill.vo.WeighbillVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class IWeighBillHystrix implements IWeighbillApi {

    @Override
    public CommonResponse<List<WeighbillVO>> queryWeighbills(Long projectId, List<Long> weighIds){
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<String> updateWeighbills(List<WeighbillVO> weighbillVOList){
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<WeighbillVO>> queryWeighBydeliveryId(List<Long> deliveryIds) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
