/*
 * A Spring service, bean name priceContractCollectService, over the collected contract price rows.
 * It extends BaseServiceImpl, so list and the other CRUD helpers run through
 * PriceContractCollectMapper. Its lookup takes doc ids and selects every matching row with an IN
 * condition. It orders the rows by signing date and then creation time, both descending, and maps
 * each entity to a PriceContractCollectVO. No state is kept between calls.
 */
package com.lorlalio.business.prosub.pricelib.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.prosub.pricelib.bean.PriceContractCollectEntity;
import com.lorlalio.business.prosub.pricelib.mapper.PriceContractCollectMapper;
import com.lorlalio.business.prosub.pricelib.service.IPriceContractCollectService;
import com.lorlalio.business.prosub.pricelib.vo.PriceContractCollectVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 * 采购复价汇总库：各档案（清单）在合同中的价格
 */
@Service("priceContractCollectService")
public class PriceContractCollectServiceImpl extends BaseServiceImpl<PriceContractCollectMapper, PriceContractCollectEntity> implements IPriceContractCollectService {

    @Override
    public void savePriceContractToHistoryByTiming() {
        throw new UnsupportedOperationException("IPriceContractCollectService.savePriceContractToHistoryByTiming: nothing calls it");
    }

    /** The collected contract prices of the docs, newest contract first. */
    @Override
    public List<PriceContractCollectVO> getPriceContractByDocIds(List<Long> docIdList) {
        // A null or empty id list returns a new, mutable, empty list without querying, which also
        // avoids building an IN condition with no values.
        if (CollectionUtils.isEmpty(docIdList)) {
            return new ArrayList<>();
        }
        // For example, ids [7, 9] return the rows of both docs in one list, with later-signed
        // contracts first and, for equal sign_date, the newer create_time first; an id repeated in
        // the input does not repeat rows.
        return BeanMapper.mapList(list(new QueryWrapper<PriceContractCollectEntity>().in("doc_id", docIdList)
                .orderByDesc("sign_date", "create_time")), PriceContractCollectVO.class);
    }

    @Override
    public List<PriceContractCollectVO> getGuidePriceAreaByDocIds(List<Long> docIdList) {
        throw new UnsupportedOperationException("IPriceContractCollectService.getGuidePriceAreaByDocIds: nothing calls it");
    }
}
