/*
 * Stands alone rather than building on the base service; it returns String results for project,
 * allot-out and handle checks, and reads dates from untyped parameter maps.
 */
package com.lorlalio.business.pro.ownrmat.service;

import com.lorlalio.business.pro.ownrmat.vo.AllotOutVO;
import com.lorlalio.business.pro.ownrmat.vo.HandleVO;

import java.util.Date;
import java.util.Map;

public interface IValidateService {

    String validateProject(Long projectId, String type, Long id, String billCode);

    Date getLastDate(Map<String, Object> params);

    Map<Date, Date> getMaxTime(Map<String, Object> params);

    String validateAllotOut(AllotOutVO allotOutVO);

    String validateHandle(HandleVO handleVO);
}
