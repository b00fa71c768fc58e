/*
 * Spring bean named earlierListService that serves EarlierListEntity rows. It declares no members
 * of its own, so all of its behaviour comes from BaseServiceImpl working through
 * EarlierListMapper.
 */
package com.lorlalio.business.earlier.service.impl;

import com.lorlalio.business.earlier.bean.EarlierListEntity;
import com.lorlalio.business.earlier.mapper.EarlierListMapper;
import com.lorlalio.business.earlier.service.IEarlierListService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("earlierListService")
public class EarlierListServiceImpl extends BaseServiceImpl<EarlierListMapper, EarlierListEntity> implements IEarlierListService {


}
