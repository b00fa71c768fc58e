/*
 * Spring component implementing IUserBApi whose methods never call onward: each returns
 * CommonResponse.error with one fixed message, so callers get an error response instead of data.
 */
package com.lorlalio.business.bpmana.hystrix;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.bpmana.api.IUserBApi;
import com.lorlalio.business.bpmana.vo.UserRoleVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Fallback for IUserBApi calls that fail.
 */
@Component
public class UserBHystrix implements IUserBApi {
    @Override
    public CommonResponse<Boolean> updateUserAuth(
            @RequestParam(required = true)  String userId, @RequestParam(required = true) String status) {
        // userId and status are not read, so every update request gets the same error.
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<IPage<UserRoleVO>> queryUserByRole(
            @RequestParam(defaultValue = "1") Integer pageNumber,
            @RequestParam(defaultValue = "10")Integer pageSize,
            @RequestParam(value = "searchText", required = false) String searchText) {
        // Paging values and searchText are ignored and no page object is built.
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
