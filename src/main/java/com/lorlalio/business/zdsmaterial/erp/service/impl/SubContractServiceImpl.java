package com.lorlalio.business.zdsmaterial.erp.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.zdsmaterial.erp.bean.SubContractEntity;
import com.lorlalio.business.zdsmaterial.erp.mapper.SubContractMapper;
import com.lorlalio.business.zdsmaterial.erp.service.ISubContractService;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 * 分包合同: no part holds its implementation; the subcontract lists come from the base service.
 */
@Service("subContractService")
public class SubContractServiceImpl extends BaseServiceImpl<SubContractMapper, SubContractEntity> implements ISubContractService {

    /**
     * The undeleted subcontracts with one of the ERP's ids.
     */
    @Override
    public List<SubContractEntity> getAllBySourceIds(List<String> sourceIds) {
        if (CollectionUtils.isEmpty(sourceIds)) {
            return new ArrayList<>();
        }
        return super.list(new LambdaQueryWrapper<SubContractEntity>().in(SubContractEntity::getSourceContractId, sourceIds)
                .eq(SubContractEntity::getDr, BaseVO.DR_UNDELETE));
    }

    /**
     * The supplier as the subcontracts name it (its id, name and the ERP's id of it), for when the
     * supplier archive cannot be asked; null when no subcontract names it.
     */
    @Override
    public SupplierVO getSubSupInfoById(Long supplierId) {
        List<SubContractEntity> list = super.list(new LambdaQueryWrapper<SubContractEntity>().eq(SubContractEntity::getSupplierId, supplierId)
                .eq(SubContractEntity::getDr, BaseVO.DR_UNDELETE));
        if (list.isEmpty()) {
            return null;
        }
        SupplierVO supplier = new SupplierVO();
        supplier.setId(supplierId);
        supplier.setName(list.get(0).getSupplierName());
        supplier.setThirdSourceId(list.get(0).getSourceSupplierId());
        return supplier;
    }
}
