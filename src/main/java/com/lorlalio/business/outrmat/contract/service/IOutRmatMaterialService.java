/*
 * Declares a material service with no base template. It offers list queries driven by a QueryParam
 * or by an orgId and date range, along with validation and date lookups over a parameter map.
 */
package com.lorlalio.business.outrmat.contract.service;

import com.lorlalio.business.assist.rmat.vo.CheckVO;
import com.lorlalio.business.assist.rmat.vo.MaterialVO;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 外部租赁合同 服务类
 */
public interface IOutRmatMaterialService{

    /**
     * periodTime is passed as a String alongside the QueryParam.
     */
    List<MaterialVO> queryCheckList(QueryParam queryParam,String  periodTime);

    String validateContract(Long id, String planCode, Long orgId, String code);

    Date getLastDate(Map<String, Object> params);

    /**
     * Returns a Date-to-Date map from the same parameter-map shape that getLastDate takes.
     */
    Map<Date, Date> getMaxTime(Map<String, Object> params);

    List<MaterialVO> proMaterialList(QueryParam queryParam);

    String validateCheckDetail(CheckVO checkVO);

    List<MaterialVO> queryCalculateList(Long orgId, Date startTime, Date endTime);
}
