/*
 * Implements IProManageApi with one query that always returns a failed CommonResponse holding a
 * fixed network-failure message, never a list.
 */
package com.lorlalio.business.dataexchange.hyxtrix;

import com.lorlalio.business.dataexchange.api.IProManageApi;
import com.lorlalio.business.dataexchange.vo.ProManageVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class ProManageHystrix implements IProManageApi {
    @Override
    public CommonResponse<List<ProManageVO>> queryProManageInfo() {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
