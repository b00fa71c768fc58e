/*
 * Inspection template service: inherited base operations plus one state update.
 */
package com.lorlalio.business.costinspection.service;

import com.lorlalio.business.costinspection.bean.InspectionModleEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 检查表模版
 */
public interface IInspectionModleService extends IBaseService<InspectionModleEntity> {
    /**
     * Applies the stopped flag to the record with this id.
     */
    public void updateState(Long id, Boolean stopped);
}
