/*
 * Implements IUserApi as a Spring bean whose methods ignore their timestamp argument and return a
 * failed CommonResponse, so callers get an error result instead of user data.
 */
package com.lorlalio.business.dataexchange.hystrix;

import com.lorlalio.business.dataexchange.api.IUserApi;
import com.lorlalio.business.dataexchange.vo.CorpUser;
import com.lorlalio.business.dataexchange.vo.User;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestParam;

@Component
public class UserHystrix implements IUserApi {

    @Override
    public CommonResponse<List<User>> queryUsersByTs(@RequestParam(required = true) String ts) {
        // No user list is returned; the result is an error carrying a fixed network-failure
        // message.
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<CorpUser>> queryCorpUserByTs(@RequestParam(required = true) String ts) {
        // Same fixed error as the user query, so corp-user lookups fail the same way.
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
