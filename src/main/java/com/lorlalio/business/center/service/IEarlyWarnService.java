/*
 * Service contract for warning records, adding a supervise operation to the base CRUD service.
 */
package com.lorlalio.business.center.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.center.bean.EarlyWarnEntity;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName IEarlyWarnService
 * @Description 预警表 服务类接口
 */
public interface IEarlyWarnService extends IBaseService<EarlyWarnEntity> {

    /**
     * Takes the supervision form as JSON and returns a response carrying a result message.
     */
    public CommonResponse<String> supervise(JSONObject vo);

}
