package com.lorlalio.business.open.service;

import com.lorlalio.business.open.bean.OpenEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 *  开标记录接口
 */
public interface IOpenService extends IBaseService<OpenEntity> {

    /**
     * @param projectId
     *
     * @description 一个项目只能存在一个未生效的单据
     */
    void checkOnlyOne(Long projectId);
}
