/*
 * Runs each update as four steps: log the request, call the mapper, log again, then return success
 * with the field value serialised to JSON. The mapper returns void, so success is reported
 * whenever it does not throw, even if no row changed. Any mapper exception propagates to the
 * caller without the second log line.
 */
package com.lorlalio.business.pub.commonupdate.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.pub.commonupdate.mapper.CommonUpdateMapper;
import com.lorlalio.business.pub.commonupdate.param.CommonUpdateParam;
import com.lorlalio.business.pub.commonupdate.service.ICommonUpdateService;
import com.lorlalio.framework.core.response.CommonResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 通用修改单据状态、归档状态
 */
@Service
public class CommonUpdateServiceImpl implements ICommonUpdateService {
    private final Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private CommonUpdateMapper mapper;

    /**
     * @Description 通用修改单据状态
     */
    @Override
    public CommonResponse<String> updateCommonUpdateParam(CommonUpdateParam updateParam) {
        // The message is built by string concatenation before info is called, so the cost is paid
        // even when info logging is off.
        logger.info("修改单据状态开始---------------------将单据：" + updateParam.getBillId() + "的" +updateParam.getFieldName() + "修改为" + updateParam.getFieldValue() + "");
        mapper.updateCommonUpdateParam(updateParam);
        logger.info("修改单据状态成功---------------------将表：" + updateParam.getTableName() + "中的单据：" + updateParam.getBillId() + "的" +updateParam.getFieldName() + "修改为" + updateParam.getFieldValue() + "");
        // The response data is the JSON form of fieldValue. For example, 2 becomes "2" and a
        // string is returned quoted.
        return CommonResponse.success("修改成功", JSONObject.toJSONString(updateParam.getFieldValue()));
    }

    /**
     * @Description: 通用修改归档状态
     * @param commonUpdateParam
     */
    @Override
    public CommonResponse<String> updateFilingStatusParam(CommonUpdateParam commonUpdateParam) {
        // Logs tableNames and the fields collection, where the single-field update logs tableName
        // and fieldName.
        logger.info("修改单据状态开始---------------------将表：" + commonUpdateParam.getTableNames() + "中的单据：" + commonUpdateParam.getBillId() + "的" +commonUpdateParam.getFields() + "修改为" + commonUpdateParam.getFieldValue() + "");
        mapper.updateFilingStatusParam(commonUpdateParam);
        logger.info("修改单据状态成功---------------------将表：" + commonUpdateParam.getTableNames() + "中的单据：" + commonUpdateParam.getBillId() + "的" +commonUpdateParam.getFields() + "修改为" + commonUpdateParam.getFieldValue() + "");
        return CommonResponse.success("修改成功", JSONObject.toJSONString(commonUpdateParam.getFieldValue()));
    }
}
