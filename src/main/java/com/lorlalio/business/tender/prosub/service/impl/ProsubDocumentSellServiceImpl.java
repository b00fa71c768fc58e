/*
 * Reads the quotation rows of a tender document and shapes them as a flat filtered list, a
 * parent-child tree, or one tree per supplier with a total. Both tree views call queryListByIds
 * with no round or supplier filter and link rows by parentId in memory.
 */
package com.lorlalio.business.tender.prosub.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.tender.prosub.bean.ProsubDocumentSellEntity;
import com.lorlalio.business.tender.prosub.mapper.ProsubDocumentSellMapper;
import com.lorlalio.business.tender.prosub.service.IProsubDocumentSellService;
import com.lorlalio.business.tender.prosub.vo.ProsubDocumentSellVO;
import com.lorlalio.business.tender.prosub.vo.ProsubSupplierDataVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

@Service("prosubDocumentSellService")
public class ProsubDocumentSellServiceImpl extends BaseServiceImpl<ProsubDocumentSellMapper, ProsubDocumentSellEntity> implements IProsubDocumentSellService {

    @Override
    public List<ProsubDocumentSellEntity> selectMaterialType(Long id) {
        return baseMapper.selectMaterialType(id);
    }

    /**
     * The quotations of one tender document (id), narrowed to one talk round and one supplier where
     * those are given.
     */
    @Override
    public List<ProsubDocumentSellVO> queryListByIds(Long id, Long talkId, Long supplierId) {
        // The eq overloads with a boolean first argument add their condition only when it is true,
        // so a null talkId or supplierId means every round or every supplier.
        LambdaQueryWrapper<ProsubDocumentSellEntity> wrapper = Wrappers.<ProsubDocumentSellEntity>lambdaQuery()
                .eq(ProsubDocumentSellEntity::getDocumentId, id)
                .eq(talkId != null, ProsubDocumentSellEntity::getTalkId, talkId)
                .eq(supplierId != null, ProsubDocumentSellEntity::getSupplierId, supplierId);
        return BeanMapper.mapList(super.list(wrapper), ProsubDocumentSellVO.class);
    }

    /**
     * The quotations of one tender document as a tree: the rows without a parent, each with its
     * lower rows as children.
     */
    @Override
    public List<ProsubDocumentSellVO> queryTreeByIds(Long id) {
        return toTree(queryListByIds(id, null, null));
    }

    /**
     * The quotations of one tender document grouped by supplier, each with its tax-included total
     * over its top rows and its quotation tree.
     */
    @Override
    public List<ProsubSupplierDataVO> queryTreeList(Long id) {
        // Rows without a supplier are dropped. The LinkedHashMap keeps suppliers in the order
        // their first row came back.
        Map<Long, List<ProsubDocumentSellVO>> bySupplier = queryListByIds(id, null, null).stream().filter(s -> s.getSupplierId() != null)
                .collect(Collectors.groupingBy(ProsubDocumentSellVO::getSupplierId, LinkedHashMap::new, Collectors.toList()));
        List<ProsubSupplierDataVO> list = new ArrayList<>();
        bySupplier.forEach((supplierId, sells) -> {
            ProsubSupplierDataVO data = new ProsubSupplierDataVO();
            data.setSupplierId(supplierId);
            data.setSupplierName(sells.get(0).getSupplierName());
            data.setChildren(toTree(sells));
            // Only top rows are summed, so child lines are not counted twice, and a null moneyTax
            // is skipped. Example: top rows of 100 and 50, the first with a child of 30, give 150.
            // A supplier with no priced top row gets 0.
            data.setMoneyTax(data.getChildren().stream().map(ProsubDocumentSellVO::getMoneyTax)
                    .filter(m -> m != null).reduce(BigDecimal.ZERO, BigDecimal::add));
            list.add(data);
        });
        return list;
    }

    private List<ProsubDocumentSellVO> toTree(List<ProsubDocumentSellVO> sells) {
        // First groups every row by parentId, then gives each row the group keyed by its own id. A
        // row without children gets null rather than an empty list. A row whose parentId matches
        // no row in the list appears nowhere in the result.
        Map<Long, List<ProsubDocumentSellVO>> byParent = sells.stream().filter(s -> s.getParentId() != null)
                .collect(Collectors.groupingBy(ProsubDocumentSellVO::getParentId));
        sells.forEach(s -> s.setChildren(byParent.get(s.getId())));
        return sells.stream().filter(s -> s.getParentId() == null).collect(Collectors.toList());
    }
}
