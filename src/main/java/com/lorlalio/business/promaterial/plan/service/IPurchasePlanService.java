/*
 * Service contract for purchase plans that adds three methods to IBaseService: an export query, a
 * VO-based save returning a CommonResponse of the VO, and pushPurSys, which takes a list of IDs.
 */
package com.lorlalio.business.promaterial.plan.service;

import com.lorlalio.business.promaterial.plan.bean.PurchasePlanEntity;
import com.lorlalio.business.promaterial.plan.vo.PurchasePlanVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import org.springframework.web.bind.annotation.RequestBody;

/**
 * 采购计划
 *
 */
public interface IPurchasePlanService extends IBaseService<PurchasePlanEntity> {

    List<PurchasePlanVO> queryExcelExport(QueryParam queryParam);

    CommonResponse<PurchasePlanVO> saveOrUpdate(PurchasePlanVO planVO);

    CommonResponse<String> pushPurSys(@RequestBody List<Long> ids);
}
