/*
 * Feign client for user and company-user data in the data-exchange service. Each kind can be
 * fetched by a ts value or by a time range, and the company-user range call also takes a row
 * window. NcUserHystrix answers on failure.
 */
package com.lorlalio.business.dataexchange.api;

import com.lorlalio.business.dataexchange.hystrix.NcUserHystrix;
import com.lorlalio.business.dataexchange.vo.CorpUser;
import com.lorlalio.business.dataexchange.vo.User;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * NC用户（数据交换服务）
 */
@FeignClient(name = "cscec5b-dataexchange-web", url = "${common.env.feign-client-url}", path = "cscec5b-dataexchange-web", fallback = NcUserHystrix.class)
public interface IUserApi {

    @GetMapping(value = "/api/user/list")
    CommonResponse<List<User>> queryUsersByTs(@RequestParam(value = "ts") String ts);

    /**
     * beginTime and endTime are both optional, so a call with either end null sends only the other
     * bound.
     */
    @GetMapping(value = "/api/user/listByQj")
    CommonResponse<List<User>> queryUsersByQj(@RequestParam(value = "beginTime", required = false) String beginTime,
        @RequestParam(value = "endTime", required = false) String endTime);

    @GetMapping(value = "/api/corpUser/list")
    CommonResponse<List<CorpUser>> queryCorpUserByTs(@RequestParam(value = "ts") String ts);

    /**
     * beginRow and endRow let a caller fetch a long range in slices. All four parameters are
     * optional, and Feign drops any that are null from the query.
     */
    @GetMapping(value = "/api/corpUser/listByQj")
    CommonResponse<List<CorpUser>> queryCorpUserByQj(@RequestParam(value = "beginTime", required = false) String beginTime,
        @RequestParam(value = "endTime", required = false) String endTime,
        @RequestParam(value = "beginRow", required = false) Integer beginRow,
        @RequestParam(value = "endRow", required = false) Integer endRow);
}
