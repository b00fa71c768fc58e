/*
 * Spring bean named controlDetailChangeHisThreeService that runs BaseServiceImpl over
 * ControlDetailChangeHisThreeMapper. It implements no service interface, so callers inject it by
 * class or by bean name.
 */
package com.lorlalio.business.control.service.impl;

import com.lorlalio.business.control.bean.ControlDetailChangeHisThreeEntity;
import com.lorlalio.business.control.mapper.ControlDetailChangeHisThreeMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("controlDetailChangeHisThreeService")
public class ControlDetailChangeHisThreeServiceImpl extends BaseServiceImpl<ControlDetailChangeHisThreeMapper, ControlDetailChangeHisThreeEntity> {
}
