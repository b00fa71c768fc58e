/*
 * Declares the operations on LinkerAccessEntity records that go beyond IBaseService. One save
 * takes and returns a LinkerAccessVO, and another reads a raw HttpServletRequest and yields a
 * Long. Uniqueness can be checked for one entity against an id or for a whole list, and
 * syncDetailBill turns an id into a LinkerAccessVO.
 */
package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.LinkerAccessEntity;
import com.lorlalio.business.zdssupplier.sub.vo.LinkerAccessVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

public interface ILinkerAccessService extends IBaseService<LinkerAccessEntity> {

    public LinkerAccessVO saveOrUpdate(LinkerAccessVO linkerAccess);

    public Long saveSyncBill(HttpServletRequest httpRequest);


    Boolean validateUnique(LinkerAccessEntity entity, Long id);

    Boolean validateUnique(List<LinkerAccessEntity> entity);

    LinkerAccessVO syncDetailBill(Long id);
}
