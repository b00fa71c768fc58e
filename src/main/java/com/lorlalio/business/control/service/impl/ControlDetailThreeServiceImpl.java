/*
 * Service bean named controlDetailThreeService that binds ControlDetailThreeEntity to
 * ControlDetailThreeMapper. With an empty body, each operation it exposes is inherited unchanged
 * from BaseServiceImpl.
 */
package com.lorlalio.business.control.service.impl;

import com.lorlalio.business.control.bean.ControlDetailThreeEntity;
import com.lorlalio.business.control.mapper.ControlDetailThreeMapper;
import com.lorlalio.business.control.service.IControlDetailThreeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("controlDetailThreeService")
public class ControlDetailThreeServiceImpl extends BaseServiceImpl<ControlDetailThreeMapper, ControlDetailThreeEntity> implements IControlDetailThreeService {
}
