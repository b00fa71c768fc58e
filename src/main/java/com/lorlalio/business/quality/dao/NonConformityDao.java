/*
 * Binds IBaseService to NonConformityEntity and adds no methods.
 */
package com.lorlalio.business.quality.dao;

import com.lorlalio.business.quality.entity.NonConformityEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface NonConformityDao extends IBaseService<NonConformityEntity> {
}
