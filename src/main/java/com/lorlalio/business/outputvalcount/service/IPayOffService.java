package com.lorlalio.business.outputvalcount.service;

import com.lorlalio.business.outputvalcount.bean.PayOffEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 核销记录服务
 */
public interface IPayOffService extends IBaseService<PayOffEntity> {

    /**
     * 按业务日期顺序用项目的收款记录核销其应收中间表
     */
    void payOffByProjectId(Long projectId);
}
