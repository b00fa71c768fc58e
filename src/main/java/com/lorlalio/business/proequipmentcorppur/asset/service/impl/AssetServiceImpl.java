package com.lorlalio.business.proequipmentcorppur.asset.service.impl;

import com.lorlalio.business.proequipmentcorppur.asset.bean.AssetEntity;
import com.lorlalio.business.proequipmentcorppur.asset.mapper.AssetMapper;
import com.lorlalio.business.proequipmentcorppur.asset.service.IAssetService;
import com.lorlalio.business.proequipmentcorppur.asset.vo.AssetVO;
import com.lorlalio.business.targetcost.enums.BillCategoryEnum;
import com.lorlalio.business.targetcost.enums.BussinessTypeEnum;
import com.lorlalio.business.targetcost.enums.DocTypeEnum;
import com.lorlalio.business.targetcost.vo.DetailExecutionVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.text.SimpleDateFormat;
import java.util.Collections;
import org.springframework.stereotype.Service;

@Service("assetService")
public class AssetServiceImpl extends BaseServiceImpl<AssetMapper, AssetEntity> implements IAssetService {

    /** The bill type of a fixed-asset card. */
    private static final String BILL_TYPE_CODE = "EJCBT202206000070";

    @Override
    public ExecutionVO targetCost(AssetVO vo) {
        String billDate = vo.getCreateTime() == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(vo.getCreateTime());
        TotalExecutionVO totalVO = new TotalExecutionVO();
        totalVO.setSourceId(vo.getId());
        totalVO.setTenantId(vo.getTenantId());
        totalVO.setBillCode(vo.getBillCode());
        totalVO.setOrgId(vo.getOrgId());
        totalVO.setProjectId(vo.getProjectId());
        totalVO.setBillType(BILL_TYPE_CODE);
        totalVO.setBussinessType(BussinessTypeEnum.固定资产卡片.getCode());
        totalVO.setBillCategory(BillCategoryEnum.其他.getCode());
        totalVO.setMoney(vo.getOriginalValue());
        totalVO.setTaxMoney(vo.getOriginalValueTax());
        totalVO.setBillDate(billDate);
        DetailExecutionVO detail = new DetailExecutionVO();
        detail.setSourceId(vo.getId());
        detail.setSourceBillId(vo.getId());
        detail.setCategoryId(vo.getEquipmentTypeId());
        detail.setCategoryName(vo.getEquipmentTypeName());
        detail.setCategoryFlag(vo.getEquipmentId() == null);
        detail.setCategoryContainFlag(false);
        detail.setDocId(vo.getEquipmentId());
        detail.setDocType(DocTypeEnum.设备档案.getCode());
        detail.setName(vo.getEquipmentName());
        detail.setMoney(vo.getOriginalValue());
        detail.setTaxMoney(vo.getOriginalValueTax());
        detail.setTenantId(vo.getTenantId());
        detail.setBillDate(billDate);
        ExecutionVO executionVO = new ExecutionVO();
        executionVO.setTotalVO(totalVO);
        executionVO.setDetailList(Collections.singletonList(detail));
        return executionVO;
    }
}
