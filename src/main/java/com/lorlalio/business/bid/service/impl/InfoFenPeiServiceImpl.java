/*
 * Spring bean "infoFenPeiService" binding IInfoFenPeiService to InfoFenPeiEntity through
 * InfoFenPeiMapper, with every operation inherited from BaseServiceImpl.
 */
package com.lorlalio.business.bid.service.impl;

import com.lorlalio.business.bid.bean.InfoFenPeiEntity;
import com.lorlalio.business.bid.mapper.InfoFenPeiMapper;
import com.lorlalio.business.bid.service.IInfoFenPeiService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("infoFenPeiService")
public class InfoFenPeiServiceImpl extends BaseServiceImpl<InfoFenPeiMapper, InfoFenPeiEntity> implements IInfoFenPeiService {

}
