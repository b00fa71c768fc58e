/*
 * Implements ICorpApi as a Spring component. Both the paged company reference query under a parent
 * corp and the company list by ts return the fixed network-failure error response, whatever the
 * arguments.
 */
package com.lorlalio.business.dataexchange.hystrix;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.dataexchange.api.ICorpApi;
import com.lorlalio.business.dataexchange.vo.Corp;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestParam;

@Component
public class CorpHystrix implements ICorpApi {

    /**
     * Even a null fathercorp or page size reaches no check here, and the error comes back
     * unchanged.
     */
    @Override
    public CommonResponse<IPage<Corp>> queryNCCorpRef(String fathercorp, Integer pageNumber, Integer pageSize, String condition, String searchText) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<Corp>> queryNCCorpByTs(@RequestParam(required = true) String ts) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
