/*
 * Spring bean "demoService" that implements IDemoService by inheriting BaseServiceImpl's
 * DemoMapper-backed operations on DemoEntity, with no methods of its own.
 */
package com.lorlalio.business.hktrain.service.impl;

import com.lorlalio.business.hktrain.bean.DemoEntity;
import com.lorlalio.business.hktrain.mapper.DemoMapper;
import com.lorlalio.business.hktrain.service.IDemoService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("demoService")
public class DemoServiceImpl extends BaseServiceImpl<DemoMapper, DemoEntity> implements IDemoService {


}
