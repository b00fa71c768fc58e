/*
 * Fallback for IZjwjSyncProjectApi: both methods skip the remote call and return a network-error
 * CommonResponse whose message reports a failed query. This holds for the sync call too, so its
 * list of projects is not delivered.
 */
package com.lorlalio.business.sync.hystrix;

import com.lorlalio.business.sync.api.IZjwjSyncProjectApi;
import com.lorlalio.business.sync.vo.SyncProjectRegisterVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class ZjwjSyncProjectHystrix implements IZjwjSyncProjectApi {
    @Override
    public CommonResponse<Date> queryLastProjSyncTime(String params) {
        return CommonResponse.error("网络问题，" + " 查询失败。");
    }

    @Override
    public CommonResponse<String> syncProjectList(List<SyncProjectRegisterVO> projectRegisterVOS) {
        return CommonResponse.error("网络问题，" + " 查询失败。");
    }
}
