/*
 * Service contract for ReturnGoodsEntity. It adds a lookup that turns one Long id into a
 * ReturnGoodsVO, and a removal over a list of ids.
 */
package com.lorlalio.business.assist.store.service;

import com.lorlalio.business.assist.store.bean.ReturnGoodsEntity;
import com.lorlalio.business.assist.store.vo.ReturnGoodsVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IReturnGoodsService extends IBaseService<ReturnGoodsEntity> {

    ReturnGoodsVO queryByContractId(Long id);

    void removeByPickReturnIds(List<Long> returnGoodsIds);
}
