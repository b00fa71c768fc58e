package com.lorlalio.business.archives.service.impl;

import com.lorlalio.business.archives.bean.SparepartEntity;
import com.lorlalio.business.archives.mapper.SparepartMapper;
import com.lorlalio.business.archives.service.ISparepartService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 部件档案表 服务实现类
 * </p>
 *
 */
@Service("sparepartService")
public class SparepartServiceImpl extends BaseServiceImpl<SparepartMapper, SparepartEntity> implements ISparepartService {

}
