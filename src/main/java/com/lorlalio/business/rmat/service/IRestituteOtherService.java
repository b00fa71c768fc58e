package com.lorlalio.business.rmat.service;

import com.lorlalio.business.rmat.bean.RestituteOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 周转材料租赁返还-其他费 服务类
 * </p>
 *
 */
public interface IRestituteOtherService extends IBaseService<RestituteOtherEntity> {

}
