/*
 * Declares material queries without an entity base service: check and calculation lists, a
 * contract validation that returns a String, and date lookups driven by a parameter map.
 */
package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.vo.MaterialVO;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IMaterialService {

    List<MaterialVO> queryCheckList(QueryParam param, String code);

    String validateContract(Long contractId, String code, Long projectId, String rmat28);

    Date getLastDate(Map<String, Object> params);
    /**
     * Returns a map from Date to Date rather than the single Date that getLastDate gives for the
     * same kind of parameter map.
     */
    Map<Date, Date> getMaxTime(Map<String, Object> params);

    List<MaterialVO> proMaterialList(QueryParam param);

    List<MaterialVO> queryCalculateList(Long projectId, Date distributionTime, Date distributionTime1);
}
