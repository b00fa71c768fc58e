/*
 * Service contract for drawing application records that extends IBaseService with
 * printDataDispose, which takes a batch of Long ids and returns nothing.
 */
package com.lorlalio.business.dc.service;

import com.lorlalio.business.dc.bean.DcDrawingApplyForEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * @Description 图纸申请实体
 */
public interface IDcDrawingApplyForService extends IBaseService<DcDrawingApplyForEntity> {

	void printDataDispose(List<Long> ids);
}
