/*
 * Declares material queries and validations without extending a base service, so it inherits no
 * generic entity operations. It returns MaterialVO lists from a QueryParam, or from a form id and
 * a date range, and answers date lookups keyed by a parameter map.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.vo.CheckVO;
import com.lorlalio.business.assist.rmat.vo.MaterialVO;
import com.lorlalio.business.assist.rmat.vo.StoreNumVO;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IMaterialService {
    List<MaterialVO> queryCheckList(QueryParam queryParam, String entryType);

    List<MaterialVO> queryOutCheckList(QueryParam queryParam, String entryType);

    String validateContract(Long sectionId, String dateTime, Long orgId, String formType);

    Date getLastDate(Map<String, Object> params);

    /**
     * The map's keys and values are both Date, so each entry pairs two dates.
     */
    Map<Date, Date> getMaxTime(Map<String, Object> params);

    List<MaterialVO> proMaterialList(QueryParam param);

    String validateCheckDetail(CheckVO checkVO);

    List<StoreNumVO> getStoreNum(List<StoreNumVO> storeNumVOList);

    List<MaterialVO> queryCalculateList(Long formId, Date startDate, Date endDate);
}
