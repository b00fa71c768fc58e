/*
 * Builds the editable declaration rows for a tax bill. It reads every tax detail whose tax_id
 * equals the bill id and writes one TaxModifyEntity per detail in a single batch insert. Each new
 * row links back to its detail by id and idCard.
 */
package com.lorlalio.business.salary.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.salary.bean.TaxDetailEntity;
import com.lorlalio.business.salary.bean.TaxModifyEntity;
import com.lorlalio.business.salary.mapper.TaxModifyMapper;
import com.lorlalio.business.salary.service.ITaxDetailService;
import com.lorlalio.business.salary.service.ITaxModifyService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @ClassName: TaxModifyServiceImpl
 * @Description: 个税申报修改
 **/
@Service("taxModifyService")
public class TaxModifyServiceImpl extends BaseServiceImpl<TaxModifyMapper, TaxModifyEntity> implements ITaxModifyService {

    /**
     * The source of the detail rows; only its list call with a tax_id filter is used.
     */
    @Autowired
    private ITaxDetailService taxDetailService;

    @Override
    public void initTaxModify(Long taxBillId) {
        List<TaxModifyEntity> modifies = new ArrayList<>();
        // tax_id is the column behind TaxDetailEntity.taxId. For example, bill 7 with three
        // details yields three modify rows, each carrying taxBillId 7.
        for (TaxDetailEntity detail : taxDetailService.list(new QueryWrapper<TaxDetailEntity>().eq("tax_id", taxBillId))) {
            TaxModifyEntity modify = new TaxModifyEntity();
            modify.setTaxBillId(taxBillId);
            modify.setTaxDetailId(detail.getId());
            modify.setIdCard(detail.getIdCard());
            modifies.add(modify);
        }
        // A bill with no details skips saveBatch, so nothing is written and no empty batch is
        // sent.
        if (!modifies.isEmpty()) {
            saveBatch(modifies);
        }
    }
}
