/*
 * Spring bean changeconsdrawbudgetService, giving data access to ChangeconsdrawbudgetEntity rows.
 * The entity comes from the change.bean package while the mapper sits in bedget, and
 * BaseServiceImpl supplies every method.
 */
package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.change.bean.ChangeconsdrawbudgetEntity;
import com.lorlalio.business.bedget.mapper.ChangeconsdrawbudgetMapper;
import com.lorlalio.business.bedget.service.IChangeconsdrawbudgetService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changeconsdrawbudgetService")
public class ChangeconsdrawbudgetServiceImpl extends BaseServiceImpl<ChangeconsdrawbudgetMapper, ChangeconsdrawbudgetEntity> implements IChangeconsdrawbudgetService {

}
