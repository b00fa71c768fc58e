/*
 * Registers the Spring bean named changeBankService, binding ChangeBankMapper and ChangeBankEntity
 * as BaseServiceImpl's type parameters; the class body is empty, so its behaviour comes from that
 * base class.
 */
package com.lorlalio.business.pro.change.service.impl;

import com.lorlalio.business.pro.change.bean.ChangeBankEntity;
import com.lorlalio.business.pro.change.mapper.ChangeBankMapper;
import com.lorlalio.business.pro.change.service.IChangeBankService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changeBankService")
public class ChangeBankServiceImpl extends BaseServiceImpl<ChangeBankMapper, ChangeBankEntity> implements IChangeBankService {

}
