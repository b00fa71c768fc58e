package com.lorlalio.business.ecxj.service.impl;

import com.lorlalio.business.ecxj.bean.FileEntity;
import com.lorlalio.business.ecxj.mapper.FileMapper;
import com.lorlalio.business.ecxj.service.IFileService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 产品-文件 服务实现类
 * </p>
 *
 */
@Service("fileService")
public class FileServiceImpl extends BaseServiceImpl<FileMapper, FileEntity> implements IFileService {

}
