/*
 * Defines the service contract between the controller and the mapper for the paged filing query,
 * including the generic MyBatis-Plus IService operations.
 */
package com.lorlalio.business.pub.commonquery.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.lorlalio.business.pub.commonquery.param.ComQueryFilingParam;
import com.lorlalio.framework.core.response.CommonResponse;

public interface IComQueryFilingService extends IService<ComQueryFilingParam> {

    /**
     * Returns the page already wrapped in a CommonResponse, so callers can return it directly.
     */
    CommonResponse<IPage<ComQueryFilingParam>> queryPageData(IPage<ComQueryFilingParam> page, ComQueryFilingParam param);
}
