/*
 * Data service for invoice OCR rows. Beyond the inherited BaseServiceImpl operations, it fetches
 * the OCR rows of several parent bills in one query.
 */
package com.lorlalio.business.zdsmaterial.material.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsmaterial.material.bean.MatInvoiceOcrEntity;
import com.lorlalio.business.zdsmaterial.material.mapper.MatInvoiceOcrMapper;
import com.lorlalio.business.zdsmaterial.material.service.IMatInvoiceOcrService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("matInvoiceOcrService")
public class MatInvoiceOcrServiceImpl extends BaseServiceImpl<MatInvoiceOcrMapper, MatInvoiceOcrEntity> implements IMatInvoiceOcrService {

    /**
     * Filters on the undeleted flag and a main_id in the given list. Callers must group the flat
     * result by main_id themselves.
     */
    @Override
    public List<MatInvoiceOcrEntity> getAllByPids(List<Long> ids) {
        QueryWrapper<MatInvoiceOcrEntity> query = new QueryWrapper<>();
        query.eq("dr", BaseVO.DR_UNDELETE);
        query.in("main_id", ids);
        return super.list(query);
    }
}
