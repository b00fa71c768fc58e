/*
 * Spring service for AddsupEntity rows, registered as addsupService. Its inherited selectById
 * loads the bill that the addsup workflow hooks check and copy from.
 */
package com.lorlalio.business.zdstender.talk.service.impl;

import com.lorlalio.business.zdstender.talk.bean.AddsupEntity;
import com.lorlalio.business.zdstender.talk.mapper.AddsupMapper;
import com.lorlalio.business.zdstender.talk.service.IAddsupService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("addsupService")
public class AddsupServiceImpl extends BaseServiceImpl<AddsupMapper, AddsupEntity> implements IAddsupService {

}
