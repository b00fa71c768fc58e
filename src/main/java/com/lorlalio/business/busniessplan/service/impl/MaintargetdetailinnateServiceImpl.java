/*
 * Spring service bean "maintargetdetailinnateService" that ties MaintargetdetailinnateMapper to
 * MaintargetdetailinnateEntity through BaseServiceImpl. Having no members of its own, it relies
 * fully on what it inherits.
 */
package com.lorlalio.business.busniessplan.service.impl;

import com.lorlalio.business.busniessplan.bean.MaintargetdetailinnateEntity;
import com.lorlalio.business.busniessplan.mapper.MaintargetdetailinnateMapper;
import com.lorlalio.business.busniessplan.service.IMaintargetdetailinnateService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("maintargetdetailinnateService")
public class MaintargetdetailinnateServiceImpl extends BaseServiceImpl<MaintargetdetailinnateMapper, MaintargetdetailinnateEntity> implements IMaintargetdetailinnateService {

}
