package com.lorlalio.business.zdssupplier.material.service;

import com.lorlalio.business.zdssupplier.material.bean.MatLinkerAccessEntity;
import com.lorlalio.business.zdssupplier.material.vo.MatLinkerAccessVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * Service contract for MatLinkerAccessEntity records, built on the shared IBaseService template.
 */
public interface IMatLinkerAccessService extends IBaseService<MatLinkerAccessEntity> {
    MatLinkerAccessVO saveOrUpdate(MatLinkerAccessVO matLinkerAccess);

    public Long saveSyncBill(HttpServletRequest request);

    public Boolean validateUnique(MatLinkerAccessEntity entity, Long id);

    /**
     * List overload of the single-entity check; which one runs depends on the argument type.
     */
    public Boolean validateUnique(List<MatLinkerAccessEntity> entity);

    MatLinkerAccessVO syncDetailBill(Long sourceId);
}
