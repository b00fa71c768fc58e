/*
 * A Spring service for LoseOtherEntity records through LoseOtherMapper; it declares no members and
 * takes all its behaviour from BaseServiceImpl.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.LoseOtherEntity;
import com.lorlalio.business.assist.rmat.mapper.LoseOtherMapper;
import com.lorlalio.business.assist.rmat.service.ILoseOtherService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name loseOtherService.
 */
@Service("loseOtherService")
public class LoseOtherServiceImpl extends BaseServiceImpl<LoseOtherMapper, LoseOtherEntity> implements ILoseOtherService {
}
