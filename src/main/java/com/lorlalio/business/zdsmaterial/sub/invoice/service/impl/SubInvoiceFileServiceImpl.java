/*
 * Spring service for SubInvoiceFileEntity rows whose one custom method loads the undeleted file
 * rows belonging to a set of parent records in a single query; all other operations come from
 * BaseServiceImpl.
 */
package com.lorlalio.business.zdsmaterial.sub.invoice.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsmaterial.sub.invoice.bean.SubInvoiceFileEntity;
import com.lorlalio.business.zdsmaterial.sub.invoice.mapper.SubInvoiceFileMapper;
import com.lorlalio.business.zdsmaterial.sub.invoice.service.ISubInvoiceFileService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("subInvoiceFileService")
public class SubInvoiceFileServiceImpl extends BaseServiceImpl<SubInvoiceFileMapper, SubInvoiceFileEntity> implements ISubInvoiceFileService {
    @Override
    public List<SubInvoiceFileEntity> getAllByPids(List<Long> ids) {
        QueryWrapper<SubInvoiceFileEntity> query = new QueryWrapper<>();
        // Rows whose dr flag marks them as deleted are left out.
        query.eq("dr", BaseVO.DR_UNDELETE);
        // Matches on main_id, so ids are parent record ids, and one query covers all of them
        // instead of one query per parent.
        query.in("main_id", ids);
        return super.list(query);
    }
}
