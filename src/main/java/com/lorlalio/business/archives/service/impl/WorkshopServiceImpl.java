package com.lorlalio.business.archives.service.impl;

import com.lorlalio.business.archives.bean.WorkshopEntity;
import com.lorlalio.business.archives.mapper.WorkshopMapper;
import com.lorlalio.business.archives.service.IWorkshopService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 车间档案表 服务实现类
 * </p>
 *
 */
@Service("workshopService")
public class WorkshopServiceImpl extends BaseServiceImpl<WorkshopMapper, WorkshopEntity> implements IWorkshopService {

}
