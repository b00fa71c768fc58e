/*
 * Implements IMeasdocApi as a Spring component whose queryMeasdocRef takes page number, page size,
 * condition and search text but returns the fixed network-failure error response without using
 * them.
 */
package com.lorlalio.business.dataexchange.hystrix;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.dataexchange.api.IMeasdocApi;
import com.lorlalio.business.dataexchange.vo.MeasdocVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class MeasdocHystrix implements IMeasdocApi {

        @Override
        public CommonResponse<IPage<MeasdocVO>> queryMeasdocRef(Integer pageNumber, Integer pageSize, String condition, String searchText) {
                return CommonResponse.error("网络问题， 查询失败。");
        }
}
