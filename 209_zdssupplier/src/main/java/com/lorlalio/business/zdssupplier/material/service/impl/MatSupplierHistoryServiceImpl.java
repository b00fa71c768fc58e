/*
 * Saves supplier history records and gives each new one a generated code before it is stored. The
 * incoming VO is copied to an entity, and a code is requested only when the id is unset. The
 * inherited saveOrUpdate then stores the entity, and a fresh VO built from that entity is
 * returned.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierHistoryEntity;
import com.lorlalio.business.zdssupplier.material.mapper.MatSupplierHistoryMapper;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierHistoryService;
import com.lorlalio.business.zdssupplier.material.vo.MatSupplierHistoryVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("matSupplierHistoryService")
public class MatSupplierHistoryServiceImpl extends BaseServiceImpl<MatSupplierHistoryMapper, MatSupplierHistoryEntity> implements IMatSupplierHistoryService {

	private static final String BILL_CODE = "ZDS_MAT_SUPPLIER_HISTORY";

	@Autowired
	private IBillCodeApi billCodeApi;

	@Override
	public MatSupplierHistoryVO saveOrUpdate(MatSupplierHistoryVO saveOrUpdateVO) {
		MatSupplierHistoryEntity entity = BeanMapper.map(saveOrUpdateVO, MatSupplierHistoryEntity.class);
		// A null id and an id of 0 both mean a new record. With id 0 a generated code replaces any
		// code; with id 15 the entity keeps the code mapped from the VO.
		if(entity.getId() == null || entity.getId() == 0){
			// 如果是新增，手动处理字段编码
			BillCodeParam param = BillCodeParam.build(BILL_CODE
					, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
			CommonResponse<String> billCode = billCodeApi.generateBillCode(param);
			// Throwing here stops the save, so no new record is stored without a code.
			if(!billCode.isSuccess()){
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
			entity.setCode(billCode.getData());
		}
		super.saveOrUpdate(entity, false);
		// The VO is built from the entity after saving, so the result carries the generated code.
		MatSupplierHistoryVO vo = BeanMapper.map(entity, MatSupplierHistoryVO.class);
		return vo;
	}
}
