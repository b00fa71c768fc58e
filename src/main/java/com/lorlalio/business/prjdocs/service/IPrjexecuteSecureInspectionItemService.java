package com.lorlalio.business.prjdocs.service;

import com.lorlalio.business.prjdocs.bean.PrjexecuteSecureInspectionItemEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 安全检查明细 服务类
 * </p>
 *
 */
public interface IPrjexecuteSecureInspectionItemService extends IBaseService<PrjexecuteSecureInspectionItemEntity> {

}
