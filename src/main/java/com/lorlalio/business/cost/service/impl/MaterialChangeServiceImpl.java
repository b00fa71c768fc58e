/*
 * Turns inventory summaries into material change rows, one row per summary, with each row written
 * by its own save call.
 */
package com.lorlalio.business.cost.service.impl;

import com.lorlalio.business.cost.bean.MaterialChangeEntity;
import com.lorlalio.business.cost.mapper.MaterialChangeMapper;
import com.lorlalio.business.cost.service.IMaterialChangeService;
import com.lorlalio.business.cost.vo.MaterialInventorySummaryVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * A material's stock changes: an inventory's difference becomes the change of its material on the
 * inventory date.
 */
@Service("materialChangeService")
public class MaterialChangeServiceImpl extends BaseServiceImpl<MaterialChangeMapper, MaterialChangeEntity> implements IMaterialChangeService {

    @Override
    public void saveMaterialChangeEntity(MaterialInventorySummaryVO summaryVO) {
        MaterialChangeEntity entity = new MaterialChangeEntity();
        entity.setDate(summaryVO.getInventoryDate());
        entity.setMaterialId(summaryVO.getMaterialId());
        entity.setMaterialName(summaryVO.getMaterialName());
        entity.setOrgId(summaryVO.getOrgId());
        entity.setOrgName(summaryVO.getOrgName());
        // Quantity and amount are the summary's differences. For example, counted 10 against a
        // book stock of 12 gives -2, so a loss is stored as a negative change.
        entity.setAccount(summaryVO.getDifferenceAccount());
        // The price is the book price that the difference was valued at, not a new price.
        entity.setPrice(summaryVO.getBookPrice());
        entity.setAmount(summaryVO.getDifferenceAmount());
        // Links the change to the summary it came from. A summary with no id leaves summaryId
        // null.
        entity.setSummaryId(summaryVO.getId());
        save(entity);
    }

    @Override
    public void saveBatchMaterialChange(List<MaterialInventorySummaryVO> summaryVOS) {
        // Saves in list order, one row at a time. A null list throws NullPointerException, and no
        // transaction is declared in this class.
        summaryVOS.forEach(this::saveMaterialChangeEntity);
    }
}
