/*
 * Builds and stores the picketage of a sub-tender document, either from a bid's supplier rows or
 * from the document's own supplier rows, and returns it as a VO. Both builders create a picketage
 * at most once per source. savePicketage checks the bid's picketageId, and saveManyPicketage looks
 * for a picketage with the same documentId. New supplier rows are added to the entity's
 * picketageSupplierList before the base saveOrUpdate(entity, false) call, while saveSupplierBatch
 * writes supplier rows on their own through the supplier service. Every write ends by re-reading
 * the stored picketage through queryDetail.
 */
package com.lorlalio.business.tender.sub.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.tender.sub.bean.SubBidEntity;
import com.lorlalio.business.tender.sub.bean.SubBidSupplierEntity;
import com.lorlalio.business.tender.sub.bean.SubDocumentEntity;
import com.lorlalio.business.tender.sub.bean.SubDocumentSupplierEntity;
import com.lorlalio.business.tender.sub.bean.SubPicketageEntity;
import com.lorlalio.business.tender.sub.bean.SubPicketageSupplierEntity;
import com.lorlalio.business.tender.sub.mapper.SubBidMapper;
import com.lorlalio.business.tender.sub.mapper.SubDocumentMapper;
import com.lorlalio.business.tender.sub.mapper.SubPicketageMapper;
import com.lorlalio.business.tender.sub.service.ISubBidSupplierService;
import com.lorlalio.business.tender.sub.service.ISubDocumentSupplierService;
import com.lorlalio.business.tender.sub.service.ISubPicketageService;
import com.lorlalio.business.tender.sub.service.ISubPicketageSupplierService;
import com.lorlalio.business.tender.sub.vo.SubPicketageSupplierVO;
import com.lorlalio.business.tender.sub.vo.SubPicketageVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 分包定标: the picketage of a document, made from its bid (after the evaluation) or straight from the document's
 * suppliers (urgent tenders, inquiries).
 */
@Service("subPicketageService")
public class SubPicketageServiceImpl extends BaseServiceImpl<SubPicketageMapper, SubPicketageEntity> implements ISubPicketageService {

    /**
     * The bid mapper and bid supplier service feed savePicketage, the document mapper and document
     * supplier service feed saveManyPicketage, and the picketage supplier service holds the
     * supplier rows.
     */
    @Autowired
    private SubBidMapper subBidMapper;
    @Autowired
    private ISubBidSupplierService subBidSupplierService;
    @Autowired
    private SubDocumentMapper subDocumentMapper;
    @Autowired
    private ISubDocumentSupplierService subDocumentSupplierService;
    @Autowired
    private ISubPicketageSupplierService subPicketageSupplierService;

    /** The picketage of a bid, its suppliers the bid's; made once, then the bid points at it. */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public SubPicketageVO savePicketage(Long id) {
        SubBidEntity bid = subBidMapper.selectById(id);
        // When the bid already points at a picketage, that picketage is returned unchanged, so a
        // repeated call neither creates a second picketage nor copies the suppliers again.
        if (bid.getPicketageId() != null) {
            return queryDetail(bid.getPicketageId());
        }
        SubPicketageEntity entity = new SubPicketageEntity();
        entity.setInviteId(bid.getInviteId());
        entity.setDocumentId(bid.getDocumentId());
        // Each supplier row of this bid becomes one picketage supplier, with its tenant id passed
        // as null on this path; a bid with no supplier rows gives a picketage with an empty list.
        for (SubBidSupplierEntity bidder : subBidSupplierService.list(new LambdaQueryWrapper<SubBidSupplierEntity>()
                .eq(SubBidSupplierEntity::getBidId, id))) {
            entity.getPicketageSupplierList().add(supplier(bidder.getSupplierId(), bidder.getSupplierName(), null));
        }
        // The save has to come first because the bid's back-reference is read from entity.getId()
        // on the next line; both writes share the transaction, so a failing updateById also undoes
        // the new picketage.
        super.saveOrUpdate(entity, false);
        // This link is what the null check at the top reads on later calls.
        bid.setPicketageId(entity.getId());
        subBidMapper.updateById(bid);
        return queryDetail(entity.getId());
    }

    @Override
    public SubPicketageVO queryDetail(Long id) {
        // Every write method in this class calls this read-back, so callers get what was stored
        // and not the object they passed in.
        return BeanMapper.map(super.selectById(id), SubPicketageVO.class);
    }

    @Override
    public SubPicketageVO saveOrUpdates(SubPicketageVO subPicketageVO) {
        // The base saveOrUpdate decides between insert and update for the mapped entity, and the
        // result is re-read by the id the entity carries after the save.
        SubPicketageEntity entity = BeanMapper.map(subPicketageVO, SubPicketageEntity.class);
        super.saveOrUpdate(entity, false);
        return queryDetail(entity.getId());
    }

    /** The picketage of a document with no bid, its suppliers the document's; made once. */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public SubPicketageVO saveManyPicketage(Long id) {
        // With "limit 1", only one row is taken even if several picketages share the document; if
        // one exists it is returned and nothing is rebuilt.
        SubPicketageEntity stored = super.getOne(new LambdaQueryWrapper<SubPicketageEntity>()
                .eq(SubPicketageEntity::getDocumentId, id).last("limit 1"));
        if (stored != null) {
            return queryDetail(stored.getId());
        }
        SubDocumentEntity document = subDocumentMapper.selectById(id);
        SubPicketageEntity entity = new SubPicketageEntity();
        entity.setInviteId(document.getInviteId());
        entity.setDocumentId(id);
        // Unlike the bid path, this path also copies each document supplier's tenant id.
        for (SubDocumentSupplierEntity tenderer : subDocumentSupplierService.list(new LambdaQueryWrapper<SubDocumentSupplierEntity>()
                .eq(SubDocumentSupplierEntity::getDocumentId, id))) {
            entity.getPicketageSupplierList().add(supplier(tenderer.getSupplierId(), tenderer.getSupplierName(), tenderer.getSupplierTenantId()));
        }
        super.saveOrUpdate(entity, false);
        return queryDetail(entity.getId());
    }

    @Override
    public List<SubPicketageSupplierVO> querySupplierList(Long id) {
        // Delegates to the supplier service, which filters the rows by picketage id.
        return subPicketageSupplierService.queryDetail(id);
    }

    /** Saves the suppliers the VO brings (a row marked "del" is removed) under its picketage. */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public SubPicketageVO saveSupplierBatch(SubPicketageVO subPicketageVO) {
        // A null list is treated as empty, and then the call only re-reads the picketage.
        List<SubPicketageSupplierEntity> suppliers = subPicketageVO.getPicketageSupplierList() == null ? new ArrayList<>()
                : BeanMapper.mapList(subPicketageVO.getPicketageSupplierList(), SubPicketageSupplierEntity.class);
        // Every row is placed under the VO's picketage id, which overrides any picketageId the
        // caller sent on the row.
        for (SubPicketageSupplierEntity supplier : suppliers) {
            supplier.setPicketageId(subPicketageVO.getId());
        }
        if (!suppliers.isEmpty()) {
            // The batch size passed is the full list size, and the call is skipped for an empty
            // list.
            subPicketageSupplierService.saveOrUpdateBatch(suppliers, suppliers.size(), false);
        }
        return queryDetail(subPicketageVO.getId());
    }

    /**
     * Builds an unsaved picketage supplier row with only these three fields set; picketageId is
     * not set here.
     */
    private static SubPicketageSupplierEntity supplier(Long supplierId, String supplierName, Long supplierTenantId) {
        SubPicketageSupplierEntity supplier = new SubPicketageSupplierEntity();
        supplier.setSupplierId(supplierId);
        supplier.setSupplierName(supplierName);
        supplier.setSupplierTenantId(supplierTenantId);
        return supplier;
    }
}
