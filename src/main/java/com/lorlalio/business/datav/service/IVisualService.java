/*
 * Service contract for VisualEntity that adds a listing of visuals by category id and the delete
 * operation declared below to the inherited IBaseService operations.
 */
package com.lorlalio.business.datav.service;

import com.lorlalio.business.datav.bean.VisualEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IVisualService extends IBaseService<VisualEntity> {

    List<VisualEntity> queryListByCategoryId(Long categoryId);

    /**
     * 删除大屏及其配置
     */
    void deleteVisual(Long id);
}
