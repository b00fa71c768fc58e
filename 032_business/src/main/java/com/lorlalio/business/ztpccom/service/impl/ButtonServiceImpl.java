/*
 * Implements IButtonService entirely through BaseServiceImpl, which is bound to ButtonMapper and
 * ButtonEntity and supplies every service operation.
 */
package com.lorlalio.business.ztpccom.service.impl;

import com.lorlalio.business.ztpccom.bean.ButtonEntity;
import com.lorlalio.business.ztpccom.mapper.ButtonMapper;
import com.lorlalio.business.ztpccom.service.IButtonService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered under the bean name buttonService, which is separate from the name button used by the
 * workflow hook class.
 */
@Service("buttonService")
public class ButtonServiceImpl extends BaseServiceImpl<ButtonMapper, ButtonEntity> implements IButtonService {

}
