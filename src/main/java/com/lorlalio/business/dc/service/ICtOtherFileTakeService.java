/*
 * Service contract for CtOtherFileTakeEntity records that adds a VO-based save-or-update and a
 * batch delete to the inherited IBaseService operations.
 */
package com.lorlalio.business.dc.service;

import com.lorlalio.business.dc.bean.CtOtherFileTakeEntity;
import com.lorlalio.business.dc.vo.CtOtherFileTakeVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ICtOtherFileTakeService extends IBaseService<CtOtherFileTakeEntity> {


    CtOtherFileTakeVO saveOrUpdate(CtOtherFileTakeVO vo);

    public void delete(List<CtOtherFileTakeVO> ids);
}
