/*
 * Extends the base service for AllotOutEntity with save-or-update, batch delete, export and price
 * lookup on AllotOutVO, plus cost handling. That cost handling takes three forms: a wrapped
 * pushCost on the VO, a void costPush on the entity, and pullCost by id alone.
 */
package com.lorlalio.business.pro.ownrmat.service;

import com.lorlalio.business.pro.ownrmat.bean.AllotOutEntity;
import com.lorlalio.business.pro.ownrmat.vo.AllotOutVO;
import com.lorlalio.business.store.vo.UseMaterialPriceVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

public interface IAllotOutService extends IBaseService<AllotOutEntity> {

    CommonResponse<UseMaterialPriceVO> turnSurplusMaterialPrice(AllotOutVO allotOutVO);

    CommonResponse<AllotOutVO> allotOutSaveOrUpdate(AllotOutVO allotOutVO);

    /**
     * Takes a list, so one call can cover several VOs, and the outcome comes back in a single
     * CommonResponse.
     */
    CommonResponse<String> allotOutDelete(List<AllotOutVO> allotOutVOList);

    void excelExport(QueryParam queryParam, HttpServletResponse response);

    CommonResponse<AllotOutVO> pushCost(AllotOutVO allotOutVO);

    void costPush(AllotOutEntity allotOutData);

    void pullCost(Long id);

    ParamsCheckVO checkParams(AllotOutVO allotOutVO);

    String rmatCreateAllotIn(AllotOutVO allotOutVO);
}
