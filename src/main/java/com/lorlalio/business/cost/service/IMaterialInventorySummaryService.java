package com.lorlalio.business.cost.service;

import com.lorlalio.business.cost.bean.MaterialInventorySummaryEntity;
import com.lorlalio.business.cost.vo.MaterialInventorySummaryVO;
import com.lorlalio.business.cost.vo.MaterialInventoryVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IMaterialInventorySummaryService extends IBaseService<MaterialInventorySummaryEntity> {

    /**
     * Saves the summary of one inventory: the material's book stock on the inventory date, the
     * counted quantity and their difference.
     */
    MaterialInventorySummaryVO saveMaterialInventorySummaryEntity(MaterialInventoryVO inventoryVO);

    List<MaterialInventorySummaryVO> saveBatchMaterialInventorySummary(List<MaterialInventoryVO> inventoryVOS);
}
