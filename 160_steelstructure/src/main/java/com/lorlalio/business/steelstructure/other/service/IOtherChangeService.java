/*
 * Declares the change service. Beyond generic entity operations, it saves or updates a change from
 * its view object, reads change history and change detail by id, and deletes a list of changes in
 * one call.
 */
package com.lorlalio.business.steelstructure.other.service;

import com.lorlalio.business.steelstructure.other.bean.OtherChangeEntity;
import com.lorlalio.business.steelstructure.other.history.OtherChangeHistoryVO;
import com.lorlalio.business.steelstructure.other.vo.OtherChangeVO;
import com.lorlalio.business.steelstructure.other.vo.OtherContractVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IOtherChangeService extends IBaseService<OtherChangeEntity> {

    OtherChangeVO saveOrUpdate(OtherChangeVO changeVO);

    OtherChangeHistoryVO queryChangeHistory(Long id);

    OtherContractVO queryDetailChange(Long id);

    void deleteChange(List<OtherChangeVO> changeList);
}
