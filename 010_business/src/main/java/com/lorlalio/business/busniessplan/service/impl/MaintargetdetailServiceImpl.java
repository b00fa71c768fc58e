/*
 * Spring service bean "maintargetdetailService" that ties MaintargetdetailMapper to
 * MaintargetdetailEntity through BaseServiceImpl. It adds no fields or methods, so its behaviour
 * comes wholly from what it inherits.
 */
package com.lorlalio.business.busniessplan.service.impl;

import com.lorlalio.business.busniessplan.bean.MaintargetdetailEntity;
import com.lorlalio.business.busniessplan.mapper.MaintargetdetailMapper;
import com.lorlalio.business.busniessplan.service.IMaintargetdetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("maintargetdetailService")
public class MaintargetdetailServiceImpl extends BaseServiceImpl<MaintargetdetailMapper, MaintargetdetailEntity> implements IMaintargetdetailService {

}
