/*
 * Exposes two POST endpoints under "commonUpdate" that check a CommonUpdateParam and pass it to
 * ICommonUpdateService. One endpoint updates a single field of a bill in a named table, and the
 * other updates its filing fields. Every check that fails logs and returns an error response, and
 * the service is not called.
 */
package com.lorlalio.business.pub.commonupdate.controller;

import com.lorlalio.business.pub.commonupdate.param.CommonUpdateParam;
import com.lorlalio.business.pub.commonupdate.service.ICommonUpdateService;
import com.lorlalio.framework.core.response.CommonResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 通用修改单据状态、归档状态
 */
@RestController
@RequestMapping("commonUpdate")
public class CommonUpdateController {
    private static final Logger logger = LoggerFactory.getLogger(CommonUpdateController.class);

    @Autowired
    private ICommonUpdateService service;

    /**
     * @Description: 通用修改单据状态
     */
    @RequestMapping(value = "/updateStatus", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> updateBillState(@RequestBody CommonUpdateParam updateParam) {
        // A bill id of 0 is rejected the same as a missing one.
        if(updateParam.getBillId() == null || updateParam.getBillId() == 0) {
            logger.error("单据id不能为空");
            return CommonResponse.error("单据id不能为空");
        }

        if(StringUtils.isBlank(updateParam.getTableName())) {
            logger.error("业务表名称为空");
            return CommonResponse.error("业务表名称不能为空");
        }

        // Only null is rejected here, so an empty field name passes, unlike the blank check used
        // for the table name.
        if(updateParam.getFieldName() == null) {
            logger.error("字段不能为空");
            return CommonResponse.error("字段不能为空");
        }

        if(updateParam.getFieldValue() == null) {
            logger.error("字段值不能为空");
            return CommonResponse.error("字段值不能为空");
        }

        return service.updateCommonUpdateParam(updateParam);
    }

    /**
     * @Description: 通用修改归档状态
     */
    @RequestMapping(value = "/updateFilingStatus", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> updateFilingStatus(@RequestBody CommonUpdateParam updateParam) {
        if(updateParam.getBillId() == null || updateParam.getBillId() == 0) {
            logger.error("单据id不能为空");
            return CommonResponse.error("单据id不能为空");
        }

        if(StringUtils.isBlank(updateParam.getTableName())) {
            logger.error("业务表名称为空");
            return CommonResponse.error("业务表名称不能为空");
        }

        // This endpoint checks fields instead of fieldName and fieldValue, so fieldValue may still
        // be null when the service echoes it back.
        if(updateParam.getFields() == null) {
            logger.error("参数不能为空");
            return CommonResponse.error("字段不能为空");
        }

        return service.updateFilingStatusParam(updateParam);
    }

}
