/*
 * Service contract called by CommonUpdateController. Each method takes the parameter the
 * controller has checked and returns a CommonResponse carrying String data.
 */
package com.lorlalio.business.pub.commonupdate.service;

import com.lorlalio.business.pub.commonupdate.param.CommonUpdateParam;
import com.lorlalio.framework.core.response.CommonResponse;

public interface ICommonUpdateService {

    /**
     * @Description: 通用修改单据状态
     * @param updateParam
     */
    CommonResponse<String> updateCommonUpdateParam(CommonUpdateParam updateParam);

    /**
     * @Description: 通用修改归档状态
     * @param commonUpdateParam
     */
    CommonResponse<String> updateFilingStatusParam(CommonUpdateParam commonUpdateParam);

}
