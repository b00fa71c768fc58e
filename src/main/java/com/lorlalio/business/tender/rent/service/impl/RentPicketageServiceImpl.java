/*
 * Builds and reads the award record of a rent tender document together with its per-supplier rows.
 * saveManyPicketage, reached directly with a document id or through savePicketage with an
 * invitation id, creates the award once per document and copies in each supplier that has an offer
 * time, with the money of its highest-talkNum scheme. Later calls find that award and only read it
 * back. saveOrUpdates and saveSupplierBatch write the award and supplier rows a caller sends.
 * Every public write ends in queryDetail, which maps the stored award and reloads its suppliers by
 * picketageId.
 */
package com.lorlalio.business.tender.rent.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.tender.rent.bean.RentDocumentEntity;
import com.lorlalio.business.tender.rent.bean.RentDocumentSchemeEntity;
import com.lorlalio.business.tender.rent.bean.RentDocumentSupplierEntity;
import com.lorlalio.business.tender.rent.bean.RentPicketageEntity;
import com.lorlalio.business.tender.rent.bean.RentPicketageSupplierEntity;
import com.lorlalio.business.tender.rent.mapper.RentPicketageMapper;
import com.lorlalio.business.tender.rent.service.IRentDocumentSchemeService;
import com.lorlalio.business.tender.rent.service.IRentDocumentService;
import com.lorlalio.business.tender.rent.service.IRentDocumentSupplierService;
import com.lorlalio.business.tender.rent.service.IRentPicketageService;
import com.lorlalio.business.tender.rent.service.IRentPicketageSupplierService;
import com.lorlalio.business.tender.rent.vo.RentPicketageSupplierVO;
import com.lorlalio.business.tender.rent.vo.RentPicketageVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The awards of rent tender documents: made from a document with the suppliers that offered
 * in it, each with the money of its last scheme.
 */
@Service("rentPicketageService")
public class RentPicketageServiceImpl extends BaseServiceImpl<RentPicketageMapper, RentPicketageEntity> implements IRentPicketageService {

    /**
     * Award supplier rows, tied to an award only through their picketageId.
     */
    @Autowired
    private IRentPicketageSupplierService picketageSupplierService;
    @Autowired
    private IRentDocumentService documentService;
    @Autowired
    private IRentDocumentSupplierService documentSupplierService;
    @Autowired
    private IRentDocumentSchemeService documentSchemeService;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public RentPicketageVO saveOrUpdates(RentPicketageVO picketageVO) {
        RentPicketageEntity entity = BeanMapper.map(picketageVO, RentPicketageEntity.class);
        // Saving first gives a new award its generated id. The id is copied back onto the VO so
        // that saveSupplierBatch can stamp it on each supplier row.
        super.saveOrUpdate(entity, false);
        picketageVO.setId(entity.getId());
        return saveSupplierBatch(picketageVO);
    }

    /**
     * Saves the picketage's suppliers as given (their ranks, money, flags).
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public RentPicketageVO saveSupplierBatch(RentPicketageVO picketageVO) {
        // A null or empty list writes no supplier rows. Stored rows that are not in the list are
        // never removed here; they are only added to or updated.
        if (picketageVO.getPicketageSupplierList() != null) {
            for (RentPicketageSupplierVO supplierVO : picketageVO.getPicketageSupplierList()) {
                RentPicketageSupplierEntity supplier = BeanMapper.map(supplierVO, RentPicketageSupplierEntity.class);
                // The award id is always set from the VO, so a row sent with another picketageId
                // is saved under this award.
                supplier.setPicketageId(picketageVO.getId());
                picketageSupplierService.saveOrUpdate(supplier, false);
            }
        }
        // The answer is reread from the store, so it lists every supplier row of the award, not
        // only the rows just sent.
        return queryDetail(picketageVO.getId());
    }

    @Override
    public RentPicketageVO queryDetail(Long id) {
        RentPicketageVO vo = BeanMapper.map(super.selectById(id), RentPicketageVO.class);
        // Suppliers are looked up only when the mapped award is not null.
        if (vo != null) {
            vo.setPicketageSupplierList(querySupplierList(id));
        }
        return vo;
    }

    @Override
    public List<RentPicketageSupplierVO> querySupplierList(Long id) {
        // Rows are matched by picketageId alone and come back in the order the store returns them.
        return BeanMapper.mapList(picketageSupplierService.list(Wrappers.<RentPicketageSupplierEntity>lambdaQuery()
                .eq(RentPicketageSupplierEntity::getPicketageId, id)), RentPicketageSupplierVO.class);
    }

    /**
     * The next step after the experts' evaluation of an invitation: the award of its document.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public RentPicketageVO savePicketage(Long inviteId) {
        // With false, getOne gives the first match instead of failing when several documents carry
        // the same inviteId.
        RentDocumentEntity document = documentService.getOne(Wrappers.<RentDocumentEntity>lambdaQuery()
                .eq(RentDocumentEntity::getInviteId, inviteId), false);
        // Delegating by document id means a repeated evaluation step finds the existing award
        // instead of creating a second one.
        return saveManyPicketage(document.getId());
    }

    /**
     * The next step after a document (urgent tenders, inquiries and the like): its award, made
     * the first time with the suppliers that offered.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public RentPicketageVO saveManyPicketage(Long id) {
        // Looking the award up by documentId first makes repeated calls land on the same award;
        // only a call that finds none builds one and its supplier rows.
        RentPicketageEntity entity = super.getOne(Wrappers.<RentPicketageEntity>lambdaQuery()
                .eq(RentPicketageEntity::getDocumentId, id), false);
        if (entity == null) {
            RentDocumentEntity document = documentService.selectById(id);
            entity = new RentPicketageEntity();
            entity.setDocumentId(id);
            entity.setInviteId(document.getInviteId());
            entity.setOrgId(document.getOrgId());
            // A new award starts in the uncommitted bill state.
            entity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
            super.saveOrUpdate(entity, false);
            // Only document suppliers with a non-null offer time are copied, so invited suppliers
            // that never offered get no award row.
            for (RentDocumentSupplierEntity documentSupplier : documentSupplierService.list(Wrappers.<RentDocumentSupplierEntity>lambdaQuery()
                    .eq(RentDocumentSupplierEntity::getDocumentId, id).isNotNull(RentDocumentSupplierEntity::getOfferTime))) {
                RentPicketageSupplierEntity supplier = new RentPicketageSupplierEntity();
                supplier.setPicketageId(entity.getId());
                supplier.setSupplierId(documentSupplier.getSupplierId());
                supplier.setSupplierName(documentSupplier.getSupplierName());
                supplier.setSupplierTenantId(documentSupplier.getSupplierTenantId());
                // The scheme with the highest talkNum is the supplier's last round. For example,
                // schemes with talkNum 1, 2 and 3 give the money and taxed money of round 3. With
                // no scheme at all, the row is saved with its money left unset.
                RentDocumentSchemeEntity scheme = documentSchemeService.getOne(Wrappers.<RentDocumentSchemeEntity>lambdaQuery()
                        .eq(RentDocumentSchemeEntity::getDocumentSupplierId, documentSupplier.getId())
                        .orderByDesc(RentDocumentSchemeEntity::getTalkNum).last("limit 1"), false);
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
