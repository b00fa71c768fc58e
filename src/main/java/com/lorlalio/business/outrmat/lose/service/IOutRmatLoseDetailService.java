/*
 * Service type for loss-bill rows, offering only IBaseService's generic operations on
 * OutRmatLoseDetailEntity.
 */
package com.lorlalio.business.outrmat.lose.service;

import com.lorlalio.business.outrmat.lose.bean.OutRmatLoseDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOutRmatLoseDetailService extends IBaseService<OutRmatLoseDetailEntity> {

}
