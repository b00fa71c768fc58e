/*
 * Spring bean named controlDetailChangeHisFiveService that runs BaseServiceImpl over
 * ControlDetailChangeHisFiveMapper. It implements no service interface, so callers inject it by
 * class or by bean name.
 */
package com.lorlalio.business.control.service.impl;

import com.lorlalio.business.control.bean.ControlDetailChangeHisFiveEntity;
import com.lorlalio.business.control.mapper.ControlDetailChangeHisFiveMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("controlDetailChangeHisFiveService")
public class ControlDetailChangeHisFiveServiceImpl extends BaseServiceImpl<ControlDetailChangeHisFiveMapper, ControlDetailChangeHisFiveEntity> {
}
