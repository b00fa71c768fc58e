package com.lorlalio.business.panhuo.service.impl;

import com.lorlalio.business.panhuo.bean.OederEntity;
import com.lorlalio.business.panhuo.mapper.OederMapper;
import com.lorlalio.business.panhuo.service.IOederService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service("oederService")
public class OederServiceImpl extends BaseServiceImpl<OederMapper, OederEntity> implements IOederService {

}
