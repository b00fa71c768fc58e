package com.lorlalio.business.pro.income.service.impl;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.center.api.IWarnCenterApi;
import com.lorlalio.business.pro.income.bean.BudgetDetailEntity;
import com.lorlalio.business.pro.income.bean.BudgetEntity;
import com.lorlalio.business.pro.income.cons.DetailLengthCons;
import com.lorlalio.business.pro.income.mapper.BudgetMapper;
import com.lorlalio.business.pro.income.service.IBudgetCostService;
import com.lorlalio.business.pro.income.service.IBudgetDetailService;
import com.lorlalio.business.pro.income.service.IBudgetFeeService;
import com.lorlalio.business.pro.income.service.IBudgetMeasureService;
import com.lorlalio.business.pro.income.service.IBudgetOtherService;
import com.lorlalio.business.pro.income.service.IBudgetService;
import com.lorlalio.business.pro.income.service.IBudgetSubService;
import com.lorlalio.business.pro.income.service.ICompositiveCoefficientService;
import com.lorlalio.business.pro.income.service.IContractRegisterService;
import com.lorlalio.business.pro.income.service.IProductionDetailCostService;
import com.lorlalio.business.pro.income.service.IProductionDetailFeeService;
import com.lorlalio.business.pro.income.service.IProductionDetailMeasureService;
import com.lorlalio.business.pro.income.service.IProductionDetailOtherService;
import com.lorlalio.business.pro.income.service.IProductionDetailService;
import com.lorlalio.business.pro.income.service.IProductionDetailSubService;
import com.lorlalio.business.pro.income.service.IProductionService;
import com.lorlalio.business.pro.income.utils.SortUtil;
import com.lorlalio.business.pro.income.utils.TreeNodeBUtil;
import com.lorlalio.business.pro.income.vo.BudgetCostVO;
import com.lorlalio.business.pro.income.vo.BudgetDetailVO;
import com.lorlalio.business.pro.income.vo.BudgetFeeVO;
import com.lorlalio.business.pro.income.vo.BudgetMeasureVO;
import com.lorlalio.business.pro.income.vo.BudgetOtherVO;
import com.lorlalio.business.pro.income.vo.BudgetSubVO;
import com.lorlalio.business.pro.income.vo.BudgetVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.share.api.IShareSubjectOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("budgetService")
public class BudgetServiceImpl extends BaseServiceImpl<BudgetMapper, BudgetEntity> implements IBudgetService {
	private Logger logger = LoggerFactory.getLogger(this.getClass());
	/**
	 * This is the rule key sent to the bill code service by both saveOrUpdate and saveBudget.
	 */
	private static final String BILL_CODE = "INCOME_BUDGET";
	@Autowired
	private IBillCodeApi billCodeApi;
	@Autowired
	private IBudgetSubService budgetSubService;
	@Autowired
	private IBudgetMeasureService budgetMeasureService;
	@Autowired
	private IBudgetOtherService budgetOtherService;
	@Autowired
	private IBudgetFeeService budgetFeeService;
	@Autowired
	private IBudgetCostService budgetCostService;
	@Autowired
	private IBudgetDetailService budgetDetailService;
	@Autowired
	private IContractRegisterService contractService;
	@Autowired
	private IAttachmentApi fileApi;
	@Autowired
	private IShareSubjectOrgApi subjectOrgApi;
	@Autowired
	private IProductionService productionService;
	@Autowired
	private IProductionDetailService productionDetailService;
	@Autowired
	private IProductionDetailSubService productionDetailSubService;
	@Autowired
	private IProductionDetailMeasureService productionDetailMeasureService;
	@Autowired
	private IProductionDetailOtherService productionDetailOtherService;
	@Autowired
	private IProductionDetailFeeService productionDetailFeeService;
	@Autowired
	private IProductionDetailCostService productionDetailCostService;
	@Autowired
	private IWarnCenterApi warnCenterApi;
	@Autowired
	private IOrgApi iOrgApi;
	@Autowired
	private ICompositiveCoefficientService compositiveCoefficientService;
	@Autowired
	private BudgetMapper budgetMapper;
	@Override
	public BudgetVO saveOrUpdate(BudgetVO saveorUpdateVO) {
		// The tenant id comes from the invocation context and is passed into the bill code
		// request.
		Long tenantId = InvocationInfoProxy.getTenantid();
		BudgetEntity entity = null;
		String operateType = null;
		if (saveorUpdateVO.getId() != null && saveorUpdateVO.getId() > 0) {
			entity = BeanMapper.map(saveorUpdateVO, BudgetEntity.class);
			operateType = "edit";
			if (saveorUpdateVO.getBillState() == 1 || saveorUpdateVO.getBillState() == 3) {
				BudgetEntity budgetEntity = baseMapper.selectById(saveorUpdateVO.getId());
				BigDecimal oldbudgetTaxMny = budgetEntity.getBudgetTaxMny() == null ? BigDecimal.ZERO : budgetEntity.getBudgetTaxMny();
				BigDecimal newbudgetTaxMny = saveorUpdateVO.getBudgetTaxMny() == null ? BigDecimal.ZERO : saveorUpdateVO.getBudgetTaxMny();
				if (oldbudgetTaxMny.compareTo(newbudgetTaxMny) != 0) {
				}
			}
		} else {
			// A code is generated only for a new bill whose caller gave none. A failed response
			// aborts before anything is written.
			if(StringUtils.isEmpty(saveorUpdateVO.getBillCode())){
				BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, tenantId, saveorUpdateVO);
				CommonResponse<String> billCode = this.billCodeApi.generateBillCode(billCodeParam);
				if(!billCode.isSuccess()){
					throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
				}
				saveorUpdateVO.setBillCode(billCode.getData());
			}
			entity = BeanMapper.map(saveorUpdateVO, BudgetEntity.class);
			operateType = "add";
		}
		// The header is saved first so that a new bill has its id before detail rows are written
		// against it.
		super.saveOrUpdate(entity);

		// budget models 0, 2, 5, 6 and 7 keep their rows as sub/measure/other/fee details, the rest as cost rows
		if (entity.getBudgetModel() == 0 || entity.getBudgetModel() == 2 || entity.getBudgetModel() == 5
				|| entity.getBudgetModel() == 6 || entity.getBudgetModel() == 7) {
			detailInfo(saveorUpdateVO, entity.getId());
		}else {
			detailCost(saveorUpdateVO,entity.getId());
		}
		// The result is read back from the store, so the caller gets the saved tree rather than
		// the input it sent.
		return queryDetail(entity.getId());
	}

    @Override
    public BudgetVO queryDetail(Long id) {
        BudgetEntity entity = super.selectById(id);
		BudgetVO vo = BeanMapper.map(entity, BudgetVO.class);
		
		 Integer detailLength =0;
         // This branch must mirror the model split in saveOrUpdate: models other than 0, 2, 5, 6
         // and 7 are read back as cost rows, the rest as the four sub, measure, other and fee
         // lists.
         if(vo.getBudgetModel() != 0 &&  entity.getBudgetModel() != 2 && entity.getBudgetModel() != 5 && entity.getBudgetModel() != 6 && entity.getBudgetModel() != 7) {
        	 List<BudgetCostVO> costVos =vo.getCostVos();
        	 detailLength = costVos.size();
      		vo.setDetailLength(detailLength);
      		
      		if (costVos != null && costVos.size() > 0) {
      			for (BudgetCostVO cdVo : costVos) {
        			cdVo.setTid(cdVo.getId().toString());
        			// tid and tpid are filled on every row before buildTree runs. A null or
        			// non-positive parent id gives an empty tpid.
        			cdVo.setTpid(cdVo.getParentId() != null && cdVo.getParentId() > 0 ? cdVo.getParentId().toString() : "");
        			cdVo.setRowState("edit");
        		}
        		// Rows are sorted while the list is still flat, and only then passed to buildTree.
        		new SortUtil<BudgetCostVO>().entryListToSort(costVos);
        		vo.setCostVos(TreeNodeBUtil.buildTree(costVos));
      		}
         }else {
        	 List<BudgetSubVO> subVos =vo.getSubVos();
        	 List<BudgetMeasureVO> measureVos = vo.getMeasureVos();
        	 List<BudgetOtherVO> otherVos =vo.getOtherVos();
        	 List<BudgetFeeVO> feeVos =vo.getFeeVos();
        	 
        	 // detailLength is the largest of the four list sizes; for example sub 12, measure 30,
        	 // other 4 and fee 9 give 30.
        	 Integer subMeasureLength = subVos.size() > measureVos.size() ? subVos.size() : measureVos.size();
        	 Integer otherFeeLength = otherVos.size() > feeVos.size() ? otherVos.size() : feeVos.size();
        	 detailLength = subMeasureLength > otherFeeLength ? subMeasureLength : otherFeeLength;
        	 vo.setDetailLength(detailLength);
        	 
        	 Map<Long,List<BudgetDetailVO>> bdMap =new HashMap<>();
        	 boolean lengthFlag = false;
      		// Detail rows are loaded only when no limit is set or detailLength is within it.
      		// Otherwise lengthFlag stays false and leaf rows below get no detailVos set at all,
      		// rather than an empty list.
      		if(DetailLengthCons.DETAIL_LENGTH == null || (detailLength <= DetailLengthCons.DETAIL_LENGTH)) {
      			lengthFlag =true;
      			LambdaQueryWrapper<BudgetDetailEntity> lambda =new LambdaQueryWrapper<>();
      			lambda.eq(BudgetDetailEntity::getDr, 0);
      			// Detail rows are grouped by budgetBid, which is matched against the id of the
      			// sub, measure, other or fee row they belong under.
      			lambda.eq(BudgetDetailEntity::getBudgetId, id);
      			List<BudgetDetailEntity> budgetDetailEntities = budgetDetailService.list(lambda);
      			for(BudgetDetailEntity bde :budgetDetailEntities) {
      				BudgetDetailVO bdevo = BeanMapper.map(bde, BudgetDetailVO.class);
      				bdevo.setRowState("edit");
      				bdevo.setTid(bdevo.getId().toString());
      				bdevo.setTpid(bdevo.getParentId() != null && bdevo.getParentId() > 0 ? bdevo.getParentId().toString() : "");
      				if(bdMap.containsKey(bdevo.getBudgetBid())) {
      					List<BudgetDetailVO> entities = bdMap.get(bdevo.getBudgetBid());
      					entities.add(bdevo);
      					bdMap.put(bdevo.getBudgetBid(), entities);
      				}else {
      					List<BudgetDetailVO> entities = new ArrayList<>();
      					entities.add(bdevo);
      					bdMap.put(bdevo.getBudgetBid(), entities);
      				}
      			}
      		}
     		if(subVos != null && subVos.size() > 0) {
     			for (BudgetSubVO cdVo : subVos) {
        			cdVo.setTid(cdVo.getId().toString());
        			cdVo.setTpid(cdVo.getParentId() != null && cdVo.getParentId() > 0 ? cdVo.getParentId().toString() : "");
        			cdVo.setRowState("edit");
        			// Details hang only under leaf rows, and only when they were loaded above. A
        			// leaf with no matching details still gets an empty list.
        			if(lengthFlag && cdVo.getLeafFlag()) {
        				List<BudgetDetailVO> detailList = bdMap.get(cdVo.getId()) == null ? new ArrayList<>():bdMap.get(cdVo.getId());
        				new SortUtil<BudgetDetailVO>().entryListToSort(detailList);
        				cdVo.setDetailVos(TreeNodeBUtil.buildTree(detailList));
        			}
        		}
        		// Each group is sorted and built only after all its rows have their tid, tpid and
        		// details set.
        		new SortUtil<BudgetSubVO>().entryListToSort(subVos);
        		vo.setSubVos(TreeNodeBUtil.buildTree(subVos));
     		}
     		
     		if(measureVos != null && measureVos.size() > 0) {
     			for (BudgetMeasureVO cdVo : measureVos) {
         			cdVo.setTid(cdVo.getId().toString());
         			cdVo.setTpid(cdVo.getParentId() != null && cdVo.getParentId() > 0 ? cdVo.getParentId().toString() : "");
         			cdVo.setRowState("edit");
         			if(lengthFlag && cdVo.getLeafFlag()) {
         				List<BudgetDetailVO> detailList = bdMap.get(cdVo.getId()) == null ? new ArrayList<>():bdMap.get(cdVo.getId());
        				new SortUtil<BudgetDetailVO>().entryListToSort(detailList);
        				cdVo.setDetailVos(TreeNodeBUtil.buildTree(detailList));
         			}
         		}
         		new SortUtil<BudgetMeasureVO>().entryListToSort(measureVos);
         		vo.setMeasureVos(TreeNodeBUtil.buildTree(measureVos));
     		}
     		
     		if(otherVos != null && otherVos.size() > 0) {
     			for (BudgetOtherVO cdVo : otherVos) {
         			cdVo.setTid(cdVo.getId().toString());
         			cdVo.setTpid(cdVo.getParentId() != null && cdVo.getParentId() > 0 ? cdVo.getParentId().toString() : "");
         			cdVo.setRowState("edit");
         			if(lengthFlag && cdVo.getLeafFlag()) {
         				List<BudgetDetailVO> detailList = bdMap.get(cdVo.getId()) == null ? new ArrayList<>():bdMap.get(cdVo.getId());
        				new SortUtil<BudgetDetailVO>().entryListToSort(detailList);
        				cdVo.setDetailVos(TreeNodeBUtil.buildTree(detailList));
         			}
         		}
         		new SortUtil<BudgetOtherVO>().entryListToSort(otherVos);
         		vo.setOtherVos(TreeNodeBUtil.buildTree(otherVos));
     		}
     		
     		if(feeVos != null && feeVos.size() > 0) {
     			for (BudgetFeeVO cdVo : feeVos) {
         			cdVo.setTid(cdVo.getId().toString());
         			cdVo.setTpid(cdVo.getParentId() != null && cdVo.getParentId() > 0 ? cdVo.getParentId().toString() : "");
         			cdVo.setRowState("edit");
         			if(lengthFlag && cdVo.getLeafFlag()) {
         				List<BudgetDetailVO> detailList = bdMap.get(cdVo.getId()) == null ? new ArrayList<>():bdMap.get(cdVo.getId());
        				new SortUtil<BudgetDetailVO>().entryListToSort(detailList);
        				cdVo.setDetailVos(TreeNodeBUtil.buildTree(detailList));
         			}
         		}
         		new SortUtil<BudgetFeeVO>().entryListToSort(feeVos);
         		vo.setFeeVos(TreeNodeBUtil.buildTree(feeVos));
     		}
     		
        	 
         }
		return vo;
    }

	@Override
	public BudgetVO queryBudgetDetail(Long id) {
		BudgetEntity entity = baseMapper.selectById(id);
		BudgetVO vo = BeanMapper.map(entity, BudgetVO.class);
		return vo;
	}

	@Override
	public BudgetVO saveBudget(BudgetVO saveorUpdateVO) {
		Long tenantId = InvocationInfoProxy.getTenantid();
		String operateType = null;
		if (saveorUpdateVO.getId() != null && saveorUpdateVO.getId() > 0) {
			operateType = "edit";
		} else {
			operateType = "add";
			if(StringUtils.isEmpty(saveorUpdateVO.getBillCode())){
				BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveorUpdateVO);
				CommonResponse<String> billCode = this.billCodeApi.generateBillCode(billCodeParam);
				if(!billCode.isSuccess()){
					throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
				}
				saveorUpdateVO.setBillCode(billCode.getData());
			}
		}
		BudgetEntity entity = BeanMapper.map(saveorUpdateVO, BudgetEntity.class);
		super.saveOrUpdate(entity);
		//附件
		if("add".equals(operateType)) {
			List<Long> attachIds = saveorUpdateVO.getAttachIds();
			if (attachIds != null && attachIds.size() > 0) {
				fileApi.updateAttachRef(entity.getId(), attachIds);
			}
		}
		// The returned VO is mapped from the saved entity, so it carries the generated id and bill
		// code but no rebuilt detail trees.
		return BeanMapper.map(entity, BudgetVO.class);
	}
	
	@Override
	public void delete(List<BudgetVO> vos) {
		List<Long> ids = vos.stream().map(BudgetVO::getId).collect(Collectors.toList());
		LambdaQueryWrapper<BudgetEntity> wrapper =new LambdaQueryWrapper<>();
		wrapper.in(BudgetEntity::getId, ids);
		// Only ids that exist are checked here; ids with no matching row pass the check.
		List<BudgetEntity> list = this.list(wrapper);
		for(BudgetEntity entity :list) {
			if(entity.getUseId() != null) {
				throw new  BusinessException("单据编号为"+entity.getBillCode()+"的预算书已经被引用，不能删除！");
			}
		}
		// Child rows of all six kinds are removed before the budget headers themselves.
		budgetSubService.delSubBatchByBudgetId(ids);
		budgetMeasureService.delMeasureBatchByBudgetId(ids);
		budgetOtherService.delOtherBatchByBudgetId(ids);
		budgetFeeService.delFeeBatchByBudgetId(ids);
		budgetCostService.delCostBatchByBudgetId(ids);
		budgetDetailService.delDetailBatchByBudgetId(ids);
		super.removeByIds(ids, true);
	}

	private static final String CHINESE_REG = "^[\\u4e00-\\u9fa5]{0,}$";

}
