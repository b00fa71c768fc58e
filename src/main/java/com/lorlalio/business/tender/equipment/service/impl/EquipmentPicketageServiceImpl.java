/*
 * Creates and edits picketages (awards) over equipment documents. saveManyPicketage builds an
 * award only when none is found for the document, copying each document supplier whose offerTime
 * was set by supplierPushSell and taking the money of that supplier's highest-round scheme.
 * savePicketage reaches the same path from an invitation id. Edits go through saveOrUpdates and
 * saveSupplierBatch, which upsert the award and its supplier rows and then reread both through
 * queryDetail.
 */
package com.lorlalio.business.tender.equipment.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.tender.equipment.bean.EquipmentDocumentEntity;
import com.lorlalio.business.tender.equipment.bean.EquipmentDocumentSchemeEntity;
import com.lorlalio.business.tender.equipment.bean.EquipmentDocumentSupplierEntity;
import com.lorlalio.business.tender.equipment.bean.EquipmentPicketageEntity;
import com.lorlalio.business.tender.equipment.bean.EquipmentPicketageSupplierEntity;
import com.lorlalio.business.tender.equipment.mapper.EquipmentPicketageMapper;
import com.lorlalio.business.tender.equipment.service.IEquipmentDocumentSchemeService;
import com.lorlalio.business.tender.equipment.service.IEquipmentDocumentService;
import com.lorlalio.business.tender.equipment.service.IEquipmentDocumentSupplierService;
import com.lorlalio.business.tender.equipment.service.IEquipmentPicketageService;
import com.lorlalio.business.tender.equipment.service.IEquipmentPicketageSupplierService;
import com.lorlalio.business.tender.equipment.vo.EquipmentPicketageSupplierVO;
import com.lorlalio.business.tender.equipment.vo.EquipmentPicketageVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The awards of equipment tender documents: made from a document with the suppliers that offered
 * in it, each with the money of its last scheme.
 */
@Service("equipmentPicketageService")
public class EquipmentPicketageServiceImpl extends BaseServiceImpl<EquipmentPicketageMapper, EquipmentPicketageEntity> implements IEquipmentPicketageService {

    @Autowired
    private IEquipmentPicketageSupplierService picketageSupplierService;
    @Autowired
    private IEquipmentDocumentService documentService;
    @Autowired
    private IEquipmentDocumentSupplierService documentSupplierService;
    @Autowired
    private IEquipmentDocumentSchemeService documentSchemeService;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public EquipmentPicketageVO saveOrUpdates(EquipmentPicketageVO picketageVO) {
        EquipmentPicketageEntity entity = BeanMapper.map(picketageVO, EquipmentPicketageEntity.class);
        super.saveOrUpdate(entity, false);
        // The id is copied back onto the VO because saveSupplierBatch stamps picketageVO.getId()
        // on each supplier row; without this, the suppliers of a new award would get a null
        // picketageId.
        picketageVO.setId(entity.getId());
        return saveSupplierBatch(picketageVO);
    }

    /**
     * Saves the picketage's suppliers as given (their ranks, money, flags).
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public EquipmentPicketageVO saveSupplierBatch(EquipmentPicketageVO picketageVO) {
        // Rows are upserted one at a time; rows missing from the list stay in place, and a null
        // list saves nothing before the reread.
        if (picketageVO.getPicketageSupplierList() != null) {
            for (EquipmentPicketageSupplierVO supplierVO : picketageVO.getPicketageSupplierList()) {
                EquipmentPicketageSupplierEntity supplier = BeanMapper.map(supplierVO, EquipmentPicketageSupplierEntity.class);
                supplier.setPicketageId(picketageVO.getId());
                picketageSupplierService.saveOrUpdate(supplier, false);
            }
        }
        return queryDetail(picketageVO.getId());
    }

    @Override
    public EquipmentPicketageVO queryDetail(Long id) {
        EquipmentPicketageVO vo = BeanMapper.map(super.selectById(id), EquipmentPicketageVO.class);
        // A null mapping result is returned without querying the supplier rows.
        if (vo != null) {
            vo.setPicketageSupplierList(querySupplierList(id));
        }
        return vo;
    }

    @Override
    public List<EquipmentPicketageSupplierVO> querySupplierList(Long id) {
        // No ordering is requested, so rows come back in whatever order the database gives.
        return BeanMapper.mapList(picketageSupplierService.list(Wrappers.<EquipmentPicketageSupplierEntity>lambdaQuery()
                .eq(EquipmentPicketageSupplierEntity::getPicketageId, id)), EquipmentPicketageSupplierVO.class);
    }

    /**
     * The next step after the experts' evaluation of an invitation: the award of its document.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public EquipmentPicketageVO savePicketage(Long inviteId) {
        // The invitation must already have a document, because its id is read directly from the
        // result.
        EquipmentDocumentEntity document = documentService.getOne(Wrappers.<EquipmentDocumentEntity>lambdaQuery()
                .eq(EquipmentDocumentEntity::getInviteId, inviteId), false);
        return saveManyPicketage(document.getId());
    }

    /**
     * The next step after a document (urgent tenders, inquiries and the like): its award, made
     * the first time with the suppliers that offered.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public EquipmentPicketageVO saveManyPicketage(Long id) {
        // An existing award is returned unchanged; its suppliers are not resynced with offers
        // pushed later.
        EquipmentPicketageEntity entity = super.getOne(Wrappers.<EquipmentPicketageEntity>lambdaQuery()
                .eq(EquipmentPicketageEntity::getDocumentId, id), false);
        if (entity == null) {
            EquipmentDocumentEntity document = documentService.selectById(id);
            entity = new EquipmentPicketageEntity();
            entity.setDocumentId(id);
            entity.setInviteId(document.getInviteId());
            entity.setOrgId(document.getOrgId());
            // A new award starts in the uncommitted bill state, with inviteId and orgId copied
            // from the document.
            entity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
            super.saveOrUpdate(entity, false);
            for (EquipmentDocumentSupplierEntity documentSupplier : documentSupplierService.list(Wrappers.<EquipmentDocumentSupplierEntity>lambdaQuery()
                    .eq(EquipmentDocumentSupplierEntity::getDocumentId, id).isNotNull(EquipmentDocumentSupplierEntity::getOfferTime))) {
                EquipmentPicketageSupplierEntity supplier = new EquipmentPicketageSupplierEntity();
                supplier.setPicketageId(entity.getId());
                supplier.setSupplierId(documentSupplier.getSupplierId());
                supplier.setSupplierName(documentSupplier.getSupplierName());
                supplier.setSupplierTenantId(documentSupplier.getSupplierTenantId());
                // Sorting by talkNum descending with limit 1 takes the latest round. Example:
                // schemes in rounds 1, 2 and 3 give round 3's money. If there is no scheme, the
                // money fields stay unset.
                EquipmentDocumentSchemeEntity scheme = documentSchemeService.getOne(Wrappers.<EquipmentDocumentSchemeEntity>lambdaQuery()
                        .eq(EquipmentDocumentSchemeEntity::getDocumentSupplierId, documentSupplier.getId())
                        .orderByDesc(EquipmentDocumentSchemeEntity::getTalkNum).last("limit 1"), false);
                if (scheme != null) {
                    supplier.setMoney(scheme.getMoney());
                    supplier.setMoneyTax(scheme.getMoneyTax());
                }
                picketageSupplierService.saveOrUpdate(supplier, false);
            }
        }
        return queryDetail(entity.getId());
    }
}
