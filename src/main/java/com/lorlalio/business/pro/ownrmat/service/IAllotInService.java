/*
 * Extends the base service for AllotInEntity with four operations on an AllotInVO and an export
 * driven by a QueryParam. Each pair of operations comes in a CommonResponse-wrapped form and a
 * plain String form.
 */
package com.lorlalio.business.pro.ownrmat.service;

import com.lorlalio.business.pro.ownrmat.bean.AllotInEntity;
import com.lorlalio.business.pro.ownrmat.vo.AllotInVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletResponse;

public interface IAllotInService extends IBaseService<AllotInEntity> {

    CommonResponse<String> sureToReceive(AllotInVO allotInVO);

    String rmatSureToReceive(AllotInVO allotInVO);

    CommonResponse<String> sureToReturn(AllotInVO allotInVO);

    String rmatSureToReturn(AllotInVO allotInVO);

    /**
     * Returns nothing, so any exported content has to be written to the supplied response.
     */
    void excelExport(QueryParam queryParam, HttpServletResponse response);
}
