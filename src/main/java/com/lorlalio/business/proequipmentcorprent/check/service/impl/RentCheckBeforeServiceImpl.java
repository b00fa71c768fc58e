/*
 * Serves check bills through the inherited BaseServiceImpl methods and answers two detail lookups
 * from a second mapper. Both lookups forward the same arguments to
 * RentCheckBeforeDetailMapper.queryCodeDetailList, so for any contract id and factory code they
 * return the same list.
 */
package com.lorlalio.business.proequipmentcorprent.check.service.impl;

import com.lorlalio.business.proequipmentcorprent.check.bean.RentCheckBeforeEntity;
import com.lorlalio.business.proequipmentcorprent.check.mapper.RentCheckBeforeDetailMapper;
import com.lorlalio.business.proequipmentcorprent.check.mapper.RentCheckBeforeMapper;
import com.lorlalio.business.proequipmentcorprent.check.service.IRentCheckBeforeService;
import com.lorlalio.business.proequipmentcorprent.check.vo.RentCheckBeforeDetailVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Checks of equipment before it enters: a factory code is checked once a contract.
 */
@Service("rentCheckBeforeService")
public class RentCheckBeforeServiceImpl extends BaseServiceImpl<RentCheckBeforeMapper, RentCheckBeforeEntity> implements IRentCheckBeforeService {

    /**
     * A second mapper is needed because the inherited one is typed to the bill entity, not to its
     * detail rows.
     */
    @Autowired
    private RentCheckBeforeDetailMapper detailMapper;

    @Override
    public List<RentCheckBeforeDetailVO> queryBachCodeDetailList(Long contractId, String factoryCode) {
        // Passes the arguments through unchanged and returns the mapper's list as is.
        return detailMapper.queryCodeDetailList(contractId, factoryCode);
    }

    @Override
    public List<RentCheckBeforeDetailVO> queryCodeDetailList(Long contractId, String factoryCode) {
        return detailMapper.queryCodeDetailList(contractId, factoryCode);
    }
}
