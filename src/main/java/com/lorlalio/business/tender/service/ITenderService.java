/*
 * Service contract for TenderEntity that adds a TenderVO save-or-update and a recovery delete over
 * a TenderVO list.
 */
package com.lorlalio.business.tender.service;

import com.lorlalio.business.test.bean.TenderEntity;
import com.lorlalio.business.tender.vo.TenderVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ITenderService extends IBaseService<TenderEntity>{

    TenderVO saveOrUpdate(TenderVO tenderVO);

    Boolean recoveryDeleteList(List<TenderVO> tenderList);
}
