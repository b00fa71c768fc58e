/*
 * Spring bean choosePersonZiService implements IChoosePersonZiService. All of its behaviour is
 * inherited from BaseServiceImpl, which is typed with ChoosePersonZiMapper and
 * ChoosePersonZiEntity. The class body is empty, so it adds and overrides nothing.
 */
package com.lorlalio.business.bid.service.impl;

import com.lorlalio.business.bid.bean.ChoosePersonZiEntity;
import com.lorlalio.business.bid.mapper.ChoosePersonZiMapper;
import com.lorlalio.business.bid.service.IChoosePersonZiService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("choosePersonZiService")
public class ChoosePersonZiServiceImpl extends BaseServiceImpl<ChoosePersonZiMapper, ChoosePersonZiEntity> implements IChoosePersonZiService {

}
