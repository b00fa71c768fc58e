/*
 * Spring bean named signFileService that serves SignFileEntity through SignFileMapper; it declares
 * no members, so everything comes from BaseServiceImpl.
 */
package com.lorlalio.business.zdssupbusiness.supbid.service.impl;

import com.lorlalio.business.zdssupbusiness.supbid.bean.SignFileEntity;
import com.lorlalio.business.zdssupbusiness.supbid.mapper.SignFileMapper;
import com.lorlalio.business.zdssupbusiness.supbid.service.ISignFileService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("signFileService")
public class SignFileServiceImpl extends BaseServiceImpl<SignFileMapper, SignFileEntity> implements ISignFileService {
}
