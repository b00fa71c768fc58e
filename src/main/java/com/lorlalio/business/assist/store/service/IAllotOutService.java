/*
 * Service contract for AllotOutEntity records. It saves, updates and deletes them through
 * AllotOutVO views, prices surplus material and exports Excel, and it also has an amCreateAllotIn
 * call that returns a String.
 */
package com.lorlalio.business.assist.store.service;

import com.lorlalio.business.assist.store.bean.AllotOutEntity;
import com.lorlalio.business.assist.store.vo.AllotOutVO;
import com.lorlalio.business.assist.store.vo.UseMaterialPriceVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

public interface IAllotOutService extends IBaseService<AllotOutEntity> {

    CommonResponse<UseMaterialPriceVO> turnSurplusMaterialPrice(AllotOutVO vo);

    /**
     * Saves a new record or updates an existing one, and returns the result as an AllotOutVO
     * inside a CommonResponse.
     */
    CommonResponse<AllotOutVO> allotOutSaveOrUpdate(AllotOutVO vo);

    /**
     * Deletes a batch given as AllotOutVO objects, not as bare ids.
     */
    CommonResponse<String> allotOutDelete(List<AllotOutVO> allotOutVOList);
    /**
     * 导出Excel
     * @param param
     * @param res
     */
    void excelExport(QueryParam param, HttpServletResponse res);

    String amCreateAllotIn(AllotOutVO vo);

}
