/*
 * Implements the attendance API by always answering the attendance-count query with an error
 * response carrying a fixed network-failure message, never a count.
 */
package com.lorlalio.business.labor.hystrix;

import com.lorlalio.business.labor.api.IAttendanceApi;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class AttendanceHystrix implements IAttendanceApi {

    @Override
    public CommonResponse<Integer> queryNumByProjAndQj(String beginDate, String endDate, Long projectId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
