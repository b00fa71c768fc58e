/*
 * Saves and deletes subpackage change bills and keeps the linked subpackage's change state and
 * change id in step with them. saveChange refuses a bill while another open bill exists for the
 * same subpackage, saves it, and builds the reply VO from the saved entity plus the caller's
 * detail lists. On a first save it marks the subpackage "2" and points it at the bill. delete sets
 * each subpackage back to "3" or "1", depending on its record rows, and then removes the bills.
 */
package com.lorlalio.business.change.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.busniessplan.bean.SubpackageEntity;
import com.lorlalio.business.busniessplan.service.ISubpackageService;
import com.lorlalio.business.change.bean.ChangesubpackageEntity;
import com.lorlalio.business.change.controller.ChangesubpackageController;
import com.lorlalio.business.change.mapper.ChangesubpackageMapper;
import com.lorlalio.business.change.service.IChangesubpackageService;
import com.lorlalio.business.change.vo.ChangesubpackageVO;
import com.lorlalio.business.record.bean.RecordsubpackageEntity;
import com.lorlalio.business.record.service.IRecordsubpackageService;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("changesubpackageService")
public class ChangesubpackageServiceImpl extends BaseServiceImpl<ChangesubpackageMapper, ChangesubpackageEntity> implements IChangesubpackageService {
	@Autowired
	private ISubpackageService subpackageService;

	@Autowired
	private IRecordsubpackageService recordsubpackageService;

	@Autowired
	private ChangesubpackageController changesubpackageController;

	@Override
	public CommonResponse<ChangesubpackageVO> saveChange(ChangesubpackageVO saveOrUpdateVO) {
		// This must be checked before saveOrUpdate below writes the row, because it decides
		// whether the subpackage gets linked; it is true only when the incoming id matches a
		// stored bill.
		boolean exitBill = false;
		if(saveOrUpdateVO.getId() != null){
			ChangesubpackageEntity e = (ChangesubpackageEntity)this.getById(saveOrUpdateVO.getId());
			if(e != null){
				exitBill = true;
			}
		}
		ChangesubpackageEntity entity = BeanMapper.map(saveOrUpdateVO, ChangesubpackageEntity.class);
		// A bill counts as open when it has dr 0 and a bill_state other than 1 or 3; excluding the
		// bill's own id lets an existing bill be edited without matching itself.
		QueryWrapper<ChangesubpackageEntity> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("subpackage_id", saveOrUpdateVO.getSubpackageId());
		queryWrapper.eq("dr", 0);
		queryWrapper.notIn("bill_state", new Object[]{1,3});
		if(saveOrUpdateVO.getId() != null){
			queryWrapper.ne("id", saveOrUpdateVO.getId());
		}
		List<ChangesubpackageEntity> exit = this.list(queryWrapper);
		// Any open bill for the same subpackage, for example one in state 2 while a new bill is
		// being saved, aborts the call before anything is written.
		if(exit!=null && exit.size() > 0){
			throw new BusinessException("已存在未完成的变更单据，不能新增新的变更单据");
		}
		this.saveOrUpdate(entity, false);
		// The VO is mapped after the save, so it carries the stored id that is later written to
		// the subpackage as its change id.
		ChangesubpackageVO vo = BeanMapper.map(entity, ChangesubpackageVO.class);
		// The detail lists are copied from the request and are not read back from storage; the
		// supply details are reshaped into a tree by the controller's createTreeData.
		vo.setSubpackagepackagedetailEntities(saveOrUpdateVO.getSubpackagepackagedetailEntities());
		vo.setSubpackagesupplydetailEntities(changesubpackageController.createTreeData(saveOrUpdateVO.getSubpackagesupplydetailEntities()));
		vo.setRecordsubpackageList(saveOrUpdateVO.getRecordsubpackageList());

		// Only a first save links the subpackage, so editing an existing bill leaves the
		// subpackage's change state and change id as they were.
		if(!exitBill){
			SubpackageEntity subpackageEntity = subpackageService.selectById(vo.getSubpackageId());
			subpackageEntity.setChangeState("2");
			subpackageEntity.setChangeId(vo.getId());
			subpackageService.saveOrUpdate(subpackageEntity, false);
		}
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	@Override
	public CommonResponse<String> delete(List<ChangesubpackageVO> vos) {
		// Each bill is loaded to find its subpackage, and every subpackage is reset before any
		// bill is removed.
		for(ChangesubpackageVO vo:vos){
			ChangesubpackageEntity entity = this.getById(vo.getId());
			SubpackageEntity subpackageEntity = subpackageService.selectById(entity.getSubpackageId());
			QueryWrapper<RecordsubpackageEntity> queryWrapper = new QueryWrapper<>();
			queryWrapper.eq("dr", 0);
			queryWrapper.eq("subpackage_id", entity.getSubpackageId());
			List<RecordsubpackageEntity> records = recordsubpackageService.list(queryWrapper);
			// Live record rows (dr 0) for the subpackage give change state "3" and no rows give
			// "1"; the change id is cleared in both cases.
			if(records!=null && records.size() > 0){
				subpackageEntity.setChangeState("3");
			}else{
				subpackageEntity.setChangeState("1");
			}
			subpackageEntity.setChangeId(null);
			subpackageService.saveOrUpdate(subpackageEntity, false);
		}

		// All listed bills are removed in one call after the loop, with the true flag passed
		// through to BaseServiceImpl's removeByIds.
		removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);

		return CommonResponse.success("删除成功！");
	}
}
