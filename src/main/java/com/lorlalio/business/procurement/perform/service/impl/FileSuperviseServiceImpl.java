package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.business.procurement.perform.bean.FileSuperviseEntity;
import com.lorlalio.business.procurement.perform.mapper.FileSuperviseMapper;
import com.lorlalio.business.procurement.perform.service.IFileSuperviseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 服务实现类
 * </p>
 *
 */
@Service("fileSuperviseService")
public class FileSuperviseServiceImpl extends BaseServiceImpl<FileSuperviseMapper, FileSuperviseEntity> implements IFileSuperviseService {

}
