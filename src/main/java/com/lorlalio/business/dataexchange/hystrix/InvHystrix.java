/*
 * Feign fallback for IInvApi that answers every inventory call with the same network-error
 * CommonResponse. It never touches its arguments and never returns data. Callers therefore have to
 * check the response status to tell a failed call from a real result.
 */
package com.lorlalio.business.dataexchange.hystrix;

import com.lorlalio.business.dataexchange.api.IInvApi;
import com.lorlalio.business.dataexchange.vo.Invbas;
import com.lorlalio.business.dataexchange.vo.Invcl;
import com.lorlalio.business.dataexchange.vo.Invman;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring component because a Feign fallback must be available as a bean.
 */
@Component
public class InvHystrix implements IInvApi {

    @Override
    public CommonResponse<List<Invcl>> queryNCInvclByTs(String ts) {
        // Returns an error rather than an empty list, so a caller can tell a network failure apart
        // from no data.
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<Invbas>> queryNCInvbasByTs(String ts) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<Invbas>> queryNCInvbasByQj(String beginTime, String endTime, Integer beginRow, Integer endRow) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<Invman>> queryNCInvmanByTs(String ts, String pkCorp) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<Invman>> queryNCInvmanByQj(String beginTime, String endTime, Integer beginRow, Integer endRow, String pkCorp) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    /**
     * Returns the same error, even though this call's success payload is a String rather than a
     * list.
     */
    @Override
    public CommonResponse<String> redisByOrgList(String pkOrg, String pkCorp, String pkDept, String pkInv) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
