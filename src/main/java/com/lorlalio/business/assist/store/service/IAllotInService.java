/*
 * Service contract for AllotInEntity records that adds receive and return confirmations, plus an
 * Excel export written directly to the servlet response.
 */
package com.lorlalio.business.assist.store.service;

import com.lorlalio.business.assist.store.bean.AllotInEntity;
import com.lorlalio.business.assist.store.vo.AllotInVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletResponse;

public interface IAllotInService extends IBaseService<AllotInEntity> {

    /**
     * 确认领用
     * @param allotInVO
     * @return
     */
    CommonResponse<String> sureToReceive(AllotInVO allotInVO);
    /**
     * Takes the same AllotInVO as sureToReceive but returns a bare String instead of a
     * CommonResponse.
     */
    String amSureToReceive(AllotInVO allotInVO);

    /**
     * 确认归还
     * @param allotInVO
     * @return
     */
    CommonResponse<String> sureToReturn(AllotInVO allotInVO);
    /**
     * Paired with sureToReturn in the same way: it takes the same AllotInVO and returns a bare
     * String rather than a CommonResponse.
     */
    String amSureToReturn(AllotInVO allotInVO);
    /**
     * 导出Excel
     * @param param
     * @param res
     */
    void excelExport(QueryParam param, HttpServletResponse res);


}
