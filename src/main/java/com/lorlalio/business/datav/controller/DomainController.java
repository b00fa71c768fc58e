/*
 * Declares a Spring REST controller rooted at /domain/ that groups four domain operations. There
 * is a paged list taking a QueryParam body, a detail lookup by id, a save taking a DomainVO body
 * and a delete by id. Each operation's result is wrapped in a CommonResponse.
 */
package com.lorlalio.business.datav.controller;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.datav.vo.DomainVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/domain/")
public class DomainController{

    /**
     * Accepts the paging and filter criteria as a JSON request body.
     */
    public CommonResponse<JSONObject> pageList(@RequestBody QueryParam queryParam) {
        return null;
    }

    public CommonResponse<DomainVO> queryDetail(@RequestParam Long id) {
        return null;
    }

    /**
     * Takes the whole domain as a JSON body bound to DomainVO.
     */
    public CommonResponse<String> save(@RequestBody DomainVO domainVo) {
        return null;
    }

    public CommonResponse<String> delete(@RequestParam Long id) {
        return null;
    }
}
