package com.lorlalio.business.archives.service;

import com.lorlalio.business.archives.bean.WorkshopEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 车间档案表 服务类
 * </p>
 *
 */
public interface IWorkshopService extends IBaseService<WorkshopEntity> {

}
