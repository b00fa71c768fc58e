/*
 * Turns an approved purchase acceptance into fixed-asset cards, and turns a card into the target
 * cost's execution data. pushAsset reads the acceptance and its lines and builds or updates one
 * card per line. New cards are priced from the purchase contract's detail rows. All cards are
 * written in one batch at the end, so a line that fails leaves nothing written by that call.
 * targetCost only copies the card's fields into a total row and a single detail row, and reads or
 * writes no storage.
 */
package com.lorlalio.business.proequipmentcorppur.asset.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentContractEntity;
import com.lorlalio.business.proequipmentcorppur.acceptance.bean.PurchaseAcceptanceEntity;
import com.lorlalio.business.proequipmentcorppur.acceptance.bean.PurchaseAcceptanceSubEntity;
import com.lorlalio.business.proequipmentcorppur.acceptance.service.IPurchaseAcceptanceService;
import com.lorlalio.business.proequipmentcorppur.asset.bean.AssetEntity;
import com.lorlalio.business.proequipmentcorppur.asset.mapper.AssetMapper;
import com.lorlalio.business.proequipmentcorppur.asset.service.IAssetService;
import com.lorlalio.business.proequipmentcorppur.asset.vo.AssetVO;
import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseContractDetailedEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IPurchaseContractDetailedService;
import com.lorlalio.business.targetcost.enums.BillCategoryEnum;
import com.lorlalio.business.targetcost.enums.BussinessTypeEnum;
import com.lorlalio.business.targetcost.enums.DocTypeEnum;
import com.lorlalio.business.targetcost.vo.DetailExecutionVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("assetService")
public class AssetServiceImpl extends BaseServiceImpl<AssetMapper, AssetEntity> implements IAssetService {

    /** The bill type of a fixed-asset card. */
    private static final String BILL_TYPE_CODE = "EJCBT202206000070";

    /**
     * Supplies the acceptance whose lines pushAsset walks.
     */
    @Autowired
    private IPurchaseAcceptanceService acceptanceService;

    /**
     * Supplies the purchase contract detail rows whose price becomes a new card's original value
     * with tax.
     */
    @Autowired
    private IPurchaseContractDetailedService contractDetailedService;

    /**
     * Every card is built before any is saved, so a line whose factory code matches no card throws
     * before the batch write.
     */
    @Override
    public AssetVO pushAsset(Long acceptanceId, OutRentContractEntity outRentContract) {
        PurchaseAcceptanceEntity acceptance = acceptanceService.selectById(acceptanceId);
        List<AssetEntity> cards = new ArrayList<>();
        for (PurchaseAcceptanceSubEntity sub : acceptance.getPurchaseAcceptanceSubList()) {
            // A null section count counts as zero, so the sums below never unbox null.
            int sections = sub.getCurAcceptStandardSectionNum() == null ? 0 : sub.getCurAcceptStandardSectionNum();
            // Flag 0 builds a new card for the line. Any other value, null included because
            // equals(null) is false, adds the line's sections to an existing card.
            if (Integer.valueOf(0).equals(acceptance.getAcceptanceStandardSectionFlag())) {
                AssetEntity card = new AssetEntity();
                card.setPurchaseAcceptanceId(acceptanceId);
                card.setBillCode(acceptance.getBillCode());
                card.setBillState(BillStateEnum.PASSED_STATE.getBillStateCode());
                card.setProjectId(acceptance.getProjectId());
                card.setEquipmentId(sub.getEquipmentId());
                card.setEquipmentName(sub.getEquipmentName());
                card.setEquipmentTypeId(sub.getEquipmentTypeId());
                card.setEquipmentTypeName(sub.getEquipmentType());
                card.setAssetName(sub.getEquipmentName());
                card.setLeaveFactoryCode(sub.getEquipmentFactoryCode());
                // Uses the price of the first contract detail row for this contract and equipment
                // that has a non-null price; when there is none the value is null and no error is
                // raised.
                card.setOriginalValueTax(contractDetailedService.list(new QueryWrapper<PurchaseContractDetailedEntity>()
                                .eq("contract_id", acceptance.getContractId()).eq("doc_id", sub.getEquipmentId()))
                        .stream().map(PurchaseContractDetailedEntity::getPrice).filter(Objects::nonNull).findFirst().orElse(null));
                card.setAssetStatus(0);
                card.setEquipmentStatus(0);
                // Example: a line accepting 4 sections gives a card of 4 sections, with 4 in use
                // when the acceptance type is 0 and 0 in use otherwise.
                card.setEquipmentStandardNum(sections);
                card.setUseEquipmentStandardNum(Integer.valueOf(0).equals(acceptance.getAcceptanceType()) ? sections : 0);
                cards.add(card);
            } else {
                // Finds the card by the line's factory code; limit 1 keeps getOne to a single row
                // when several cards share the code, and whichever row the database returns first
                // is used.
                AssetEntity card = getOne(new QueryWrapper<AssetEntity>().eq("leave_factory_code", sub.getEquipmentFactoryCode()).last("limit 1"));
                if (card == null) {
                    throw new BusinessException("没找到出厂编码[" + sub.getEquipmentFactoryCode() + "]匹配的设备，操作失败！");
                }
                // Example: a card holding 3 sections plus a line of 2 becomes 5; a null count on
                // the card counts as 0.
                card.setEquipmentStandardNum((card.getEquipmentStandardNum() == null ? 0 : card.getEquipmentStandardNum()) + sections);
                // The in-use count grows only for acceptance type 0, by the same number of
                // sections.
                if (Integer.valueOf(0).equals(acceptance.getAcceptanceType())) {
                    card.setUseEquipmentStandardNum((card.getUseEquipmentStandardNum() == null ? 0 : card.getUseEquipmentStandardNum()) + sections);
                }
                cards.add(card);
            }
        }
        // An acceptance with no lines writes nothing and answers null.
        if (cards.isEmpty()) {
            return null;
        }
        // One batch the size of the list inserts the new cards and updates the found ones.
        saveOrUpdateBatch(cards, cards.size(), false);
        // Only the first line's card is answered; the other cards are saved but not returned.
        return BeanMapper.map(cards.get(0), AssetVO.class);
    }

    @Override
    public ExecutionVO targetCost(AssetVO vo) {
        // A null creation time leaves both bill dates null. The formatter is made per call because
        // SimpleDateFormat keeps state between format calls.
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
        // The total and its one detail both carry the card's original value, without and with tax.
        totalVO.setMoney(vo.getOriginalValue());
        totalVO.setTaxMoney(vo.getOriginalValueTax());
        totalVO.setBillDate(billDate);
        DetailExecutionVO detail = new DetailExecutionVO();
        detail.setSourceId(vo.getId());
        // The detail's source and its source bill are both the card itself.
        detail.setSourceBillId(vo.getId());
        detail.setCategoryId(vo.getEquipmentTypeId());
        detail.setCategoryName(vo.getEquipmentTypeName());
        // The detail is marked as a category row exactly when the card has no equipment id.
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
        // The execution always holds exactly this one detail row.
        executionVO.setDetailList(Collections.singletonList(detail));
        return executionVO;
    }
}
