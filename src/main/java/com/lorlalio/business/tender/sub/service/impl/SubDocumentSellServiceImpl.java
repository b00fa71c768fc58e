/*
 * Reads suppliers' quotation rows for a document. queryTreeByIds loads one document's rows sorted
 * by supplier then id, and queryTreeList groups that sorted list into one SubSupplierDataVO per
 * supplier. selectMaterialType and queryListByIds pass their arguments straight to
 * SubDocumentSellMapper.
 */
package com.lorlalio.business.tender.sub.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.tender.sub.bean.SubDocumentSellEntity;
import com.lorlalio.business.tender.sub.mapper.SubDocumentSellMapper;
import com.lorlalio.business.tender.sub.service.ISubDocumentSellService;
import com.lorlalio.business.tender.sub.vo.SubDocumentSellVO;
import com.lorlalio.business.tender.sub.vo.SubSupplierDataVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * The suppliers' quotations for a subcontract document.
 */
@Service("subDocumentSellService")
public class SubDocumentSellServiceImpl extends BaseServiceImpl<SubDocumentSellMapper, SubDocumentSellEntity> implements ISubDocumentSellService {

    @Override
    public List<SubDocumentSellEntity> selectMaterialType(Long id) {
        return baseMapper.selectMaterialType(id);
    }

    /** Called with a project, a supplier and a picketage, in that order: the supplier's quotations for the picketage's document. */
    @Override
    public List<SubDocumentSellVO> queryListByIds(Long planid, Long documentid, Long supplierAccountId) {
        return baseMapper.queryListByIds(planid, documentid, supplierAccountId);
    }

    /** The quotations of one document, a supplier's together. */
    @Override
    public List<SubDocumentSellVO> queryTreeByIds(Long planid) {
        // Sorting by supplierId puts each supplier's quotations next to one another, with id
        // fixing their order within each supplier.
        return BeanMapper.mapList(super.list(new LambdaQueryWrapper<SubDocumentSellEntity>().eq(SubDocumentSellEntity::getDocumentId, planid)
                .orderByAsc(SubDocumentSellEntity::getSupplierId, SubDocumentSellEntity::getId)), SubDocumentSellVO.class);
    }

    /** The suppliers of one document, each with its quotations. */
    @Override
    public List<SubSupplierDataVO> queryTreeList(Long planid) {
        // A LinkedHashMap keeps suppliers in first-seen order, which is supplierId order from the
        // query. An empty list gives an empty answer.
        Map<Long, SubSupplierDataVO> suppliers = new LinkedHashMap<>();
        for (SubDocumentSellVO sell : queryTreeByIds(planid)) {
            // The supplier's name comes from its first quotation. Example: rows (s2, q5), (s1,
            // q3), (s1, q9) come back as s1 q3, s1 q9, s2 q5, and group into s1 with [q3, q9] then
            // s2 with [q5].
            SubSupplierDataVO supplier = suppliers.computeIfAbsent(sell.getSupplierId(), id -> {
                SubSupplierDataVO vo = new SubSupplierDataVO();
                vo.setSupplierId(id);
                vo.setSupplierName(sell.getSupplierName());
                vo.setSellList(new ArrayList<>());
                return vo;
            });
            supplier.getSellList().add(sell);
        }
        return new ArrayList<>(suppliers.values());
    }
}
