package com.lorlalio.business.cost.service;

import com.lorlalio.business.cost.bean.MaterialChangeEntity;
import com.lorlalio.business.cost.vo.MaterialInventorySummaryVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IMaterialChangeService extends IBaseService<MaterialChangeEntity> {

    /**
     * Saves the stock change an inventory summary makes: its difference on the inventory date.
     */
    void saveMaterialChangeEntity(MaterialInventorySummaryVO summaryVO);

    void saveBatchMaterialChange(List<MaterialInventorySummaryVO> summaryVOS);
}
