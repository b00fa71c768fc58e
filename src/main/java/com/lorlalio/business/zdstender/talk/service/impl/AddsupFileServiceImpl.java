/*
 * Spring service for AddsupFileEntity rows, registered as addsupFileService. All of its
 * persistence is inherited from BaseServiceImpl over AddsupFileMapper, and it adds no methods of
 * its own.
 */
package com.lorlalio.business.zdstender.talk.service.impl;

import com.lorlalio.business.zdstender.talk.bean.AddsupFileEntity;
import com.lorlalio.business.zdstender.talk.mapper.AddsupFileMapper;
import com.lorlalio.business.zdstender.talk.service.IAddsupFileService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("addsupFileService")
public class AddsupFileServiceImpl extends BaseServiceImpl<AddsupFileMapper, AddsupFileEntity> implements IAddsupFileService {

}
