/*
 * Builds and stores compare bills. generateCompareBill turns a notice into an unsaved bill,
 * copying its invited suppliers and their requested products with every id cleared. saveOrUpdate
 * then persists the bill through the base service and all products in one batch, within one
 * transaction, so any exception rolls back both writes. queryDetail maps a stored bill back to its
 * VO.
 */
package com.lorlalio.business.ecxj.service.impl;

import com.lorlalio.business.ecxj.bean.CompareEntity;
import com.lorlalio.business.ecxj.bean.CompareProductEntity;
import com.lorlalio.business.ecxj.bean.CompareSupplierEntity;
import com.lorlalio.business.ecxj.mapper.CompareMapper;
import com.lorlalio.business.ecxj.service.ICompareProductService;
import com.lorlalio.business.ecxj.service.ICompareService;
import com.lorlalio.business.ecxj.vo.CompareProductVO;
import com.lorlalio.business.ecxj.vo.CompareSupplierVO;
import com.lorlalio.business.ecxj.vo.CompareVO;
import com.lorlalio.business.ecxj.vo.NoticeSupplierVO;
import com.lorlalio.business.ecxj.vo.NoticeVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 二次询价比价单.
 */
@Service("compareService")
public class CompareServiceImpl extends BaseServiceImpl<CompareMapper, CompareEntity> implements ICompareService {

    /**
     * Receives the products flattened from all suppliers in saveOrUpdate, in a single batch call.
     */
    @Autowired
    private ICompareProductService compareProductService;

    /**
     * Saves the bill with its suppliers, and each supplier's products.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<CompareVO> saveOrUpdate(CompareVO compareVO) {
        // The loop below reads suppliers and products from this mapped entity, not from compareVO.
        CompareEntity entity = BeanMapper.map(compareVO, CompareEntity.class);
        // The loop reads each supplier's id only after this call; moving the loop above it would
        // read the ids as they were before the save.
        super.saveOrUpdate(entity, false);
        List<CompareProductEntity> products = new ArrayList<>();
        // A null supplier list counts as empty, so a bill without suppliers still saves and an
        // empty product batch is passed on.
        for (CompareSupplierEntity supplier : entity.getCompareSupplierEntities() == null
                ? new ArrayList<CompareSupplierEntity>() : entity.getCompareSupplierEntities()) {
            // Suppliers with a null product list add nothing to the batch.
            if (supplier.getCompareProductEntities() != null) {
                // Overwrites any supplierId a product carried. For example, supplier id 7 with two
                // products gives both products supplierId 7.
                supplier.getCompareProductEntities().forEach(product -> product.setSupplierId(supplier.getId()));
                products.addAll(supplier.getCompareProductEntities());
            }
        }
        // One batch covers the products of every supplier.
        compareProductService.saveOrUpdateBatch(products);
        // The VO is built from the entity after the loop, so its products carry the supplierIds
        // set above.
        return CommonResponse.success("保存或修改单据成功！", BeanMapper.map(entity, CompareVO.class));
    }

    /**
     * The bill with its quoting suppliers and its winners.
     */
    @Override
    public CompareVO queryDetail(Long id) {
        // Only maps what super.selectById returns; this method fetches no child rows itself.
        return BeanMapper.map(super.selectById(id), CompareVO.class);
    }

    /**
     * A new compare bill of the approved notice: its inquiry, with each invited supplier and the products asked of
     * it as the quoting suppliers.
     */
    @Override
    public CompareVO generateCompareBill(NoticeVO noticeVO) {
        CompareVO compareVO = BeanMapper.map(noticeVO, CompareVO.class);
        // Clears the id taken over from the notice, so saving inserts a new bill instead of
        // targeting a row with the notice's id.
        compareVO.setId(null);
        // Both the bill state and compareStatus start at 0.
        compareVO.setBillState(0);
        compareVO.setCompareStatus(0);
        List<CompareSupplierVO> suppliers = new ArrayList<>();
        // The notice must carry a supplier list; unlike the loop in saveOrUpdate, a null list here
        // throws NullPointerException.
        for (NoticeSupplierVO noticeSupplier : noticeVO.getNoticeSupplierEntities()) {
            CompareSupplierVO supplier = BeanMapper.map(noticeSupplier, CompareSupplierVO.class);
            supplier.setId(null);
            List<CompareProductVO> products = BeanMapper.mapList(noticeSupplier.getNoticeProductEntities(), CompareProductVO.class);
            // Product ids are cleared too. Each product's supplierId still holds the notice
            // supplier's id until saveOrUpdate overwrites it with the new supplier's id.
            products.forEach(product -> product.setId(null));
            supplier.setCompareProductEntities(products);
            suppliers.add(supplier);
        }
        compareVO.setCompareSupplierEntities(suppliers);
        return compareVO;
    }
}
