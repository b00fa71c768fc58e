/*
 * Exposes a POST endpoint that counts equipment rental acceptance bills for a project on a given
 * fill date. It checks that the JSON body has both keys, then passes the count to the injected
 * service and wraps the result in a success response.
 */
package com.lorlalio.business.proequipmentcorprent.rent.controller.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentAcceptanceService;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;

import io.swagger.annotations.ApiOperation;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 设备租赁验收单对外接口
 **/
@RestController
@RequestMapping("/api/rentAcceptance")
public class RentAcceptanceApiController implements Serializable {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    private final IRentAcceptanceService service;

    /**
     * Constructor injection: Spring supplies the service bean, and the field is final so it is set
     * exactly once.
     */
    public RentAcceptanceApiController(IRentAcceptanceService service) {
        this.service = service;
    }

    @ApiOperation("根据项目id、验收日期查询设备租赁单据数量")
    @PostMapping("/countBillNum")
    public CommonResponse<Integer> countBillNum(@RequestBody JSONObject jsonObject) {
        // containsKey only checks that the key is present, so a key mapped to null passes and
        // reaches the service as a null Long or Date. The project id is checked first, so a body
        // missing both keys reports only the project id error.
        if (!jsonObject.containsKey("projectId")) {
            throw new BusinessException("项目id不能为空！");
        }
        if (!jsonObject.containsKey("fillDate")) {
            throw new BusinessException("填报日期不能为空！");
        }
        return CommonResponse.success("查询成功！", service.countBillNum(jsonObject.getLong("projectId"), jsonObject.getDate("fillDate")));
    }
}
