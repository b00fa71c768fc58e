/*
 * Extends IBaseService for PurchaseContractEntity with operations on PurchaseContractVO: a
 * save-or-update, a lookup and batch deletion. It also adds a contract-amount total built from a
 * QueryParam, four warning queries that take SqlParam lists and return rows as maps, and equipment
 * lookups that return EquipmentWarnVo or EquipmentReportVo lists. PurchaseContractBpmServiceImpl
 * uses its inherited selectById to load a contract.
 */
package com.lorlalio.business.rmat.service;

import com.lorlalio.business.rmat.bean.PurchaseContractEntity;
import com.lorlalio.business.rmat.controller.SqlParam;
import com.lorlalio.business.equipment.vo.EquipmentReportVo;
import com.lorlalio.business.rmat.vo.PurchaseContractVO;
import com.lorlalio.business.rmat.vo.warn.EquipmentWarnVo;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * 材料合同主表 服务类
 *
 */
public interface IPurchaseContractService extends IBaseService<PurchaseContractEntity> {

    CommonResponse<PurchaseContractVO> saveOrUpdate(PurchaseContractVO purchaseContractVO);

    PurchaseContractVO queryDetail(Long id);

    void deletePurchaseContract(List<PurchaseContractVO> list);

    Map<String,Object> countContractAmount(QueryParam queryParam);

    /**
     * The four warning queries share one parameter shape, a list of SqlParam, unlike
     * countContractAmount, which takes a QueryParam.
     */
    List<Map<String, Object>> querySettleWarnContract(List<SqlParam> sqlParams);

    List<Map<String, Object>> queryPayWarnContract(List<SqlParam> queryParams);

    List<Map<String, Object>> queryPrePayWarnContract(List<SqlParam> queryParams);

    List<Map<String, Object>> invoicePayMnyWarn(List<SqlParam> queryParams);

    List<EquipmentWarnVo> equipmentProjectOutMny(List<Long> ids);

    List<EquipmentReportVo> getMonthEquipmentMny(Long id, Integer month);

    List<EquipmentReportVo> getEquipment(Long id);
}
