package com.lorlalio.business.promaterial.out.service;

import com.lorlalio.business.promaterial.out.bean.OutStoreSubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 领料出库明细
 */
public interface IOutStoreSubService extends IBaseService<OutStoreSubEntity> {
}
