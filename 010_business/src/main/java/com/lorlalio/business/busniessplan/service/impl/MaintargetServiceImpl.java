/*
 * Spring service bean "maintargetService" that ties MaintargetMapper to MaintargetEntity through
 * BaseServiceImpl. The class body is empty, so every operation it offers is inherited.
 */
package com.lorlalio.business.busniessplan.service.impl;

import com.lorlalio.business.busniessplan.bean.MaintargetEntity;
import com.lorlalio.business.busniessplan.mapper.MaintargetMapper;
import com.lorlalio.business.busniessplan.service.IMaintargetService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("maintargetService")
public class MaintargetServiceImpl extends BaseServiceImpl<MaintargetMapper, MaintargetEntity> implements IMaintargetService {

}
