package com.lorlalio.business.promaterial.sale.service.impl;

import com.lorlalio.business.promaterial.sale.bean.SaleEntity;
import com.lorlalio.business.promaterial.sale.mapper.SaleMapper;
import com.lorlalio.business.promaterial.sale.service.ISaleService;
import com.lorlalio.business.promaterial.sale.vo.SaleVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * The sales: the approval hook (bean "sale") reads a sale with its rows and stamps its approve
 * time. Saving and deleting a sale have no caller in the program (part 135 holds no sale
 * controller), so they are not written.
 */
@Service("saleService")
public class SaleServiceImpl extends BaseServiceImpl<SaleMapper, SaleEntity> implements ISaleService {

    @Override
    public CommonResponse<SaleVO> saveOrUpdate(SaleVO saleVO) {
        throw new UnsupportedOperationException("no sale controller in the program");
    }

    @Override
    public CommonResponse<String> del(List<SaleVO> saleVOList) {
        throw new UnsupportedOperationException("no sale controller in the program");
    }
}
