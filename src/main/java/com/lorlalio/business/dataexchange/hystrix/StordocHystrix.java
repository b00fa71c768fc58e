/*
 * Implements IStordocApi as a Spring component. Its queryStordocRef returns the fixed
 * network-failure error CommonResponse for any pkCorp, paging or search arguments, so no page of
 * Stordoc records is produced.
 */
package com.lorlalio.business.dataexchange.hystrix;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.dataexchange.api.IStordocApi;
import com.lorlalio.business.dataexchange.vo.Stordoc;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class StordocHystrix implements IStordocApi {

        @Override
        public CommonResponse<IPage<Stordoc>> queryStordocRef(String pkCorp, Integer pageNumber, Integer pageSize, String condition, String searchText) {
                return CommonResponse.error("网络问题， 查询失败。");
        }
}
