/*
 * Declares material queries without extending IBaseService. It covers check and rent lists,
 * contract validation, last date and max time lookups from parameter maps, and a calculation list
 * for contract ids between two dates.
 */
package com.lorlalio.business.rmat.service;

import com.lorlalio.business.rmat.vo.MaterialVO;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IMaterialService {
    List<MaterialVO> queryCheckList(QueryParam queryParam, String contractId, Date buildCheckDate);
    List<MaterialVO> queryRmatList(QueryParam queryParam, Date rentPeriod);

    String validateContract(String contractId, String orgNature, Long orgId, String currentOrgName);

    Date getLastDate(Map<String, Object> mapParam);

    /**
     * Returns a map from Date to Date built from the given parameter map.
     */
    Map<Date, Date> getMaxTime(Map<String, Object> params);

    List<MaterialVO> proMaterialList(QueryParam queryParam);
    List<MaterialVO> queryCalculateList(String contractIds,Date startTime,Date endTime);
}
