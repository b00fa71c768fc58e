package com.lorlalio.business.prjdocs.service;

import com.lorlalio.business.prjdocs.bean.PrjexecuteProcessInspectionItemEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 过程检查明细 服务类
 * </p>
 *
 */
public interface IPrjexecuteProcessInspectionItemService extends IBaseService<PrjexecuteProcessInspectionItemEntity> {

}
