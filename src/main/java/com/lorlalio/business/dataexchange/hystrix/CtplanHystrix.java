/*
 * Implements ICtplanApi as a Spring component with four methods that each return the same
 * CommonResponse error reporting a network problem and a failed query. The plan header and detail
 * lookups by ts, the project-keyed String query and the control query built from a
 * CtplanCtrlQueryVO body all end in this result without reading their inputs.
 */
package com.lorlalio.business.dataexchange.hystrix;

import com.lorlalio.business.dataexchange.api.ICtplanApi;
import com.lorlalio.business.dataexchange.vo.Ctplan;
import com.lorlalio.business.dataexchange.vo.CtplanB;
import com.lorlalio.business.dataexchange.vo.CtplanCtrVO;
import com.lorlalio.business.dataexchange.vo.CtplanCtrlQueryVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@Component
public class CtplanHystrix implements ICtplanApi {
    @Override
    public CommonResponse<List<Ctplan>> queryNCCtPlanlByTs(@RequestParam(required = true, value = "ts") String ts) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<CtplanB>> queryNCCtPlanDetailByTs(@RequestParam(required = true, value = "ts") String ts) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<String> queryByProjectList(String pkProject) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    /**
     * The request body object is not inspected, so a null queryVO produces the same error response
     * rather than a NullPointerException.
     */
    @Override
    public CommonResponse<List<CtplanCtrVO>> queryNCCtPlanCtrl(@RequestBody CtplanCtrlQueryVO queryVO) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
