/*
 * Implements IIdmOrgApi as a Spring component whose one method always answers with an error
 * response.
 */
package com.lorlalio.business.desktop.hystrix;

import com.lorlalio.business.desktop.api.IIdmOrgApi;
import com.lorlalio.business.desktop.vo.BpmOrgVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class IdmOrgHystrix implements IIdmOrgApi {

    @Override
    public CommonResponse<List<BpmOrgVO>> syncOrgDataByTime(String time) {
        // Ignores the time argument and returns no organization list, only a fixed failure
        // message.
        return CommonResponse.error(" 查询失败!");
    }
}
