/*
 * Spring bean choosePersonService implements IChoosePersonService. All of its behaviour is
 * inherited from BaseServiceImpl, which is parameterised with ChoosePersonMapper and
 * ChoosePersonEntity. The class body is empty, so it adds and overrides nothing.
 */
package com.lorlalio.business.bid.service.impl;

import com.lorlalio.business.bid.bean.ChoosePersonEntity;
import com.lorlalio.business.bid.mapper.ChoosePersonMapper;
import com.lorlalio.business.bid.service.IChoosePersonService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("choosePersonService")
public class ChoosePersonServiceImpl extends BaseServiceImpl<ChoosePersonMapper, ChoosePersonEntity> implements IChoosePersonService {

}
