/*
 * Registers the Spring bean returnGoodsService over ReturnGoodsMapper and ReturnGoodsEntity, with
 * BaseServiceImpl's generic behaviour. Its two IReturnGoodsService overrides throw
 * UnsupportedOperationException before using their argument. One is a Long-id lookup returning
 * ReturnGoodsVO, and the other is removeByPickReturnIds, which takes a list named returnGoodsIds.
 */
package com.lorlalio.business.assist.store.service.impl;

import com.lorlalio.business.assist.store.bean.ReturnGoodsEntity;
import com.lorlalio.business.assist.store.mapper.ReturnGoodsMapper;
import com.lorlalio.business.assist.store.service.IReturnGoodsService;
import com.lorlalio.business.assist.store.vo.ReturnGoodsVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.util.List;
import org.springframework.stereotype.Service;

@Service("returnGoodsService")
public class ReturnGoodsServiceImpl extends BaseServiceImpl<ReturnGoodsMapper, ReturnGoodsEntity> implements IReturnGoodsService {

    @Override
    public ReturnGoodsVO queryByContractId(Long id) {
        throw new UnsupportedOperationException("IReturnGoodsService.queryByContractId");
    }

    @Override
    public void removeByPickReturnIds(List<Long> returnGoodsIds) {
        throw new UnsupportedOperationException("IReturnGoodsService.removeByPickReturnIds");
    }
}
