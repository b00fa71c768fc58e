/*
 * Service over OrderDetailEntity with two queries, each taking a String-to-Object parameter map.
 * One returns PurchaseAnalysisVo rows and the other OrderQueryVo rows.
 */
package com.lorlalio.business.zdsmaterial.erp.service;

import com.lorlalio.business.zdsmaterial.erp.bean.OrderDetailEntity;
import com.lorlalio.business.zdsmaterial.material.vo.OrderQueryVo;
import com.lorlalio.business.zdsmaterial.material.vo.PurchaseAnalysisVo;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface IOrderDetailService extends IBaseService<OrderDetailEntity> {
    List<PurchaseAnalysisVo> countNum(Map<String, Object> queryParam);

    List<OrderQueryVo> orderList(Map<String, Object> queryParam);
}
