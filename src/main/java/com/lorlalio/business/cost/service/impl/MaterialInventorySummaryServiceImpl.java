/*
 * Builds and saves one summary row for each counted material. It starts from the count's fields,
 * finds the material's latest dynamic inventory row on or before the count date, uses that row's
 * closing figures as book stock and derives the difference. The batch method calls the single
 * method in order and returns the saved summaries, whose type is what MaterialChangeServiceImpl
 * takes as input.
 */
package com.lorlalio.business.cost.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.cost.bean.MaterialDynamicInEntity;
import com.lorlalio.business.cost.bean.MaterialInventorySummaryEntity;
import com.lorlalio.business.cost.mapper.MaterialDynamicInMapper;
import com.lorlalio.business.cost.mapper.MaterialInventorySummaryMapper;
import com.lorlalio.business.cost.service.IMaterialInventorySummaryService;
import com.lorlalio.business.cost.vo.MaterialInventorySummaryVO;
import com.lorlalio.business.cost.vo.MaterialInventoryVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The summary of an inventory: the book stock is the closing stock of the material's latest
 * dynamic inventory row up to the inventory date (none: zero), and the difference is the counted
 * quantity less the book quantity, valued at the book unit price.
 */
@Service("materialInventorySummaryService")
public class MaterialInventorySummaryServiceImpl extends BaseServiceImpl<MaterialInventorySummaryMapper, MaterialInventorySummaryEntity> implements IMaterialInventorySummaryService {

    @Autowired
    private MaterialDynamicInMapper materialDynamicInMapper;

    @Override
    public MaterialInventorySummaryVO saveMaterialInventorySummaryEntity(MaterialInventoryVO inventoryVO) {
        MaterialInventorySummaryEntity entity = BeanMapper.map(inventoryVO, MaterialInventorySummaryEntity.class);
        // Clears the id that came from the count, so that save inserts a new summary instead of
        // reusing the inventory row's id.
        entity.setId(null);
        QueryWrapper<MaterialDynamicInEntity> query = new QueryWrapper<>();
        // Filters by material only, not by organisation, so a row of the same material from any
        // organisation can be picked.
        query.eq("material_id", inventoryVO.getMaterialId());
        // The date bound applies only when an inventory date is present. With a null date, the
        // latest row of any date is taken.
        query.le(inventoryVO.getInventoryDate() != null, "date", inventoryVO.getInventoryDate());
        // Sorting newest first and appending a raw "limit 1" keeps only the latest row. This
        // relies on a database that accepts LIMIT.
        query.orderByDesc("date").last("limit 1");
        List<MaterialDynamicInEntity> rows = materialDynamicInMapper.selectList(query);
        // No row means no recorded stock. An empty entity is used instead, and its null figures
        // become zero below.
        MaterialDynamicInEntity book = rows.isEmpty() ? new MaterialDynamicInEntity() : rows.get(0);
        entity.setBookAccount(zero(book.getEndInventoryAccount()));
        entity.setBookAmount(zero(book.getEndInventoryAmount()));
        entity.setBookPrice(zero(book.getEndInventoryPrice()));
        entity.setInventoryAccount(zero(inventoryVO.getInventoryAccount()));
        // Counted minus book. For example, counted 10 with book 12 gives -2 (a loss), and counted
        // 15 gives +3 (a gain).
        entity.setDifferenceAccount(entity.getInventoryAccount().subtract(entity.getBookAccount()));
        // For example, 3 × 4.125 = 12.375, which rounds half-up to 12.38.
        entity.setDifferenceAmount(entity.getDifferenceAccount().multiply(entity.getBookPrice()).setScale(2, BigDecimal.ROUND_HALF_UP));
        save(entity);
        // Maps the saved entity back to a VO, so callers such as the change service receive the id
        // that save assigned.
        return BeanMapper.map(entity, MaterialInventorySummaryVO.class);
    }

    @Override
    public List<MaterialInventorySummaryVO> saveBatchMaterialInventorySummary(List<MaterialInventoryVO> inventoryVOS) {
        // Results keep the input order. Each item is saved on its own, so a failure part way
        // through stops the loop after the earlier saves.
        List<MaterialInventorySummaryVO> summaries = new ArrayList<>();
        for (MaterialInventoryVO inventoryVO : inventoryVOS) {
            summaries.add(saveMaterialInventorySummaryEntity(inventoryVO));
        }
        return summaries;
    }

    /**
     * Null-to-zero guard, so the subtract and multiply steps above never receive null.
     */
    private static BigDecimal zero(BigDecimal value) {
        return value == null ? BigDecimal.ZERO : value;
    }
}
