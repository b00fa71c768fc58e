/*
 * Registers the Spring bean "workOrderService", which pairs WorkOrderMapper with WorkOrderEntity
 * through BaseServiceImpl. All of its behaviour is inherited.
 */
package com.lorlalio.business.scene.service.impl;

import com.lorlalio.business.scene.bean.WorkOrderEntity;
import com.lorlalio.business.scene.mapper.WorkOrderMapper;
import com.lorlalio.business.scene.service.IWorkOrderService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("workOrderService")
public class WorkOrderServiceImpl extends BaseServiceImpl<WorkOrderMapper, WorkOrderEntity> implements IWorkOrderService {
}
