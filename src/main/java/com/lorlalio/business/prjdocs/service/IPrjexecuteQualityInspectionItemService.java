package com.lorlalio.business.prjdocs.service;

import com.lorlalio.business.prjdocs.bean.PrjexecuteQualityInspectionItemEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 质量检查明细 服务类
 * </p>
 *
 */
public interface IPrjexecuteQualityInspectionItemService extends IBaseService<PrjexecuteQualityInspectionItemEntity> {

}
