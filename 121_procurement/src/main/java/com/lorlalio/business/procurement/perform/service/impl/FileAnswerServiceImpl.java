package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.business.procurement.perform.bean.FileAnswerEntity;
import com.lorlalio.business.procurement.perform.mapper.FileAnswerMapper;
import com.lorlalio.business.procurement.perform.service.IFileAnswerService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 服务实现类
 * </p>
 *
 */
@Service("fileAnswerService")
public class FileAnswerServiceImpl extends BaseServiceImpl<FileAnswerMapper, FileAnswerEntity> implements IFileAnswerService {

}
