/*
 * Service contract for AllotInEntity bills. On top of the generic IBaseService operations it
 * declares two actions on a single AllotInVO, receive and return, and each reports its outcome as
 * a CommonResponse of String. The Excel export returns nothing and writes its output straight into
 * the HttpServletResponse, so callers must not write to that response themselves.
 */
package com.lorlalio.business.assist.ownrmat.service;

import com.lorlalio.business.assist.ownrmat.bean.AllotInEntity;
import com.lorlalio.business.assist.ownrmat.vo.AllotInVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletResponse;

/**
 * Shares the QueryParam-based export signature with IAllotOutService.
 */
public interface IAllotInService extends IBaseService<AllotInEntity> {

    /**
     * 确认接收
     * @param allotInVO
     * @return
     */
    CommonResponse<String> sureToReceive(AllotInVO allotInVO);

    /**
     * 退单
     * @param allotInVO
     * @return
     */
    CommonResponse<String> sureToReturn(AllotInVO allotInVO);

    /**
     * 导出Excel
     * @param param
     * @param response
     */
    void excelExport(QueryParam param, HttpServletResponse response);
}
