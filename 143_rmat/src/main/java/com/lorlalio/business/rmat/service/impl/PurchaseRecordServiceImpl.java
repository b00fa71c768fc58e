/*
 * Builds a PurchaseRecordVO from a change id. It finds the PurchaseRecordEntity whose changeId
 * matches, reloads that row by its primary key and copies it into a VO with BeanMapper. It then
 * attaches the record's detail rows, except those with changeType "3", read through the injected
 * IPurchaseRecordDetailService. The head row is read through the inherited BaseServiceImpl
 * methods.
 */
package com.lorlalio.business.rmat.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.rmat.bean.PurchaseRecordDetailEntity;
import com.lorlalio.business.rmat.bean.PurchaseRecordEntity;
import com.lorlalio.business.rmat.mapper.PurchaseRecordMapper;
import com.lorlalio.business.rmat.service.IPurchaseRecordDetailService;
import com.lorlalio.business.rmat.service.IPurchaseRecordService;
import com.lorlalio.business.rmat.vo.PurchaseRecordDetailVO;
import com.lorlalio.business.rmat.vo.PurchaseRecordVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 报调差变更合同 服务实现类
 *
 */
@Service("PurchaseRecordService")
public class PurchaseRecordServiceImpl extends BaseServiceImpl<PurchaseRecordMapper, PurchaseRecordEntity> implements IPurchaseRecordService {

	@Autowired
	private IPurchaseRecordDetailService purchaseRecordDetailService;

	@Override
	public PurchaseRecordVO queryDetail(Long id) {
		LambdaQueryWrapper<PurchaseRecordEntity> lambda = Wrappers.lambdaQuery();
		// The argument is compared with changeId, not the record's primary key, so callers pass
		// the id of the change.
		lambda.eq(PurchaseRecordEntity::getChangeId,id);
		PurchaseRecordEntity entity = super.getOne(lambda);
		// No match, or a match without an id, yields an empty PurchaseRecordVO instead of null, so
		// the detail query below always has a non-null record id.
		if(null == entity || null == entity.getId()) return new PurchaseRecordVO();

		PurchaseRecordEntity aggVO = super.selectById(entity.getId());
		PurchaseRecordVO purchaseRecordVo = BeanMapper.map(aggVO, PurchaseRecordVO.class);
		// 子表数据
		List<PurchaseRecordDetailEntity> details = null;
		LambdaQueryWrapper<PurchaseRecordDetailEntity> lambdas = Wrappers.lambdaQuery();
		lambdas.eq(PurchaseRecordDetailEntity::getRecordId, purchaseRecordVo.getId());
		// Because this is a SQL inequality, rows whose change_type is NULL are dropped along with
		// those equal to "3", since a comparison against NULL is not true.
		lambdas.ne(PurchaseRecordDetailEntity::getChangeType,"3");
		details = purchaseRecordDetailService.list(lambdas);
		// With no matching details, setPurchasedetail is never called and the VO keeps its default
		// value for that field.
		if(CollectionUtils.isNotEmpty(details)){
			purchaseRecordVo.setPurchasedetail(BeanMapper.mapList(details, PurchaseRecordDetailVO.class));
		}
		return purchaseRecordVo;
	}
}
