/*
 * Declares the data-access contract for CompanyGoalsEntity records by extending IBaseService with
 * that entity type.
 */
package com.lorlalio.business.quatity.dao;

import com.lorlalio.business.quatity.entity.CompanyGoalsEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface CompanyGoalsDao extends IBaseService<CompanyGoalsEntity> {

}
