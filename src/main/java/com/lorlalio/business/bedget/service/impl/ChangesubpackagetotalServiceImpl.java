package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.change.bean.ChangesubpackagetotalEntity;
import com.lorlalio.business.bedget.mapper.ChangesubpackagetotalMapper;
import com.lorlalio.business.bedget.service.IChangesubpackagetotalService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 实体服务实现类
 * </p>
 *
 */
@Service("changesubpackagetotalService")
public class ChangesubpackagetotalServiceImpl extends BaseServiceImpl<ChangesubpackagetotalMapper, ChangesubpackagetotalEntity> implements IChangesubpackagetotalService {

}
