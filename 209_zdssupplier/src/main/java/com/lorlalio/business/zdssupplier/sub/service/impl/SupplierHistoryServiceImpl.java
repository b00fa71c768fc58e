/*
 * Saves or updates a supplier history record. The incoming view object is mapped to an entity. A
 * record without an id first gets a code from the remote bill code service. The entity is then
 * persisted through the inherited save, and the saved entity is mapped back to a view object for
 * the caller.
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierHistoryEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.SupplierHistoryMapper;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierHistoryService;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierHistoryVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("supplierHistoryService")
public class SupplierHistoryServiceImpl extends BaseServiceImpl<SupplierHistoryMapper, SupplierHistoryEntity> implements ISupplierHistoryService {
    /**
     * Key sent, together with the current tenant id and the incoming VO, to build the bill code
     * request for new records.
     */
    private static final String BILL_CODE = "ZDS_SUB_SUPPLIER_HISTORY";
    @Autowired
    private IBillCodeApi billCodeApi;

    @Override
    public SupplierHistoryVO saveOrUpdate(SupplierHistoryVO saveOrUpdateVO) {
        SupplierHistoryEntity entity = BeanMapper.map(saveOrUpdateVO, SupplierHistoryEntity.class);
        // A null or zero id marks a new record, so only new records get a code; an update keeps
        // whatever code the incoming VO already carries.
        if (entity.getId() == null || entity.getId() == 0) {
            // code框架自动生成
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed response stops the save with a BusinessException, so a new record is never
            // written without a code.
            if (!billCode.isSuccess()){
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setCode(billCode.getData());
        }
        super.saveOrUpdate(entity, false);
        // Mapping from the saved entity rather than returning the input VO hands the generated
        // code back to the caller.
        SupplierHistoryVO vo = BeanMapper.map(entity, SupplierHistoryVO.class);
        return vo;
    }
}
