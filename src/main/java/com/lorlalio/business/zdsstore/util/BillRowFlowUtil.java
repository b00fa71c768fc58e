/*
 * Builds one stock flow record for a single bill detail row. Both the bill and the row are mapped
 * onto FlowVO through BeanMapper. Selected values are then copied onto a new flow started by
 * StoreManageUtil.getFlowVO: project, org, id and code come from the bill, while material, brand,
 * product code, prices, amounts and the detail id come from the row. Quantity and store are not
 * set here.
 */
package com.lorlalio.business.zdsstore.util;

import com.lorlalio.business.zdsstore.consts.InOutTypeEnum;
import com.lorlalio.business.zdsstore.vo.FlowVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;

/**
 * 单据明细行的出入库流水（调拨入库、材料退货、领料退库）。
 */
public class BillRowFlowUtil {

    private BillRowFlowUtil() {
    }

    /**
     * 一条新流水：项目、组织、单据 id 与编码取自单据，物资、品牌、产品编码与价格金额取自明细行中同名的字段
     * （无此字段的留空，由调用方给出）。
     */
    public static FlowVO getRowFlowVO(Object bill, Object row, InOutTypeEnum inOutTypeEnum, int effectiveState) {
        // Mapping to FlowVO reads same-named properties from any bill or row class without needing
        // a shared interface.
        FlowVO billValues = BeanMapper.map(bill, FlowVO.class);
        FlowVO rowValues = BeanMapper.map(row, FlowVO.class);
        FlowVO flowVO = StoreManageUtil.getFlowVO(inOutTypeEnum, effectiveState);
        flowVO.setProjectId(billValues.getProjectId());
        flowVO.setProjectName(billValues.getProjectName());
        flowVO.setOrgId(billValues.getOrgId());
        flowVO.setOrgName(billValues.getOrgName());
        flowVO.setSourceId(billValues.getId());
        flowVO.setSourceBillCode(billValues.getBillCode());
        // The enum constant name is used as the source bill type name, so it matches inOutTypeName
        // set by getFlowVO.
        flowVO.setSourceBillTypeName(inOutTypeEnum.name());
        // Source type is fixed at 0 for every flow built here.
        flowVO.setSourceType(0);
        flowVO.setMaterialCategoryId(rowValues.getMaterialCategoryId());
        flowVO.setMaterialCategoryName(rowValues.getMaterialCategoryName());
        flowVO.setMaterialCategoryCode(rowValues.getMaterialCategoryCode());
        flowVO.setMaterialId(rowValues.getMaterialId());
        flowVO.setMaterialCode(rowValues.getMaterialCode());
        flowVO.setMaterialName(rowValues.getMaterialName());
        flowVO.setMaterialSpec(rowValues.getMaterialSpec());
        flowVO.setMaterialUnitId(rowValues.getMaterialUnitId());
        flowVO.setMaterialUnitName(rowValues.getMaterialUnitName());
        flowVO.setBrandId(rowValues.getBrandId());
        flowVO.setBrandName(rowValues.getBrandName());
        flowVO.setProductCode(rowValues.getProductCode());
        flowVO.setPrice(rowValues.getPrice());
        flowVO.setTaxPrice(rowValues.getTaxPrice());
        flowVO.setTaxRate(rowValues.getTaxRate());
        flowVO.setMny(rowValues.getMny());
        flowVO.setTaxMny(rowValues.getTaxMny());
        // The row id becomes the source detail id, and the bill id set above becomes the source
        // id, so each flow points back to both the bill and its row.
        flowVO.setSourceDetailId(rowValues.getId());
        return flowVO;
    }
}
