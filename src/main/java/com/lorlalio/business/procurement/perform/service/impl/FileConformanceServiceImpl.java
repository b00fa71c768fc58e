package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.business.procurement.perform.bean.FileConformanceEntity;
import com.lorlalio.business.procurement.perform.mapper.FileConformanceMapper;
import com.lorlalio.business.procurement.perform.service.IFileConformanceService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 服务实现类
 * </p>
 *
 */
@Service("fileConformanceService")
public class FileConformanceServiceImpl extends BaseServiceImpl<FileConformanceMapper, FileConformanceEntity> implements IFileConformanceService {

}
