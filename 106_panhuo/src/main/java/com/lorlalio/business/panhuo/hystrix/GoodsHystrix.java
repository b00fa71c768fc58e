/*
 * Implements the goods query API by returning an error response for every call, ignoring the
 * query, with a fixed message saying the network failed and the query did not succeed.
 */
package com.lorlalio.business.panhuo.hystrix;

import com.lorlalio.business.panhuo.api.IGoodsApi;
import com.lorlalio.business.panhuo.vo.GoodsVO;
import com.lorlalio.business.panhuo.vo.QueryVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class GoodsHystrix implements IGoodsApi {

    @Override
    public CommonResponse<List<GoodsVO>> queryGoodsByOrgMat(QueryVO queryVO) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

}
