package com.lorlalio.business.supbusiness.promaterial.out.service;

import com.lorlalio.business.supbusiness.promaterial.out.bean.OutStoreSubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 领料出库明细服务类
 * @className IOutStoreSubService
 */
public interface IOutStoreSubService extends IBaseService<OutStoreSubEntity> {

}
