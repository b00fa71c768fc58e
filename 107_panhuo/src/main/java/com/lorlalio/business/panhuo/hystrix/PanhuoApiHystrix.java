/*
 * A Spring bean implementing the goods query interface that never looks anything up and always
 * returns an error response.
 */
package com.lorlalio.business.panhuo.hystrix;

import com.lorlalio.business.panhuo.api.IPanhuoApi;
import com.lorlalio.business.panhuo.vo.GoodsVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class PanhuoApiHystrix implements IPanhuoApi {
    @Override
    public CommonResponse<List<GoodsVO>> queryGoodsByMaterialIds(List<Long> materialIds) {
        // The material IDs are ignored, even null or empty, and callers get a network-failure
        // error with no goods.
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
