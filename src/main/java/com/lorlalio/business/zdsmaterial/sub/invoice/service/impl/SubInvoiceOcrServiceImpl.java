/*
 * Spring service for SubInvoiceOcrEntity rows whose one custom method loads the undeleted rows for
 * a set of parent ids in one query, built the same way as the invoice file lookup.
 */
package com.lorlalio.business.zdsmaterial.sub.invoice.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsmaterial.sub.invoice.bean.SubInvoiceOcrEntity;
import com.lorlalio.business.zdsmaterial.sub.invoice.mapper.SubInvoiceOcrMapper;
import com.lorlalio.business.zdsmaterial.sub.invoice.service.ISubInvoiceOcrService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("subInvoiceOcrService")
public class SubInvoiceOcrServiceImpl extends BaseServiceImpl<SubInvoiceOcrMapper, SubInvoiceOcrEntity> implements ISubInvoiceOcrService {
    @Override
    public List<SubInvoiceOcrEntity> getAllByPids(List<Long> ids) {
        QueryWrapper<SubInvoiceOcrEntity> query = new QueryWrapper<>();
        // The dr filter keeps only rows not marked as deleted.
        query.eq("dr", BaseVO.DR_UNDELETE);
        // ids are compared against main_id, so a caller passes parent record ids, not ids of these
        // rows.
        query.in("main_id", ids);
        return super.list(query);
    }
}
