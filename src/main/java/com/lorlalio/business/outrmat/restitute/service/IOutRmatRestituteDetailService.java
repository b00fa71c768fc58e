/*
 * Service type for restitute rows, offering only IBaseService's generic operations on
 * OutRmatRestituteDetailEntity.
 */
package com.lorlalio.business.outrmat.restitute.service;

import com.lorlalio.business.outrmat.restitute.bean.OutRmatRestituteDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOutRmatRestituteDetailService extends IBaseService<OutRmatRestituteDetailEntity> {

}
