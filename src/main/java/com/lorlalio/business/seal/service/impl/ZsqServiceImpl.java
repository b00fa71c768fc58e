/*
 * Registers the "zsqService" Spring bean, which serves ZsqEntity records through ZsqMapper. It
 * declares no members, so all of its behavior comes from BaseServiceImpl.
 */
package com.lorlalio.business.seal.service.impl;

import com.lorlalio.business.seal.bean.ZsqEntity;
import com.lorlalio.business.seal.mapper.ZsqMapper;
import com.lorlalio.business.seal.service.IZsqService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("zsqService")
public class ZsqServiceImpl extends BaseServiceImpl<ZsqMapper, ZsqEntity> implements IZsqService {

}
