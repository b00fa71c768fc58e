/*
 * Service contract for PickReturnEntity. It adds a lookup that turns one Long id into a
 * PickReturnVO, and a removal over a list of ids.
 */
package com.lorlalio.business.assist.store.service;

import com.lorlalio.business.assist.store.bean.PickReturnEntity;
import com.lorlalio.business.assist.store.vo.PickReturnVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IPickReturnService extends IBaseService<PickReturnEntity> {

    PickReturnVO queryByContractId(Long id);

    void removeByPickReturnIds(List<Long> pickReturnIds);
}
