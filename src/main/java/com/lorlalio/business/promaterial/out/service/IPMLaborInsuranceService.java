/*
 * Service contract for PMLaborInsuranceEntity: IBaseService CRUD plus one lookup returning a list
 * of entities for an employee id.
 */
package com.lorlalio.business.promaterial.out.service;

import com.lorlalio.business.promaterial.out.bean.PMLaborInsuranceEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 *  劳务人员主信息台账接口
 */
public interface IPMLaborInsuranceService extends IBaseService<PMLaborInsuranceEntity> {

	List<PMLaborInsuranceEntity> queryDetailByEmployeeId (String employeeId);
}
