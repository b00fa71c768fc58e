/*
 * Service contract for sale bills. It extends the generic IBaseService with two operations: a
 * save-or-update that takes a SaleVO and returns it wrapped in CommonResponse, and a delete that
 * takes a list so several bills go in one call.
 */
package com.lorlalio.business.promaterial.sale.service;

import com.lorlalio.business.promaterial.sale.bean.SaleEntity;
import com.lorlalio.business.promaterial.sale.vo.SaleVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ISaleService extends IBaseService<SaleEntity> {

    /**
     * 功能描述:保存和保存并提交
     * @param saleVO
     * @return CommonResponse<SaleVO>
     */
    CommonResponse<SaleVO> saveOrUpdate(SaleVO saleVO);

    /**
     * 功能描述: 支持批量删除
     * @param saleVOList
     * @return CommonResponse<String>
     */
    CommonResponse<String> del(List<SaleVO> saleVOList);
}
