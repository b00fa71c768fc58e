/*
 * Adds a single lookup to IBaseService for InvalidMatExaminerEntity: one Long employee id goes in,
 * and a list of Long ids comes out.
 */
package com.lorlalio.business.zdsmaterial.material.service;

import com.lorlalio.business.zdsmaterial.material.bean.InvalidMatExaminerEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface IInvalidMatExaminerService extends IBaseService<InvalidMatExaminerEntity> {

    List<Long> getLastCategoryIdsByEmpId(Long empId);
}
