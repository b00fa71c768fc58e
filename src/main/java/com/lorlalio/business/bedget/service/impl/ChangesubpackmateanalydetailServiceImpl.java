package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.change.bean.ChangesubpackmateanalydetailEntity;
import com.lorlalio.business.bedget.mapper.ChangesubpackmateanalydetailMapper;
import com.lorlalio.business.bedget.service.IChangesubpackmateanalydetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 实体服务实现类
 * </p>
 *
 */
@Service("changesubpackmateanalydetailService")
public class ChangesubpackmateanalydetailServiceImpl extends BaseServiceImpl<ChangesubpackmateanalydetailMapper, ChangesubpackmateanalydetailEntity> implements IChangesubpackmateanalydetailService {

}
