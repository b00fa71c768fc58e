/*
 * Service type for restitute-other rows, offering only IBaseService's generic operations on
 * OutRmatRestituteOtherEntity.
 */
package com.lorlalio.business.outrmat.restitute.service;

import com.lorlalio.business.outrmat.restitute.bean.OutRmatRestituteOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOutRmatRestituteOtherService extends IBaseService<OutRmatRestituteOtherEntity> {

}
