/*
 * Declares the data-access contract for NonConformityEntity by extending IBaseService with no
 * extra methods.
 */
package com.lorlalio.business.quatity.dao;

import com.lorlalio.business.quatity.entity.NonConformityEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface NonConformityDao extends IBaseService<NonConformityEntity> {

}
