/*
 * Registers the Spring bean changeService for ChangeEntity rows over ChangeMapper; its body is
 * empty, so all operations are inherited from BaseServiceImpl.
 */
package com.lorlalio.business.sub.service.impl;

import com.lorlalio.business.sub.bean.ChangeEntity;
import com.lorlalio.business.sub.mapper.ChangeMapper;
import com.lorlalio.business.sub.service.IChangeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("changeService")
public class ChangeServiceImpl extends BaseServiceImpl<ChangeMapper, ChangeEntity> implements IChangeService {

}
