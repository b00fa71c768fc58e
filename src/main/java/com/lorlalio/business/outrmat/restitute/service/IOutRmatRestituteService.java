/*
 * Service type for restitute headers, offering only IBaseService's generic operations on
 * OutRmatRestituteEntity.
 */
package com.lorlalio.business.outrmat.restitute.service;

import com.lorlalio.business.outrmat.restitute.bean.OutRmatRestituteEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOutRmatRestituteService extends IBaseService<OutRmatRestituteEntity> {

}
