/*
 * Service contract for VisualConfigEntity, adding a lookup of one visual's configuration by visual
 * id to the inherited IBaseService operations.
 */
package com.lorlalio.business.datav.service;

import com.lorlalio.business.datav.bean.VisualConfigEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IVisualConfigService extends IBaseService<VisualConfigEntity> {

    /**
     * 大屏的配置（没有时为 null）
     */
    VisualConfigEntity queryByVisualId(Long visualId);
}
