/*
 * Spring bean named controlDetailChangeThreeService that runs BaseServiceImpl over
 * ControlDetailChangeThreeMapper. It implements no service interface, so callers inject it by
 * class or by bean name.
 */
package com.lorlalio.business.control.service.impl;

import com.lorlalio.business.control.bean.ControlDetailChangeThreeEntity;
import com.lorlalio.business.control.mapper.ControlDetailChangeThreeMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("controlDetailChangeThreeService")
public class ControlDetailChangeThreeServiceImpl extends BaseServiceImpl<ControlDetailChangeThreeMapper, ControlDetailChangeThreeEntity> {
}
