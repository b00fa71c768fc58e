/*
 * Settlement service for material purchases. It lists settlements as VOs and totals them both with
 * and without tax from query parameters. It also checks settlement inputs and reports settled
 * quantities and payment warnings.
 */
package com.lorlalio.business.material.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.material.bean.PurchaseSettlementEntity;
import com.lorlalio.business.material.controller.SqlParam;
import com.lorlalio.business.material.vo.MaterialPriceVO;
import com.lorlalio.business.material.vo.ParamsCheckVO;
import com.lorlalio.business.material.vo.PurchaseSettlementVO;
import com.lorlalio.business.material.vo.SettleNumberVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface IPurchaseSettlementService extends IBaseService<PurchaseSettlementEntity> {

    IPage<PurchaseSettlementVO> queryForList(QueryParam queryParam, boolean isPage);
    BigDecimal calculateTotalSettlement(QueryParam queryParam);
    BigDecimal calculateTotalSettlementNoTax(QueryParam persistParam);

    /**
     * Takes the whole entity, the same way processCost does on the in-store and out-store
     * services.
     */
    void processCost(PurchaseSettlementEntity purchaseSettlementEntity);

    /**
     * 检查参数是否正确
     */
    ParamsCheckVO checkParams(Integer type, Long id, BigDecimal amount, BigDecimal tax, BigDecimal entering, String code, MaterialPriceVO materialPriceVO);

    /**
     * Returns a loosely typed JSONObject, so callers read the settled numbers by key.
     */
    JSONObject querySettleNum(SettleNumberVO settleNumberVO);

    List<Map<String, Object>> querySettlePayWarn(List<SqlParam> materialSettlePayPrice);

    /**
     * 统计本期、至今、剩余合同额
     */
    Map<String, Object> countContractAmount(QueryParam param);
}
