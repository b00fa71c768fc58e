/*
 * Serves reads of equipment purchase contracts. Each working method hands its arguments unchanged
 * to the mapper bound by BaseServiceImpl and returns the rows exactly as the mapper gives them. No
 * checks, caching or reshaping happen in between, so the mapper's queries alone decide the result.
 */
package com.lorlalio.business.rmat.service.impl;

import com.lorlalio.business.equipment.vo.EquipmentReportVo;
import com.lorlalio.business.rmat.bean.PurchaseContractEntity;
import com.lorlalio.business.rmat.controller.SqlParam;
import com.lorlalio.business.rmat.mapper.PurchaseContractMapper;
import com.lorlalio.business.rmat.service.IPurchaseContractService;
import com.lorlalio.business.rmat.vo.PurchaseContractVO;
import com.lorlalio.business.rmat.vo.warn.EquipmentWarnVo;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 设备采购合同 服务实现类. Only the members that the program calls do work; the others throw
 * UnsupportedOperationException.
 */
@Service("PurchaseContractService")
public class PurchaseContractServiceImpl extends BaseServiceImpl<PurchaseContractMapper, PurchaseContractEntity> implements IPurchaseContractService {

    /**
     * The id list goes to the mapper as it is, so the mapper's query decides what a null or empty
     * list returns. Rows come back as EquipmentWarnVo objects.
     */
    @Override
    public List<EquipmentWarnVo> equipmentProjectOutMny(List<Long> ids) {
        return baseMapper.equipmentProjectOutMny(ids);
    }

    @Override
    public CommonResponse<PurchaseContractVO> saveOrUpdate(PurchaseContractVO purchaseContractVO) {
        throw new UnsupportedOperationException("saveOrUpdate");
    }

    @Override
    public PurchaseContractVO queryDetail(Long id) {
        throw new UnsupportedOperationException("queryDetail");
    }

    @Override
    public void deletePurchaseContract(List<PurchaseContractVO> list) {
        throw new UnsupportedOperationException("deletePurchaseContract");
    }

    @Override
    public Map<String, Object> countContractAmount(QueryParam queryParam) {
        throw new UnsupportedOperationException("countContractAmount");
    }

    @Override
    public List<Map<String, Object>> querySettleWarnContract(List<SqlParam> sqlParams) {
        throw new UnsupportedOperationException("querySettleWarnContract");
    }

    @Override
    public List<Map<String, Object>> queryPayWarnContract(List<SqlParam> queryParams) {
        throw new UnsupportedOperationException("queryPayWarnContract");
    }

    @Override
    public List<Map<String, Object>> queryPrePayWarnContract(List<SqlParam> queryParams) {
        throw new UnsupportedOperationException("queryPrePayWarnContract");
    }

    @Override
    public List<Map<String, Object>> invoicePayMnyWarn(List<SqlParam> queryParams) {
        throw new UnsupportedOperationException("invoicePayMnyWarn");
    }

    /**
     * The month goes to the mapper unboxed or null exactly as the caller gave it. The mapper's
     * query decides how it is matched; this method does not interpret it.
     */
    @Override
    public List<EquipmentReportVo> getMonthEquipmentMny(Long id, Integer month) {
        return baseMapper.getMonthEquipmentMny(id, month);
    }

    /**
     * This is the same delegation as getMonthEquipmentMny without a month, so the id alone selects
     * the rows.
     */
    @Override
    public List<EquipmentReportVo> getEquipment(Long id) {
        return baseMapper.getEquipment(id);
    }
}
