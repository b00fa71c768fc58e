/*
 * Data service for files attached to invoice bills. Beyond the inherited BaseServiceImpl
 * operations, it loads the files of several parent bills in one query.
 */
package com.lorlalio.business.zdsmaterial.material.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsmaterial.material.bean.MatInvoiceFileEntity;
import com.lorlalio.business.zdsmaterial.material.mapper.MatInvoiceFileMapper;
import com.lorlalio.business.zdsmaterial.material.service.IMatInvoiceFileService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("matInvoiceFileService")
public class MatInvoiceFileServiceImpl extends BaseServiceImpl<MatInvoiceFileMapper, MatInvoiceFileEntity> implements IMatInvoiceFileService {

    /**
     * Returns only rows not flagged as deleted whose main_id is one of the given parent ids. Rows
     * come back as one flat list, not grouped by parent.
     */
    @Override
    public List<MatInvoiceFileEntity> getAllByPids(List<Long> ids) {
        QueryWrapper<MatInvoiceFileEntity> query = new QueryWrapper<>();
        query.eq("dr", BaseVO.DR_UNDELETE);
        query.in("main_id", ids);
        return super.list(query);
    }

}
