/*
 * Declares the coordination settings service: saving a CoordinationSetVO, plus two Boolean checks,
 * supply and mandatory, for a subject id.
 */
package com.lorlalio.business.rmat.service;

import com.lorlalio.business.rmat.bean.CoordinationSetEntity;
import com.lorlalio.business.rmat.vo.CoordinationSetVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 周转材料协调设置 服务类
 * </p>
 *
 */
public interface ICoordinationSetService extends IBaseService<CoordinationSetEntity> {

    CoordinationSetVO saveOrUpdate(CoordinationSetVO coordinationSetVO);

    Boolean querySupplyByOrgId(Long subjectId);

    Boolean queryMandatoryByOrgId(Long subjectId);
}
