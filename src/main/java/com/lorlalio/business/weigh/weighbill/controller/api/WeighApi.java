/*
 * Exposes one POST endpoint that takes a delivery-bill payload from the JSON request body, logs
 * it, and passes it to the injected push service; the caller gets a fixed success reply.
 */
package com.lorlalio.business.weigh.weighbill.controller.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.weigh.weighbill.service.IPushDataToGLDService;
import com.lorlalio.business.weigh.weighbill.vo.DeliveryThirdVO;
import com.lorlalio.framework.core.response.CommonResponse;

import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/delivery/")
public class WeighApi {
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IPushDataToGLDService pushDataToGLDService;

    @ApiOperation(value = "根据发货单推送数据到广联达平台", notes = "")
    @RequestMapping(value = "/pushThirdData", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> pushThirdData(@RequestBody DeliveryThirdVO deliveryThirdVO)  {
        // Serializes the whole payload with fastjson before the push, so the log keeps the input
        // exactly as received.
        logger.info("推送数据参数参数：{}", JSONObject.toJSONString(deliveryThirdVO));
        // Any return value is ignored; an exception thrown here propagates, so the success reply
        // below is reached only when this call returns normally.
        pushDataToGLDService.pushDataToGLD(deliveryThirdVO);
        return CommonResponse.success("查询成功");
    }
}
