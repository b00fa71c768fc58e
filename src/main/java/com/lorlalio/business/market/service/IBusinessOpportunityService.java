/*
 * Declares the business opportunity service contract: the inherited base service operations plus
 * saving, detail lookup, export listing and lookup by project.
 */
package com.lorlalio.business.market.service;

import com.lorlalio.business.market.bean.BusinessOpportunityEntity;
import com.lorlalio.business.market.vo.BusinessOpportunityExportVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IBusinessOpportunityService extends IBaseService<BusinessOpportunityEntity> {

    BusinessOpportunityEntity insertOrUpdate(BusinessOpportunityEntity entity);

    BusinessOpportunityEntity queryDetail(Long id);

    /**
     * Builds export rows from generic query parameters instead of returning entities.
     */
    List<BusinessOpportunityExportVO> queryExportList(QueryParam params);

    BusinessOpportunityEntity selectByProjectId(Long projectId);

}
