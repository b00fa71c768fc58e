/*
 * Brings the stored invoice rows of one loan reimbursement into line with a given list. Each VO is
 * mapped to an entity and stamped with the reimbursement id, and all of them are upserted in one
 * batch. Rows of that reimbursement whose ids are not in the list are then removed.
 */
package com.lorlalio.business.finance.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.finance.bean.LoadInvoiceEntity;
import com.lorlalio.business.finance.mapper.LoadInvoiceMapper;
import com.lorlalio.business.finance.service.IloadInvoiceService;
import com.lorlalio.business.finance.vo.LoadInvoiceVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

/**
 * The invoices of a loan reimbursement: a save keeps the rows it is given and drops the others.
 */
@Service("loadInvoiceService")
public class LoadInvoiceServiceImpl extends BaseServiceImpl<LoadInvoiceMapper, LoadInvoiceEntity> implements IloadInvoiceService {

    @Override
    public CommonResponse<String> updateInvoiceUsedMnyBySave(List<LoadInvoiceVO> voList, Long loadReimburseId) {
        // A null list is treated as empty, which leads to the delete-all case below.
        List<LoadInvoiceEntity> entities = voList == null ? java.util.Collections.emptyList() : BeanMapper.mapList(voList, LoadInvoiceEntity.class);
        entities.forEach(entity -> entity.setLoadReimburseId(loadReimburseId));
        if (!entities.isEmpty()) {
            // The batch size equals the list size, so the whole list is written as one batch.
            saveOrUpdateBatch(entities, entities.size(), false);
        }
        // Without a reimbursement id nothing is removed, and the rows are saved with a null parent
        // id.
        if (loadReimburseId != null) {
            List<Long> ids = entities.stream().map(LoadInvoiceEntity::getId).collect(Collectors.toList());
            QueryWrapper<LoadInvoiceEntity> wrapper = new QueryWrapper<>();
            wrapper.eq("load_reimburse_id", loadReimburseId);
            // When the list is empty the id condition is dropped, so an empty or null list removes
            // every invoice of that reimbursement.
            wrapper.notIn(!ids.isEmpty(), "id", ids);
            remove(wrapper, false);
        }
        return CommonResponse.success();
    }
}
