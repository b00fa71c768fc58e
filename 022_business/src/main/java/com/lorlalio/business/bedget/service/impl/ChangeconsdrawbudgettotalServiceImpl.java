/*
 * Exposes data access for ChangeconsdrawbudgettotalEntity rows as the Spring bean
 * changeconsdrawbudgettotalService. All of its behaviour comes from BaseServiceImpl bound to
 * ChangeconsdrawbudgettotalMapper, and it adds no methods of its own.
 */
package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.bedget.bean.ChangeconsdrawbudgettotalEntity;
import com.lorlalio.business.bedget.mapper.ChangeconsdrawbudgettotalMapper;
import com.lorlalio.business.bedget.service.IChangeconsdrawbudgettotalService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changeconsdrawbudgettotalService")
public class ChangeconsdrawbudgettotalServiceImpl extends BaseServiceImpl<ChangeconsdrawbudgettotalMapper, ChangeconsdrawbudgettotalEntity> implements IChangeconsdrawbudgettotalService {

}
