/*
 * Service contract for AllotOutEntity bills, with four operations on top of IBaseService. A
 * surplus-material price conversion takes an AllotOutVO and answers with a UseMaterialPriceVO.
 * Save-or-submit takes an AllotOutVO and hands back an AllotOutVO in its response. Delete works on
 * a list of AllotOutVO objects rather than on ids. Export writes the Excel output into the
 * HttpServletResponse instead of returning it.
 */
package com.lorlalio.business.assist.ownrmat.service;

import com.lorlalio.business.assist.ownrmat.bean.AllotOutEntity;
import com.lorlalio.business.assist.ownrmat.vo.AllotOutVO;
import com.lorlalio.business.store.vo.UseMaterialPriceVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * Every method except the export wraps its result in a CommonResponse.
 */
public interface IAllotOutService extends IBaseService<AllotOutEntity> {

    /**
     * 转化余料单价
     * @param allotOutVO
     * @return
     */
    CommonResponse<UseMaterialPriceVO> turnSurplusMaterialPrice(AllotOutVO allotOutVO);

    /**
     * 调拨保存或提交
     * @param allotOutVO
     * @return
     */
    CommonResponse<AllotOutVO> allotOutSaveOrUpdate(AllotOutVO allotOutVO);

    /**
     * 删除调拨单
     * @param allotOutVOList
     * @return
     */
    CommonResponse<String> allotOutDelete(List<AllotOutVO> allotOutVOList);

    /**
     * 导出Excel
     * @param param
     * @param response
     */
    void excelExport(QueryParam param, HttpServletResponse response);
}
