/*
 * Spring service named outStoreDetailService that gets generic CRUD from BaseServiceImpl and
 * forwards queryRepeatList to the mapper unchanged, with no checks of its own.
 */
package com.lorlalio.business.proequipmentcorpout.outStore.service.impl;

import com.lorlalio.business.proequipmentcorpout.outStore.bean.OutStoreDetailEntity;
import com.lorlalio.business.proequipmentcorpout.outStore.mapper.OutStoreDetailMapper;
import com.lorlalio.business.proequipmentcorpout.outStore.service.IOutStoreDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("outStoreDetailService")
public class OutStoreDetailServiceImpl extends BaseServiceImpl<OutStoreDetailMapper, OutStoreDetailEntity> implements IOutStoreDetailService {
    /**
     * This field is set by Spring through field injection, and queryRepeatList relies on it being
     * set.
     */
    @Autowired
    private OutStoreDetailMapper outStoreDetailMapper;

    @Override
    public List<OutStoreDetailEntity> queryRepeatList(List<Long> storeEquipIds, Long id) {
        return outStoreDetailMapper.queryRepeatList(storeEquipIds, id);
    }
}
