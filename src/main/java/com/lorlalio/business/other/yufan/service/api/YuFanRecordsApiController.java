/*
 * Exposes one POST endpoint that triggers a record synchronization in the injected records service
 * and answers with a fixed success message.
 */
package com.lorlalio.business.other.yufan.service.api;

import com.lorlalio.business.other.xiaoshi.service.XiaoShiRecordsApiService;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/yuFanShiApi/records")
public class YuFanRecordsApiController {

    @Autowired
    private XiaoShiRecordsApiService recordsApiService;

    @RequestMapping(value = "/synData", method = RequestMethod.POST)
    public @ResponseBody
    CommonResponse<String> synData() {
        recordsApiService.synData();
        // This success response is sent only after synData returns normally; an exception thrown
        // by the service leaves the handler instead.
        return CommonResponse.success("调用同步接口成功！");
    }

}
