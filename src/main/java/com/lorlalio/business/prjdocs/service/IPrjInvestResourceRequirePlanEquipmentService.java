package com.lorlalio.business.prjdocs.service;

import com.lorlalio.business.prjdocs.bean.PrjInvestResourceRequirePlanEquipmentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 投入资源需求计划-机械设备投入计划 服务类
 * </p>
 *
 */
public interface IPrjInvestResourceRequirePlanEquipmentService extends IBaseService<PrjInvestResourceRequirePlanEquipmentEntity> {

}
