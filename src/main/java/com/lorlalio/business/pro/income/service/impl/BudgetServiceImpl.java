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
import com.lorlalio.foundation.share.utils.TreeNodeBUtil;
import com.lorlalio.business.pro.income.vo.BudgetCostVO;
import com.lorlalio.business.pro.income.vo.BudgetDetailVO;
import com.lorlalio.business.pro.income.vo.BudgetFeeVO;
import com.lorlalio.business.pro.income.vo.BudgetMeasureVO;
import com.lorlalio.business.pro.income.vo.BudgetOtherVO;
import com.lorlalio.business.pro.income.vo.BudgetSubVO;
import com.lorlalio.business.pro.income.vo.BudgetVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.business.cost.api.IShareSubjectOrgApi;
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
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.lorlalio.business.pro.income.bean.BudgetCostEntity;
import com.lorlalio.business.pro.income.utils.DetailIndexExcelReader;
import com.lorlalio.business.finance.util.MathUtil;
import com.lorlalio.business.pro.income.utils.UpSumUtil;
import com.lorlalio.business.pro.income.vo.ImportErrorVo;
import com.lorlalio.business.pub.tax.TaxCalculateUtil;
import com.lorlalio.framework.core.util.FileUtils;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.lorlalio.business.pro.income.bean.BudgetFeeEntity;
import com.lorlalio.business.pro.income.bean.BudgetMeasureEntity;
import com.lorlalio.business.pro.income.bean.BudgetOtherEntity;
import com.lorlalio.business.pro.income.bean.BudgetSubEntity;
import com.lorlalio.business.pro.income.vo.ImportVo;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.io.Serializable;
import com.lorlalio.business.pro.income.enums.ExcelDetailTypeEnum;
import com.lorlalio.business.pro.income.utils.SubjectEnum;
import com.lorlalio.business.cost.vo.SubjectOrgVO;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import java.util.regex.Pattern;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.lorlalio.business.pro.income.bean.CompositiveCoefficientEntity;
import com.lorlalio.business.pro.income.utils.SX2JExcelImportHandlerUtil;
import java.util.HashSet;
import java.util.Set;
import com.lorlalio.business.pro.income.bean.ProductionDetailCostEntity;
import com.lorlalio.business.pro.income.bean.ProductionDetailEntity;
import com.lorlalio.business.pro.income.bean.ProductionDetailFeeEntity;
import com.lorlalio.business.pro.income.bean.ProductionDetailMeasureEntity;
import com.lorlalio.business.pro.income.bean.ProductionDetailOtherEntity;
import com.lorlalio.business.pro.income.bean.ProductionDetailSubEntity;
import com.lorlalio.business.pro.income.bean.ProductionEntity;
import com.lorlalio.business.pro.income.vo.BudgetReportVO;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.business.center.vo.EarlyWarnTransVO;
import com.lorlalio.business.pro.income.bean.ContractRegisterEntity;
import com.lorlalio.business.pro.income.vo.BudgetHistoryVO;
import com.lorlalio.business.warn.vo.WarningDTO;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import java.util.Iterator;
import org.apache.commons.lang3.math.NumberUtils;

/**
 * Budget service. The three private importers turn parsed spreadsheet rows into measure, other and
 * fee detail lists. Each row is checked, its tree links are built from its index code, and rows
 * that fail checks come back as ImportErrorVo entries.
 *
 * Writes the child tables of a budget. Each incoming row's rowState decides whether it is inserted
 * or updated, deleted, or skipped.
 *
 * Budget service built on BaseServiceImpl. The import below checks cost subject names against the
 * shared subject-org API.
 *
 * Service for budget entities. The two import helpers turn sheet rows into the "other" and
 * "fee/tax" lists of an ImportVo, splitting rows that import from rows that carry warnings.
 *
 * Service for budget documents. It imports the four-sheet budget workbook and stores the sheet
 * rows and the rolled-up totals.
 *
 * This builds the per-subject budget-versus-production report for a project from the budget child
 * tables and the production child tables.
 *
 * <p>
 *  服务实现类
 * </p>
 *
 *
 * Budget service. This part turns a parsed measurement sheet into a tree of budget detail rows
 * plus generated unit-price components, and resolves cost subjects through the shared subject API.
 */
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
	private IBudgetSubService budgetSubService; // 分项
	@Autowired
	private IBudgetMeasureService budgetMeasureService; // 措施项
	@Autowired
	private IBudgetOtherService budgetOtherService; // 其它项
	@Autowired
	private IBudgetFeeService budgetFeeService; // 费税项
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
		return BeanMapper.map(entity, BudgetVO.class);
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





    /****
     * 导入Excel
     * @param request  请求
     * @param response 响应
     * @return
     */
    @Override
    public CommonResponse<JSONObject> excelImportCost(HttpServletRequest request, HttpServletResponse response){
        Long budgetId = null;
        // budgetId is required. A value that is not numeric makes Long.valueOf throw
        // NumberFormatException.
        if(StringUtils.isNotEmpty(request.getParameter("budgetId"))){
            budgetId = Long.valueOf(request.getParameter("budgetId"));
            //1.处理文件
            MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
            Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
            //2.校验数据
            boolean isFailed = false;
            MultipartFile mf = null;
            for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
                //上传的文件
                mf = entity.getValue();
                String originalFileName = mf.getOriginalFilename();
                String extName = null;
                // Slashes, pipes, colons, wildcards, quotes, angle brackets and control characters
                // become "_" before the extension is taken.
                originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
                originalFileName.replaceAll("00.", "");
                extName = FileUtils.getFileExt(originalFileName, false);
                // One file that is not xls or xlsx rejects the whole request.
                if (!"xls".equals(extName) && !"xlsx".equals(extName)) {
                    isFailed = true;
                    break;
                }
            }
            JSONObject resp = new JSONObject();
            //3.校验文件
            if (isFailed){
                return CommonResponse.error("文件格式不合法！");
            }
            // Only the workbook held in mf is read, which is the last file the loop above visited,
            // and line 83 takes only its first sheet.
            List<List<List<String>>> resList = DetailIndexExcelReader.readExcel(mf);

            List<List<String>> result = resList.get(0);
            //4.校验导入数据
            if (result != null && result.size() > 0){
                List<String> detailIndexList = new ArrayList<>();
                Map<String,Long> parentMap = new HashMap<>();
                List<BudgetCostVO> detailVoList = new ArrayList<>();
                boolean importFlag = true;
                for (int i = 0; i < result.size(); i++) {
                    List<String> datas = result.get(i);
                    // A single row with fewer than 12 columns aborts the whole import before any
                    // other check.
                    if (datas.size() < 12){
                        return CommonResponse.error("文件数据不完整，请下载最新模板！");
                    }
                    BudgetCostVO vo = new BudgetCostVO();
                    //根据校验结果设置状态
                    boolean flag = false;
                    //错误类型
                    String warnType = "";
                    //序号
                    String indexCode = datas.get(0);
                    //编码
                    String costCode = datas.get(1);
                    //费用项名称
                    String costName = datas.get(2);
                    //单位
                    String costUnit = datas.get(3);
                    //工程量
                    String costNum = datas.get(4);
                    //税率
                    String costTaxRate = datas.get(5);
                    //无税综合单价
                    String costPrice = datas.get(6);
                    //综合单价
                    String costTaxPrice = datas.get(7);
                    //无税合价
                    String costMny = datas.get(8);
                    //合价
                    String costTaxMny = datas.get(9);
                    //税额
                    String costTax = datas.get(10);
                    //备注
                    String costMemo = datas.get(11);

                    Long id = IdWorker.getId();
                    vo.setId(id);
                    vo.setBudgetId(budgetId);
                    if (StringUtils.isNotEmpty(indexCode)){
                        indexCode = indexCode.trim();
                        vo.setIndexCode(indexCode);
                        // A repeated code overwrites the id stored here, but the repeat is flagged
                        // below, so that import is rejected anyway.
                        parentMap.put(indexCode,id);
                        String[] split = indexCode.split("[-/.]");
                        if(split.length>1){
                            // Drops the last segment and the separator before it to get the parent
                            // code. For "1.2.3", split gives three parts and the last is "3", so
                            // this is substring(0, 5-1-1) = "1.2". Mixed separators work the same
                            // way, so "1-2/3" gives "1-2". A single-segment code such as "1" gets
                            // no tpid.
                            vo.setTpid(indexCode.substring(0,indexCode.length()-split[split.length-1].length()-1));
                        }
                        // detailIndex records the row's position in the sheet as a string,
                        // starting at "0".
                        vo.setDetailIndex(i+"");
                        // The first occurrence of a code is accepted and every later repeat is
                        // flagged.
                        if (detailIndexList.contains(indexCode)){
                            //当前树编码在整棵树下重复
                            warnType+="[序号重复]";
                            flag = true;
                        }else{
                            detailIndexList.add(indexCode);
                        }
                    }else{
                        vo.setIndexCode(null);
                        warnType+="[序号为空]";
                        flag = true;
                    }
                    if (StringUtils.isEmpty(costCode)){
                        vo.setCostCode(null);
                        warnType+="[编码为空]";
                        flag = true;
                    }else{
                        vo.setCostCode(costCode);
                    }
                    if (StringUtils.isEmpty(costName)){
                        vo.setCostName(null);
                        warnType+="[费用项名称为空]";
                        flag = true;
                    }else{
                        vo.setCostName(costName);
                    }
                    vo.setCostUnit(costUnit);
                    // An empty numeric cell is stored as null and is not an error. Text that
                    // BigDecimal cannot parse, such as "1,000", flags the row.
                    if (StringUtils.isEmpty(costNum)){
                        vo.setCostNum(null);
                    }else{
                        try {
                            vo.setCostNum(new BigDecimal(costNum));
                        }catch (Exception e){
                            vo.setCostNum(null);
                            warnType+="[工程量只能为数字或小数]";
                            flag = true;
                        }
                    }
                    if (StringUtils.isEmpty(costTaxRate)){
                        vo.setCostTaxRate(null);
                    }else{
                        try {
                            vo.setCostTaxRate(new BigDecimal(costTaxRate));
                        }catch (Exception e){
                            vo.setCostTaxRate(null);
                            warnType+="[税率(%)只能为数字或小数]";
                            flag = true;
                        }
                    }
                    if (StringUtils.isEmpty(costPrice)){
                        vo.setCostPrice(null);
                    }else{
                        try {
                            vo.setCostPrice(new BigDecimal(costPrice));
                        }catch (Exception e){
                            vo.setCostPrice(null);
                            warnType+="[综合单价(无税)只能为数字或小数]";
                            flag = true;
                        }
                    }

                    if (StringUtils.isEmpty(costTaxPrice)){
                        vo.setCostTaxPrice(null);
                    }else{
                        try {
                            vo.setCostTaxPrice(new BigDecimal(costTaxPrice));
                        }catch (Exception e){
                            vo.setCostTaxPrice(null);
                            warnType+="[综合单价只能为数字或小数]";
                            flag = true;
                        }
                    }

                    if (StringUtils.isEmpty(costMny)){
                        vo.setCostMny(null);
                    }else{
                        try {
                            vo.setCostMny(new BigDecimal(costMny));
                        }catch (Exception e){
                            vo.setCostMny(null);
                            warnType+="[合价(无税)只能为数字或小数]";
                            flag = true;
                        }
                    }

                    if (StringUtils.isEmpty(costTaxMny)){
                        vo.setCostTaxMny(null);
                    }else{
                        try {
                            vo.setCostTaxMny(new BigDecimal(costTaxMny));
                        }catch (Exception e){
                            vo.setCostTaxMny(null);
                            warnType+="[合价只能为数字或小数]";
                            flag = true;
                        }
                    }

                    if (StringUtils.isEmpty(costTax)){
                        vo.setCostTax(null);
                    }else{
                        try {
                            vo.setCostTax(new BigDecimal(costTax));
                        }catch (Exception e){
                            vo.setCostTax(null);
                            warnType+="[税额只能为数字或小数]";
                            flag = true;
                        }
                    }

                    vo.setCostMemo(costMemo);

                    vo.setImportFlag(!flag);
                    // importFlag starts true and turns false at the first failing row, and it
                    // never turns back.
                    if (importFlag){
                        importFlag = !flag;
                    }
                    vo.setWarnType(warnType);
                    detailVoList.add(vo);
                }
                List<BudgetCostVO> successList = new ArrayList<>();
                List<ImportErrorVo> errorList = new ArrayList<>();
                for (BudgetCostVO vo : detailVoList) {
                    if (vo.getImportFlag()){
                        // Rows are collected only when every row in the sheet passed. Once one row
                        // fails, only the error list is built.
                        if (importFlag){
                            String indexCode = vo.getIndexCode();
                            //存在以当前序号加分隔符开头的序号时，当前行不是叶子节点
                            Boolean leafFlag = true;
                            // A code is a child only if the next character after this prefix is a
                            // separator. "1.1.2" makes "1.1" a non-leaf, while "1.10" does not,
                            // because the character after "1.1" is "0".
                            for (String code : detailIndexList) {
                                if (code.startsWith(indexCode) && !code.equals(indexCode)){
                                    String sub = code.substring(indexCode.length(), indexCode.length() + 1);
                                    if("-/.".indexOf(sub) != -1){
                                        leafFlag= false;
                                        break;
                                    }
                                }
                            }
                            vo.setLeafFlag(leafFlag);
                            // Top-level rows have a null tpid, and HashMap.get(null) returns null,
                            // so their parentId stays null.
                            vo.setParentId(parentMap.get(vo.getTpid()));

                            // Amounts typed on parent rows are discarded, so that parent totals
                            // come only from the roll-up of their children.
                            if(!leafFlag){
                                vo.setCostNum(null);
                                vo.setCostTaxRate(null);
                                vo.setCostPrice(null);
                                vo.setCostTaxPrice(null);
                                vo.setCostMny(null);
                                vo.setCostTaxMny(null);
                                vo.setCostTax(null);
                            }
                            successList.add(vo);

                        }
                    }else{
                        ImportErrorVo errorVo = new ImportErrorVo();
                        errorVo.setPageName("费用项清单");
                        errorVo.setId(vo.getId());
                        errorVo.setIndexCode(vo.getIndexCode());
                        errorVo.setCode(vo.getCostCode());
                        errorVo.setName(vo.getCostName());
                        errorVo.setUnit(vo.getCostUnit());
                        errorVo.setWarnType(vo.getWarnType());
                        errorList.add(errorVo);
                    }
                }
                if(errorList.size() == 0){

                    //自动计算税额
                    TaxCalculateUtil taxCalculateUtil = new TaxCalculateUtil();
                    // Taxes are calculated on the flat rows before the tree is built and amounts
                    // are summed upward.
                    taxCalculateUtil.calculate(successList);

                    //成功数据
                    List<BudgetCostVO> budgetCostVOS = TreeNodeBUtil.buildTree(successList);
                    UpSumUtil<BudgetCostVO> upSumUtil = new UpSumUtil<BudgetCostVO>();
                    upSumUtil.upSum(budgetCostVOS,"costMny","costTaxMny","costTax");
                    //计算预算金额
                    BigDecimal budgetMny = BigDecimal.ZERO;
                    BigDecimal budgetTaxMny = BigDecimal.ZERO;
                    // Only the entries returned by buildTree are added into the budget totals.
                    // MathUtil.safeAdd is used so that null amounts can be added.
                    for (BudgetCostVO bv:budgetCostVOS){
                        budgetMny = MathUtil.safeAdd(budgetMny,bv.getCostMny());
                        budgetTaxMny = MathUtil.safeAdd(budgetTaxMny,bv.getCostTaxMny());
                    }
                    List<BudgetCostVO> budgetCostVOS1 = upSumUtil.treeToList(budgetCostVOS);
                    // On success the rows themselves are not returned, only the counts.
                    resp.put("successList", null);
                    resp.put("errorList", null);
                    resp.put("successNum", budgetCostVOS1.size());
                    resp.put("errorNum", 0);

                    //根据选定预算书ID   删除已导入的费用项清单
                    budgetCostService.delCostByBudgetId(budgetId);
                    //保存费用项清单
                    List<BudgetCostEntity> budgetCostEntities = BeanMapper.mapList(budgetCostVOS1, BudgetCostEntity.class);
                    // The batch size equals the list size, so all entities go in one batch.
                    budgetCostService.saveOrUpdateBatch(budgetCostEntities,budgetCostEntities.size(),false);
                    //更新预算书金额
                    LambdaUpdateWrapper<BudgetEntity> wrapper = new LambdaUpdateWrapper<>();
                    wrapper.set(BudgetEntity::getBudgetMny,budgetMny);
                    wrapper.set(BudgetEntity::getBudgetTaxMny,budgetTaxMny);
                    wrapper.eq(BudgetEntity::getId,budgetId);
                    // Only the budget with this id gets the new totals.
                    super.update(wrapper);
                }else{
                    resp.put("successList", null);
                    resp.put("successNum", 0);
                    resp.put("errorNum", errorList.size());
                    // At most the first 100 errors are returned, while errorNum still reports the
                    // full count.
                    if (errorList.size() > 100){
                        resp.put("errorList", errorList.subList(0,100));
                    }else{
                        resp.put("errorList", errorList);
                    }
                }
                return CommonResponse.success(resp);
            }else{
                return CommonResponse.error("Excel为空");
            }

        }else{
            return CommonResponse.error("预算书主键为空！");
        }

    }




    @Override
    public CommonResponse<JSONObject> excelImportInfo(HttpServletRequest req, HttpServletResponse response) {
        Long budgetId = null;
        // Without a budgetId, nothing is read and the error at the end is returned. A non-numeric
        // value makes Long.valueOf throw NumberFormatException.
        if (StringUtils.isNotEmpty(req.getParameter("budgetId"))) {
            budgetId = Long.valueOf(req.getParameter("budgetId"));
            MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) req;
            Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
            boolean isFailed = false;
            MultipartFile mf = null;
            // Every uploaded file must have an xls or xlsx extension. The comparison is
            // case-sensitive. After the loop, mf holds the last file iterated, and only that file
            // is read below.
            for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
                mf = entity.getValue();
                String originalFileName = mf.getOriginalFilename();
                String extName = null;
                originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
                originalFileName.replaceAll("00.", "");
                extName = FileUtils.getFileExt(originalFileName, false);
                if (!"xls".equals(extName) && !"xlsx".equals(extName)) {
                    isFailed = true;
                    break;
                }
            }
            JSONObject resp = new JSONObject();
            if (isFailed) {
                return CommonResponse.error("文件格式不合法！");
            }
            // 判断页签
            Integer size = DetailIndexExcelReader.getNumberOfSheets(mf);
            // The workbook must have exactly four sheets, in the order read below. A template with
            // an added or removed sheet is rejected before any row is parsed.
            if (size == null || size != 4)
                return CommonResponse.error("文件页签不完整，请下载最新模板！");
            List<List<List<String>>> resList = DetailIndexExcelReader.readExcel(mf);
            // 第1个工作表 - 分部分项清单
            List<List<String>> result0 = resList.get(0);
            // Only the first row's width is checked. Thirteen cells cover the indexes 0 to 12 that
            // excelImportSub reads by position. An empty sheet passes this check and yields no
            // rows.
            if (result0.size() > 0 && result0.get(0).size() < 13) {
                return CommonResponse.error("[分部分项清单]数据不完整，请下载最新模板！");
            }
            // 第2个工作表 - 措施项清单
            List<List<String>> result1 = resList.get(1);
            if (result1.size() > 0 && result1.get(0).size() < 13) {
                return CommonResponse.error("[措施项清单]数据不完整，请下载最新模板！");
            }
            // 第3个工作表 - 其它项清单
            List<List<String>> result2 = resList.get(2);
            if (result2.size() > 0 && result2.get(0).size() < 13) {
                return CommonResponse.error("[其它项清单]数据不完整，请下载最新模板！");
            }
            // 第4个工作表 - 费税汇总
            List<List<String>> result3 = resList.get(3);
            // The fee sheet needs only nine columns, unlike the thirteen required on the other
            // three sheets.
            if (result3.size() > 0 && result3.get(0).size() < 9) {
                return CommonResponse.error("[费税项清单]数据不完整，请下载最新模板！");
            }
            // 处理数据 - 分部分项
            ImportVo importVo0 = excelImportSub(result0, budgetId);
            // 处理数据 - 措施项
            ImportVo importVo1 = excelImportMeasure(result1, budgetId);
            // 处理数据 - 其它项
            ImportVo importVo2 = excelImportOther(result2, budgetId);
            // 处理数据 - 费税项
            ImportVo importVo3 = excelImportFee(result3, budgetId);

            //处理错误
            List<ImportErrorVo> errorList = new ArrayList<>();
            errorList.addAll(importVo0.getErrorList());
            errorList.addAll(importVo1.getErrorList());
            errorList.addAll(importVo2.getErrorList());
            errorList.addAll(importVo3.getErrorList());

            //有数据不合法，直接返回
            if (errorList.size() > 0) {
                resp.put("successList", null);
                resp.put("successNum", 0);
                resp.put("errorNum", errorList.size());
                // Only the first 100 errors are sent back. errorNum still reports the full count.
                if (errorList.size() > 100)
                    resp.put("errorList", errorList.subList(0, 100));
                else
                    resp.put("errorList", errorList);
            } else {
                // 分项
                List<BudgetSubVO> subList = importVo0.getSubList();
                // The order matters. Tax amounts are calculated on the flat rows, then the rows
                // are built into a tree, then upSum rolls amounts up the tree. Finally treeToList
                // flattens the tree again so every node, parents included, is saved.
                TaxCalculateUtil util1 = new TaxCalculateUtil();
                util1.calculate(subList);
                List<BudgetSubVO> subVOS = TreeNodeBUtil.buildTree(subList);
                UpSumUtil util1U = new UpSumUtil();
                util1U.upSum(subVOS, "subMny", "subTaxMny", "subTax");
                BigDecimal subTotalMny = BigDecimal.ZERO, subTotalTaxMny = BigDecimal.ZERO;
                // Only the list returned by buildTree is summed, not the flattened list. This way
                // each amount rolled up by upSum is counted once in the sheet total.
                for (BudgetSubVO bv : subVOS) {
                    subTotalMny = MathUtil.safeAdd(subTotalMny, bv.getSubMny());
                    subTotalTaxMny = MathUtil.safeAdd(subTotalTaxMny, bv.getSubTaxMny());
                }
                List<BudgetSubVO> budgetSubVOS = util1U.treeToList(subVOS);
                // 措施项
                List<BudgetMeasureVO> measureList = importVo1.getMeasureList();
                TaxCalculateUtil util2 = new TaxCalculateUtil();
                util2.calculate(measureList);
                List<BudgetMeasureVO> measureVOS = TreeNodeBUtil.buildTree(measureList);
                UpSumUtil util2U = new UpSumUtil();
                util2U.upSum(measureVOS, "measureMny", "measureTaxMny", "measureTax");
                BigDecimal measureTotalMny = BigDecimal.ZERO, measureTotalTaxMny = BigDecimal.ZERO;
                for (BudgetMeasureVO bv : measureVOS) {
                    measureTotalMny = MathUtil.safeAdd(measureTotalMny, bv.getMeasureMny());
                    measureTotalTaxMny = MathUtil.safeAdd(measureTotalTaxMny, bv.getMeasureTaxMny());
                }
                List<BudgetMeasureVO> budgetMeasureVOS = util2U.treeToList(measureVOS);
                // 其它项
                List<BudgetOtherVO> otherList = importVo2.getOtherList();
                TaxCalculateUtil util3 = new TaxCalculateUtil();
                util3.calculate(otherList);
                List<BudgetOtherVO> otherVOS = TreeNodeBUtil.buildTree(otherList);
                UpSumUtil util3U = new UpSumUtil();
                util3U.upSum(otherVOS, "otherMny", "otherTaxMny", "otherTax");
                BigDecimal otherTotalMny = BigDecimal.ZERO, otherTotalTaxMny = BigDecimal.ZERO;
                for (BudgetOtherVO bv : otherVOS) {
                    otherTotalMny = MathUtil.safeAdd(otherTotalMny, bv.getOtherMny());
                    otherTotalTaxMny = MathUtil.safeAdd(otherTotalTaxMny, bv.getOtherTaxMny());
                }
                List<BudgetOtherVO> budgetOtherVOS = util3U.treeToList(otherVOS);
                // 费税项
                List<BudgetFeeVO> feeList = importVo3.getFeeList();
                TaxCalculateUtil util4 = new TaxCalculateUtil();
                util4.calculate(feeList);
                List<BudgetFeeVO> feeVOS = TreeNodeBUtil.buildTree(feeList);
                UpSumUtil util4U = new UpSumUtil();
                util4U.upSum(feeVOS, "feeMny", "feeTaxMny", "feeTax");
                BigDecimal feeTotalMny = BigDecimal.ZERO, feeTotalTaxMny = BigDecimal.ZERO;
                for (BudgetFeeVO bv : feeVOS) {
                    feeTotalMny = MathUtil.safeAdd(feeTotalMny, bv.getFeeMny());
                    feeTotalTaxMny = MathUtil.safeAdd(feeTotalTaxMny, bv.getFeeTaxMny());
                }
                List<BudgetFeeVO> budgetFeeVOS = util4U.treeToList(feeVOS);
                // 全部成功
                resp.put("successList", null);
                resp.put("errorList", null);
                // This counts every saved row across the four sheets, parent rows included.
                resp.put("successNum", budgetSubVOS.size() + budgetMeasureVOS.size() +
                        budgetOtherVOS.size() + budgetFeeVOS.size());
                resp.put("errorNum", 0);
                // 删除该预算之前的明细、分项、措施项、其它项、费税项
                budgetDetailService.delDetailByBudgetId(budgetId);
                budgetSubService.delSubByBudgetId(budgetId);
                // 分项
                if (budgetSubVOS.size() > 0) {
                    List<BudgetSubEntity> budgetSubEntities = BeanMapper.mapList(budgetSubVOS, BudgetSubEntity.class);
                    // Batch size equals the list size, so all rows go in a single batch.
                    budgetSubService.saveOrUpdateBatch(budgetSubEntities, budgetSubEntities.size(), false);
                }
                // 措施项
                budgetMeasureService.delMeasureByBudgetId(budgetId);
                if (budgetMeasureVOS.size() > 0) {
                    List<BudgetMeasureEntity> budgetMeasureEntities = BeanMapper.mapList(budgetMeasureVOS, BudgetMeasureEntity.class);
                    budgetMeasureService.saveOrUpdateBatch(budgetMeasureEntities, budgetMeasureEntities.size(), false);
                }
                // 其它项
                budgetOtherService.delOtherByBudgetId(budgetId);
                if (budgetOtherVOS.size() > 0) {
                    List<BudgetOtherEntity> budgetOtherEntities = BeanMapper.mapList(budgetOtherVOS, BudgetOtherEntity.class);
                    budgetOtherService.saveOrUpdateBatch(budgetOtherEntities, budgetOtherEntities.size(), false);
                }
                // 费税项
                budgetFeeService.delFeeByBudgetId(budgetId);
                if (budgetFeeVOS.size() > 0) {
                    List<BudgetFeeEntity> budgetFeeEntities = BeanMapper.mapList(budgetFeeVOS, BudgetFeeEntity.class);
                    budgetFeeService.saveOrUpdateBatch(budgetFeeEntities, budgetFeeEntities.size(), false);
                }
                // 更新预算书金额
                BigDecimal budgetMny = MathUtil.safeAdd(
                        MathUtil.safeAdd(subTotalMny, measureTotalMny),
                        MathUtil.safeAdd(otherTotalMny, feeTotalMny)
                );
                BigDecimal budgetTaxMny = MathUtil.safeAdd(
                        MathUtil.safeAdd(subTotalTaxMny, measureTotalTaxMny),
                        MathUtil.safeAdd(otherTotalTaxMny, feeTotalTaxMny)
                );
                // The eight per-sheet totals and the two grand totals are written onto the budget
                // row matching budgetId.
                LambdaUpdateWrapper<BudgetEntity> updateWrapper = new LambdaUpdateWrapper<>();
                updateWrapper.set(BudgetEntity::getSubTotalMny, subTotalMny);
                updateWrapper.set(BudgetEntity::getSubTotalTaxMny, subTotalTaxMny);
                updateWrapper.set(BudgetEntity::getMeasureTotalMny, measureTotalMny);
                updateWrapper.set(BudgetEntity::getMeasureTotalTaxMny, measureTotalTaxMny);
                updateWrapper.set(BudgetEntity::getOtherTotalMny, otherTotalMny);
                updateWrapper.set(BudgetEntity::getOtherTotalTaxMny, otherTotalTaxMny);
                updateWrapper.set(BudgetEntity::getFeeTotalMny, feeTotalMny);
                updateWrapper.set(BudgetEntity::getFeeTotalTaxMny, feeTotalTaxMny);
                updateWrapper.set(BudgetEntity::getBudgetMny, budgetMny);
                updateWrapper.set(BudgetEntity::getBudgetTaxMny, budgetTaxMny);
                updateWrapper.eq(BudgetEntity::getId, budgetId);
                super.update(updateWrapper);
            }
            return CommonResponse.success(resp);
        }
        return CommonResponse.error("预算书主键为空！");
    }

    /**
     * Parses the sub-item sheet row by row, reading cells by position. The result is
     * all-or-nothing: if any row fails validation, the success list stays empty and only the
     * failed rows are reported. Only when result has rows are the error and success lists set on
     * res.
     */
    private ImportVo excelImportSub(List<List<String>> result, Long budgetId) {
        ImportVo res = new ImportVo();
        List<ImportErrorVo> errorList = new ArrayList<>();
        if (result != null && result.size() > 0) {
            List<String> detailIndexList = new ArrayList<>();
            Map<String, Long> parentMap = new HashMap<>();
            List<BudgetSubVO> detailVoList = new ArrayList<>();
            //判断数据整体是否合法
            boolean importFlag = true;
            for (int i = 0; i < result.size(); i++) {
                List<String> datas = result.get(i);
                BudgetSubVO vo = new BudgetSubVO();
                String indexCode = null, costCode = null, costName = null, costUnit = null,
                        feeFeature = null, costTax = null, costTaxRate = null,
                        costTaxMny = null, costPrice = null, costMny = null, costTaxPrice = null, costNum = null, costMemo = null;
                //判断是否不合法信息
                boolean flag = false;
                // All problems on a row are concatenated into this one string, so a single row can
                // report several reasons.
                String warnType = "";

                indexCode = datas.get(0);
                costCode = datas.get(1);
                costName = datas.get(2);
                feeFeature = datas.get(3);
                costUnit = datas.get(4);
                costNum = datas.get(5);
                costTaxRate = datas.get(6);
                costPrice = datas.get(7);
                costTaxPrice = datas.get(8);
                costMny = datas.get(9);
                costTaxMny = datas.get(10);
                costTax = datas.get(11);
                costMemo = datas.get(12);
                //生成主键
                Long id = IdWorker.getId();
                vo.setId(id);
                vo.setBudgetId(budgetId);
                if (StringUtils.isNotEmpty(indexCode)) {
                    indexCode = indexCode.trim();
                    vo.setIndexCode(indexCode);
                    // This maps the trimmed index code to the row id so children can find their
                    // parent. A duplicate code overwrites the earlier id, but that row is flagged
                    // below anyway.
                    parentMap.put(indexCode, id);
                    String[] split = indexCode.split("[-/.]");
                    // 处理pid
                    if (split.length > 1) {
                        // The parent code is the index code with its last segment and separator
                        // removed. For example, "1.2.3" splits into three parts, the last of
                        // length 1, so substring(0, 5 - 1 - 1) gives "1.2". A code with one
                        // segment gets no tpid and becomes a root.
                        vo.setTpid(indexCode.substring(0, indexCode.length() - split[split.length - 1].length() - 1));
                    }
                    // 处理detailIndex
                    vo.setDetailIndex(i + "");
                    // Codes are compared after trimming, so " 1.1" and "1.1" count as duplicates.
                    if (detailIndexList.contains(indexCode)) {
                        warnType += "[序号重复]";
                        flag = true;
                    } else
                        detailIndexList.add(indexCode);
                } else {
                    vo.setIndexCode(null);
                    warnType += "[序号为空]";
                    flag = true;
                }

                if (StringUtils.isEmpty(costCode)) {
                    vo.setSubCode(null);
                    warnType += "[编码为空]";
                    flag = true;
                } else {
                    vo.setSubCode(costCode);
                }
                if (StringUtils.isEmpty(costName)) {
                    vo.setSubName(null);
                    warnType += "[费用项名称为空]";
                    flag = true;
                } else {
                    vo.setSubName(costName);
                }

                vo.setSubFeature(feeFeature);
                vo.setSubUnit(costUnit);
                // A blank numeric cell is allowed and stored as null. Text that BigDecimal cannot
                // parse, such as "12%" or "1,000", marks the row invalid.
                if (StringUtils.isEmpty(costNum)) {
                    vo.setSubNum(null);
                } else {
                    try {
                        vo.setSubNum(new BigDecimal(costNum));
                    } catch (Exception e) {
                        vo.setSubNum(null);
                        warnType += "[工程量只能为数字或小数]";
                        flag = true;
                    }
                }

                // The rate is taken as the number written in the percent column, for example 9 for
                // 9%.
                if (StringUtils.isEmpty(costTaxRate)) {
                    vo.setSubTaxRate(null);
                } else {
                    try {
                        vo.setSubTaxRate(new BigDecimal(costTaxRate));
                    } catch (Exception e) {
                        vo.setSubTaxRate(null);
                        warnType += "[税率(%)只能为数字或小数]";
                        flag = true;
                    }
                }

                if (StringUtils.isEmpty(costPrice)) {
                    vo.setSubPrice(null);
                } else {
                    try {
                        vo.setSubPrice(new BigDecimal(costPrice));
                    } catch (Exception e) {
                        vo.setSubPrice(null);
                        warnType += "[综合单价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }

                if (StringUtils.isEmpty(costTaxPrice)) {
                    vo.setSubTaxPrice(null);
                } else {
                    try {
                        vo.setSubTaxPrice(new BigDecimal(costTaxPrice));
                    } catch (Exception e) {
                        vo.setSubTaxPrice(null);
                        warnType += "[综合单价只能为数字或小数]";
                        flag = true;
                    }
                }

                if (StringUtils.isEmpty(costMny)) {
                    vo.setSubMny(null);
                } else {
                    try {
                        vo.setSubMny(new BigDecimal(costMny));
                    } catch (Exception e) {
                        vo.setSubMny(null);
                        warnType += "[合价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }

                if (StringUtils.isEmpty(costTaxMny)) {
                    vo.setSubTaxMny(null);
                } else {
                    try {
                        vo.setSubTaxMny(new BigDecimal(costTaxMny));
                    } catch (Exception e) {
                        vo.setSubTaxMny(null);
                        warnType += "[合价只能为数字或小数]";
                        flag = true;
                    }
                }

                if (StringUtils.isEmpty(costTax)) {
                    vo.setSubTax(null);
                } else {
                    try {
                        vo.setSubTax(new BigDecimal(costTax));
                    } catch (Exception e) {
                        vo.setSubTax(null);
                        warnType += "[税额只能为数字或小数]";
                        flag = true;
                    }
                }
                vo.setSubMemo(costMemo);
                vo.setImportFlag(!flag);
                // Once any row fails, importFlag stays false for the rest of the sheet.
                if (importFlag)
                    importFlag = !flag;

                vo.setWarnType(warnType);
                detailVoList.add(vo);
            }
            List<BudgetSubVO> successList = new ArrayList<>();
            for (BudgetSubVO vo : detailVoList) {
                if (vo.getImportFlag()) {
                    // When any row on the sheet is invalid, valid rows are skipped too. They are
                    // neither returned as successes nor listed as errors.
                    if (importFlag) {
                        String indexCode = vo.getIndexCode();
                        Boolean leafFlag = true;
                        // 判断是否是叶子节点
                        for (String code : detailIndexList) {
                            // A row is a parent when another code extends it by a separator. For
                            // example, "1.1.2" is a child of "1.1" because the next character is
                            // ".". "1.10" is not, because the next character is "0".
                            if (code.startsWith(indexCode) && !code.equals(indexCode)) {
                                String sub = code.substring(indexCode.length(), indexCode.length() + 1);
                                if ("-/.".indexOf(sub) != -1) {
                                    leafFlag = false;
                                    break;
                                }
                            }
                        }
                        vo.setLeafFlag(leafFlag);
                        // 处理父id
                        vo.setParentId(parentMap.get(vo.getTpid()));
                        // Parent rows lose their own quantities, prices and amounts. Their values
                        // then come only from the roll-up of their children.
                        if (!leafFlag) {
                            vo.setSubNum(null);
                            vo.setSubTaxRate(null);
                            vo.setSubPrice(null);
                            vo.setSubTaxPrice(null);
                            vo.setSubMny(null);
                            vo.setSubTaxMny(null);
                            vo.setSubTax(null);
                        }
                        successList.add(vo);
                    }
                } else {
                    ImportErrorVo errorVo = new ImportErrorVo();
                    errorVo.setPageName("分部分项清单");
                    errorVo.setId(vo.getId());
                    errorVo.setIndexCode(vo.getIndexCode());
                    errorVo.setCode(vo.getSubCode());
                    errorVo.setName(vo.getSubName());
                    errorVo.setUnit(vo.getSubUnit());
                    errorVo.setWarnType(vo.getWarnType());
                    errorList.add(errorVo);
                }
            }
            res.setErrorList(errorList);
            res.setSubList(successList);
        }
        return res;
    }



    /**
     * Builds measure rows from result, where each row holds at least 13 cells in fixed column
     * order. The import is all-or-nothing: if any row fails a check, the measure list is empty and
     * only errors are returned. A null or empty result returns an ImportVo with neither list set.
     */
    private ImportVo excelImportMeasure(List<List<String>> result, Long budgetId){
        ImportVo res = new ImportVo();
        List<ImportErrorVo> errorList = new ArrayList<ImportErrorVo>();
        if(result != null && result.size()> 0){
            List<String> detailIndexList = new ArrayList<String>();
            Map<String,Long> parentMap = new HashMap<String,Long>();
            List<BudgetMeasureVO> detailVoList = new ArrayList<BudgetMeasureVO>();
            Boolean importFlag = true,flag = false,leafFlag = true;
            String warnType = "";
            Long id = null;
            // First pass: validate every row and record its id by index code. Parents are linked
            // only in the second pass, so a parent row may appear below its children in the sheet.
            for(int i = 0;i<result.size();i++) {
                List<String> datas = result.get(i);
                BudgetMeasureVO vo = new BudgetMeasureVO();
                flag = false;
                warnType = "";

                // A short row throws IndexOutOfBoundsException here; null cells are handled by the
                // isEmpty checks below.
                String indexCode = datas.get(0);
                String costCode = datas.get(1);
                String costName = datas.get(2);
                String feeFeature = datas.get(3);
                String costUnit = datas.get(4);
                String costNum = datas.get(5);
                String costTaxRate = datas.get(6);
                String costPrice = datas.get(7);
                String costTaxPrice = datas.get(8);
                String costMny = datas.get(9);
                String costTaxMny = datas.get(10);
                String costTax = datas.get(11);
                String costMemo = datas.get(12);

                // The id is assigned before validation so that rejected rows can still be named in
                // the error list.
                id = IdWorker.getId();
                vo.setId(id);
                vo.setBudgetId(budgetId);

                // Only the index code is trimmed; the code, name and numeric cells are used as
                // given.
                if(StringUtils.isNotEmpty(indexCode)){
                    indexCode = indexCode.trim();
                    vo.setIndexCode(indexCode);
                    // A duplicate index code overwrites the earlier id here. This has no effect on
                    // output, because a duplicate marks the row as failed and so blocks the whole
                    // import.
                    parentMap.put(indexCode,id);

                    // The parent code is everything before the last separator, and "-", "/" and
                    // "." may be mixed. For example, "1-2-3" splits into three parts, and cutting
                    // the last part and its separator (5-1-1=3 chars kept) gives "1-2". A code
                    // with no separator has no tpid and becomes a root.
                    String split[] = indexCode.split("[-/.]");
                    if(split.length>1){
                        vo.setTpid(indexCode.substring(0,indexCode.length()-split[split.length-1].length()-1));
                    }
                    // detailIndex is the zero-based row position in result, not the index code.
                    vo.setDetailIndex(i + "");

                    // A linear search over earlier codes, so duplicate checking grows
                    // quadratically with the row count.
                    if(detailIndexList.contains(indexCode)){
                        warnType+="[序号重复]";
                        flag = true;
                    }else{
                        detailIndexList.add(indexCode);
                    }

                }else{
                    vo.setIndexCode(null);
                    warnType+="[序号为空]";
                    flag = true;
                }

                if(StringUtils.isEmpty(costCode)){
                    vo.setMeasureCode(null);
                    warnType+="[编码为空]";
                    flag = true;
                }else {
                    vo.setMeasureCode(costCode);
                }

                if(StringUtils.isEmpty(costName)){
                    vo.setMeasureName(null);
                    warnType+="[费用项名称为空]";
                    flag = true;
                }else {
                    vo.setMeasureName(costName);
                }

                vo.setMeasureFeature(feeFeature);
                vo.setMeasureUnit(costUnit);

                // An empty numeric cell is allowed and stays null. Text that BigDecimal rejects,
                // such as "1,000" or a value with surrounding spaces, fails the row. Forms like
                // "1E3" are accepted.
                if(StringUtils.isEmpty(costNum)){
                    vo.setMeasureNum(null);
                }else {
                    try{
                        vo.setMeasureNum(new BigDecimal(costNum));
                    }catch (Exception e){
                        vo.setMeasureNum(null);
                        warnType+="[工程量只能为数字或小数]";
                        flag = true;
                    }

                }

                if(StringUtils.isEmpty(costTaxRate)){
                    vo.setMeasureTaxRate(null);
                }else {
                    try{
                        vo.setMeasureTaxRate(new BigDecimal(costTaxRate));
                    }catch (Exception e){
                        vo.setMeasureTaxRate(null);
                        warnType+="[税率(%)只能为数字或小数]";
                        flag = true;
                    }
                }

                if(StringUtils.isEmpty(costPrice)){
                    vo.setMeasurePrice(null);
                }else {
                    try{
                        vo.setMeasurePrice(new BigDecimal(costPrice));
                    }catch (Exception e){
                        vo.setMeasurePrice(null);
                        warnType+="[综合单价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }


                if(StringUtils.isEmpty(costTaxPrice)){
                    vo.setMeasureTaxPrice(null);
                }else {
                    try{
                        vo.setMeasureTaxPrice(new BigDecimal(costTaxPrice));
                    }catch (Exception e){
                        vo.setMeasureTaxPrice(null);
                        warnType+="[综合单价只能为数字或小数]";
                        flag = true;
                    }
                }

                if(StringUtils.isEmpty(costMny)){
                    vo.setMeasureMny(null);
                }else {
                    try{
                        vo.setMeasureMny(new BigDecimal(costMny));
                    }catch (Exception e){

                        vo.setMeasureMny(null);
                        warnType+="[合价(无税)只能为数字或小数]";
                        flag = true;
                    }

                }

                if(StringUtils.isEmpty(costTaxMny)){
                    vo.setMeasureTaxMny(null);
                }else {
                    try{
                        vo.setMeasureTaxMny(new BigDecimal(costTaxMny));
                    }catch (Exception e){

                        vo.setMeasureTaxMny(null);
                        warnType+="[合价只能为数字或小数]";
                        flag = true;
                    }
                }

                if(StringUtils.isEmpty(costTax)){
                    vo.setMeasureTax(null);
                }else {
                    try{
                        vo.setMeasureTax(new BigDecimal(costTax));
                    }catch (Exception e){
                        vo.setMeasureTax(null);
                        warnType+="[税额只能为数字或小数]";
                        flag = true;
                    }
                }

                vo.setMeasureMemo(costMemo);

                // warnType collects every problem found in the row, so one error entry can list
                // several reasons.
                vo.setImportFlag(!flag);

                // Once any row fails, importFlag stays false for the rest of the sheet.
                if(importFlag){
                    importFlag = !flag;
                }

                vo.setWarnType(warnType);

                detailVoList.add(vo);

            }



            List<BudgetMeasureVO> successList = new ArrayList<BudgetMeasureVO>();

            // Second pass: runs only when every row passed. It sets leaf status and the parent id,
            // and routes failed rows to the error list.
            for(BudgetMeasureVO vo:detailVoList){
                if(vo.getImportFlag()){
                    if(importFlag){
                        String indexCode = vo.getIndexCode();
                        leafFlag = true;
                        // A code counts as a child only when the character right after the
                        // matching prefix is a separator. For example, "1-2-1" makes "1-2" a
                        // non-leaf, but "1-20" does not. Any deeper descendant also makes the row
                        // a non-leaf.
                        for(String code:detailIndexList){
                            if(!code.startsWith(indexCode)){
                                continue;
                            }
                            if(code.equals(indexCode)){
                                continue;
                            }
                            // startsWith plus the equals check above ensures code is longer than
                            // indexCode, so this one-character substring is in range.
                            String sub = code.substring(indexCode.length(),indexCode.length()+1);
                            if("-/.".indexOf(sub)!=-1){
                                leafFlag =false;
                                break;
                            }
                        }
                        vo.setLeafFlag(leafFlag);
                        // parentId is null for roots and also when the derived parent code is not
                        // among the imported rows.
                        vo.setParentId(parentMap.get(vo.getTpid()));
                        // Non-leaf rows keep only their code, name and descriptive fields;
                        // quantities, prices, rates and amounts are cleared.
                        if(!leafFlag){
                            vo.setMeasureNum(null);
                            vo.setMeasureTaxRate(null);
                            vo.setMeasurePrice(null);
                            vo.setMeasureTaxPrice(null);
                            vo.setMeasureMny(null);
                            vo.setMeasureTaxMny(null);
                            vo.setMeasureTax(null);
                        }

                        successList.add(vo);
                    }
                }else {
                    ImportErrorVo errorVo = new ImportErrorVo();
                    errorVo.setPageName("措施项清单");
                    errorVo.setId(vo.getId());
                    errorVo.setIndexCode(vo.getIndexCode());
                    errorVo.setCode(vo.getMeasureCode());
                    errorVo.setName(vo.getMeasureName());
                    errorVo.setUnit(vo.getMeasureUnit());
                    errorVo.setWarnType(vo.getWarnType());

                    errorList.add(errorVo);
                }
            }

            res.setErrorList(errorList);
            res.setMeasureList(successList);
        }

        return res;
    }

    /**
     * Same rules as the measure import, applied to other-list rows with the same 13-column layout.
     * The other list is empty unless every row passes.
     */
    private ImportVo excelImportOther(List<List<String>> result, Long budgetId){
        ImportVo res = new ImportVo();
        List<ImportErrorVo> errorList = new ArrayList<ImportErrorVo>();
        if(result != null && result.size()> 0){
            List<String> detailIndexList = new ArrayList<String>();
            Map<String,Long> parentMap = new HashMap<String,Long>();
            List<BudgetOtherVO> detailVoList = new ArrayList<BudgetOtherVO>();
            Boolean importFlag = true,flag = false,leafFlag = true;
            String warnType = "";
            Long id = null;
            for(int i = 0;i<result.size();i++) {
                List<String> datas = result.get(i);
                BudgetOtherVO vo = new BudgetOtherVO();
                flag = false;
                warnType = "";

                String indexCode = datas.get(0);
                String costCode = datas.get(1);
                String costName = datas.get(2);
                String feeFeature = datas.get(3);
                String costUnit = datas.get(4);
                String costNum = datas.get(5);
                String costTaxRate = datas.get(6);
                String costPrice = datas.get(7);
                String costTaxPrice = datas.get(8);
                String costMny = datas.get(9);
                String costTaxMny = datas.get(10);
                String costTax = datas.get(11);
                String costMemo = datas.get(12);

                id = IdWorker.getId();
                vo.setId(id);
                vo.setBudgetId(budgetId);

                // A duplicate code overwrites the parent map entry here, which is harmless because
                // the duplicate also fails the import.
                if(StringUtils.isNotEmpty(indexCode)){
                    indexCode = indexCode.trim();
                    vo.setIndexCode(indexCode);
                    parentMap.put(indexCode,id);

                    // For example, "3.1/2" gives tpid "3.1". A code with no separator becomes a
                    // root.
                    String split[] = indexCode.split("[-/.]");
                    if(split.length>1){
                        vo.setTpid(indexCode.substring(0,indexCode.length()-split[split.length-1].length()-1));
                    }
                    vo.setDetailIndex(i + "");

                    if(detailIndexList.contains(indexCode)){
                        warnType+="[序号重复]";
                        flag = true;
                    }else{
                        detailIndexList.add(indexCode);
                    }

                }else{
                    vo.setIndexCode(null);
                    warnType+="[序号为空]";
                    flag = true;
                }

                if(StringUtils.isEmpty(costCode)){
                    vo.setOtherCode(null);
                    warnType+="[编码为空]";
                    flag = true;
                }else {
                    vo.setOtherCode(costCode);
                }

                if(StringUtils.isEmpty(costName)){
                    vo.setOtherName(null);
                    warnType+="[费用项名称为空]";
                    flag = true;
                }else {
                    vo.setOtherName(costName);
                }

                vo.setOtherFeature(feeFeature);
                vo.setOtherUnit(costUnit);

                // Empty numeric cells are allowed and stay null; unparseable text fails the row.
                if(StringUtils.isEmpty(costNum)){
                    vo.setOtherNum(null);
                }else {
                    try{
                        vo.setOtherNum(new BigDecimal(costNum));
                    }catch (Exception e){
                        vo.setOtherNum(null);
                        warnType+="[工程量只能为数字或小数]";
                        flag = true;
                    }

                }

                if(StringUtils.isEmpty(costTaxRate)){
                    vo.setOtherTaxRate(null);
                }else {
                    try{
                        vo.setOtherTaxRate(new BigDecimal(costTaxRate));
                    }catch (Exception e){
                        vo.setOtherTaxRate(null);
                        warnType+="[税率(%)只能为数字或小数]";
                        flag = true;
                    }
                }

                if(StringUtils.isEmpty(costPrice)){
                    vo.setOtherPrice(null);
                }else {
                    try{
                        vo.setOtherPrice(new BigDecimal(costPrice));
                    }catch (Exception e){
                        vo.setOtherPrice(null);
                        warnType+="[综合单价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }


                if(StringUtils.isEmpty(costTaxPrice)){
                    vo.setOtherTaxPrice(null);
                }else {
                    try{
                        vo.setOtherTaxPrice(new BigDecimal(costTaxPrice));
                    }catch (Exception e){
                        vo.setOtherTaxPrice(null);
                        warnType+="[综合单价只能为数字或小数]";
                        flag = true;
                    }
                }

                if(StringUtils.isEmpty(costMny)){
                    vo.setOtherMny(null);
                }else {
                    try{
                        vo.setOtherMny(new BigDecimal(costMny));
                    }catch (Exception e){

                        vo.setOtherMny(null);
                        warnType+="[合价(无税)只能为数字或小数]";
                        flag = true;
                    }

                }

                if(StringUtils.isEmpty(costTaxMny)){
                    vo.setOtherTaxMny(null);
                }else {
                    try{
                        vo.setOtherTaxMny(new BigDecimal(costTaxMny));
                    }catch (Exception e){

                        vo.setOtherTaxMny(null);
                        warnType+="[合价只能为数字或小数]";
                        flag = true;
                    }
                }

                if(StringUtils.isEmpty(costTax)){
                    vo.setOtherTax(null);
                }else {
                    try{
                        vo.setOtherTax(new BigDecimal(costTax));
                    }catch (Exception e){
                        vo.setOtherTax(null);
                        warnType+="[税额只能为数字或小数]";
                        flag = true;
                    }
                }

                vo.setOtherMemo(costMemo);

                vo.setImportFlag(!flag);

                // A single failed row leaves importFlag false for all remaining rows.
                if(importFlag){
                    importFlag = !flag;
                }

                vo.setWarnType(warnType);

                detailVoList.add(vo);

            }



            List<BudgetOtherVO> successList = new ArrayList<BudgetOtherVO>();

            // Leaf detection, parent linking and clearing of parent amounts happen here, only when
            // all rows passed.
            for(BudgetOtherVO vo:detailVoList){
                if(vo.getImportFlag()){
                    if(importFlag){
                        String indexCode = vo.getIndexCode();
                        leafFlag = true;
                        // The separator check keeps "3-1" from treating "3-10" as its child.
                        for(String code:detailIndexList){
                            if(!code.startsWith(indexCode)){
                                continue;
                            }
                            if(code.equals(indexCode)){
                                continue;
                            }
                            String sub = code.substring(indexCode.length(),indexCode.length()+1);
                            if("-/.".indexOf(sub)!=-1){
                                leafFlag =false;
                                break;
                            }
                        }
                        vo.setLeafFlag(leafFlag);
                        // Null when the row is a root or its parent code was not imported.
                        vo.setParentId(parentMap.get(vo.getTpid()));
                        if(!leafFlag){
                            vo.setOtherNum(null);
                            vo.setOtherTaxRate(null);
                            vo.setOtherPrice(null);
                            vo.setOtherTaxPrice(null);
                            vo.setOtherMny(null);
                            vo.setOtherTaxMny(null);
                            vo.setOtherTax(null);
                        }

                        successList.add(vo);
                    }
                }else {
                    ImportErrorVo errorVo = new ImportErrorVo();
                    errorVo.setPageName("其它清单");
                    errorVo.setId(vo.getId());
                    errorVo.setIndexCode(vo.getIndexCode());
                    errorVo.setCode(vo.getOtherCode());
                    errorVo.setName(vo.getOtherName());
                    errorVo.setUnit(vo.getOtherUnit());
                    errorVo.setWarnType(vo.getWarnType());

                    errorList.add(errorVo);
                }
            }

            res.setErrorList(errorList);
            res.setOtherList(successList);
        }

        return res;
    }

    /**
     * Same rules as the other importers, but fee rows need only 9 cells: index, code, name,
     * feature, tax rate, amount without tax, amount, tax, memo. There is no unit, quantity or
     * price column.
     */
    private ImportVo excelImportFee(List<List<String>> result, Long budgetId){
        ImportVo res = new ImportVo();
        List<ImportErrorVo> errorList = new ArrayList<ImportErrorVo>();
        if(result != null && result.size()> 0){
            List<String> detailIndexList = new ArrayList<String>();
            Map<String,Long> parentMap = new HashMap<String,Long>();
            List<BudgetFeeVO> detailVoList = new ArrayList<BudgetFeeVO>();
            Boolean importFlag = true,flag = false,leafFlag = true;
            String warnType = "";
            Long id = null;
            for(int i = 0;i<result.size();i++) {
                List<String> datas = result.get(i);
                BudgetFeeVO vo = new BudgetFeeVO();
                flag = false;
                warnType = "";

                String indexCode = datas.get(0);
                String costCode = datas.get(1);
                String costName = datas.get(2);
                String feeFeature = datas.get(3);

                // The column positions differ from the measure and other layouts from here on,
                // because fee rows have no unit, quantity or price cells.
                String costTaxRate = datas.get(4);
                String costMny = datas.get(5);
                String costTaxMny = datas.get(6);
                String costTax = datas.get(7);
                String costMemo = datas.get(8);

                id = IdWorker.getId();
                vo.setId(id);
                vo.setBudgetId(budgetId);

                // The index code is trimmed and mapped to this row's id; a later duplicate
                // overwrites the entry but fails the import.
                if(StringUtils.isNotEmpty(indexCode)){
                    indexCode = indexCode.trim();
                    vo.setIndexCode(indexCode);
                    parentMap.put(indexCode,id);

                    // For example, "2/1" gives tpid "2". A code with no separator becomes a root.
                    String split[] = indexCode.split("[-/.]");
                    if(split.length>1){
                        vo.setTpid(indexCode.substring(0,indexCode.length()-split[split.length-1].length()-1));
                    }
                    vo.setDetailIndex(i + "");

                    if(detailIndexList.contains(indexCode)){
                        warnType+="[序号重复]";
                        flag = true;
                    }else{
                        detailIndexList.add(indexCode);
                    }

                }else{
                    vo.setIndexCode(null);
                    warnType+="[序号为空]";
                    flag = true;
                }

                if(StringUtils.isEmpty(costCode)){
                    vo.setFeeCode(null);
                    warnType+="[编码为空]";
                    flag = true;
                }else {
                    vo.setFeeCode(costCode);
                }

                if(StringUtils.isEmpty(costName)){
                    vo.setFeeName(null);
                    warnType+="[费用项名称为空]";
                    flag = true;
                }else {
                    vo.setFeeName(costName);
                }

                vo.setFeeFeature(feeFeature);

                if(StringUtils.isEmpty(costTaxRate)){
                    vo.setFeeTaxRate(null);
                }else {
                    try{
                        vo.setFeeTaxRate(new BigDecimal(costTaxRate));
                    }catch (Exception e){
                        vo.setFeeTaxRate(null);
                        warnType+="[税率(%)只能为数字或小数]";
                        flag = true;
                    }
                }

                // Empty amounts stay null; text BigDecimal cannot parse fails the row.
                if(StringUtils.isEmpty(costMny)){
                    vo.setFeeMny(null);
                }else {
                    try{
                        vo.setFeeMny(new BigDecimal(costMny));
                    }catch (Exception e){
                        vo.setFeeMny(null);
                        warnType+="[金额(无税)只能为数字或小数]";
                        flag = true;
                    }

                }

                if(StringUtils.isEmpty(costTaxMny)){
                    vo.setFeeTaxMny(null);
                }else {
                    try{
                        vo.setFeeTaxMny(new BigDecimal(costTaxMny));
                    }catch (Exception e){

                        vo.setFeeTaxMny(null);
                        warnType+="[金额只能为数字或小数]";
                        flag = true;
                    }
                }

                if(StringUtils.isEmpty(costTax)){
                    vo.setFeeTax(null);
                }else {
                    try{
                        vo.setFeeTax(new BigDecimal(costTax));
                    }catch (Exception e){
                        vo.setFeeTax(null);
                        warnType+="[税额只能为数字或小数]";
                        flag = true;
                    }
                }

                vo.setFeeMemo(costMemo);

                vo.setImportFlag(!flag);

                // importFlag stays false once any row fails.
                if(importFlag){
                    importFlag = !flag;
                }

                vo.setWarnType(warnType);

                detailVoList.add(vo);

            }



            List<BudgetFeeVO> successList = new ArrayList<BudgetFeeVO>();

            // Leaf status and parent ids are resolved only when every fee row passed.
            for(BudgetFeeVO vo:detailVoList){
                if(vo.getImportFlag()){
                    if(importFlag){
                        String indexCode = vo.getIndexCode();
                        leafFlag = true;
                        for(String code:detailIndexList){
                            if(!code.startsWith(indexCode)){
                                continue;
                            }
                            if(code.equals(indexCode)){
                                continue;
                            }
                            // A code is a child only if a separator follows the shared prefix.
                            String sub = code.substring(indexCode.length(),indexCode.length()+1);
                            if("-/.".indexOf(sub)!=-1){
                                leafFlag =false;
                                break;
                            }
                        }
                        vo.setLeafFlag(leafFlag);
                        vo.setParentId(parentMap.get(vo.getTpid()));
                        // Parent fee rows keep no rate or amounts.
                        if(!leafFlag){
                            vo.setFeeTaxRate(null);
                            vo.setFeeMny(null);
                            vo.setFeeTaxMny(null);
                            vo.setFeeTax(null);
                        }

                        successList.add(vo);
                    }
                }else {
                    // Fee errors carry no unit, since fee rows have no unit column.
                    ImportErrorVo errorVo = new ImportErrorVo();
                    errorVo.setPageName("费税项清单");
                    errorVo.setId(vo.getId());
                    errorVo.setIndexCode(vo.getIndexCode());
                    errorVo.setCode(vo.getFeeCode());
                    errorVo.setName(vo.getFeeName());
                    errorVo.setWarnType(vo.getWarnType());

                    errorList.add(errorVo);
                }
            }

            res.setErrorList(errorList);
            res.setFeeList(successList);
        }

        return res;
    }










    /**
     * 单位工程
     */
    private void detailInfo(BudgetVO saveorUpdateVO, Long budgetId) {
        // Saves the sub, measure, other and fee sections before any detail row, because detail
        // rows need section ids for budgetBid. Every detail row from all four sections is saved in
        // one batch at the end, and every detail deletion is removed at the end.
        List<BudgetDetailEntity> saveOrUpldates = new ArrayList<>();
        List<Long> deleteIds = new ArrayList<>();
        Map<String, Long> idMap = new HashMap<>();
        Map<String, Long> detailIdMap = new HashMap<>();
        // 定额单价构成按照父行定额含量与子明细含量相乘得到
        Map<String, BigDecimal> parentContent = new HashMap<>();
        //部位明细表
        List<BudgetSubVO> detailsVos = saveorUpdateVO.getSubVos();
        List<BudgetSubEntity> saveOrUpldates1 = new ArrayList<>();
        List<Long> deleteIds1 = new ArrayList<>();
        for (BudgetSubVO detailsVo : detailsVos) {
            // A rowState other than add, edit or del leaves the row and its details untouched.
            if("add".equals(detailsVo.getRowState())){
                BudgetSubEntity details = BeanMapper.map(detailsVo, BudgetSubEntity.class);
                details.setBudgetId(budgetId);
                saveOrUpldates1.add(details);
                // A new section row always sends its details as new rows as well. Their budgetBid
                // is filled in only after the section is saved.
                List<BudgetDetailEntity> budgetDetailEntities = BeanMapper.mapList(detailsVo.getDetailVos(), BudgetDetailEntity.class);
                for(BudgetDetailEntity bde : budgetDetailEntities){
                    bde.setBudgetId(budgetId);
                    bde.setTbid(details.getTid());
                    if(ExcelDetailTypeEnum.定额.getCode().equals(bde.getDetailItemType())){
                        // Quota rows copy their detailContent into content. The other and fee
                        // sections never do this.
                        bde.setContent(bde.getDetailContent());
                    }
                    saveOrUpldates.add(bde);
                }
            }else if("edit".equals(detailsVo.getRowState())){
                // An edited row keeps whatever budgetId its VO carries. Only added rows get
                // budgetId set here.
                BudgetSubEntity details = BeanMapper.map(detailsVo, BudgetSubEntity.class);
                saveOrUpldates1.add(details);
                List<BudgetDetailVO> detailVOList = detailsVo.getDetailVos();
                if(detailVOList != null && detailVOList.size() > 0){
                    List<BudgetDetailEntity> budgetDetailEntities = BeanMapper.mapList(detailVOList, BudgetDetailEntity.class);
                    for(BudgetDetailEntity bde : budgetDetailEntities){
                        // A row marked del inside an edited parent is only queued for deletion and
                        // is not saved.
                        if ( "del".equals(bde.getRowState()) ) {
                            deleteIds.add(bde.getId());
                            continue;
                        }
                        bde.setBudgetId(budgetId);
                        // This budgetBid is replaced later from idMap by tbid.
                        bde.setBudgetBid(details.getId());
                        bde.setTbid(details.getTid());
                        if(ExcelDetailTypeEnum.定额.getCode().equals(bde.getDetailItemType())){
                            bde.setContent(bde.getDetailContent());
                        }
                        saveOrUpldates.add(bde);
                    }
                }

            }else if("del".equals(detailsVo.getRowState())){
                deleteIds1.add(detailsVo.getId());
                List<BudgetDetailVO> budgetDetailVos = detailsVo.getDetailVos() == null ? new ArrayList<>() : detailsVo.getDetailVos();
                // A deleted parent without a detail list queues no detail rows. Only rows with a
                // positive id are queued, because rows never saved have nothing to remove.
                for(BudgetDetailVO bdv : budgetDetailVos){
                    if(bdv.getId() != null && bdv.getId() > 0){
                        deleteIds.add(bdv.getId());
                    }
                }
            }
        }
        if (saveOrUpldates1.size() > 0) {
            // The first save assigns ids to new rows. Parent links can only be resolved after
            // that, so the second save below is what stores parentId. The batch size equals the
            // list size, so each save goes out as one batch.
            budgetSubService.saveOrUpdateBatch(saveOrUpldates1, saveOrUpldates1.size(), false);
            for (BudgetSubEntity cdEntity : saveOrUpldates1) {
                // idMap keeps the entries of every earlier section. A tpid or tbid may therefore
                // resolve to a row of another section, and a tid repeated across sections keeps
                // the later id.
                idMap.put(cdEntity.getTid(), cdEntity.getId());
            }
            for (BudgetSubEntity cdEntity : saveOrUpldates1) {
                // The parent must be saved in this call, in this section or an earlier one. A tpid
                // that is not found sets parentId to null on the entity.
                if (StringUtils.isNotEmpty(cdEntity.getTpid())) {
                    cdEntity.setParentId(idMap.get(cdEntity.getTpid()));
                }
            }
            budgetSubService.saveOrUpdateBatch(saveOrUpldates1, saveOrUpldates1.size(), false);
        }
        if (deleteIds1.size() > 0) {
            // Section rows are removed only after the saves. Their detail rows are removed later,
            // with the rest of the detail deletions.
            budgetSubService.removeByIds(deleteIds1, false);
        }
        //措施费
        List<BudgetMeasureVO> measureVos = saveorUpdateVO.getMeasureVos();
        List<BudgetMeasureEntity> saveOrUpldates2 = new ArrayList<>();
        List<Long> deleteIds2 = new ArrayList<>();
        for (BudgetMeasureVO detailsVo : measureVos) {
            if("add".equals(detailsVo.getRowState())){
                BudgetMeasureEntity details = BeanMapper.map(detailsVo, BudgetMeasureEntity.class);
                details.setBudgetId(budgetId);
                saveOrUpldates2.add(details);
                List<BudgetDetailEntity> budgetDetailEntities = BeanMapper.mapList(detailsVo.getDetailVos(), BudgetDetailEntity.class);
                for(BudgetDetailEntity bde : budgetDetailEntities){
                    bde.setBudgetId(budgetId);
                    bde.setTbid(details.getTid());
                    if(ExcelDetailTypeEnum.定额.getCode().equals(bde.getDetailItemType())){
                        bde.setContent(bde.getDetailContent());
                    }
                    saveOrUpldates.add(bde);
                }
            }else if("edit".equals(detailsVo.getRowState())){
                BudgetMeasureEntity details = BeanMapper.map(detailsVo, BudgetMeasureEntity.class);
                saveOrUpldates2.add(details);
                List<BudgetDetailVO> detailVOList = detailsVo.getDetailVos();
                if(detailVOList != null && detailVOList.size() > 0){
                    List<BudgetDetailEntity> budgetDetailEntities = BeanMapper.mapList(detailVOList, BudgetDetailEntity.class);
                    for(BudgetDetailEntity bde : budgetDetailEntities){
                        if ( "del".equals(bde.getRowState()) ) {
                            deleteIds.add(bde.getId());
                            continue;
                        }
                        bde.setBudgetId(budgetId);
                        bde.setBudgetBid(details.getId());
                        bde.setTbid(details.getTid());
                        if(ExcelDetailTypeEnum.定额.getCode().equals(bde.getDetailItemType())){
                            bde.setContent(bde.getDetailContent());
                        }
                        saveOrUpldates.add(bde);
                    }
                }

            }else if("del".equals(detailsVo.getRowState())){
                deleteIds2.add(detailsVo.getId());
                List<BudgetDetailVO> budgetDetailVos = detailsVo.getDetailVos() == null ? new ArrayList<>() : detailsVo.getDetailVos();
                for(BudgetDetailVO bdv : budgetDetailVos){
                    if(bdv.getId() != null && bdv.getId() > 0){
                        deleteIds.add(bdv.getId());
                    }
                }
            }
        }
        if (saveOrUpldates2.size() > 0) {
            budgetMeasureService.saveOrUpdateBatch(saveOrUpldates2, saveOrUpldates2.size(), false);
            for (BudgetMeasureEntity cdEntity : saveOrUpldates2) {
                idMap.put(cdEntity.getTid(), cdEntity.getId());
            }
            for (BudgetMeasureEntity cdEntity : saveOrUpldates2) {
                if (StringUtils.isNotEmpty(cdEntity.getTpid())) {
                    cdEntity.setParentId(idMap.get(cdEntity.getTpid()));
                }
            }
            budgetMeasureService.saveOrUpdateBatch(saveOrUpldates2, saveOrUpldates2.size(), false);
        }
        if (deleteIds2.size() > 0) {
            budgetMeasureService.removeByIds(deleteIds2, false);
        }
        //其他项目费
        List<BudgetOtherVO> otherVos = saveorUpdateVO.getOtherVos();
        List<BudgetOtherEntity> saveOrUpldates3 = new ArrayList<>();
        List<Long> deleteIds3 = new ArrayList<>();
        for (BudgetOtherVO detailsVo : otherVos) {
            if("add".equals(detailsVo.getRowState())){
                BudgetOtherEntity details = BeanMapper.map(detailsVo, BudgetOtherEntity.class);
                details.setBudgetId(budgetId);
                saveOrUpldates3.add(details);
                List<BudgetDetailEntity> budgetDetailEntities = BeanMapper.mapList(detailsVo.getDetailVos(), BudgetDetailEntity.class);
                for(BudgetDetailEntity bde : budgetDetailEntities){
                    bde.setBudgetId(budgetId);
                    bde.setTbid(details.getTid());
                    saveOrUpldates.add(bde);
                }
            }else if("edit".equals(detailsVo.getRowState())){
                BudgetOtherEntity details = BeanMapper.map(detailsVo, BudgetOtherEntity.class);
                saveOrUpldates3.add(details);
                List<BudgetDetailVO> detailVOList = detailsVo.getDetailVos();
                if(detailVOList != null && detailVOList.size() > 0){
                    List<BudgetDetailEntity> budgetDetailEntities = BeanMapper.mapList(detailVOList, BudgetDetailEntity.class);
                    for(BudgetDetailEntity bde : budgetDetailEntities){
                        if ( "del".equals(bde.getRowState()) ) {
                            deleteIds.add(bde.getId());
                            continue;
                        }
                        bde.setBudgetId(budgetId);
                        bde.setBudgetBid(details.getId());
                        bde.setTbid(details.getTid());
                        saveOrUpldates.add(bde);
                    }
                }
            }else if("del".equals(detailsVo.getRowState())){
                deleteIds3.add(detailsVo.getId());
                List<BudgetDetailVO> budgetDetailVos = detailsVo.getDetailVos() == null ? new ArrayList<>() : detailsVo.getDetailVos();
                for(BudgetDetailVO bdv : budgetDetailVos){
                    if(bdv.getId() != null && bdv.getId() > 0){
                        deleteIds.add(bdv.getId());
                    }
                }
            }
        }
        if (saveOrUpldates3.size() > 0) {
            budgetOtherService.saveOrUpdateBatch(saveOrUpldates3, saveOrUpldates3.size(), false);
            for (BudgetOtherEntity cdEntity : saveOrUpldates3) {
                idMap.put(cdEntity.getTid(), cdEntity.getId());
            }
            for (BudgetOtherEntity cdEntity : saveOrUpldates3) {
                if (StringUtils.isNotEmpty(cdEntity.getTpid())) {
                    cdEntity.setParentId(idMap.get(cdEntity.getTpid()));
                }
            }
            budgetOtherService.saveOrUpdateBatch(saveOrUpldates3, saveOrUpldates3.size(), false);
        }
        if (deleteIds3.size() > 0) {
            budgetOtherService.removeByIds(deleteIds3, false);
        }
        //规费及税金
        List<BudgetFeeVO> feeVos = saveorUpdateVO.getFeeVos();
        List<BudgetFeeEntity> saveOrUpldates4 = new ArrayList<>();
        List<Long> deleteIds4 = new ArrayList<>();
        for (BudgetFeeVO detailsVo : feeVos) {
            if("add".equals(detailsVo.getRowState())){
                BudgetFeeEntity details = BeanMapper.map(detailsVo, BudgetFeeEntity.class);
                details.setBudgetId(budgetId);
                saveOrUpldates4.add(details);
                List<BudgetDetailEntity> budgetDetailEntities = BeanMapper.mapList(detailsVo.getDetailVos(), BudgetDetailEntity.class);
                // Fee details added here get budgetId but no tbid from the parent.
                for(BudgetDetailEntity bde : budgetDetailEntities){
                    bde.setBudgetId(budgetId);
                    saveOrUpldates.add(bde);
                }
            }else if("edit".equals(detailsVo.getRowState())){
                BudgetFeeEntity details = BeanMapper.map(detailsVo, BudgetFeeEntity.class);
                saveOrUpldates4.add(details);
                List<BudgetDetailVO> detailVOList = detailsVo.getDetailVos();
                if(detailVOList != null && detailVOList.size() > 0){
                    List<BudgetDetailEntity> budgetDetailEntities = BeanMapper.mapList(detailVOList, BudgetDetailEntity.class);
                    for(BudgetDetailEntity bde : budgetDetailEntities){
                        if ( "del".equals(bde.getRowState()) ) {
                            deleteIds.add(bde.getId());
                            continue;
                        }
                        bde.setBudgetId(budgetId);
                        bde.setBudgetBid(details.getId());
                        bde.setTbid(details.getTid());
                        saveOrUpldates.add(bde);
                    }
                }
            }else if("del".equals(detailsVo.getRowState())){
                deleteIds4.add(detailsVo.getId());
                List<BudgetDetailVO> budgetDetailVos = detailsVo.getDetailVos() == null ? new ArrayList<>() : detailsVo.getDetailVos();
                for(BudgetDetailVO bdv : budgetDetailVos){
                    if(bdv.getId() != null && bdv.getId() > 0){
                        deleteIds.add(bdv.getId());
                    }
                }
            }
        }
        if (saveOrUpldates4.size() > 0) {
            budgetFeeService.saveOrUpdateBatch(saveOrUpldates4, saveOrUpldates4.size(), false);
            for (BudgetFeeEntity cdEntity : saveOrUpldates4) {
                idMap.put(cdEntity.getTid(), cdEntity.getId());
            }
            for (BudgetFeeEntity cdEntity : saveOrUpldates4) {
                if (StringUtils.isNotEmpty(cdEntity.getTpid())) {
                    cdEntity.setParentId(idMap.get(cdEntity.getTpid()));
                }
            }
            budgetFeeService.saveOrUpdateBatch(saveOrUpldates4, saveOrUpldates4.size(), false);
        }
        if (deleteIds4.size() > 0) {
            budgetFeeService.removeByIds(deleteIds4, false);
        }

        //定额，定额单价构成，人材机清单
        if (saveOrUpldates.size() > 0) {
            for (BudgetDetailEntity bdv : saveOrUpldates) {
                // The owning section row is found by tbid in idMap, which by now holds ids from
                // all four sections. This replaces any budgetBid set in the edit branches, and a
                // tbid not in the map sets null. Detail rows added under a fee row keep only the
                // tbid mapped from their VO.
                bdv.setBudgetBid(idMap.get(bdv.getTbid()));
            }
            // Detail rows use the same two-pass save, with their own detailIdMap. A detail tpid
            // resolves only among detail rows saved in this call.
            budgetDetailService.saveOrUpdateBatch(saveOrUpldates, saveOrUpldates.size(),false);
            for (BudgetDetailEntity cdEntity : saveOrUpldates) {
                detailIdMap.put(cdEntity.getTid(), cdEntity.getId());
                // The multiplier for child rows is the parent's raw detailContent, keyed by tid.
                parentContent.put(cdEntity.getTid(),cdEntity.getDetailContent());
            }
            for (BudgetDetailEntity cdEntity : saveOrUpldates) {
                if (StringUtils.isNotEmpty(cdEntity.getTpid())) {
                    cdEntity.setParentId(detailIdMap.get(cdEntity.getTpid()));
                    if(ExcelDetailTypeEnum.定额_单价构成.getCode().equals(cdEntity.getDetailItemType()) ||
                            ExcelDetailTypeEnum.定额_单价构成下人材机明细.getCode().equals(cdEntity.getDetailItemType()) ){
                        // Composition rows and their labour, material and machine rows get content
                        // as their own detailContent times the parent's detailContent, not the
                        // parent's computed content. With a quota of 2, a composition of 3 under
                        // it and a detail of 4 under that, the composition gets 6 and the detail
                        // gets 12, not 24.
                        cdEntity.setContent(MathUtil.safeMultiply(cdEntity.getDetailContent(),parentContent.get(cdEntity.getTpid())));
                    }
                }
            }
            budgetDetailService.saveOrUpdateBatch(saveOrUpldates, saveOrUpldates.size(), false);
        }
        if (deleteIds.size() > 0) {
            budgetDetailService.removeByIds(deleteIds, false);
        }

    }

    /**
     * 费用信息
     */
    private void detailCost(BudgetVO saveorUpdateVO, Long budgetId) {
        //费用汇总
        List<BudgetCostVO> costVos = saveorUpdateVO.getCostVos();
        // Cost rows have no detail children. They use the same add, edit and del handling and the
        // same two-pass save for parent links.
        List<BudgetCostEntity> saveOrUpldates1 = new ArrayList<>();
        List<Long> deleteIds1 = new ArrayList<>();
        for (BudgetCostVO detailsVo : costVos) {
            if("add".equals(detailsVo.getRowState())){
                BudgetCostEntity details = BeanMapper.map(detailsVo, BudgetCostEntity.class);
                details.setBudgetId(budgetId);
                saveOrUpldates1.add(details);
            }else if("edit".equals(detailsVo.getRowState())){
                BudgetCostEntity details = BeanMapper.map(detailsVo, BudgetCostEntity.class);
                saveOrUpldates1.add(details);
            }else if("del".equals(detailsVo.getRowState())){
                deleteIds1.add(detailsVo.getId());
            }
        }
        if (saveOrUpldates1.size() > 0) {
            budgetCostService.saveOrUpdateBatch(saveOrUpldates1, saveOrUpldates1.size(), false);
            // This map is local, so a cost row's tpid resolves only among cost rows saved in this
            // call. A tpid not found sets parentId to null.
            Map<String, Long> idMap = new HashMap<>();
            for (BudgetCostEntity cdEntity : saveOrUpldates1) {
                idMap.put(cdEntity.getTid(), cdEntity.getId());
            }
            for (BudgetCostEntity cdEntity : saveOrUpldates1) {
                if (StringUtils.isNotEmpty(cdEntity.getTpid())) {
                    cdEntity.setParentId(idMap.get(cdEntity.getTpid()));
                }
            }
            budgetCostService.saveOrUpdateBatch(saveOrUpldates1, saveOrUpldates1.size(), false);
        }
        if (deleteIds1.size() > 0) {
            budgetCostService.removeByIds(deleteIds1, false);
        }

    }






    /**
     * Parses sheet rows into budget detail VOs. The columns are: 0 index, 1 subject code, 2 name,
     * 3 feature, 4 unit, 5 content, 6 quantity, 7 price, 8 amount, 9 detail subject. The first
     * pass validates each row and registers its index. The second pass needs all indexes to derive
     * leaf status, parent ids and subject ids.
     */
    private ImportVo excelImportZzyj(List<List<String>> result, BudgetEntity entity) {
        ImportVo res = new ImportVo();
        List<ImportErrorVo> errorList = new ArrayList<>();
        if (result != null && result.size() > 0) {
            List<String> detailIndexList =  new ArrayList<>();
            Map<String,Long> parentMap =  new HashMap<>();
            List<BudgetDetailVO> detailVoList = new ArrayList<>();
            List<String> subjectList = new ArrayList<>();
            for(int i=0;i<result.size();i++){
                List<String> datas = result.get(i);
                BudgetDetailVO detailVO = new BudgetDetailVO();
                boolean flag =false;
                String warnType = "";

                //序号
                String indexCode = datas.get(0);
                // Spreadsheet cells can turn a long numeric index into exponent form, so it is
                // expanded back to plain digits: "1E+2" becomes "100" and "1.2E+3" becomes "1200".
                Pattern pattern = Pattern.compile("(-?\\d+\\.?\\d*)[Ee]{1}[\\+-]?[0-9]*");
                boolean isMache = pattern.matcher(indexCode.trim()).matches();
                if(isMache){
                    indexCode = new BigDecimal(indexCode).toPlainString();
                }
                //科目编码
                String code = datas.get(1);
                //项目名称
                String name = datas.get(2);
                //特征
                String feature = datas.get(3);
                //单位
                String unit = datas.get(4);
                //含量
                String content = datas.get(5);
                //工程量
                String num = datas.get(6);
                //综合单价(无税)
                String price = datas.get(7);
                //合价(无税)
                String mny = datas.get(8);
                //明细科目
                String str = datas.get(9);
                if (StringUtils.isNotEmpty(str)){
                    int index = 0;
                    // Leading digits of the cell are stripped, so "5102人工费" becomes "人工费". If the
                    // cell is all digits, index stays 0 and the whole cell is kept as the name.
                    for (int j = 0; j < str.length(); j++) {
                        if (!Character.isDigit(str.charAt(j))) {
                            index = j;
                            break;
                        }
                    }
                    String subject = str.substring(index).trim();
                    if (StringUtils.isNotEmpty(subject)){
                        detailVO.setDetailSubjectName(subject);
                    }
                }



                //id
                Long id = IdWorker.getId();
                detailVO.setId(id);
                detailVO.setBudgetId(entity.getId());

                //科目编码
                if(StringUtils.isEmpty(code)){
                    // A missing code fails the row, but parsing continues so that all messages for
                    // the row are collected.
                    detailVO.setDetailCode(null);
                    warnType += "[编码为空]";
                    flag = true;
                }else {
                    // Rows with the 增值税 subject code are dropped completely. They get no VO and no
                    // error, and their index is never registered, so any children fail later with
                    // the missing-parent warning.
                    if(SubjectEnum.增值税.getSubjectCode().equals(code)){
                        continue;
                    }
                    //级联科目名称
                    if(SubjectEnum.getCodeList().contains(code)){
                        detailVO.setDetailSubjectName(SubjectEnum.getNameByCode(code));
                    }
                    detailVO.setDetailCode(code);
                }

                //序号
                if(StringUtils.isNotEmpty(indexCode)){
                    indexCode = indexCode.trim();
                    detailVO.setIndexCode(indexCode);
                    // The mapping is stored before the duplicate check, so a repeated index points
                    // at the later row's id.
                    parentMap.put(indexCode,id);
                    // The separators "-", "/" and "." are interchangeable. For "1.2.3", the level
                    // is 3 and tpid is "1.2". For "2-1", tpid is "2". A single segment such as "4"
                    // gets no tpid.
                    String[] split = indexCode.split("[-/.]");
                    detailVO.setNodeLevel(split.length);
                    if(split.length > 1){
                        detailVO.setTpid(indexCode.substring(0,indexCode.length()-split[split.length-1].length()-1));
                    }
                    // detailIndex is the zero-based row position in the sheet, not the index code.
                    detailVO.setDetailIndex(i+"");
                    if(split.length > 3){
                        warnType += "[序号只支持三级结构]";
                        flag = true;
                    }
                    if(detailIndexList.contains(indexCode)){
                        warnType += "[序号重复]";
                        flag = true;
                    }else {
                        detailIndexList.add(indexCode);
                    }
                }else {
                    detailVO.setIndexCode(null);
                    warnType += "[序号为空]";
                    flag = true;
                    detailVO.setNodeLevel(0);
                }

                //名称
                if(StringUtils.isEmpty(name)){
                    detailVO.setDetailName(null);
                    warnType += "[名称为空]";
                    flag =true;
                }else {
                    detailVO.setDetailName(name);
                }

                //特征
                detailVO.setDetailSpec(feature);
                //单位
                detailVO.setDetailUnit(unit);
                //含量
                if(StringUtils.isEmpty(content)){
                    //三级含量为空时，导入默认含量0
                    if(detailVO.getNodeLevel() == 3){
                        detailVO.setContent(BigDecimal.ZERO);
                    }else {
                        detailVO.setContent(BigDecimal.ONE);
                    }
                }else {
                    try{
                        detailVO.setContent(new BigDecimal(content));
                    }catch (Exception e){
                        detailVO.setContent(null);
                        warnType += "[含量只能为数字或小数]";
                        flag = true;
                    }
                }
                //工程量
                if(StringUtils.isEmpty(num)){
                    detailVO.setDetailNum(null);
                    // Only level-1 rows require a quantity. Lower levels may leave it empty.
                    if(detailVO.getNodeLevel() == 1){
                        warnType += "[一级工程量不能为空]";
                        flag = true;
                    }
                }else {
                    try{
                        detailVO.setDetailNum(new BigDecimal(num));
                    }catch (Exception e){
                        detailVO.setDetailNum(null);
                        warnType += "[工程量只能为数字或小数]";
                        flag = true;
                    }
                }

                //综合单价(无税)
                if(StringUtils.isEmpty(price)){
                    detailVO.setDetailPrice(BigDecimal.ZERO);
                }else {
                    try{
                        detailVO.setDetailPrice(new BigDecimal(price));
                    }catch (Exception e){
                        detailVO.setDetailPrice(null);
                        warnType += "[综合单价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }
                //合价(无税)
                if(StringUtils.isEmpty(mny)){
                    detailVO.setDetailMny(BigDecimal.ZERO);
                }else {
                    try{
                        detailVO.setDetailMny(new BigDecimal(mny));
                    }catch (Exception e){
                        detailVO.setDetailMny(null);
                        warnType += "[合价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }

                // This is the first-pass result. The second pass can only turn it false.
                detailVO.setImportFlag(!flag);
                detailVO.setWarnType(warnType);
                detailVoList.add(detailVO);
                if(StringUtils.isNotEmpty(detailVO.getDetailSubjectName())) {
                    subjectList.add(detailVO.getDetailSubjectName());
                }
            }

            //明细科目补充
            Map<String, Long> subjectMap = new HashMap<>();
            // All names are resolved in one "in" query. A failed call throws and aborts the whole
            // import. If the response repeats a name, the last id wins.
            if (subjectList.size() > 0){
                QueryParam param = new QueryParam();
                param.getParams().put("subjectName", new Parameter("in", subjectList));
                CommonResponse<List<SubjectOrgVO>> commonResponse = subjectOrgApi.querySubjectOrg(param);
                if(!commonResponse.isSuccess()){
                    throw new BusinessException("成本科目查询失败!");
                }
                List<SubjectOrgVO> data = commonResponse.getData();
                for(SubjectOrgVO subjectOrgVO : data){
                    subjectMap.put(subjectOrgVO.getSubjectName(), subjectOrgVO.getId());
                }
            }
            List<BudgetDetailVO> successList = new ArrayList<>();
            for(BudgetDetailVO vo : detailVoList){
                String indexCode = vo.getIndexCode();
                Boolean leafFlag = true;
                if(vo.getNodeLevel() != 1 && indexCode != null){
                    for(String code : detailIndexList){
                        // A node counts as a parent only if another index continues it with a
                        // separator. "1.10" is not a child of "1.1", because the next character is
                        // "0". Level-1 rows skip this check and always stay leaves.
                        if(code.startsWith(indexCode) && code.equals(indexCode) == false){
                            String sub = code.substring(indexCode.length(),indexCode.length()+1);
                            if("-/.".indexOf(sub) != -1){
                                leafFlag = false;
                                break;
                            }
                        }
                    }
                }
                vo.setLeafFlag(leafFlag);

                // Every row below level 1 needs its tpid present in parentMap. Rows with an empty
                // index have level 0 and a null tpid, so they fail here without another message,
                // because [序号为空] was already recorded.
                if(!parentMap.containsKey(vo.getTpid()) && vo.getNodeLevel() != 1){
                    if(vo.getTpid() != null){
                        vo.setWarnType(vo.getWarnType()+"[缺少序号'"+vo.getTpid()+"'无法形成三级结构]");
                    }
                    vo.setImportFlag(false);
                }
                //清单明细的综合单价和合价不能为空
                if (leafFlag&&vo.getNodeLevel()!=1){
                    if(vo.getDetailPrice()==null){
                        vo.setWarnType(vo.getWarnType()+"[清单明细末级综合单价(无税)不能为空]");
                        vo.setImportFlag(false);
                    }
                    if(vo.getDetailMny()==null){
                        vo.setWarnType(vo.getWarnType()+"[清单明细末级合价(无税)不能为空]");
                        vo.setImportFlag(false);
                    }
                }
                // An unknown subject name does not fail the row. Both the name and the id are
                // cleared instead.
                if(StringUtils.isNotEmpty(vo.getDetailSubjectName())) {
                    if(subjectMap.containsKey(vo.getDetailSubjectName())){
                        vo.setDetailSubjectId(subjectMap.get(vo.getDetailSubjectName()));
                    }else {
                        vo.setDetailSubjectId(null);
                        vo.setDetailSubjectName(null);
                    }
                }
                if(!vo.getImportFlag()){
                    ImportErrorVo errorVo = new ImportErrorVo();
                    errorVo.setPageName("分部分项清单");
                    errorVo.setId(vo.getId());
                    errorVo.setIndexCode(vo.getIndexCode());
                    errorVo.setCode(vo.getDetailCode());
                    errorVo.setName(vo.getDetailName());
                    errorVo.setUnit(vo.getDetailUnit());
                    errorVo.setWarnType(vo.getWarnType());
                    errorList.add(errorVo);
                }else {
                    vo.setParentId(parentMap.get(vo.getTpid()));
                    // A parent row carries no quantities or amounts of its own. Only leaves take
                    // the bill's tax rate.
                    if(!leafFlag){
                        vo.setContent(null);
                        vo.setDetailNum(null);
                        vo.setDetailPrice(null);
                        vo.setDetailMny(null);
                    }else {
                        vo.setDetailTaxRate(entity.getTaxRate());
                    }
                    successList.add(vo);
                }
            }
            res.setErrorList(errorList);
            // The import is all-or-nothing. Detail rows are returned only when no row failed,
            // while the error list is always set.
            if(errorList.size() <= 0){
                res.setDetailList(dealContent(successList));
            }
        }
        return res;
    }

    /**
     * 措施费用
     */
    private ImportVo excelImportMeasure(List<List<String>> result, BudgetEntity entity) {
        ImportVo res = new ImportVo();
        List<ImportErrorVo> errorList = new ArrayList<>();
        if (result != null && result.size() > 0) {
            List<String> detailIndexList =  new ArrayList<>();
            Map<String,Long> parentMap =  new HashMap<>();
            List<BudgetMeasureVO> detailVoList = new ArrayList<>();
            List<String> subjectList = new ArrayList<>();
            boolean importFlag = true;
            for(int i=0;i<result.size();i++){
                List<String> datas = result.get(i);
                BudgetMeasureVO vo = new BudgetMeasureVO();
                boolean flag =false;
                String warnType = "";
                //序号
                String indexCode = datas.get(0);
                //科目编码
                String costCode = datas.get(1);
                //费用项名称
                String costName = datas.get(2);
                //特征
                String feeFeature = datas.get(3);
                //单位
                String costUnit = datas.get(4);
                //工程量
                String costNum = datas.get(5);
                //综合单价
                String costPrice = datas.get(6);
                //合计
                String costMny = datas.get(7);
                //税率
                BigDecimal costTaxRate = entity.getTaxRate();
                //明细科目
                String str = datas.get(8);
                if (StringUtils.isNotEmpty(str)){
                    int index = 0;
                    for (int j = 0; j < str.length(); j++) {
                        if (!Character.isDigit(str.charAt(j))) {
                            index = j;
                            break;
                        }
                    }
                    String subject = str.substring(index).trim();
                    if (StringUtils.isNotEmpty(subject)){
                        vo.setMeasureSubjectName(subject);
                    }
                }



                //id
                Long id = IdWorker.getId();
                vo.setId(id);
                vo.setBudgetId(entity.getId());

                //序号
                if(StringUtils.isNotEmpty(indexCode)){
                    indexCode = indexCode.trim();
                    vo.setIndexCode(indexCode);
                    parentMap.put(indexCode,id);
                    // Measure indexes have no depth limit and no level rule. A missing parent only
                    // leaves parentId null and does not fail the row.
                    String[] split = indexCode.split("[-/.]");
                    if(split.length > 1){
                        vo.setTpid(indexCode.substring(0,indexCode.length()-split[split.length-1].length()-1));
                    }
                    vo.setDetailIndex(i+"");
                    if(detailIndexList.contains(indexCode)){
                        warnType += "[序号重复]";
                        flag = true;
                    }else {
                        detailIndexList.add(indexCode);
                    }
                }else {
                    vo.setIndexCode(null);
                    warnType += "[序号为空]";
                    flag = true;
                }

                //科目编码
                if(StringUtils.isEmpty(costCode)){
                    vo.setMeasureCode(null);
                    warnType += "[编码为空]";
                    flag = true;
                }else {
                    // The index was already registered in parentMap and detailIndexList above.
                    // Children of a skipped row therefore still count it as a parent and take its
                    // id as parentId.
                    if(SubjectEnum.增值税.getSubjectCode().equals(costCode)){
                        continue;
                    }
                    //级联科目名称
                    if(SubjectEnum.getCodeList().contains(costCode)){
                        vo.setMeasureSubjectName(SubjectEnum.getNameByCode(costCode));
                    }
                    vo.setMeasureCode(costCode);
                }

                //费用项名称
                if(StringUtils.isEmpty(costName)){
                    vo.setMeasureName(null);
                    warnType += "[费用项名称为空]";
                    flag =true;
                }else {
                    vo.setMeasureName(costName);
                }

                //特征
                vo.setMeasureFeature(feeFeature);
                //单位
                vo.setMeasureUnit(costUnit);

                //工程量
                if(StringUtils.isEmpty(costNum)){
                    vo.setMeasureNum(null);
                }else {
                    try{
                        vo.setMeasureNum(new BigDecimal(costNum));
                    }catch (Exception e){
                        vo.setMeasureNum(null);
                        warnType += "[工程量只能为数字或小数]";
                        flag = true;
                    }
                }

                //税率
                vo.setMeasureTaxRate(costTaxRate);

                //综合单价(无税)
                if(StringUtils.isEmpty(costPrice)){
                    vo.setMeasurePrice(null);
                }else {
                    try{
                        vo.setMeasurePrice(new BigDecimal(costPrice));
                    }catch (Exception e){
                        vo.setMeasurePrice(null);
                        warnType += "[综合单价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }
                //合价(无税)
                if(StringUtils.isEmpty(costMny)){
                    vo.setMeasureMny(null);
                }else {
                    try{
                        vo.setMeasureMny(new BigDecimal(costMny));
                    }catch (Exception e){
                        vo.setMeasureMny(null);
                        warnType += "[合价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }

                vo.setImportFlag(!flag);
                if(importFlag){
                    importFlag = !flag;
                }
                vo.setWarnType(warnType);
                detailVoList.add(vo);
                if(StringUtils.isNotEmpty(vo.getMeasureSubjectName())) {
                    subjectList.add(vo.getMeasureSubjectName());
                }
            }

            //明细科目补充
            Map<String, Long> subjectMap = new HashMap<>();
            if (subjectList.size() > 0){
                QueryParam param = new QueryParam();
                param.getParams().put("subjectName", new Parameter("in", subjectList));
                CommonResponse<List<SubjectOrgVO>> commonResponse = subjectOrgApi.querySubjectOrg(param);
                if(!commonResponse.isSuccess()){
                    throw new BusinessException("成本科目查询失败!");
                }
                List<SubjectOrgVO> data = commonResponse.getData();
                for(SubjectOrgVO subjectOrgVO : data){
                    subjectMap.put(subjectOrgVO.getSubjectName(), subjectOrgVO.getId());
                }
            }
            List<BudgetMeasureVO> successList = new ArrayList<>();
            for(BudgetMeasureVO vo : detailVoList){
                String indexCode = vo.getIndexCode();
                Boolean leafFlag = true;
                // Unlike the sub-item import, top-level measure rows can also become parents.
                for(String code : detailIndexList){
                    if(indexCode != null && code.startsWith(indexCode) && code.equals(indexCode) == false){
                        String sub = code.substring(indexCode.length(),indexCode.length()+1);
                        if("-/.".indexOf(sub) != -1){
                            leafFlag = false;
                            break;
                        }
                    }
                }
                vo.setLeafFlag(leafFlag);

                // The parent id is assigned before the import flag is checked, so failed rows get
                // it too.
                vo.setParentId(parentMap.get(vo.getTpid()));

                if(leafFlag){
                    //工程量
                    vo.setMeasureNum(vo.getMeasureNum() == null ? BigDecimal.ZERO : vo.getMeasureNum());

                    // The gross-up factor is 1 + taxRate/100. With a rate of 9, the factor is
                    // 1.09. A price of 100 gives a tax price of 109. An amount of 1000 gives a tax
                    // amount of 1090 and a tax of 90.
                    BigDecimal taxRate = MathUtil.safeDiv(vo.getMeasureTaxRate(), new BigDecimal("100"));
                    BigDecimal rate = MathUtil.safeAdd(taxRate, BigDecimal.ONE);

                    //综合单价(无税)、合价(无税)
                    if (vo.getMeasurePrice() == null){
                        vo.setMeasurePrice(BigDecimal.ZERO);
                    }else{
                        vo.setMeasureTaxPrice(MathUtil.safeMultiply(rate, vo.getMeasurePrice()));
                    }

                    if (vo.getMeasureMny() == null){
                        vo.setMeasureMny(BigDecimal.ZERO);
                    }else {
                        vo.setMeasureTaxMny(MathUtil.safeMultiply(rate, vo.getMeasureMny()));
                        vo.setMeasureTax(MathUtil.safeSub(vo.getMeasureTaxMny(), vo.getMeasureMny()));
                    }

                }else{
                    // Parent measure rows carry no quantities, rates or amounts.
                    vo.setMeasureNum(null);
                    vo.setMeasureTaxRate(null);
                    vo.setMeasurePrice(null);
                    vo.setMeasureTaxPrice(null);
                    vo.setMeasureMny(null);
                    vo.setMeasureTaxMny(null);
                    vo.setMeasureTax(null);
                }

                if(StringUtils.isNotEmpty(vo.getMeasureSubjectName())) {
                    if(subjectMap.containsKey(vo.getMeasureSubjectName())){
                        vo.setMeasureSubjectId(subjectMap.get(vo.getMeasureSubjectName()));
                    }else {
                        vo.setMeasureSubjectId(null);
                        vo.setMeasureSubjectName(null);
                    }
                }
                if(vo.getImportFlag()){
                    successList.add(vo);
                }else {
                    ImportErrorVo errorVo = new ImportErrorVo();
                    errorVo.setPageName("措施项清单");
                    errorVo.setId(vo.getId());
                    errorVo.setIndexCode(vo.getIndexCode());
                    errorVo.setCode(vo.getMeasureCode());
                    errorVo.setName(vo.getMeasureName());
                    errorVo.setUnit(vo.getMeasureUnit());
                    errorVo.setWarnType(vo.getWarnType());
                    errorList.add(errorVo);
                }
            }
            res.setErrorList(errorList);
            // Unlike the sub-item import, successful measure rows are returned even when other
            // rows failed.
            res.setMeasureList(successList);
        }
        return res;
    }






    /**
     * Builds the measure-item list from parsed sheet rows. Each row's error messages accumulate in
     * its warn text, and every checked row gets a fresh id. Rows that pass go to the measure list;
     * the rest go to the error list. For a null or empty result the returned ImportVo has neither
     * list set.
     */
    private ImportVo excelImportMeasureHKRcdc(List<List<String>> result, BudgetEntity entity, Integer priceType, boolean flag) {
        ImportVo res = new ImportVo();
        List<ImportErrorVo> errorList = new ArrayList<>();
        Set<String> codeSet = new HashSet<>();
        Set<String> parentIndex = new HashSet<>(); // 存在下级的编号
        Integer rootItemIndex = 0; // 一级节点标识
        BigDecimal ratio = new BigDecimal("100");
        BigDecimal taxRate = entity.getTaxRate(); // 预算书税率
        BigDecimal taxDetailRate = MathUtil.safeDiv(taxRate, ratio);
        // taxRate is a percentage: a rate of 9 gives a multiplier of 1.09, used below to derive
        // taxed prices and amounts from untaxed ones.
        BigDecimal rateXs = MathUtil.safeAdd(taxDetailRate, BigDecimal.ONE);

        if(null != result && result.size() > 0){
            List<String> detailIndexList = new ArrayList<>(); // 同级节点编号
            Map<String, Long> parentMap = new HashMap<>(); // 上级节点标识
            List<BudgetMeasureVO> detailVoList = new ArrayList<>();
            List<String> subjectList = new ArrayList<>();
            boolean importFlag = true;
            String indexCode = null;
            Integer detailItemIndex = 0; // 同级节点标识
            for (int i = 0; i < result.size(); i++) {
                List<String> datas = result.get(i);
                BudgetMeasureVO vo = new BudgetMeasureVO();
                boolean flag1 = false;
                String feeTypeName;
                feeTypeName = "";
                // Every row must hold at least nine cells, or get() throws and the whole import
                // fails.
                String code = datas.get(0);
                String costName = datas.get(1);
                String feeFeature = datas.get(2);
                String costUnit = datas.get(3);
                String costNum = datas.get(4);
                String measurePrice = datas.get(5);
                String measureMny = datas.get(6);
                String measureMemo = datas.get(7);
                String subjectName = datas.get(8);


                // Rows in the unit 工日 or named 材料费差价 are dropped without any error entry and take
                // no numbering.
                if((StringUtils.equals(costUnit, "工日") || StringUtils.equals(costName, "材料费差价"))){
                    //不做处理
                }
                else{
                    // Leading digits are stripped from the subject, so "0101人工费" becomes "人工费". A
                    // value made only of digits is kept whole, because the index stays 0.
                    if (StringUtils.isNotEmpty(subjectName)) {
                        int index = 0;
                        for (int j = 0; j < subjectName.length(); j++) {
                            if (!Character.isDigit(subjectName.charAt(j))) {
                                index = j;
                                break;
                            }
                        }
                        String subject = subjectName.substring(index).trim();
                        if (StringUtils.isNotEmpty(subject)) {
                            vo.setMeasureSubjectName(subject);
                        }
                    }
                    vo.setMeasurePriceType(priceType);

                    Long id = IdWorker.getId();
                    vo.setId(id);
                    vo.setBudgetId(entity.getId());
                    indexCode = code;
                    // Numbering is rebuilt from running counters rather than taken from the file.
                    // A code without a dot starts the next level-2 item under the current root. A
                    // dotted code keeps only the part from its first dot.
                    if (StringUtils.isNotEmpty(indexCode) && !indexCode.matches("^[\\u4e00-\\u9fa5]{0,}$")) {
                        indexCode = indexCode.trim();
                        if (indexCode.indexOf(".") < 0) {
                            detailItemIndex++;
                            indexCode = rootItemIndex.toString() + "." + detailItemIndex.toString();
                            detailIndexList.clear();
                        } else {
                            // The number before the first dot is replaced by the current level-2
                            // counter: under root 2 and item 1, code "5.3" becomes "2.1.3".
                            indexCode = rootItemIndex.toString() + "." + detailItemIndex.toString() + indexCode.substring(indexCode.indexOf("."));
                            if (detailIndexList.contains(indexCode)) {
                                feeTypeName += "[序号重复]";
                                flag1 = true;
                                vo.setIndexCode(code);
                            }
                        }
                    } else if (StringUtils.isNotBlank(indexCode) && indexCode.matches("^[\\u4e00-\\u9fa5]{0,}$")) {
                        // A code made only of Chinese characters opens a new root and resets
                        // level-2 counting, so the next undotted code becomes "<root>.1". Rows
                        // before the first root are numbered under "0", which has no parent entry
                        // and is flagged.
                        rootItemIndex++;
                        detailIndexList.clear();
                        indexCode = rootItemIndex.toString();
                        detailItemIndex = 0;
                        parentMap.put(vo.getIndexCode(), id);
                    } else {
                        vo.setIndexCode(null);
                        feeTypeName += "[序号为空]";
                        flag1 = true;
                    }
                    if (!flag1) {
                        vo.setIndexCode(indexCode);
                        // A later row with the same rebuilt code overwrites this entry, so
                        // following children attach to the most recent row with that code.
                        parentMap.put(indexCode, id);
                        if(indexCode.indexOf(".") > 0){
                            // '-', '/' and '.' all count as level separators here, while the
                            // parent code is cut only at the last '.'.
                            String[] split = indexCode.split("[-/.]");
                            if (split.length > 5) {
                                feeTypeName += "[序号只支持五级结构]";
                                flag1 = true;
                            } else {
                                vo.setTpid(indexCode.substring(0, indexCode.lastIndexOf(".")));
                            }

                            // The level is set even when the depth check fails. tpid then stays
                            // null, which skips the parent check below.
                            vo.setNodeLevel(split.length);
                        }else {
                            vo.setNodeLevel(1);
                        }

                        // 节点类型
                        switch (vo.getNodeLevel()) {
                            case 1:
                                vo.setMeasureItemType(ExcelDetailTypeEnum.分部.getCode());
                                break;
                            case 2:
                                vo.setMeasureItemType(ExcelDetailTypeEnum.分部_明细项.getCode());
                                break;
                            case 3:
                                vo.setMeasureItemType(ExcelDetailTypeEnum.定额.getCode());
                                break;
                            case 4:
                                vo.setMeasureItemType(ExcelDetailTypeEnum.定额_单价构成.getCode());
                                break;
                            default:
                                vo.setMeasureItemType(ExcelDetailTypeEnum.定额_单价构成下人材机明细.getCode());
                                break;
                        }


                        // Rows are read top-down, so a parent has to appear before its children;
                        // otherwise the child is flagged. Parents that are found are recorded for
                        // the leaf test later.
                        if (indexCode.indexOf(".") > 0 && null != vo.getTpid()) {
                            if(!parentMap.containsKey(vo.getTpid())){
                                feeTypeName += "[序号对应上级不存在]";
                                vo.setIndexCode(code);
                                flag1 = true;
                            }
                            else{
                                parentIndex.add(vo.getTpid());
                            }

                        }
                        // The row's position in the incoming list, counting dropped rows too.
                        vo.setDetailIndex(i + "");
                    }

                    if (StringUtils.isEmpty(costName)) {
                        vo.setMeasureName(null);
                        feeTypeName += "[费用项名称为空]";
                        flag1 = true;
                    } else {
                        vo.setMeasureName(costName);
                    }
                    vo.setMeasureFeature(feeFeature);
                    vo.setMeasureUnit(costUnit);
                    if(StringUtils.isEmpty(costNum)){
                        vo.setMeasureNum(null);
                    }
                    else{
                        try {
                            vo.setMeasureNum(new BigDecimal(costNum));
                        }catch (Exception e){
                            vo.setMeasureNum(null);
                            feeTypeName += "[工程量只能为数字或小数]";
                            flag1 = true;
                        }
                    }
                    vo.setMeasureTaxRate(taxRate);
                    if (StringUtils.isNotBlank(measurePrice)) {
                        if(SX2JExcelImportHandlerUtil.validateDecimal(measurePrice)){
                            vo.setMeasurePrice(new BigDecimal(measurePrice));
                        }
                        else{
                            vo.setMeasurePrice(null);
                            feeTypeName += "[综合单价(无税)只能为数字或小数]";
                            flag1 = true;
                        }
                    }
                    if (StringUtils.isNotBlank(measureMny)) {
                        if(SX2JExcelImportHandlerUtil.validateDecimal(measureMny)){
                            vo.setMeasureMny(new BigDecimal(measureMny));
                        }
                        else{
                            vo.setMeasureMny(null);
                            feeTypeName += "[合价(无税)只能为数字或小数]";
                            flag1 = true;
                        }
                    }

                    // A blank price becomes zero and leaves the taxed price unset. A price of 100
                    // at 9 percent gives a taxed price of 109.
                    if(vo.getMeasurePrice()== null){
                        vo.setMeasurePrice(BigDecimal.ZERO);
                    }
                    else{
                        vo.setMeasureTaxPrice(MathUtil.safeMultiply(rateXs , vo.getMeasurePrice()));
                    }
                    if(vo.getMeasureMny()== null){
                        vo.setMeasureMny(BigDecimal.ZERO);
                    }
                    else{
                        // An amount of 200 at 9 percent gives a taxed amount of 218 and tax of 18.
                        vo.setMeasureTaxMny(MathUtil.safeMultiply(rateXs , vo.getMeasureMny()));
                        vo.setMeasureTax(MathUtil.safeSub(vo.getMeasureTaxMny() , vo.getMeasureMny()));
                    }

                    vo.setMeasureMemo(measureMemo);
                    vo.setImportFlag(!flag1);
                    if(importFlag){
                        importFlag = !flag1;
                    }
                    vo.setWarnType(feeTypeName);
                    detailVoList.add(vo);

                    if(StringUtils.isNotEmpty(vo.getMeasureSubjectName())){
                        subjectList.add(vo.getMeasureSubjectName());
                    }
                    else{
                        // With no subject column, unit-price parts take a subject from their own
                        // name. Names not listed below get none.
                        if(StringUtils.equals(ExcelDetailTypeEnum.定额_单价构成.getCode() , vo.getMeasureItemType())
                                && null != vo.getMeasureName()){
                            switch (vo.getMeasureName()){
                                case "材料费":
                                case "辅材费":
                                    vo.setMeasureSubjectName("材料费");
                                    break;
                                case "人工费":
                                    vo.setMeasureSubjectName("人工费");
                                    break;
                                case "辅材费及机械费":
                                case "机械费":
                                    vo.setMeasureSubjectName("机械费");
                                    break;
                                case "综合取费":
                                    vo.setMeasureSubjectName("间接费用");
                            }
                            if(StringUtils.isNotBlank(vo.getMeasureSubjectName())){
                                subjectList.add(vo.getMeasureSubjectName());
                            }
                        }
                    }
                }
            }
            Map<String, Long> subjectMap = new HashMap<>();
            if(subjectList.size() > 0) {

                QueryParam param = new QueryParam();
                param.getParams().put("subjectName", new Parameter("in", subjectList));
                CommonResponse<List<SubjectOrgVO>> commonResponse = subjectOrgApi.querySubjectOrg(param);
                // A failed subject lookup aborts the whole import rather than importing rows
                // without subjects.
                if (!commonResponse.isSuccess()) {
                    throw new BusinessException("成本科目查询失败!");
                }
                List<SubjectOrgVO> data = commonResponse.getData();
                for (SubjectOrgVO subjectOrgVO : data) {
                    // If two subjects share a name, the last one returned wins.
                    subjectMap.put(subjectOrgVO.getSubjectName(), subjectOrgVO.getId());
                }
            }
            List<BudgetMeasureVO> successList = new ArrayList<>();

            CompositiveCoefficientEntity compositiveCoefficient = null;

            Boolean leafFlag = true;
            Set<Long> hasSubjectIds = new HashSet<>();
            for(BudgetMeasureVO vo: detailVoList){
                // A row is a leaf when nothing names it as a parent. Level-2 and
                // level-5-and-deeper rows always count as leaves, even with children.
                leafFlag = !parentIndex.contains(vo.getIndexCode())
                        || ExcelDetailTypeEnum.分部_明细项.getCode().equals(vo.getMeasureItemType())
                        || ExcelDetailTypeEnum.定额_单价构成下人材机明细.getCode().equals(vo.getMeasureItemType());
                vo.setLeafFlag(leafFlag);

                if(ExcelDetailTypeEnum.分部.getCode().equals(vo.getMeasureItemType())){
                    vo.setParentId(null);
                }
                else if(null != vo.getTpid()){
                    vo.setParentId(parentMap.get(vo.getTpid()));
                }

                vo.setMeasureNum(vo.getMeasureNum() == null ? BigDecimal.ZERO : vo.getMeasureNum());

                // A row whose direct parent already got a subject loses its own. This relies on
                // parents being handled before children, which the ordering check above ensures. A
                // grandchild under a cleared row can take a subject again.
                if(hasSubjectIds.contains(vo.getParentId())){
                    vo.setMeasureSubjectId(null);
                    vo.setMeasureSubjectName(null);
                }
                else if(StringUtils.isNotEmpty(vo.getMeasureSubjectName()) && subjectMap.containsKey(vo.getMeasureSubjectName())){
                    vo.setMeasureSubjectId(subjectMap.get(vo.getMeasureSubjectName()));
                    hasSubjectIds.add(vo.getId());
                }
                else{
                    vo.setMeasureSubjectId(null);
                    vo.setMeasureSubjectName(null);
                }

                if(vo.getImportFlag()){
                    successList.add(vo);
                } else{
                    ImportErrorVo errorVo = new ImportErrorVo();
                    errorVo.setPageName("措施项清单");
                    errorVo.setId(vo.getId());
                    errorVo.setIndexCode(vo.getIndexCode());
                    errorVo.setCode(vo.getMeasureCode());
                    errorVo.setName(vo.getMeasureName());
                    errorVo.setUnit(vo.getMeasureUnit());
                    errorVo.setWarnType(vo.getWarnType());
                    errorList.add(errorVo);
                }
            }
            if(CollectionUtils.isNotEmpty(successList)){
                handleSucList(successList);
            }

            res.setErrorList(errorList);
            res.setMeasureList(successList);

        }
        return res;
    }











    /**
     * Parses measure-item rows from a sheet into BudgetMeasureVOs, splitting them into importable
     * rows and error rows. Each row must have at least 13 cells: columns 0 to 9, 11 and 12 are
     * read and column 10 is ignored. When result is null or empty, the returned ImportVo has no
     * lists set. priceType must not be null, because it is unboxed when compared to 1.
     */
    private ImportVo excelImportMeasureHKSjdc(List<List<String>> result, BudgetEntity entity, Integer priceType, boolean useRate) {
        ImportVo res = new ImportVo();
        List<ImportErrorVo> errorList = new ArrayList<>();
        Set<String> importIndexCodes = new HashSet<>();
        Set<String> parentIndex = new HashSet<>();
        //当前根节点序号
        Integer rootItemIndex = 0;
        //当前同层级子节序点号
        Integer detailItemIndex;
        BigDecimal hundred = new BigDecimal("100");
        if (result != null && result.size() > 0) {
            List<String> detailIndexList = new ArrayList<>();
            Map<String, Long> parentMap = new HashMap<>();
            List<BudgetMeasureVO> detailVoList = new ArrayList<>();
            List<String> subjectList = new ArrayList<>();
            boolean importFlag = true;
            String indexCode = null;
            detailItemIndex = 0;
            for (int i = 0; i < result.size(); ++i) {
                List<String> datas = result.get(i);
                BudgetMeasureVO vo = new BudgetMeasureVO();
                boolean flag = false;
                String warnType = "";
                String code = datas.get(0);
                String costName = datas.get(1);
                String feeFeature = datas.get(2);
                String costUnit = datas.get(3);
                String costNum = datas.get(4);
                String measureTaxRate = datas.get(5);
                String measurePrice = datas.get(6);
                String measureMny = datas.get(7);
                String measureTaxMny = datas.get(8);
                String measureTax = datas.get(9);
                String measureMemo = datas.get(11);
                String subjectName = datas.get(12);
                // Rows with these values are dropped without an error, and they do not advance the
                // sequence numbering.
                if (StringUtils.equals(costUnit, "工日") || StringUtils.equals(costName, "材料费差价")) {
                    continue;
                }

                if (StringUtils.isNotEmpty(subjectName)) {
                    int index = 0;
                    // Strips leading digits from the subject cell, so "5101材料费" becomes "材料费". A
                    // name made only of digits is kept whole, because index stays 0.
                    for (int k = 0; k < subjectName.length(); k++) {
                        char ch = subjectName.charAt(k);
                        if (!Character.isDigit(ch)) {
                            index = k;
                            break;
                        }
                    }
                    String subject = subjectName.substring(index).trim();
                    if (StringUtils.isNotEmpty(subject)) {
                        vo.setMeasureSubjectName(subject);
                    }
                }
                //表单标识
                vo.setMeasurePriceType(priceType);
                //生成id
                Long id = IdWorker.getId();
                vo.setId(id);
                vo.setBudgetId(entity.getId());
                //处理序号
                indexCode = code;
                // A code with any non-CJK character is renumbered under the current root. With
                // root 2 and sibling counter 3, "7" becomes "2.4". A following "1.5" then keeps
                // its tail after the first dot and becomes "2.4.5".
                if (StringUtils.isNotEmpty(indexCode) && !indexCode.matches("^[\\u4e00-\\u9fa5]{0,}$")) {
                    indexCode = indexCode.trim();
                    if (indexCode.indexOf(".") < 0) {
                        indexCode = rootItemIndex.toString() + "." + (++detailItemIndex).toString();
                        detailIndexList.clear();
                    } else {
                        indexCode = rootItemIndex.toString() + "." + detailItemIndex.toString() + indexCode.substring(indexCode.indexOf("."));
                        if (detailIndexList.contains(indexCode)) {
                            warnType += "[序号重复]";
                            flag = true;
                            vo.setIndexCode(code);
                        }
                    }
                } else if (StringUtils.isNotBlank(indexCode) && indexCode.matches("^[\\u4e00-\\u9fa5]{0,}$")) {
                    // A code made only of CJK characters starts a new root and restarts sibling
                    // numbering. After two roots, "一" becomes "3".
                    ++rootItemIndex;
                    detailIndexList.clear();
                    indexCode = rootItemIndex.toString();
                    detailItemIndex = 0;
                    parentMap.put(vo.getIndexCode(), id);
                } else {
                    // An empty code has no place in the tree, so the row is rejected.
                    vo.setIndexCode(null);
                    warnType += "[序号为空]";
                    flag = true;
                }
                if (!flag) {
                    vo.setIndexCode(indexCode);
                    parentMap.put(indexCode, id);
                    //计算层级和上级序号
                    if (indexCode.indexOf(".") > 0) {
                        // The level is the count of segments split on '-', '/' or '.', so "2.4.5"
                        // is level 3. Codes deeper than five levels are rejected but still get a
                        // level.
                        String[] split = indexCode.split("[-/.]");
                        if (split.length > 5) {
                            warnType += "[序号只支持五级结构]";
                            flag = true;
                        } else {
                            vo.setTpid(indexCode.substring(0, indexCode.lastIndexOf(".")));
                        }
                        vo.setNodeLevel(split.length);
                    } else {
                        vo.setNodeLevel(1);
                    }
                    switch (vo.getNodeLevel()) {
                        case 1:
                            vo.setMeasureItemType(ExcelDetailTypeEnum.分部.getCode());
                            break;
                        case 2:
                            vo.setMeasureItemType(ExcelDetailTypeEnum.分部_明细项.getCode());
                            break;
                        case 3:
                            vo.setMeasureItemType(ExcelDetailTypeEnum.定额.getCode());
                            break;
                        case 4:
                            vo.setMeasureItemType(ExcelDetailTypeEnum.定额_单价构成.getCode());
                            break;
                        default:
                            vo.setMeasureItemType(ExcelDetailTypeEnum.定额_单价构成下人材机明细.getCode());
                            break;
                    }
                    // A parent must appear on an earlier row, since parentMap holds only rows
                    // already read. A child listed above its parent is rejected.
                    if (indexCode.indexOf(".") > 0 && null != vo.getTpid()) {
                        if (!parentMap.containsKey(vo.getTpid())) {
                            warnType += "[序号对应上级不存在]";
                            vo.setIndexCode(code);
                            flag = true;
                        } else {
                            parentIndex.add(vo.getTpid());
                        }
                    }
                    // Records the row's position in the sheet, and that count includes skipped
                    // rows.
                    vo.setDetailIndex(i + "");
                }


                //项目名称
                if (StringUtils.isEmpty(costName)) {
                    vo.setMeasureName(null);
                    warnType += "[费用项名称为空]";
                    flag = true;
                } else {
                    vo.setMeasureName(costName);
                }
                //项目特征
                vo.setMeasureFeature(feeFeature);
                //单位
                vo.setMeasureUnit(costUnit);
                //工程量
                if (StringUtils.isEmpty(costNum)) {
                    vo.setMeasureNum(null);
                } else {
                    try {
                        vo.setMeasureNum(new BigDecimal(costNum));
                    } catch (Exception e) {
                        vo.setMeasureNum(null);
                        warnType += "[工程量只能为数字或小数]";
                        flag = true;
                    }
                }

                //增值税税率
                if (StringUtils.isNotBlank(measureTaxRate)) {
                    if (SX2JExcelImportHandlerUtil.validateDecimal(measureTaxRate)) {
                        // The sheet holds the rate as a fraction and it is stored as a percent, so
                        // "0.09" becomes 9. It is divided by 100 again before use.
                        vo.setMeasureTaxRate(new BigDecimal(measureTaxRate).multiply(new BigDecimal(100)));
                    } else {
                        vo.setMeasureTaxRate(null);
                        warnType += "[税率只能为数字或小数]";
                        flag = true;
                    }
                }
                //综合单价
                if (StringUtils.isNotBlank(measurePrice)) {
                    if (SX2JExcelImportHandlerUtil.validateDecimal(measurePrice)) {
                        vo.setMeasurePrice(new BigDecimal(measurePrice));
                    } else {
                        vo.setMeasurePrice(null);
                        warnType += "[综合单价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }
                //合价
                if (StringUtils.isNotBlank(measureMny)) {
                    if (SX2JExcelImportHandlerUtil.validateDecimal(measureMny)) {
                        vo.setMeasureMny(new BigDecimal(measureMny));
                    } else {
                        vo.setMeasureMny(null);
                        warnType += "[合价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }
                //含税合价
                if (StringUtils.isNotBlank(measureTaxMny)) {
                    if (SX2JExcelImportHandlerUtil.validateDecimal(measureTaxMny)) {
                        vo.setMeasureTaxMny(new BigDecimal(measureTaxMny));
                    } else {
                        vo.setMeasureTaxMny(null);
                        warnType += "[合价只能为数字或小数]";
                        flag = true;
                    }
                }
                //税额
                if (StringUtils.isNotBlank(measureTax)) {
                    if (SX2JExcelImportHandlerUtil.validateDecimal(measureTax)) {
                        vo.setMeasureTax(new BigDecimal(measureTax));
                    } else {
                        vo.setMeasureTax(null);
                        warnType += "[税额只能为数字或小数]";
                        flag = true;
                    }
                }

                vo.setMeasureMemo(measureMemo);

                vo.setImportFlag(!flag);
                if (importFlag) {
                    importFlag = !flag;
                }

                vo.setWarnType(warnType);
                detailVoList.add(vo);
                if (StringUtils.isNotEmpty(vo.getMeasureSubjectName())) {
                    subjectList.add(vo.getMeasureSubjectName());

                } else if (StringUtils.equals(vo.getMeasureName(), ExcelDetailTypeEnum.定额_单价构成.getCode())) {
                    // Maps cost-composition names to subject names. Any other name gets no subject
                    // here.
                    switch (vo.getMeasureName()) {
                        case "材料费":
                        case "辅材费":
                            vo.setMeasureSubjectName("材料费");
                            break;
                        case "人工费":
                            vo.setMeasureSubjectName("人工费");
                            break;
                        case "辅材费及机械费":
                        case "机械费":
                            vo.setMeasureSubjectName("机械费");
                            break;
                        case "综合取费":
                            vo.setMeasureSubjectName("间接费用");
                            break;
                        default:
                            break;
                    }
                    if (StringUtils.isNotBlank(vo.getMeasureSubjectName())) {
                        subjectList.add(vo.getMeasureSubjectName());
                    }
                }
            }
            Map<String, Long> subjectMap = new HashMap<>();
            // One remote lookup covers every collected name. A failed response aborts the whole
            // import, and names not returned leave their row without a subject.
            if (subjectList.size() > 0) {
                QueryParam param = new QueryParam();
                param.getParams().put("subjectName", new Parameter("in", subjectList));
                CommonResponse<List<SubjectOrgVO>> commonResponse = subjectOrgApi.querySubjectOrg(param);
                if (!commonResponse.isSuccess()) {
                    throw new BusinessException("成本科目查询失败!");
                }
                List<SubjectOrgVO> data = commonResponse.getData();
                for (SubjectOrgVO subjectOrgVO : data) {
                    subjectMap.put(subjectOrgVO.getSubjectName(), subjectOrgVO.getId());
                }

            }
            List<BudgetMeasureVO> successList = new ArrayList<>();
            //综合系数的值
            CompositiveCoefficientEntity compositiveCoefficient = null;
            Boolean leafFlag = true;
            // 已经有科目的清单id
            Set<Long> hasSubjectIds = new HashSet<>();
            for (BudgetMeasureVO vo : detailVoList) {
                // A row is a leaf when no row names it as parent. Level-2 rows and rows of level 5
                // or deeper are always leaves.
                leafFlag = !parentIndex.contains(vo.getIndexCode())
                        || ExcelDetailTypeEnum.分部_明细项.getCode().equals(vo.getMeasureItemType())
                        || ExcelDetailTypeEnum.定额_单价构成下人材机明细.getCode().equals(vo.getMeasureItemType());
                vo.setLeafFlag(leafFlag);
                // Root rows never have a parent, even if tpid is set.
                if (ExcelDetailTypeEnum.分部.getCode().equals(vo.getMeasureItemType())) {
                    vo.setParentId(null);
                } else if (null != vo.getTpid()) {
                    vo.setParentId(parentMap.get(vo.getTpid()));
                }
                // An empty quantity passes validation and is stored as zero.
                vo.setMeasureNum(vo.getMeasureNum() == null ? BigDecimal.ZERO : vo.getMeasureNum());
                // 比例转换小数
                BigDecimal taxRate = MathUtil.safeDiv(vo.getMeasureTaxRate(), new BigDecimal("100"));
                BigDecimal rate = MathUtil.safeAdd(taxRate, BigDecimal.ONE);
                // A priceType of 1 means tax-inclusive amounts. Tax is taken as the rate times the
                // inclusive amount: 109 at 9% gives a tax of 9.81 and an exclusive amount of
                // 99.19.
                if (vo.getMeasurePriceType() == 1) {//含税
                    if (vo.getMeasureTaxPrice() == null) {
                        vo.setMeasureTaxPrice(BigDecimal.ZERO);
                    } else {
                        vo.setMeasurePrice(MathUtil.safeSub(vo.getMeasureTaxPrice(), MathUtil.safeMultiply(taxRate, vo.getMeasureTaxPrice())));
                    }

                    if (vo.getMeasureTaxMny() == null) {
                        vo.setMeasureTaxMny(BigDecimal.ZERO);
                    } else {
                        vo.setMeasureTax(MathUtil.safeMultiply(taxRate, vo.getMeasureTaxMny()));
                        vo.setMeasureMny(MathUtil.safeSub(vo.getMeasureTaxMny(), vo.getMeasureTax()));
                    }
                } else {//不含税
                    // Tax-exclusive path: 100 at 9% gives an inclusive amount of 109 and a tax of
                    // 9. A missing price or amount becomes zero and derives nothing.
                    if (vo.getMeasurePrice() == null) {
                        vo.setMeasurePrice(BigDecimal.ZERO);
                    } else {
                        vo.setMeasureTaxPrice(MathUtil.safeMultiply(rate, vo.getMeasurePrice()));
                    }

                    if (vo.getMeasureMny() == null) {
                        vo.setMeasureTaxMny(BigDecimal.ZERO);
                    } else {
                        vo.setMeasureTaxMny(MathUtil.safeMultiply(rate, vo.getMeasureMny()));
                        vo.setMeasureTax(MathUtil.safeSub(vo.getMeasureTaxMny(), vo.getMeasureMny()));
                    }
                }

                // A row keeps its subject only when its direct parent has none, and only the
                // direct parent is checked. This relies on parents coming before children in
                // detailVoList, which the reading order gives.
                if (hasSubjectIds.contains(vo.getParentId())) {
                    vo.setMeasureSubjectId(null);
                    vo.setMeasureSubjectName(null);
                } else {
                    if (StringUtils.isNotEmpty(vo.getMeasureSubjectName()) && subjectMap.containsKey(vo.getMeasureSubjectName())) {
                        vo.setMeasureSubjectId(subjectMap.get(vo.getMeasureSubjectName()));
                        hasSubjectIds.add(vo.getId());
                    } else {
                        vo.setMeasureSubjectId(null);
                        vo.setMeasureSubjectName(null);
                    }
                }

                // Any warning on a row sends it to the error list under the measure page name.
                // Only rows with no warnings reach successList.
                if (vo.getImportFlag()) {
                    successList.add(vo);
                } else {
                    ImportErrorVo errorVo = new ImportErrorVo();
                    errorVo.setPageName("措施项清单");
                    errorVo.setId(vo.getId());
                    errorVo.setIndexCode(vo.getIndexCode());
                    errorVo.setCode(vo.getMeasureCode());
                    errorVo.setName(vo.getMeasureName());
                    errorVo.setUnit(vo.getMeasureUnit());
                    errorVo.setWarnType(vo.getWarnType());
                    errorList.add(errorVo);
                }
            }
            if (CollectionUtils.isNotEmpty(successList)) {
                handleSucList(successList);
            }
            res.setErrorList(errorList);
            res.setMeasureList(successList);

        }
        return res;
    }




    /**
     * 导入措施项excel数据
     */
    private ImportVo excelImportMeasure(List<List<String>> result, BudgetEntity entity, Integer priceType, boolean useRate, Map<String, Integer> fieldsIndex){
        // Parses measure-item rows into BudgetMeasureVO objects in two passes. The first pass
        // validates and renumbers each row. The second pass links parents, derives prices and
        // subjects, and splits rows into success and error lists. A null or empty result yields an
        // ImportVo with no lists set.
        ImportVo res = new ImportVo();
        //异常数据
        List<ImportErrorVo> errorList = new ArrayList<>();
        Set<String> compositiveCoefficientNames = new HashSet<>();
        Set<String> parentIndex = new HashSet<>();
        Integer rootItemIndex = 0;
        BigDecimal hundred = new BigDecimal("100");
        if(result != null && result.size() > 0){
            List<String> detailIndexList = new ArrayList<>();
            Map<String, Long> parentMap = new HashMap<>();
            //明细数据
            List<BudgetMeasureVO> detailVoList = new ArrayList<>();
            List<String> subjectList = new ArrayList<>();
            //判断数据是否全部可以正常导入
            boolean importFlag = true;
            String indexCode = null;
            Integer detailItemIndex = 0;
            for(int i = 0; i < result.size(); i++){
                List<String> datas = result.get(i);
                BudgetMeasureVO vo = new BudgetMeasureVO();
                boolean flag= false;
                String warnType = "";
                // Each cell position comes from fieldsIndex when it maps the key, otherwise from
                // the fixed default column 0 to 8. Every row must therefore have at least as many
                // cells as the highest position used.
                String code = datas.get((null != fieldsIndex && null != fieldsIndex.get("measureIndex")) ? fieldsIndex.get("measureIndex") : 0);
                String costCode = datas.get((null != fieldsIndex && null != fieldsIndex.get("measureCode")) ? fieldsIndex.get("measureCode") : 1);
                String costName = datas.get((null != fieldsIndex && null != fieldsIndex.get("measureName")) ? fieldsIndex.get("measureName") : 2);
                String feeFeature = (null != fieldsIndex && null != fieldsIndex.get("measureFeature")) ? datas.get(fieldsIndex.get("measureFeature")) : null;
                String costUnit = datas.get((null != fieldsIndex && null != fieldsIndex.get("measureUnit")) ? fieldsIndex.get("measureUnit") : 3);
                String measureContent = datas.get((null != fieldsIndex && null != fieldsIndex.get("measureContent")) ? fieldsIndex.get("measureContent") : 4);
                String costNum = datas.get((null != fieldsIndex && null != fieldsIndex.get("measureNum")) ? fieldsIndex.get("measureNum") : 5);
                String costTaxPrice = datas.get((null != fieldsIndex && null != fieldsIndex.get("measureTaxPrice")) ? fieldsIndex.get("measureTaxPrice") : 6);
                String costTaxMny = datas.get((null != fieldsIndex && null != fieldsIndex.get("measureTaxMny")) ? fieldsIndex.get("measureTaxMny") : 7);
                BigDecimal costTaxRate = entity.getTaxRate();
                String subjectName = datas.get((null != fieldsIndex && null != fieldsIndex.get("measureSubjectName")) ? fieldsIndex.get("measureSubjectName") : 8);
                String compositiveCoefficient = (null != fieldsIndex && null != fieldsIndex.get("measureCompositiveCoeffcient") && null != fieldsIndex.get("measureCompositiveCoeffcient")) ? datas.get(fieldsIndex.get("measureCompositiveCoeffcient")) : null;
                if(StringUtils.equals(costUnit, "工日") || StringUtils.equals(costName, "材料费差价")){
                    //工日及材料费差价不需要导入
                    continue;
                }
                //费用科目
                if(StringUtils.isNotEmpty(subjectName)){
                    //去掉科目名称前面的数字
                    int index = 0;
                    // Leading digits are dropped, so "01人工费" gives "人工费". If the name is all
                    // digits, index stays 0 and the whole name is kept.
                    for(int j = 0; j < subjectName.length(); j ++){
                        if(!Character.isDigit(subjectName.charAt(j))){
                            index = j;
                            break;
                        }
                    }
                    String subject = subjectName.substring(index).trim();
                    if(StringUtils.isNotEmpty(subject)) {
                        vo.setMeasureSubjectName(subject);
                    }
                }
                // Without a tax rate, each row carries a coefficient name, and a blank one falls
                // back to the default coefficient name.
                if(!useRate) {
                    if(StringUtils.isBlank(compositiveCoefficient)){
                        compositiveCoefficient = "默认系数";
                    }
                    vo.setMeasureCompositiveCoefficientName(compositiveCoefficient);
                    compositiveCoefficientNames.add(vo.getMeasureCompositiveCoefficientName());
                } else {
                    vo.setMeasureTaxRate(costTaxRate);
                }
                //计价类型
                vo.setMeasurePriceType(priceType);
                Long id = IdWorker.getId();
                vo.setId(id);
                vo.setBudgetId(entity.getId());
                //序号
                indexCode = code;
                if(StringUtils.isNotEmpty(indexCode)) {
                    indexCode = indexCode.trim();
                    if(indexCode.indexOf(".") < 0) {
                        detailItemIndex++;
                        // A dot-free code opens a new detail under the current root, whatever its
                        // own number is. For example, the first such row after root 2 becomes
                        // "2.1".
                        indexCode = rootItemIndex.toString() + "." + detailItemIndex.toString();
                        detailIndexList.clear();
                    } else {
                        indexCode = rootItemIndex.toString() + "." + detailItemIndex.toString() + indexCode.substring(indexCode.indexOf("."));
                        if(detailIndexList.contains(indexCode)) {
                            warnType += "[序号重复]";
                            flag = true;
                            vo.setIndexCode(code);
                        }
                    }
                }else if(StringUtils.isNotBlank(costCode) && costCode.matches("^[\\u4e00-\\u9fa5]{0,}$")){
                    rootItemIndex++;
                    detailIndexList.clear();
                    indexCode = rootItemIndex.toString();
                    detailItemIndex = 0;
                    parentMap.put(vo.getIndexCode(), id);
                }else{
                    vo.setIndexCode(null);
                    warnType += "[序号为空]";
                    flag = true;
                }

                if(!flag) {
                    vo.setIndexCode(indexCode);
                    parentMap.put(indexCode, id);
                    if(indexCode.indexOf(".") > 0){//设置节点级次
                        // Levels are counted across "-", "/" and "." separators. A code with more
                        // than five parts is flagged, but it still gets a level and is typed as
                        // level five below.
                        String[] split = indexCode.split("[-/.]");
                        if(split.length > 5) {
                            warnType += "[序号只支持五级结构]";
                            flag = true;
                        } else {
                            // The parent code is everything before the last dot, so "2.1.1" has
                            // parent "2.1".
                            vo.setTpid(indexCode.substring(0,indexCode.lastIndexOf(".")));
                        }
                        vo.setNodeLevel(split.length);
                    } else {
                        vo.setNodeLevel(1);
                    }
                    //目前层级上限最多支持到5级,超过5级按照5级处理
                    switch (vo.getNodeLevel()) {
                        case 1:
                            vo.setMeasureItemType(ExcelDetailTypeEnum.分部.getCode());
                            break;
                        case 2:
                            vo.setMeasureItemType(ExcelDetailTypeEnum.分部_明细项.getCode());
                            break;
                        case 3:
                            vo.setMeasureItemType(ExcelDetailTypeEnum.定额.getCode());
                            break;
                        case 4:
                            vo.setMeasureItemType(ExcelDetailTypeEnum.定额_单价构成.getCode());
                            break;
                        default:
                            vo.setMeasureItemType(ExcelDetailTypeEnum.定额_单价构成下人材机明细.getCode());
                            break;
                    }
                    //如果有上级节点，校验是否在上级节点中存在
                    if(indexCode.indexOf(".") > 0 && null != vo.getTpid()) {
                        // Parents are found only in parentMap, which fills in sheet order. A child
                        // listed above its parent row is therefore rejected.
                        if(!parentMap.containsKey(vo.getTpid())) {
                            warnType += "[序号对应上级不存在]";
                            vo.setIndexCode(code);
                            flag = true;
                        } else {
                            parentIndex.add(vo.getTpid());
                        }
                    }
                    // The row's position in the parsed sheet is kept, counting skipped rows.
                    vo.setDetailIndex(i+"");
                }
                if(StringUtils.isEmpty(costCode)){
                    vo.setMeasureCode(null);
                    warnType += "[编码为空]";
                    flag = true;
                }else{
                    vo.setMeasureCode(costCode);
                }
                //费用项名称
                if(StringUtils.isEmpty(costName)){
                    vo.setMeasureName(null);
                    warnType += "[费用项名称为空]";
                    flag = true;
                }else{
                    vo.setMeasureName(costName);
                }
                //项目特征
                vo.setMeasureFeature(feeFeature);
                //单位
                vo.setMeasureUnit(costUnit);
                //工程量
                if(StringUtils.isEmpty(costNum)){
                    vo.setMeasureNum(null);
                }else{
                    try {
                        vo.setMeasureNum(new BigDecimal(costNum));
                    }catch (Exception e){
                        vo.setMeasureNum(null);
                        warnType += "[工程量只能为数字或小数]";
                        flag = true;
                    }
                }
                vo.setMeasureTaxRate(costTaxRate);
                //含量
                if(StringUtils.isNotBlank(measureContent)) {
                    if(SX2JExcelImportHandlerUtil.validateDecimal(measureContent)) {
                        vo.setDetailContent(new BigDecimal(measureContent));
                    } else {
                        vo.setDetailContent(null);
                        warnType += "[含量只能为数字或小数]";
                        flag = true;
                    }
                } else if(StringUtils.isEmpty(costNum) && ExcelDetailTypeEnum.定额.getCode().equals(vo.getMeasureItemType())) {
                    // 如果当前行没有含量与工程量数据，定额类型行数据含量默认为1
                    vo.setDetailContent(BigDecimal.ONE);
                }
                // Price type 1 reads the price and amount columns as tax-included. Any other value
                // reads the same columns as amounts without tax.
                if(vo.getMeasurePriceType() == 1){//如果计算方式是含税
                    //含税单价
                    if(StringUtils.isEmpty(costTaxPrice)){
                        vo.setMeasureTaxPrice(null);
                    }else{
                        try {
                            vo.setMeasureTaxPrice(new BigDecimal(costTaxPrice));
                        }catch (Exception e){
                            vo.setMeasureTaxPrice(null);
                            warnType += "[综合单价(含税)只能为数字或小数]";
                            flag = true;
                        }
                    }
                    //含税合计
                    if(StringUtils.isEmpty(costTaxMny)){
                        vo.setMeasureTaxMny(null);
                    }else{
                        try {
                            vo.setMeasureTaxMny(new BigDecimal(costTaxMny));
                        }catch (Exception e){
                            vo.setMeasureTaxMny(null);
                            warnType += "[合价(含税)只能为数字或小数]";
                            flag = true;
                        }
                    }
                }else{//如果计算方式是不含税
                    if(StringUtils.isEmpty(costTaxPrice)){
                        vo.setMeasurePrice(null);
                    }else{
                        try {
                            vo.setMeasurePrice(new BigDecimal(costTaxPrice));
                        }catch (Exception e){
                            vo.setMeasurePrice(null);
                            warnType += "[综合单价(无税)只能为数字或小数]";
                            flag = true;
                        }
                    }
                    if(StringUtils.isEmpty(costTaxMny)){
                        vo.setMeasureMny(null);
                    }else{
                        try {
                            vo.setMeasureMny(new BigDecimal(costTaxMny));
                        }catch (Exception e){
                            vo.setMeasureMny(null);
                            warnType += "[合价(无税)只能为数字或小数]";
                            flag = true;
                        }
                    }
                }
                // Any single validation problem keeps the row out of successList. All of the row's
                // messages still accumulate in warnType.
                vo.setImportFlag(!flag);
                if(importFlag){
                    importFlag = !flag;
                }
                vo.setWarnType(warnType);
                detailVoList.add(vo);
                if(StringUtils.isNotEmpty(vo.getMeasureSubjectName())){
                    subjectList.add(vo.getMeasureSubjectName());
                }else{
                    //特殊处理
                    if(StringUtils.equals(ExcelDetailTypeEnum.定额_单价构成.getCode(), vo.getMeasureItemType())){
                        if("人工费".equals(vo.getMeasureName())){
                            vo.setMeasureSubjectName("人工费");
                            subjectList.add("人工费");
                        }else if("分项管理费".equals(vo.getMeasureName()) || "分项利润".equals(vo.getMeasureName())
                                || "管理费".equals(vo.getMeasureName()) || "利润".equals(vo.getMeasureName())){
                            vo.setMeasureSubjectName("间接费用");
                            subjectList.add("间接费用");
                        }
                    }
                }


            }

            Map<String, Long> subjectMap = new HashMap<>();
            // All subject names are resolved in one "in" query. A failed response aborts the whole
            // import.
            if(subjectList.size() > 0){
                QueryParam param = new QueryParam();
                param.getParams().put("subjectName",new Parameter("in",subjectList));
                CommonResponse<List<SubjectOrgVO>> commonResponse = subjectOrgApi.querySubjectOrg(param);
                if(!commonResponse.isSuccess()){
                    throw new BusinessException("成本科目查询失败!");
                }
                List<SubjectOrgVO> data = commonResponse.getData();
                // Names absent from the response get no id, and their subject name is cleared in
                // the loop below.
                for (SubjectOrgVO subjectOrgVO : data) {
                    subjectMap.put(subjectOrgVO.getSubjectName(),subjectOrgVO.getId());
                }
            }
            List<BudgetMeasureVO> successList = new ArrayList<>();
            CompositiveCoefficientEntity compositiveCoefficient = null;
            //父级已设置科目的，子级不再设置科目
            Set<Long> hasSubjectItemIds = new HashSet<>();
            Boolean leafFlag = true;
            for (BudgetMeasureVO vo : detailVoList) {
                // A row is a leaf when no row names it as parent. Detail-item rows and labour,
                // material and machine detail rows are always leaves, even when they have
                // children.
                leafFlag = !parentIndex.contains(vo.getIndexCode()) || ExcelDetailTypeEnum.分部_明细项.getCode().equals(vo.getMeasureItemType()) || ExcelDetailTypeEnum.定额_单价构成下人材机明细.getCode().equals(vo.getMeasureItemType());
                vo.setLeafFlag(leafFlag);
                //分部为根节点父级为空，其他的父级为上层节点级次的ID
                if(ExcelDetailTypeEnum.分部.getCode().equals(vo.getMeasureItemType())) {
                    vo.setParentId(null);
                } else if(null != vo.getTpid()){
                    vo.setParentId(parentMap.get(vo.getTpid()));
                }
                // A missing quantity is stored as zero rather than null.
                vo.setMeasureNum(vo.getMeasureNum() == null ? BigDecimal.ZERO : vo.getMeasureNum());

                // Tax rate is stored as a percentage, for example 9. taxRate becomes 0.09 and rate
                // becomes 1.09.
                BigDecimal taxRate = MathUtil.safeDiv(vo.getMeasureTaxRate(), hundred);
                BigDecimal rate = MathUtil.safeAdd(taxRate, BigDecimal.ONE);

                if(vo.getMeasurePriceType() == 1){//如果计算方式是含税
                    //综合单价（无税）
                    if(vo.getMeasureTaxPrice() == null){
                        vo.setMeasureTaxPrice(BigDecimal.ZERO);
                    }else{
                        // The rate is a percentage. With rate 9 and tax-included price 100, the
                        // price without tax is 100 − 0.09 × 100 = 91.
                        vo.setMeasurePrice(MathUtil.safeSub(vo.getMeasureTaxPrice(), MathUtil.safeMultiply(taxRate, vo.getMeasureTaxPrice())));
                    }
                    //税额及合价（无税）
                    if(vo.getMeasureTaxMny() == null){
                        vo.setMeasureTaxMny(BigDecimal.ZERO);
                    }else{
                        vo.setMeasureTax(MathUtil.safeMultiply(taxRate, vo.getMeasureTaxMny()));
                        vo.setMeasureMny(MathUtil.safeSub(vo.getMeasureTaxMny(), vo.getMeasureTax()));
                    }
                }else{//如果计算方式是不含税
                    //综合单价（含税）
                    if(vo.getMeasurePrice() == null){
                        vo.setMeasurePrice(BigDecimal.ZERO);
                    }else{
                        // With rate 9 and price without tax 100, the tax-included price is 1.09 ×
                        // 100 = 109, and the tax on amounts works out the same way.
                        vo.setMeasureTaxPrice(MathUtil.safeMultiply(rate, vo.getMeasurePrice()));
                    }
                    //合价（含税）及税额
                    if(vo.getMeasureMny() == null){
                        vo.setMeasureTaxMny(BigDecimal.ZERO);
                    }else{
                        vo.setMeasureTaxMny(MathUtil.safeMultiply(rate, vo.getMeasureMny()));
                        vo.setMeasureTax(MathUtil.safeSub(vo.getMeasureTaxMny(), vo.getMeasureMny()));
                    }
                }
                //判断父级是否有设置科目了
                if(hasSubjectItemIds.contains(vo.getParentId())) {
                    vo.setMeasureSubjectId(null);
                    vo.setMeasureSubjectName(null);
                } else if(StringUtils.isNotEmpty(vo.getMeasureSubjectName()) && subjectMap.containsKey(vo.getMeasureSubjectName())) {
                    hasSubjectItemIds.add(vo.getId());
                    vo.setMeasureSubjectId(subjectMap.get(vo.getMeasureSubjectName()));
                }else{
                    vo.setMeasureSubjectId(null);
                    vo.setMeasureSubjectName(null);
                }

                if(vo.getImportFlag()){
                    successList.add(vo);
                }else{
                    ImportErrorVo errorVo=new ImportErrorVo();
                    errorVo.setPageName("措施项清单");
                    errorVo.setId(vo.getId());
                    errorVo.setIndexCode(vo.getIndexCode());
                    errorVo.setCode(vo.getMeasureCode());
                    errorVo.setName(vo.getMeasureName());
                    errorVo.setUnit(vo.getMeasureUnit());
                    errorVo.setWarnType(vo.getWarnType());
                    errorList.add(errorVo);
                }
            }

            // Only rows that passed every check are handed on. Failed rows are returned in
            // errorList instead.
            if(CollectionUtils.isNotEmpty(successList)){
                handleSucList(successList);
            }

            res.setErrorList(errorList);
            res.setMeasureList(successList);
        }

        return res;
    }



    private void handleSucList(List<BudgetMeasureVO> list) {
		// A later row with the same index code replaces the earlier one.
		Map<String, BudgetMeasureVO> map = new HashMap<>();
		for (BudgetMeasureVO vo : list) {
			map.put(vo.getIndexCode(), vo);
		}
		BudgetMeasureVO parent = null;
		BudgetMeasureVO detailVO = null;
		BigDecimal pnum;
		BigDecimal num;
		BigDecimal taxRate;
		BigDecimal rate;// (1+税率)或(1-税率)
		for (BudgetMeasureVO vo : list) {
			String[] split = vo.getIndexCode().split("[-/.]");
			parent = map.get(vo.getTpid());
			if (split.length > 2) {
				// The detail row is always looked up as the first two segments joined with ".",
				// e.g. "2-3-1" looks up "2.3".
				detailVO = map.get(split[0] + "." + split[1]);
				vo.setBudgetBid(detailVO.getId());
				// Every row with three or more segments needs its tpid row and its
				// first-two-segment row in the list, or this dereference throws.
				pnum = parent.getMeasureNum();
				if (pnum == null) {
					pnum = BigDecimal.ZERO;
				}
				// With a content set, the quantity is the parent's quantity times that content,
				// e.g. 10 × 0.5 = 5; a missing parent quantity counts as 0.
				num = null != vo.getDetailContent() ? MathUtil.safeMultiply(pnum, vo.getDetailContent()) : vo.getMeasureNum();

				// 计算金额
				taxRate = MathUtil.safeDiv(vo.getMeasureTaxRate(), new BigDecimal("100")); // 转换税率
				rate = null;
				// measurePriceType must be non-null; the int comparison unboxes it. Type 1 means
				// tax-inclusive input: rate 9 gives 0.09, and tax price 109 gives untaxed 109 -
				// 9.81 = 99.19.
				if (1 == vo.getMeasurePriceType()) {
					rate = MathUtil.safeSub(BigDecimal.ONE, taxRate);
					if (null == vo.getMeasureTaxPrice()) {
						vo.setMeasureTaxPrice(BigDecimal.ZERO);
					} else {
						vo.setMeasurePrice(MathUtil.safeSub(vo.getMeasureTaxPrice(), MathUtil.safeMultiply(taxRate, vo.getMeasureTaxPrice())));
					}
					if (null == vo.getMeasureTaxMny()) {
						vo.setMeasureTaxMny(BigDecimal.ZERO);
					} else {
						vo.setMeasureTax(MathUtil.safeMultiply(taxRate, vo.getMeasureTaxMny()));
						vo.setMeasureMny(MathUtil.safeSub(vo.getMeasureTaxMny(), vo.getMeasureTax()));
					}
				} else {
					// Untaxed input: price 100 at rate 9 gives tax price 109, and money 100 gives
					// tax 9.
					rate = MathUtil.safeAdd(BigDecimal.ONE, taxRate);
					if (null == vo.getMeasurePrice()) {
						vo.setMeasurePrice(BigDecimal.ZERO);
					} else {
						vo.setMeasureTaxPrice(MathUtil.safeMultiply(rate, vo.getMeasurePrice()));
					}
					if (null == vo.getMeasureMny()) {
						vo.setMeasureMny(BigDecimal.ZERO);
					} else {
						vo.setMeasureTaxMny(MathUtil.safeMultiply(rate, vo.getMeasureMny()));
						vo.setMeasureTax(MathUtil.safeSub(vo.getMeasureTaxMny(), vo.getMeasureMny()));
					}
				}

				// 分部不保留含量、工程量和单价
				if (ExcelDetailTypeEnum.分部.getCode().equals(vo.getMeasureItemType())) {
					vo.setDetailContent(null);
					vo.setMeasureContent(null);
					vo.setMeasureNum(null);
					vo.setMeasurePrice(null);// 综合单价(不含税)
					vo.setMeasurePriceType(null);
				} else {
					vo.setMeasureNum(num);
				}
				// 处理含量
				if (null != vo.getDetailContent()) {
					// 定额子目的含量处理
					if (ExcelDetailTypeEnum.定额_单价构成.getCode().equals(vo.getMeasureItemType()) || ExcelDetailTypeEnum.定额_单价构成下人材机明细.getCode().equals(vo.getMeasureItemType())) {
						// Reads the parent's content as it stands, so a parent must come before
						// its children in the list to have its content set already.
						vo.setMeasureContent(MathUtil.safeMultiply(vo.getDetailContent(), parent.getMeasureContent()));
					} else {
						// 计算原始含量
						vo.setMeasureContent(vo.getDetailContent());
					}
				} else if (null != vo.getMeasureNum() && null != parent && null != parent.getMeasureNum()) {
					// Content is the row's quantity over the parent's, e.g. 5 / 10 = 0.5.
					vo.setMeasureContent(MathUtil.safeDiv(vo.getMeasureNum(), parent.getMeasureNum()));
					// 定额子目的含量处理
					if (ExcelDetailTypeEnum.定额_单价构成.getCode().equals(vo.getMeasureItemType()) || ExcelDetailTypeEnum.定额_单价构成下人材机明细.getCode().equals(vo.getMeasureItemType())) {
						vo.setDetailContent(MathUtil.safeDiv(vo.getDetailContent(), parent.getMeasureContent()));
					} else {
						// 计算原始含量
						vo.setDetailContent(vo.getMeasureContent());
					}
				}
			}
		}
	}

	/**
	 * 处理其他清单
	 */
	private ImportVo excelImportOther(List<List<String>> result, BudgetEntity entity) {
		ImportVo res = new ImportVo();

		List<ImportErrorVo> errorList = new ArrayList<>();

		if (result != null && result.size() > 0) {
			List<String> detailIndexList = new ArrayList<>();
			Map<String, Long> parentMap = new HashMap<>();
			List<BudgetOtherVO> detailVoList = new ArrayList<>();

			List<String> subjectList = new ArrayList<>();// 成本科目名称集合(用于对比转化)

			boolean importFlag = true;
			for (int i = 0; i < result.size(); i++) {
				List<String> datas = result.get(i);

				BudgetOtherVO vo = new BudgetOtherVO();

				boolean flag = false;
				String warnType = "";

				// Each row needs at least nine cells; a shorter row throws here.
				String indexCode = datas.get(0);// 序号
				String costCode = datas.get(1);// 编码
				String costName = datas.get(2);// 名称
				String feeFeature = datas.get(3);// 特征
				String costUnit = datas.get(4);// 单位
				String costNum = datas.get(5);// 工程量
				String costPrice = datas.get(6);// 综合单价(无税)
				String costMny = datas.get(7);// 合计(无税)
				BigDecimal costTaxRate = entity.getTaxRate();// 税率
				// 成本科目名称(去掉开头的数字)
				String str = datas.get(8);
				if (StringUtils.isNotEmpty(str)) {
					int index = 0;
					// Only leading digits are stripped, e.g. "5001人工费" becomes "人工费"; an all-digit
					// value stays whole because index stays 0.
					for (int j = 0; j < str.length(); j++) {
						if (!Character.isDigit(str.charAt(j))) {
							index = j;
							break;
						}
					}
					String subject = str.substring(index).trim();
					if (StringUtils.isNotEmpty(subject)) {
						vo.setOtherSubjectName(subject);
					}
				}

				Long id = IdWorker.getId();
				vo.setId(id);
				vo.setBudgetId(entity.getId());

				// 序号
				if (StringUtils.isNotEmpty(indexCode)) {
					indexCode = indexCode.trim();
					vo.setIndexCode(indexCode);

					// With a duplicate code, the later row's id wins here.
					parentMap.put(indexCode, id);
					String[] split = indexCode.split("[-/.]");
					if (split.length > 1) {
						// Drops the last segment and its separator, e.g. "1.2.3" gives tpid "1.2".
						vo.setTpid(indexCode.substring(0, indexCode.length() - split[split.length - 1].length() - 1));// 父id(序号前缀)
					}

					// The 0-based position of the row in the sheet.
					vo.setDetailIndex(i + "");

					// 判断是否重复
					if (detailIndexList.contains(indexCode)) {
						warnType += "[序号重复]";
						flag = true;
					} else {
						detailIndexList.add(indexCode);
					}
				} else {
					vo.setIndexCode(null);
					// 校验处理
					warnType += "[序号为空]";
					flag = true;
				}

				// 编码
				if (StringUtils.isEmpty(costCode)) {
					vo.setOtherCode(null);
					// 校验处理
					warnType += "[编码为空]";
					flag = true;
				} else {
					// 暂不导入该税相关的数据
					if(SubjectEnum.增值税.getSubjectCode().equals(costCode)){
						// Value-added-tax rows are dropped without an error entry, but their code
						// is already in parentMap and detailIndexList, so they still count as a
						// parent for leaf checks and parentId.
						continue;
					}

					if (SubjectEnum.getCodeList().contains(costCode)) {
						// A known subject code overrides the name taken from column 8.
						vo.setOtherSubjectName(SubjectEnum.getNameByCode(costCode));
					}
					vo.setOtherCode(costCode);
				}

				// 名称
				if (StringUtils.isEmpty(costName)) {
					vo.setOtherName(null);
					// 校验处理
					warnType += "[费用项名称为空]";
					flag = true;
				} else {
					vo.setOtherName(costName);
				}
				// 特征
				vo.setOtherFeature(feeFeature);

				// 单位
				vo.setOtherUnit(costUnit);

				// 工程量
				if (StringUtils.isEmpty(costNum)) {
					vo.setOtherNum(null);
				} else {
					try {
						// Surrounding spaces or thousands separators make this throw and mark the
						// row invalid.
						vo.setOtherNum(new BigDecimal(costNum));
					} catch (Exception e) {
						vo.setOtherNum(null);

						warnType += "[工程量只能为数字或小数]";
						flag = true;
					}
				}

				// 税率
				vo.setOtherTaxRate(costTaxRate);

				// 综合单价(无税)
				if (StringUtils.isEmpty(costPrice)) {
					vo.setOtherPrice(null);
				} else {
					try {
						vo.setOtherPrice(new BigDecimal(costPrice));
					} catch (Exception e) {
						vo.setOtherPrice(null);

						warnType += "[综合单价(无税)只能为数字或小数]";
						flag = true;
					}
				}

				// 合计(无税)
				if (StringUtils.isEmpty(costMny)) {
					vo.setOtherMny(null);
				} else {
					try {
						vo.setOtherMny(new BigDecimal(costMny));
					} catch (Exception e) {
						vo.setOtherMny(null);

						warnType += "[合价(无税)只能为数字或小数]";
						flag = true;
					}
				}

				vo.setImportFlag(!flag);// 是否可以导入
				if (importFlag) {
					importFlag = !flag;
				}
				vo.setWarnType(warnType);

				detailVoList.add(vo);

				//subjectList 保存要执行的科目名称
				if(StringUtils.isNotEmpty(vo.getOtherSubjectName())){
					subjectList.add(vo.getOtherSubjectName());
				}
			}

			Map<String, Long> subjectMap = new HashMap<>();// 成本科目(用于科目名转ID使用)
			if(subjectList.size() > 0){
				QueryParam param = new QueryParam();
				param.getParams().put("subjectName", new Parameter("in", subjectList));
				CommonResponse<List<SubjectOrgVO>> commonResponse = subjectOrgApi.querySubjectOrg(param);
				// A failed lookup aborts the whole import.
				if (!commonResponse.isSuccess()) {
					throw new BusinessException("成本科目查询失败!");
				}

				List<SubjectOrgVO> data = commonResponse.getData();
				for(SubjectOrgVO subjectOrgVO : data){
					// Names the lookup does not return get no id; a repeated name keeps the last
					// id.
					subjectMap.put(subjectOrgVO.getSubjectName(), subjectOrgVO.getId());
				}
			}

			List<BudgetOtherVO> successList = new ArrayList<>();// 成功部分
			for (BudgetOtherVO vo : detailVoList) {
				String indexCode = vo.getIndexCode();
				Boolean leafFlag = true;// 判断是否是叶子节点(即无子节点)
				// 序号为空的行没有子节点
				if (indexCode != null) {
					for (String code : detailIndexList) {
						// A code counts as a child only when a separator follows the prefix, so
						// "1.2.1" is under "1.2" but "1.20" is not.
						if (code.startsWith(indexCode) && !code.equals(indexCode)) {
							// 截取比较
							String sub = code.substring(indexCode.length(), indexCode.length() + 1);
							if ("-/.".indexOf(sub) != -1) {// 存在子节点
								leafFlag = false;
								break;
							}
						}
					}
				}

				vo.setLeafFlag(leafFlag);
				vo.setParentId(parentMap.get(vo.getTpid()));

				// Leaf rows hold untaxed values; price 100 at rate 9 gives tax price 109.
				if (leafFlag) {
					// 工程量(初始为空设置成0)
					vo.setOtherNum(vo.getOtherNum() == null ? BigDecimal.ZERO : vo.getOtherNum());

					// 税相关计算
					BigDecimal taxRate = MathUtil.safeDiv(vo.getOtherTaxRate(), new BigDecimal("100"));
					BigDecimal rate = MathUtil.safeAdd(taxRate, BigDecimal.ONE);// (1+税率)

					if (vo.getOtherPrice() == null) {
						vo.setOtherPrice(BigDecimal.ZERO);
					} else {
						vo.setOtherTaxPrice(MathUtil.safeMultiply(rate, vo.getOtherPrice()));
					}
					if (vo.getOtherMny() == null) {
						vo.setOtherMny(BigDecimal.ZERO);
					} else {
						vo.setOtherTaxMny(MathUtil.safeMultiply(rate, vo.getOtherMny()));
						vo.setOtherTax(MathUtil.safeSub(vo.getOtherTaxMny(), vo.getOtherMny()));
					}
				} else {// 非叶子节点不保留数量和金额
					vo.setOtherNum(null);
					vo.setOtherTaxRate(null);
					vo.setOtherPrice(null);
					vo.setOtherTaxPrice(null);
					vo.setOtherMny(null);
					vo.setOtherTaxMny(null);
					vo.setOtherTax(null);
				}

				//设置科目相关
				if(StringUtils.isNotEmpty(vo.getOtherSubjectName())){
					if(subjectMap.containsKey(vo.getOtherSubjectName())){
						vo.setOtherSubjectId(subjectMap.get(vo.getOtherSubjectName()));
					}else{
						// Unresolved subject names are cleared so only matched subjects remain.
						vo.setOtherSubjectId(null);
						vo.setOtherSubjectName(null);
					}
				}

				// Rows with any warning go only to the error list.
				if (vo.getImportFlag()) {
					successList.add(vo);
				} else {// 放入错误列表
					ImportErrorVo errorVo = new ImportErrorVo();
					errorVo.setPageName("其它清单");
					errorVo.setId(vo.getId());
					errorVo.setIndexCode(vo.getIndexCode());

					errorVo.setCode(vo.getOtherCode());
					errorVo.setName(vo.getOtherName());
					errorVo.setUnit(vo.getOtherUnit());
					errorVo.setWarnType(vo.getWarnType());

					errorList.add(errorVo);
				}
			}
			res.setErrorList(errorList);
			res.setOtherList(successList);
		}
		// For null or empty input neither list is set.
		return res;
	}


    //成本科目 api



    /**
     *其它清单导入(人材设备费)
     * @param result
     * @param entity
     */
    private ImportVo excelImportOtherHKRcdc(List<List<String>> result, BudgetEntity entity,Integer priceType,boolean ifZn) {
        ImportVo res = new ImportVo();
        Set<String> afterTpidSet = new HashSet<>();
        List<ImportErrorVo> errorVoList = new ArrayList<ImportErrorVo>();
        Set<String> parentIndexSet = new HashSet<>();
        Integer parentCount = 0;
        Integer childCount = 0;
        BigDecimal hundred = new BigDecimal(100);
        if (result != null && result.size() > 0) {
            Map<String, Long> parentIds = new HashMap<String, Long>();
            List<BudgetOtherVO> dataList = new ArrayList<>();
            //序号层级存储
            List<String> indexCode = new ArrayList<String>();
            List<String> subjectNameList = new ArrayList<>();

            boolean flag = true;
            for (int j = 0; j < result.size(); j++) {
                List<String> datas = result.get(j);
                BudgetOtherVO budgetOtherVO = new BudgetOtherVO();
                boolean errorFlag = false;
                String otherNameCheck = "";
                String code = datas.get(0); //序号
                String name = datas.get(1); //项目名称
                String feature = datas.get(2); //项目特征
                String unitname = datas.get(3); //单位
                String quantity = datas.get(4); //工程量
                String price = datas.get(5); //综合单价(无税)
                String mny = datas.get(6); //合价(无税)
                String remark = datas.get(7); //备注
                String subjectCode = datas.get(8); //成本科目编码或名称
                BigDecimal taxRate = entity.getTaxRate();
                String[] splitStr = null;

                // Rows whose unit is 工日 are skipped entirely: they produce no entry and no error.
                if (!StringUtils.equals(unitname,"工日")) {
                    if(StringUtils.isNotEmpty(subjectCode)){
                        int subj = 0;
                        // Leading digits are stripped so the rest is used as the subject name,
                        // e.g. "5001 材料费" gives "材料费". An all-digit value is kept whole, because
                        // subj stays 0.
                        for (int i = 0; i < subjectCode.length(); i++) {
                            char c = subjectCode.charAt(i);
                            //判断这个字符是否是数字
                            if (!Character.isDigit(c)) {
                                subj = i;
                                break;
                            }
                        }
                        subjectCode = subjectCode.substring(subj).trim();
                        if(StringUtils.isNotEmpty(subjectCode)){
                            //成本科目暂时用名称
                            budgetOtherVO.setOtherSubjectName(subjectCode);
                        }
                    }
                    Long id = IdWorker.getId();
                    budgetOtherVO.setId(id);
                    budgetOtherVO.setBudgetId(entity.getId());
                    budgetOtherVO.setOtherTaxRate(taxRate);
                    budgetOtherVO.setOtherPriceType(priceType);

                    String str = code;
                    // 序号
                    if (StringUtils.isNotEmpty(str) && !str.matches("^[\\u4e00-\\u9fa5]{0,}$")) {
                        //整理序号
                        str = str.trim();
                        // The number written in the sheet is not used. Each dot-less code becomes
                        // root.nextChild, e.g. the third such row under the second root gives
                        // "2.3".
                        if (str.indexOf(".") < 0) {
                            childCount++;
                            str = parentCount.toString() + "." + childCount.toString();
                            indexCode.clear();
                        } else {
                            // Everything from the first dot is appended to the current root.child.
                            // So "1.2" under root 2, child 3 becomes "2.3.2", and the digits
                            // before the dot are ignored.
                            str = parentCount.toString() + "." + childCount.toString() + str.substring(str.indexOf("."));
                            if (indexCode.contains(str)) {
                                otherNameCheck = otherNameCheck + "[序号重复]";
                                errorFlag = true;
                                budgetOtherVO.setIndexCode(code);
                            }
                        }
                    } else if (StringUtils.isNotBlank(str) && str.matches("^[\\u4e00-\\u9fa5]{0,}$")) {
                        //汉字序号作为根节点
                        parentCount++;
                        childCount = 0;
                        indexCode.clear();
                        str = parentCount.toString();
                        parentIds.put(budgetOtherVO.getIndexCode(), id);
                    } else {
                        budgetOtherVO.setIndexCode(null);
                        otherNameCheck = otherNameCheck + "[序号为空]";
                        errorFlag = true;
                    }
                    if (!errorFlag) {
                        budgetOtherVO.setIndexCode(str);
                        // The code is registered before the later checks run. Rows that fail on
                        // name or numbers can therefore still act as parents.
                        parentIds.put(str, id);
                        // More than five segments is rejected, e.g. "1.2.3.4.5.6". The split also
                        // counts '-' and '/' as separators.
                        if((str.indexOf(".")>0) && !(splitStr = str.split("[-/.]")).equals(null) && splitStr.length >5){
                            otherNameCheck = otherNameCheck + "[序号只支持五级结构]";
                            errorFlag = true;
                        }else if((str.indexOf(".")>0)){
                            // The parent code is everything before the last dot, e.g. "2.3.2" has
                            // parent "2.3".
                            budgetOtherVO.setTpid(str.substring(0,str.lastIndexOf(".")));
                        }
                        if((str.indexOf(".")>0)&&(null!=budgetOtherVO.getTpid())){
                            // A parent must appear on an earlier row. A child placed above its
                            // parent is reported as missing its parent.
                            if(!parentIds.containsKey(budgetOtherVO.getTpid())){
                                otherNameCheck = otherNameCheck + "[序号对应上级不存在]";
                                // Puts the raw sheet code back so the error list shows what the
                                // user typed.
                                budgetOtherVO.setIndexCode(code);
                                errorFlag = true;
                            }else{
                                afterTpidSet.add(budgetOtherVO.getTpid());
                            }
                        }
                        // Records the zero-based row position in the sheet.
                        budgetOtherVO.setDetailIndex(j + "");
                    }

                    if (StringUtils.isEmpty(name)) {
                        budgetOtherVO.setOtherName(null);
                        otherNameCheck = otherNameCheck + "[费用项名称为空]";
                        errorFlag = true;
                    } else {
                        budgetOtherVO.setOtherName(name);
                    }

                    budgetOtherVO.setOtherFeature(feature);
                    budgetOtherVO.setOtherUnit(unitname);
                    // 工程量(数量)
                    if (StringUtils.isEmpty(quantity)) {
                        budgetOtherVO.setOtherNum(null);
                    } else if (quantity != null && SX2JExcelImportHandlerUtil.validateDecimal(quantity)) {
                        budgetOtherVO.setOtherNum(new BigDecimal(quantity));
                    } else {
                        budgetOtherVO.setOtherNum(null);
                        otherNameCheck = otherNameCheck + "[工程量只能为数字或小数]";
                        errorFlag = true;
                    }

                    // 综合单价(无税)
                    if (StringUtils.isEmpty(price)) {
                        budgetOtherVO.setOtherPrice(null);
                    } else if (price != null && SX2JExcelImportHandlerUtil.validateDecimal(price)) {
                        budgetOtherVO.setOtherPrice(new BigDecimal(price));
                    } else {
                        budgetOtherVO.setOtherPrice(null);
                        otherNameCheck = otherNameCheck + "[综合单价(无税)只能为数字或小数]";
                        errorFlag = true;
                    }

                    // 合价(无税)
                    if (StringUtils.isEmpty(mny)) {
                        budgetOtherVO.setOtherMny(null);
                    } else if (mny != null && SX2JExcelImportHandlerUtil.validateDecimal(mny)) {

                        budgetOtherVO.setOtherMny(new BigDecimal(mny));
                    } else {
                        budgetOtherVO.setOtherMny(null);
                        otherNameCheck = otherNameCheck + "[合价(无税)只能为数字或小数]";
                        errorFlag = true;
                    }

                    budgetOtherVO.setOtherMemo(remark);

                    // Only rows that passed every check go to the success list. All failure texts
                    // are gathered in warnType.
                    budgetOtherVO.setImportFlag(!errorFlag);
                    if (flag) {
                        flag = !errorFlag;
                    }
                    budgetOtherVO.setWarnType(otherNameCheck);
                    dataList.add(budgetOtherVO);

                    if (StringUtils.isNotEmpty(budgetOtherVO.getOtherSubjectName())) {
                        subjectNameList.add(budgetOtherVO.getOtherSubjectName());
                    }
                }
            }
            //按名称查询成本科目
            Map<String, Long> subjectMap = new HashMap<>();
            // One batch query covers all subject names. A failed response aborts the whole import.
            // If a name appears twice in the response, the later id wins.
            if (subjectNameList.size() > 0) {
                QueryParam queryParamSubject = new QueryParam();
                queryParamSubject.getParams().put("subjectName", new Parameter("in", subjectNameList));
                CommonResponse<List<SubjectOrgVO>> subjectOrgBycondition = subjectOrgApi.querySubjectOrg(queryParamSubject);
                if (!subjectOrgBycondition.isSuccess()) {
                    throw new BusinessException("成本科目查询失败!");
                }
                List<SubjectOrgVO> subjectOrgVOList = subjectOrgBycondition.getData();
                for (SubjectOrgVO item : subjectOrgVOList) {
                    subjectMap.put(item.getSubjectName(), item.getId());
                }
            }
            List<BudgetOtherVO> successDataList = new ArrayList<BudgetOtherVO>();
            CompositiveCoefficientEntity cce = null;
            Boolean isLeaf = true;
            for (BudgetOtherVO budgetOtherVO : dataList) {
                // A row is a leaf only if no row named its code as parent.
                isLeaf = afterTpidSet.contains(budgetOtherVO.getIndexCode()) ? false : true;
                budgetOtherVO.setLeafFlag(isLeaf);
                if (StringUtils.isEmpty(budgetOtherVO.getOtherFeature())) {
                    budgetOtherVO.setParentId(null);
                }else{
                    budgetOtherVO.setParentId(parentIds.get(budgetOtherVO.getTpid()));
                }
                if (isLeaf) {//生成金额
                    budgetOtherVO.setOtherNum(budgetOtherVO.getOtherNum() == null ? BigDecimal.ZERO : budgetOtherVO.getOtherNum());
                    // The rate is a percentage, e.g. 9 gives 0.09 and a factor of 1.09.
                    BigDecimal taxRate = MathUtil.safeDiv(budgetOtherVO.getOtherTaxRate(),hundred);
                    BigDecimal taxRate_rate = MathUtil.safeAdd(taxRate, BigDecimal.ONE);
                    // priceType must be non-null here, or intValue() throws as soon as a leaf
                    // exists.
                    if (budgetOtherVO.getOtherPriceType().intValue() == 1) {
                        if (budgetOtherVO.getOtherTaxPrice() == null) {
                            budgetOtherVO.setOtherTaxPrice(BigDecimal.ZERO);
                        }else{
                            // The untaxed price is taxPrice × (1 − rate), e.g. 100 at 9% gives 91.
                            budgetOtherVO.setOtherPrice(MathUtil.safeSub(budgetOtherVO.getOtherTaxPrice(), MathUtil.safeMultiply(taxRate,budgetOtherVO.getOtherTaxPrice())));

                        }
                        if(budgetOtherVO.getOtherTaxMny()==null){
                            budgetOtherVO.setOtherTaxMny(BigDecimal.ZERO);
                        }else{
                            budgetOtherVO.setOtherTax(MathUtil.safeMultiply(taxRate,budgetOtherVO.getOtherTaxMny()));
                            budgetOtherVO.setOtherMny(MathUtil.safeSub(budgetOtherVO.getOtherTaxMny(),budgetOtherVO.getOtherTax()));

                        }
                    }else{//不含税
                        // A missing untaxed price becomes zero, and the taxed price is then left
                        // unset.
                        if (budgetOtherVO.getOtherPrice() == null) {
                            budgetOtherVO.setOtherPrice(BigDecimal.ZERO);
                        }else{
                            // The taxed values are untaxed values × (1 + rate), e.g. an amount of
                            // 200 at 9% gives 218 with 18 tax.
                            budgetOtherVO.setOtherTaxPrice(MathUtil.safeMultiply(taxRate_rate,budgetOtherVO.getOtherPrice()));
                        }
                        if(budgetOtherVO.getOtherMny()==null){
                            budgetOtherVO.setOtherMny(BigDecimal.ZERO);
                        }else{
                            budgetOtherVO.setOtherTaxMny(MathUtil.safeMultiply(taxRate_rate,budgetOtherVO.getOtherMny()));
                            budgetOtherVO.setOtherTax(MathUtil.safeSub(budgetOtherVO.getOtherTaxMny(),budgetOtherVO.getOtherMny()));
                        }
                    }
                    budgetOtherVO.setOtherItemType(ExcelDetailTypeEnum.其他_明细项.getCode());
                } else {
                    // Category rows carry no quantities, prices or tax, so their amounts are
                    // cleared.
                    budgetOtherVO.setOtherNum(null);
                    budgetOtherVO.setOtherTaxRate(null);
                    budgetOtherVO.setOtherPrice(null);
                    budgetOtherVO.setOtherTaxPrice(null);
                    budgetOtherVO.setOtherMny(null);
                    budgetOtherVO.setOtherTaxMny(null);
                    budgetOtherVO.setOtherTax(null);
                    budgetOtherVO.setOtherItemType(ExcelDetailTypeEnum.其他_类别.getCode());
                }

                if (StringUtils.isNotEmpty(budgetOtherVO.getOtherSubjectName())) {
                    if (subjectMap.containsKey(budgetOtherVO.getOtherSubjectName())) {
                        budgetOtherVO.setOtherSubjectId(subjectMap.get(budgetOtherVO.getOtherSubjectName()));
                    } else {
                        budgetOtherVO.setOtherSubjectId(null);
                        budgetOtherVO.setOtherSubjectName(null);
                    }
                }
                if (budgetOtherVO.getImportFlag()) {
                    successDataList.add(budgetOtherVO);
                } else {
                    // Error entries keep the row id, so the user can match them back to their
                    // rows.
                    ImportErrorVo iev = new ImportErrorVo();
                    iev.setPageName("其它清单");
                    iev.setId(budgetOtherVO.getId());
                    iev.setIndexCode(budgetOtherVO.getIndexCode());
                    iev.setCode(budgetOtherVO.getOtherCode());
                    iev.setName(budgetOtherVO.getOtherName());
                    iev.setUnit(budgetOtherVO.getOtherUnit());
                    iev.setWarnType(budgetOtherVO.getWarnType());
                    errorVoList.add(iev);
                }
            }

            res.setErrorList(errorVoList);
            res.setOtherList(successDataList);
        }

        return res;
    }




    /**
     * Parses the rows of the "其它清单" sheet into budget detail VOs. Columns are read by position, so
     * each row must hold at least 13 cells or get() throws IndexOutOfBoundsException. Rows whose
     * unit is "工日" are dropped. Valid rows go to otherList and flagged rows to errorList. For a
     * null or empty result, neither list is set on the returned ImportVo.
     */
    private ImportVo excelImportOtherHKSjdc(List<List<String>> result, BudgetEntity entity, Integer priceType, boolean useRate) {
        ImportVo res = new ImportVo();
        Set<String> requiredFieldsNames = new HashSet<>();
        /**错误list*/
        List<ImportErrorVo> errorList = new ArrayList<>();
        /**作为上级的序号*/
        Set<String> parentIndex = new HashSet<>();
        int normalNum = 0;
        int rootItemIndex = 0;
        BigDecimal hundred = new BigDecimal("100");
        if (result != null && result.size() > 0) {
            int detailItemIndex = 0;
            List<String> detailIndexList = new ArrayList<>();
            Map<String, Long> parentMap = new HashMap<>();
            List<BudgetOtherVO> detailVoList = new ArrayList<>();
            List<String> subjectList = new ArrayList<>();
            boolean importFlag = true;
            String indexCode = null;
            // First pass: validates each row and assigns a hierarchical index code. Parents are
            // registered in parentMap in row order, so a parent row must come before its children
            // in the sheet.
            for (int i = 0; i < result.size(); i++) {
                List<String> datas = result.get(i);
                BudgetOtherVO vo = new BudgetOtherVO();
                String warnType = "";
                boolean flag = false;
                String code = datas.get(0);//序号
                String costName = datas.get(1);//费用项名称
                String feeFeature = datas.get(2);//特征
                String costUnit = datas.get(3);//计量单位
                String costNum = datas.get(4);//工程量
                String otherTaxRate = datas.get(5);//税率
                String otherPrice = datas.get(6);//综合单价
                String otherTaxPrice = datas.get(7);//含税综合单价
                String otherMny = datas.get(8);//合价
                String otherTaxMny = datas.get(9);//含税合价
                String otherTax = datas.get(10);//税额
                String costSubjectName = datas.get(11);//成本科目
                String otherMemo = datas.get(12);//备注
                BigDecimal costTaxRate = entity.getTaxRate();
                /**计量单位为工日的行不保存*/
                if (!StringUtils.equals(costUnit, "工日")) {
                    if (StringUtils.isNotEmpty(costSubjectName)) {
                        int index = 0;
                        // Strips leading digits from the subject, e.g. "5001 材料费" becomes "材料费".
                        // If every character is a digit, index stays 0 and the name is kept whole.
                        for (int j = 0; j < costSubjectName.length(); j++) {
                            if (!Character.isDigit(costSubjectName.charAt(j))) {
                                index = j;
                                break;
                            }
                        }
                        costSubjectName = costSubjectName.substring(index).trim();
                        if (StringUtils.isNotEmpty(costSubjectName))
                            vo.setOtherSubjectName(costSubjectName);
                    }
                    /**明细开始*/
                    Long id = IdWorker.getId();
                    vo.setId(id);
                    vo.setBudgetId(entity.getId());
                    vo.setOtherTaxRate(costTaxRate);
                    vo.setOtherPriceType(priceType);
                    //序号处理
                    indexCode = code;
                    // A code made only of Chinese characters starts a new root group. Any other
                    // non-empty code is a detail under the current root. The sheet's own numbering
                    // is replaced by the running counters.
                    if (StringUtils.isNotEmpty(indexCode) && !indexCode.matches("^[\\u4e00-\\u9fa5]{0,}$")) {
                        indexCode = indexCode.trim();
                        // A code without a dot is the next detail of the current root: with
                        // rootItemIndex 2 and two earlier details it becomes "2.3".
                        if (indexCode.indexOf(".") < 0) {
                            detailItemIndex++;
                            indexCode = rootItemIndex + "." + detailItemIndex;
                            detailIndexList.clear();
                        } else {
                            // A dotted code keeps its tail from the first dot, placed under the
                            // current detail: code "1.4" under detail "2.3" becomes "2.3.4".
                            indexCode = rootItemIndex + "." + detailItemIndex + indexCode.substring(indexCode.indexOf("."));
                            if (detailIndexList.contains(indexCode)) {
                                warnType += "[序号重复]";
                                flag = true;
                                vo.setIndexCode(code);
                            }
                        }
                    } else if (StringUtils.isNotBlank(indexCode) && indexCode.matches("^[\\u4e00-\\u9fa5]{0,}$")) {
                        // Starting a root resets the detail counter, so the next dotless code
                        // becomes "<root>.1".
                        rootItemIndex++;
                        detailIndexList.clear();
                        indexCode = rootItemIndex + "";
                        detailItemIndex = 0;
                        parentMap.put(vo.getIndexCode(), id);
                    } else {
                        // A null or empty code marks the row as an error, and the row is never
                        // registered as a parent.
                        vo.setIndexCode(null);
                        warnType += "[序号为空]";
                        flag = true;
                    }
                    // Only rows with a usable code are registered as possible parents. A child of
                    // a flagged row therefore reports a missing parent.
                    if (!flag) {
                        vo.setIndexCode(indexCode);
                        parentMap.put(indexCode, id);
                        if (indexCode.indexOf(".") > 0) {
                            // Depth counts the segments split on "-", "/" and ".". "2.3.4.5.6.7"
                            // has six and is rejected, although the row is already in parentMap by
                            // then.
                            String[] split = indexCode.split("[-/.]");
                            if (split.length > 5) {
                                warnType += "[序号只支持五级结构]";
                                flag = true;
                            } else {
                                // The parent code is everything before the last dot, e.g. "2.3.4"
                                // has parent "2.3".
                                vo.setTpid(indexCode.substring(0, indexCode.lastIndexOf(".")));
                            }
                        }
                        if (indexCode.indexOf(".") > 0 && null != vo.getTpid()) {
                            if (!parentMap.containsKey(vo.getTpid())) {
                                warnType += "[序号对应上级不存在]";
                                vo.setIndexCode(code);
                                flag = true;
                            } else {
                                parentIndex.add(vo.getTpid());
                            }
                        }
                        // detailIndex is the row's position in result, counting the skipped "工日"
                        // rows.
                        vo.setDetailIndex(i + "");
                    }
                    /**标准非异常数据赋值*/
                    if (StringUtils.isEmpty(costName)) {
                        vo.setOtherName(null);
                        warnType += "[费用项名称为空]";
                        flag = true;
                    } else {
                        vo.setOtherName(costName);
                    }
                    vo.setOtherFeature(feeFeature);
                    vo.setOtherUnit(costUnit);
                    //工程量校验
                    if (StringUtils.isEmpty(costNum)) {
                        vo.setOtherNum(null);
                    } else {
                        if (SX2JExcelImportHandlerUtil.validateDecimal(costNum)) {
                            vo.setOtherNum(new BigDecimal(costNum));
                        } else {
                            vo.setOtherNum(null);
                            warnType += "[工程量只能为数字或小数]";
                            flag = true;
                        }
                    }
                    //税率校验
                    if (StringUtils.isEmpty(otherTaxRate)) {
                        vo.setOtherTaxRate(null);
                    } else {
                        if (SX2JExcelImportHandlerUtil.validateDecimal(otherTaxRate)) {
                            // The sheet holds the rate as a fraction, so "0.09" is stored as 9. An
                            // empty cell leaves the rate null, replacing the budget's rate set
                            // earlier.
                            vo.setOtherTaxRate(new BigDecimal(otherTaxRate).multiply(new BigDecimal(100)));
                        } else {
                            vo.setOtherTaxRate(null);
                            warnType += "[税率(%)只能为数字或小数]";
                            flag = true;
                        }
                    }
                    //综合单价(无税)校验
                    if (StringUtils.isEmpty(otherPrice)) {
                        vo.setOtherPrice(null);
                    } else {
                        if (SX2JExcelImportHandlerUtil.validateDecimal(otherPrice)) {
                            vo.setOtherPrice(new BigDecimal(otherPrice));
                        } else {
                            vo.setOtherPrice(null);
                            warnType += "[综合单价(无税)只能为数字或小数]";
                            flag = true;
                        }
                    }
                    //含税综合单价 校验
                    if (StringUtils.isEmpty(otherTaxPrice)) {
                        vo.setOtherTaxPrice(null);
                    } else {
                        if (SX2JExcelImportHandlerUtil.validateDecimal(otherTaxPrice)) {
                            vo.setOtherTaxPrice(new BigDecimal(otherTaxPrice));
                        } else {
                            vo.setOtherTaxPrice(null);
                            warnType += "[综合单价只能为数字或小数]";
                            flag = true;
                        }
                    }
                    //合价(无税)校验
                    if (StringUtils.isEmpty(otherMny)) {
                        vo.setOtherMny(null);
                    } else {
                        if (SX2JExcelImportHandlerUtil.validateDecimal(otherMny)) {
                            vo.setOtherMny(new BigDecimal(otherMny));
                        } else {
                            vo.setOtherMny(null);
                            warnType += "[合价(无税)只能为数字或小数]";
                            flag = true;
                        }
                    }
                    //含税合价 校验
                    if (StringUtils.isEmpty(otherTaxMny)) {
                        vo.setOtherTaxMny(null);
                    } else {
                        if (SX2JExcelImportHandlerUtil.validateDecimal(otherTaxMny)) {
                            vo.setOtherTaxMny(new BigDecimal(otherTaxMny));
                        } else {
                            vo.setOtherTaxMny(null);
                            warnType += "[合价只能为数字或小数]";
                            flag = true;
                        }
                    }
                    //税额 校验
                    if (StringUtils.isEmpty(otherTax)) {
                        vo.setOtherTax(null);
                    } else {
                        if (SX2JExcelImportHandlerUtil.validateDecimal(otherTax)) {
                            vo.setOtherTax(new BigDecimal(otherTax));
                        } else {
                            vo.setOtherTax(null);
                            warnType += "[税额只能为数字或小数]";
                            flag = true;
                        }
                    }
                    vo.setOtherMemo(otherMemo);
                    // Any failed check above makes this an error row. All its messages are
                    // concatenated in warnType.
                    vo.setImportFlag(!flag);
                    if (importFlag)
                        importFlag = !flag;
                    vo.setWarnType(warnType);
                    detailVoList.add(vo);
                    if (StringUtils.isNotEmpty(vo.getOtherSubjectName()))
                        subjectList.add(vo.getOtherSubjectName());
                }
            }
            Map<String, Long> subjectMap = new HashMap<>();
            // All subject names are resolved in one query. A failed response aborts the whole
            // import with BusinessException. If two results share a name, the later one wins in
            // subjectMap.
            if (subjectList.size() > 0) {
                QueryParam param = new QueryParam();
                param.getParams().put("subjectName", new Parameter("in", subjectList));
                CommonResponse<List<SubjectOrgVO>> commonResponse = subjectOrgApi.querySubjectOrg(param);
                if (!commonResponse.isSuccess())
                    throw new BusinessException("成本科目查询失败!");
                List<SubjectOrgVO> data = commonResponse.getData();
                for (SubjectOrgVO subjectOrgVO : data) {
                    subjectMap.put(subjectOrgVO.getSubjectName(), subjectOrgVO.getId());
                }
            }
            List<BudgetOtherVO> successList = new ArrayList<>();
            CompositiveCoefficientEntity compositiveCoefficient = null;
            Boolean leafFlag = true;
            // Second pass, run once every row is known: a row is a leaf only if no row named it as
            // parent, which the first pass cannot yet decide.
            for (BudgetOtherVO vo : detailVoList) {
                /**是否为叶子节点*/
                leafFlag = !parentIndex.contains(vo.getIndexCode());
                vo.setLeafFlag(leafFlag);
                if (StringUtils.isEmpty(vo.getOtherFeature())) {
                    vo.setParentId(null);
                } else {
                    vo.setParentId(parentMap.get(vo.getTpid()));
                }
                if (leafFlag) {
                    //工程量为空时置为0
                    vo.setOtherNum(vo.getOtherNum() == null ? BigDecimal.ZERO : vo.getOtherNum());
                    BigDecimal taxRate = MathUtil.safeDiv(vo.getOtherTaxRate(), new BigDecimal("100"));
                    BigDecimal taxRateNew = MathUtil.safeAdd(taxRate, BigDecimal.ONE);
                    vo.setOtherItemType(ExcelDetailTypeEnum.其他_明细项.getCode());
                } else {
                    /**设置类别信息 清空标准赋值*/
                    vo.setOtherNum(null);
                    vo.setOtherTaxRate(null);
                    vo.setOtherPrice(null);
                    vo.setOtherTaxPrice(null);
                    vo.setOtherMny(null);
                    vo.setOtherTaxMny(null);
                    vo.setOtherTax(null);
                    vo.setOtherItemType(ExcelDetailTypeEnum.其他_类别.getCode());
                }
                if (StringUtils.isNotEmpty(vo.getOtherSubjectName())) {
                    // A subject name not found by the lookup is cleared together with its id,
                    // without flagging the row.
                    if (subjectMap.containsKey(vo.getOtherSubjectName()))
                        vo.setOtherSubjectId(subjectMap.get(vo.getOtherSubjectName()));
                    else {
                        vo.setOtherSubjectId(null);
                        vo.setOtherSubjectName(null);
                    }
                }
                // Error rows still go through the leaf and subject steps above. They are reported
                // in errorList with their warnings and left out of otherList.
                if (vo.getImportFlag()) {
                    successList.add(vo);
                } else {
                    ImportErrorVo errorVo = new ImportErrorVo();
                    errorVo.setPageName("其它清单");
                    errorVo.setId(vo.getId());
                    errorVo.setIndexCode(vo.getIndexCode());
                    errorVo.setCode(vo.getOtherCode());
                    errorVo.setName(vo.getOtherName());
                    errorVo.setUnit(vo.getOtherUnit());
                    errorVo.setWarnType(vo.getWarnType());
                    errorList.add(errorVo);
                }
            }
            res.setErrorList(errorList);
            res.setOtherList(successList);
        }
        return res;
    }




    /**
     * Builds the "other" list from sheet rows. fieldsIndex maps field keys to column positions; a
     * missing key falls back to fixed columns 0 to 7. Feature and compositive coefficient are read
     * only when mapped. priceType 1 means the price columns hold tax-inclusive values; any other
     * value means tax-exclusive. If result is null or empty, neither list is set on the returned
     * ImportVo.
     */
    private ImportVo excelImportOther(List<List<String>> result, BudgetEntity entity,
                                      Integer priceType, boolean useRate, Map<String, Integer> fieldsIndex) {
        ImportVo res = new ImportVo();
        Set<String> compositiveCoefficientNames = new HashSet<>();
        List<ImportErrorVo> errorList = new ArrayList<>();
        Set<String> parentIndex = new HashSet<>();
        Integer rootIndex = 0;
        BigDecimal deductRate = new BigDecimal("100");
        if (result != null && result.size() > 0) {
            List<String> detailIndexList = new ArrayList<>();

            Map<String, Long> parentMap = new HashMap<>();
            List<BudgetOtherVO> detailVoList = new ArrayList<>();
            List<String> subjectList = new ArrayList<>();

            boolean importFlag = true;
            String indexCode = null;
            for (int i = 0; i < result.size(); i++) {
                List<String> datas = result.get(i);
                BudgetOtherVO vo = new BudgetOtherVO();
                boolean flag = false;
                String warnType = "";
                String code = datas.get((null != fieldsIndex && null != fieldsIndex.get("otherIndex") ? fieldsIndex.get("otherIndex") : 0));
                String costCode = datas.get(null != fieldsIndex && null != fieldsIndex.get("otherCode") ? fieldsIndex.get("otherCode") : 1);
                String costName = datas.get(null != fieldsIndex && null != fieldsIndex.get("otherName") ? fieldsIndex.get("otherName") : 2);
                String feeFeature = null != fieldsIndex && null != fieldsIndex.get("otherFeature") ? datas.get(fieldsIndex.get("otherFeature")) : null;
                String costUnit = datas.get(null != fieldsIndex && null != fieldsIndex.get("otherUnit") ? fieldsIndex.get("otherUnit") : 3);
                String costNum = datas.get(null != fieldsIndex && null != fieldsIndex.get("otherNum") ? fieldsIndex.get("otherNum") : 4);
                String costTaxPrice = datas.get(null != fieldsIndex && null != fieldsIndex.get("otherTaxPrice") ? fieldsIndex.get("otherTaxPrice") : 5);
                String costTaxMny = datas.get(null != fieldsIndex && null != fieldsIndex.get("otherTaxMny") ? fieldsIndex.get("otherTaxMny") : 6);
                String costSubjectName = datas.get(null != fieldsIndex && null != fieldsIndex.get("otherSubjectName") ? fieldsIndex.get("otherSubjectName") : 7);
                String costPositiveCoefficientName = null != fieldsIndex && null != fieldsIndex.get("otherCompositiveCoefficient") ? datas.get(fieldsIndex.get("otherCompositiveCoefficient")) : null;

                BigDecimal costTaxRate = entity.getTaxRate();
                // Rows measured in "工日" are dropped before they get an id, so they appear in
                // neither the success list nor the error list.
                if (StringUtils.equals(costUnit, "工日")) {
                    continue;
                }
                if (StringUtils.isNotEmpty(costSubjectName)) {
                    // Strips leading digits from the subject, so "5201材料费" becomes "材料费". If the
                    // text is all digits, no non-digit is found, index stays 0, and the whole
                    // string is kept.
                    int index = 0;
                    for (int j = 0; j < costSubjectName.length(); j++) {
                        if (!Character.isDigit(costSubjectName.charAt(j))) {
                            index = j;
                            break;
                        }
                    }
                    costSubjectName = costSubjectName.substring(index).trim();
                    if (StringUtils.isNotEmpty(costSubjectName)) {
                        vo.setOtherSubjectName(costSubjectName);
                    }
                }
                Long id = IdWorker.getId();
                vo.setId(id);
                vo.setBudgetId(entity.getId());

                // With useRate false, each row carries a coefficient name, defaulting to "默认系数",
                // and no tax rate. Otherwise every row takes the budget's tax rate.
                if (!useRate) {
                    if (StringUtils.isBlank(costPositiveCoefficientName)) {
                        costPositiveCoefficientName = "默认系数";
                    }
                    vo.setOtherCompositiveCoefficientName(costPositiveCoefficientName);
                    compositiveCoefficientNames.add(costPositiveCoefficientName);
                } else {
                    vo.setOtherTaxRate(costTaxRate);
                }
                vo.setOtherPriceType(priceType);


                indexCode = code;
                if (StringUtils.isNotEmpty(indexCode)) {
                    indexCode = indexCode.trim();
                    // A code with no dot starts a new root. Its sheet number is replaced by a
                    // running counter, so roots are numbered 1, 2, 3 in sheet order.
                    if (indexCode.indexOf(".") < 0) {
                        // Root rows with neither unit nor quantity are skipped and do not advance
                        // the counter.
                        if (StringUtils.isBlank(costUnit) && StringUtils.isBlank(costNum)) {
                            continue;
                        }
                        // Duplicate checks only cover the current root's children, because this
                        // list is cleared at each new root.
                        detailIndexList.clear();
                        indexCode = String.valueOf(++rootIndex);
                        vo.setIndexCode(indexCode);
                        parentMap.put(indexCode, id);
                    } else {
                        // The first segment is replaced by the current root number. After two
                        // roots, sheet code "3.2.1" becomes "2.2.1" with parent "2.2". A child
                        // must come after its parent. One appearing before any root gets prefix 0
                        // and fails the parent lookup.
                        indexCode = rootIndex + indexCode.substring(indexCode.indexOf("."));
                        vo.setIndexCode(indexCode);

                        vo.setTpid(indexCode.substring(0, indexCode.lastIndexOf(".")));
                        // A row whose parent is missing is not registered in parentMap, so all of
                        // its descendants are flagged too. Its tpid falls back to the code as
                        // written in the sheet, for the error report.
                        if (!parentMap.containsKey(vo.getTpid())) {
                            warnType += "[序号对应上级不存在]";
                            vo.setTpid(code.substring(0, code.lastIndexOf(".")));
                            flag = true;
                        } else {
                            parentMap.put(indexCode, id);
                            parentIndex.add(vo.getTpid());
                        }
                        if (detailIndexList.contains(indexCode)) {
                            warnType += "[序号重复]";
                            // A duplicate keeps its sheet code in the error report instead of the
                            // renumbered one.
                            vo.setIndexCode(code);
                            flag = true;
                        } else {
                            detailIndexList.add(indexCode);
                        }
                    }
                    // detailIndex records the row's position within result, not a sheet row
                    // number.
                    vo.setDetailIndex(i + "");
                } else {
                    vo.setIndexCode(null);
                    warnType += "[序号为空]";
                    flag = true;
                }
                if (StringUtils.isEmpty(costCode)) {
                    vo.setOtherCode(null);
                    warnType += "[编码为空]";
                    flag = true;
                } else {
                    vo.setOtherCode(costCode);
                }
                if (StringUtils.isEmpty(costName)) {
                    vo.setOtherName(null);
                    warnType += "[费用项名称为空]";
                    flag = true;
                } else {
                    vo.setOtherName(costName);
                }
                vo.setOtherFeature(feeFeature);
                vo.setOtherUnit(costUnit);
                if (StringUtils.isEmpty(costNum)) {
                    vo.setOtherNum(null);
                } else if (SX2JExcelImportHandlerUtil.validateDecimal(costNum)) {
                    vo.setOtherNum(new BigDecimal(costNum));
                } else {
                    vo.setOtherNum(null);
                    warnType += "[工程量只能为数字或小数]";
                    flag = true;
                }
                // The same two columns are read as tax-inclusive or tax-exclusive values,
                // depending on priceType.
                if (vo.getOtherPriceType() == 1) {
                    if (StringUtils.isEmpty(costTaxPrice)) {
                        vo.setOtherTaxPrice(null);
                    } else if (SX2JExcelImportHandlerUtil.validateDecimal(costTaxPrice)) {
                        vo.setOtherTaxPrice(new BigDecimal(costTaxPrice));
                    } else {
                        vo.setOtherTaxPrice(null);
                        warnType += "[综合单价(含税)只能为数字或小数]";
                        flag = true;
                    }
                    if (StringUtils.isEmpty(costTaxMny)) {
                        vo.setOtherTaxMny(null);
                    } else if (SX2JExcelImportHandlerUtil.validateDecimal(costTaxMny)) {
                        vo.setOtherTaxMny(new BigDecimal(costTaxMny));
                    } else {
                        vo.setOtherTaxMny(null);
                        warnType += "[合价(含税)只能为数字或小数]";
                        flag = true;
                    }
                } else {
                    if (StringUtils.isEmpty(costTaxPrice)) {
                        vo.setOtherPrice(null);
                    } else if (SX2JExcelImportHandlerUtil.validateDecimal(costTaxPrice)) {
                        vo.setOtherPrice(new BigDecimal(costTaxPrice));
                    } else {
                        vo.setOtherPrice(null);
                        warnType += "[综合单价(无税)只能为数字或小数]";
                        flag = true;
                    }
                    if (StringUtils.isEmpty(costTaxMny)) {
                        vo.setOtherMny(null);
                    } else if (SX2JExcelImportHandlerUtil.validateDecimal(costTaxMny)) {
                        vo.setOtherMny(new BigDecimal(costTaxMny));
                    } else {
                        vo.setOtherMny(null);
                        warnType += "[合价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }
                vo.setImportFlag(!flag);
                if (importFlag) {
                    importFlag = !flag;
                }

                vo.setWarnType(warnType);
                detailVoList.add(vo);
                if (StringUtils.isNotEmpty(vo.getOtherSubjectName())) {
                    subjectList.add(vo.getOtherSubjectName());
                }
            }

            Map<String, Long> subjectMap = new HashMap<>();
            if (subjectList.size() > 0) {
                QueryParam param = new QueryParam();
                // All subject names go out in one "in" query. A failed call aborts the whole
                // import with a BusinessException.
                param.getParams().put("subjectName", new Parameter("in", subjectList));
                CommonResponse<List<SubjectOrgVO>> commonResponse = subjectOrgApi.querySubjectOrg(param);
                //如果调用失败
                if (!commonResponse.isSuccess()) {
                    throw new BusinessException("成本科目查询失败!");
                }

                List<SubjectOrgVO> data = commonResponse.getData();
                for (SubjectOrgVO subjectOrgVO : data) {
                    subjectMap.put(subjectOrgVO.getSubjectName(), subjectOrgVO.getId());
                }
            }
            List<BudgetOtherVO> successList = new ArrayList<>();
            CompositiveCoefficientEntity compositiveCoefficient = null;
            Boolean leafFlag = true;
            for (BudgetOtherVO vo : detailVoList) {
                // Only tpids of children that found their parent are in parentIndex. A root with
                // no valid children is therefore a leaf and keeps its amounts.
                leafFlag = !parentIndex.contains(vo.getIndexCode());
                vo.setLeafFlag(leafFlag);

                vo.setParentId(parentMap.get(vo.getTpid()));
                if (leafFlag) {
                    // Leaf rows get zero for any missing quantity, price or amount.
                    vo.setOtherNum(vo.getOtherNum() == null ? BigDecimal.ZERO : vo.getOtherNum());
                    BigDecimal taxRate = MathUtil.safeDiv(vo.getOtherTaxRate(), new BigDecimal("100")); //税率
                    BigDecimal rate = MathUtil.safeAdd(taxRate, BigDecimal.ONE);

                    if (vo.getOtherPriceType() == 1) {
                        if (vo.getOtherTaxPrice() == null) {
                            vo.setOtherTaxPrice(BigDecimal.ZERO);
                        } else {
                            vo.setOtherPrice(MathUtil.safeSub(vo.getOtherTaxPrice(),
                                    MathUtil.safeMultiply(taxRate, vo.getOtherTaxPrice())));
                        }
                        if (vo.getOtherTaxMny() == null) {
                            vo.setOtherTaxMny(BigDecimal.ZERO);
                        } else {
                            vo.setOtherTax(MathUtil.safeMultiply(taxRate, vo.getOtherTaxMny()));

                            vo.setOtherMny(MathUtil.safeSub(vo.getOtherTaxMny(), vo.getOtherTax()));
                        }
                    }else {
                        if (vo.getOtherPrice() == null) {
                            vo.setOtherPrice(BigDecimal.ZERO);
                        } else {
                            // Example with rate 9: the factor is 1.09, so a price of 100 gives
                            // 109, and an amount of 200 gives 218 with tax 18.
                            vo.setOtherTaxPrice(MathUtil.safeMultiply(rate, vo.getOtherPrice()));
                        }
                        if (vo.getOtherMny() == null) {
                            vo.setOtherMny(BigDecimal.ZERO);
                        } else {
                            vo.setOtherTaxMny(MathUtil.safeMultiply(rate, vo.getOtherMny()));
                            vo.setOtherTax(MathUtil.safeSub(vo.getOtherTaxMny(), vo.getOtherMny()));
                        }
                    }

                    vo.setOtherItemType(ExcelDetailTypeEnum.其他_明细项.getCode());
                } else {
                    // Category rows never carry quantities or amounts, whatever the sheet held.
                    vo.setOtherNum(null);
                    vo.setOtherTaxRate(null);
                    vo.setOtherPrice(null);
                    vo.setOtherTaxPrice(null);
                    vo.setOtherMny(null);
                    vo.setOtherTaxMny(null);
                    vo.setOtherTax(null);

                    vo.setOtherItemType(ExcelDetailTypeEnum.其他_类别.getCode());
                }

                if (StringUtils.isNotEmpty(vo.getOtherSubjectName())) {
                    // Subject names with no match from the query are cleared, so they are never
                    // stored without an id.
                    if (subjectMap.containsKey(vo.getOtherSubjectName())) {
                        vo.setOtherSubjectId(subjectMap.get(vo.getOtherSubjectName()));
                    } else {
                        vo.setOtherSubjectId(null);
                        vo.setOtherSubjectName(null);
                    }
                }

                // Rows with any warning go only to the error list. Their children still go to the
                // success list if they are valid themselves.
                if (vo.getImportFlag()) {
                    successList.add(vo);
                } else {
                    ImportErrorVo errorVo = new ImportErrorVo();
                    errorVo.setPageName("其它清单");
                    errorVo.setId(vo.getId());
                    errorVo.setIndexCode(vo.getIndexCode());
                    errorVo.setCode(vo.getOtherCode());
                    errorVo.setName(vo.getOtherName());
                    errorVo.setUnit(vo.getOtherUnit());
                    errorVo.setWarnType(vo.getWarnType());
                    errorList.add(errorVo);
                }
            }

            res.setErrorList(errorList);
            res.setOtherList(successList);
        }
        return res;
    }

    /**
     * Builds the fee/tax list from fixed columns: 0 code index, 1 code, 2 name, 3 feature, 4
     * tax-exclusive amount, 5 subject. Index codes are kept as written and may use "-", "/" or "."
     * as separators. If result is null or empty, neither list is set.
     */
    private ImportVo excelImportFee(List<List<String>> result, BudgetEntity entity) {
        ImportVo res = new ImportVo();
        List<ImportErrorVo> errorList = new ArrayList<>();
        if (result != null && result.size() > 0) {
            List<String> detailIndexList = new ArrayList<>();

            Map<String, Long> parentMap = new HashMap<>();
            List<BudgetFeeVO> detailVoList = new ArrayList<>();
            List<String> subjectList = new ArrayList<>();

            boolean importFlag = true;
            for (int i = 0; i < result.size(); i++) {
                List<String> datas = result.get(i);
                BudgetFeeVO vo = new BudgetFeeVO();
                boolean flag = false;
                String warnType = "";
                String indexCode = datas.get(0);
                String costCode = datas.get(1);
                String costName = datas.get(2);
                String feeFeature = datas.get(3);
                String costMny = datas.get(4);
                BigDecimal costTaxRate = entity.getTaxRate();
                String str = datas.get(5);
                if (StringUtils.isNotEmpty(str)) {
                    int index = 0;
                    for (int j = 0; j < str.length(); j++) {
                        if (!Character.isDigit(str.charAt(j))) {
                            index = j;
                            break;
                        }
                    }
                    String subject = str.substring(index).trim();
                    if (StringUtils.isNotEmpty(subject)) {
                        vo.setFeeSubjectName(subject);
                    }
                }

                Long id = IdWorker.getId();
                vo.setId(id);
                vo.setBudgetId(entity.getId());

                if (StringUtils.isNotEmpty(indexCode)) {
                    indexCode = indexCode.trim();
                    vo.setIndexCode(indexCode);
                    // This is registered before the duplicate check, so a repeated code overwrites
                    // the earlier id, and its children link to the later row.
                    parentMap.put(indexCode, id);
                    String[] split = indexCode.split("[-/.]");
                    if (split.length > 1) {
                        // The parent is the code minus its last segment and separator. "1-2/3" has
                        // parent "1-2", and "4.1" has parent "4".
                        vo.setTpid(indexCode.substring(0, indexCode.length() - split[split.length - 1].length() - 1));
                    }
                    vo.setDetailIndex(i + "");

                    if (detailIndexList.contains(indexCode)) {
                        warnType += "[序号重复]";
                        flag = true;
                    } else {
                        detailIndexList.add(indexCode);
                    }
                } else {
                    vo.setIndexCode(null);
                    warnType += "[序号为空]";
                    flag = true;
                }
                if (StringUtils.isEmpty(costCode)) {
                    vo.setFeeCode(null);
                    warnType += "[编码为空]";
                    flag = true;
                } else {
                    // VAT rows are left out entirely. Other known subject codes replace the
                    // subject name read from column 5.
                    if (SubjectEnum.增值税.getSubjectCode().equals(costCode)) {
                        continue;
                    } else if (SubjectEnum.getCodeList().contains(costCode)) {
                        vo.setFeeSubjectName(SubjectEnum.getNameByCode(costCode));
                    }

                    vo.setFeeCode(costCode);
                }
                if (StringUtils.isEmpty(costName)) {
                    vo.setFeeName(null);
                    warnType += "[费用项名称为空]";
                    flag = true;
                } else {
                    vo.setFeeName(costName);
                }
                vo.setFeeFeature(feeFeature);
                vo.setFeeTaxRate(costTaxRate);
                if (StringUtils.isEmpty(costMny)) {
                    vo.setFeeMny(null);
                } else {
                    // Any text that BigDecimal cannot parse marks the row with a warning instead
                    // of failing the import.
                    try {
                        vo.setFeeMny(new BigDecimal(costMny));
                    } catch (Exception e) {
                        vo.setFeeMny(null);
                        warnType += "[金额(无税)只能为数字或小数]";
                        flag = true;
                    }
                }

                vo.setImportFlag(!flag);
                if (importFlag) {
                    importFlag = !flag;
                }
                vo.setWarnType(warnType);
                detailVoList.add(vo);
                if (StringUtils.isNotEmpty(vo.getFeeSubjectName())) {
                    subjectList.add(vo.getFeeSubjectName());
                }
            }

            Map<String, Long> subjectMap = new HashMap<>();
            if (subjectList.size() > 0) {
                QueryParam param = new QueryParam();
                param.getParams().put("subjectName", new Parameter("in", subjectList));
                CommonResponse<List<SubjectOrgVO>> commonResponse = subjectOrgApi.querySubjectOrg(param);
                //如果调用失败
                if (!commonResponse.isSuccess()) {
                    throw new BusinessException("成本科目查询失败!");
                }

                List<SubjectOrgVO> data = commonResponse.getData();
                for (SubjectOrgVO subjectOrgVO : data) {
                    subjectMap.put(subjectOrgVO.getSubjectName(), subjectOrgVO.getId());
                }
            }
            List<BudgetFeeVO> successList = new ArrayList<>();
            for (BudgetFeeVO vo : detailVoList) {
                String indexCode = vo.getIndexCode();
                Boolean leafFlag = true;
                // A row is a parent when another code extends it with a separator. "1" is a parent
                // of "1.2" but not of "10". No error is raised when a code's parent row is absent.
                // Its parentId just stays null.
                for (String code : detailIndexList) {
                    if (indexCode != null && code.startsWith(indexCode) && !code.equals(indexCode)) {
                        String sub = code.substring(indexCode.length(), indexCode.length() + 1);
                        if (("-/.").indexOf(sub) != -1) {
                            leafFlag = false;
                            break;
                        }
                    }
                }
                vo.setLeafFlag(leafFlag);

                vo.setParentId(parentMap.get(vo.getTpid()));
                if (leafFlag) {
                    BigDecimal taxRate = MathUtil.safeDiv(vo.getFeeTaxRate(), new BigDecimal("100")); //税率
                    BigDecimal rate = MathUtil.safeAdd(taxRate, BigDecimal.ONE);
                    if (vo.getFeeMny() == null) {
                        vo.setFeeMny(BigDecimal.ZERO);
                    } else {
                        // Example with rate 6: an amount of 100 gives a tax-inclusive amount of
                        // 106 and tax of 6.
                        vo.setFeeTaxMny(MathUtil.safeMultiply(rate, vo.getFeeMny()));
                        vo.setFeeTax(MathUtil.safeSub(vo.getFeeTaxMny(), vo.getFeeMny()));
                    }
                } else {
                    // Category rows have all rates and amounts cleared.
                    vo.setFeeTaxRate(null);
                    vo.setFeeMny(null);
                    vo.setFeeTaxMny(null);
                    vo.setFeeTax(null);
                }
                if (StringUtils.isNotEmpty(vo.getFeeSubjectName())) {
                    if (subjectMap.containsKey(vo.getFeeSubjectName())) {
                        vo.setFeeSubjectId(subjectMap.get(vo.getFeeSubjectName()));
                    } else {
                        vo.setFeeSubjectId(null);
                        vo.setFeeSubjectName(null);
                    }
                }

                if (vo.getImportFlag()) {
                    successList.add(vo);
                } else {
                    ImportErrorVo errorVo = new ImportErrorVo();
                    errorVo.setPageName("费税项清单");
                    errorVo.setId(vo.getId());
                    errorVo.setIndexCode(vo.getIndexCode());
                    errorVo.setCode(vo.getFeeCode());
                    errorVo.setName(vo.getFeeName());
                    errorVo.setWarnType(vo.getWarnType());
                    errorList.add(errorVo);
                }
            }

            res.setErrorList(errorList);
            res.setFeeList(successList);
        }
        return res;
    }



    /**
     * Turns fee-sheet rows into BudgetFeeVO items. Valid rows go to feeList and rejected rows go
     * to errorList. A null or empty result returns an ImportVo with neither list set.
     */
    private ImportVo excelImportFee(List<List<String>> result, BudgetEntity entity, Integer priceType, boolean useRate, Map<String, Integer> fieldsIndex) {
        ImportVo res = new ImportVo();
        List<ImportErrorVo> errorList = new ArrayList<>();
        Set<String> compositiveCoefficientNames = new HashSet<>();
        Set<String> parentIndex = new HashSet<>();
        Integer rootIndex = 0;
        BigDecimal hundred = new BigDecimal("100");
        if(result != null && result.size() > 0){
            List<String> detailIndexList = new ArrayList<>();
            Map<String, Long> parentMap = new HashMap<>();
            List<BudgetFeeVO> detailVoList = new ArrayList<>();
            List<String> subjectList = new ArrayList<>();
            boolean importFlag = true;
            String indexCode = null;
            for(int i = 0; i < result.size(); i++){
                List<String> datas = result.get(i);
                BudgetFeeVO vo = new BudgetFeeVO();
                boolean flag = false;
                String warnType = "";
                // Each column index comes from fieldsIndex and falls back to fixed columns 0 to 4.
                // Feature and composite coefficient have no fallback and stay null when they are
                // not mapped.
                String code = datas.get(null != fieldsIndex && null != fieldsIndex.get("feeIndex") ? fieldsIndex.get("feeIndex") : 0);
                String costCode = datas.get(null != fieldsIndex && null != fieldsIndex.get("feeCode") ? fieldsIndex.get("feeCode") : 1);
                String costName = datas.get(null != fieldsIndex && null != fieldsIndex.get("feeName") ? fieldsIndex.get("feeName") : 2);
                String feeFeature = null != fieldsIndex && null != fieldsIndex.get("feeFeature") ? datas.get(fieldsIndex.get("feeFeature")) : null;
                String costTaxMny = datas.get(null != fieldsIndex && null != fieldsIndex.get("feeTaxMny") ? fieldsIndex.get("feeTaxMny") : 3);
                BigDecimal costTaxRate = entity.getTaxRate();
                String subjectName = datas.get(null != fieldsIndex && null != fieldsIndex.get("feeSubjectName") ? fieldsIndex.get("feeSubjectName") : 4);
                String compositiveCoefficient = null != fieldsIndex && null != fieldsIndex.get("feeCompositiveCoefficient") ? datas.get(fieldsIndex.get("feeCompositiveCoefficient")) : null;
                if(StringUtils.isNotEmpty(subjectName)){
                    int index = 0;
                    // Finds the first non-digit so a leading numeric code is dropped, e.g. "5401
                    // 材料费" becomes "材料费". A name made only of digits is kept whole because index
                    // stays 0.
                    for (int j = 0; j < subjectName.length(); j++) {
                        if(!Character.isDigit((subjectName.charAt(j)))){
                            index = j;
                            break;
                        }
                    }
                    subjectName = subjectName.substring(index).trim();
                    if(StringUtils.isNotEmpty(subjectName)){
                        vo.setFeeSubjectName(subjectName);
                    }
                }


                if(useRate){
                    vo.setFeeTaxRate(costTaxRate);
                }else{
                    // Without a tax rate, every row needs a coefficient name, so blank ones share
                    // the default name.
                    if(StringUtils.isBlank(compositiveCoefficient)){
                        compositiveCoefficient = "默认系数";
                    }
                    vo.setFeeCompositiveCoefficientName(compositiveCoefficient);
                    compositiveCoefficientNames.add(compositiveCoefficient);
                }
                vo.setFeePriceType(priceType);
                Long id = IdWorker.getId();
                vo.setId(id);
                vo.setBudgetId(entity.getId());

                // Sheet codes are renumbered by root. A code without a dot starts the next root
                // "1", "2", and so on. A dotted code keeps its tail after the first dot under the
                // current root, e.g. root 2 and "7.1.3" become "2.1.3".
                indexCode = code;
                if(StringUtils.isNotEmpty(indexCode)){
                    if(indexCode.indexOf(".") < 0){
                        // Clearing per root means duplicate codes are only caught within one
                        // root's group.
                        detailIndexList.clear();
                        indexCode = (++ rootIndex).toString();
                        parentMap.put(indexCode, id);
                    }else{
                        indexCode = rootIndex + indexCode.substring(indexCode.indexOf("."));
                    }
                }else{
                    vo.setIndexCode(null);
                    warnType += "[序号为空]";
                    flag = true;
                }

                if(!flag){
                    vo.setDetailIndex(i + "");
                    vo.setIndexCode(indexCode);
                    // The parent is the rewritten code minus its last segment, e.g. "2.1.3" has
                    // parent "2.1". A parent must appear on an earlier row because parentMap fills
                    // in sheet order.
                    if(indexCode.indexOf(".") > 0){
                        vo.setTpid(indexCode.substring(0, indexCode.lastIndexOf(".")));
                        if(!parentMap.containsKey(vo.getTpid())){
                            warnType += "[序号对应上级不存在]";
                            vo.setTpid(code.substring(0, code.lastIndexOf(".") - 1));
                            flag = true;
                        }else{
                            // Only rows whose parent resolved are registered, so children of an
                            // orphan row are also reported as orphans.
                            parentMap.put(indexCode, id);
                            parentIndex.add(vo.getTpid());
                        }

                    }

                    if(detailIndexList.contains(indexCode)){
                        warnType += "[序号重复]";
                        vo.setIndexCode(code);
                        flag = true;
                    }else{
                        detailIndexList.add(indexCode);
                    }
                }

                if(StringUtils.isEmpty(costCode)){
                    vo.setFeeCode(null);
                    warnType += "[编码为空]";
                    flag = true;
                }else{
                    vo.setFeeCode(costCode);
                }
                if(StringUtils.isEmpty(costName)){
                    vo.setFeeName(null);
                    warnType += "[费用项名称为空]";
                    flag = true;
                }else{
                    vo.setFeeName(costName);
                }
                vo.setFeeFeature(feeFeature);
                vo.setFeeTaxRate(costTaxRate);
                // Price type 1 reads the amount column as tax-inclusive. Any other value reads it
                // as excluding tax. Both are rounded to 4 places, half up.
                if(vo.getFeePriceType().intValue() == 1){//含税
                    if(StringUtils.isEmpty(costTaxMny)){
                        vo.setFeeTaxMny(null);
                    }else{
                        if(SX2JExcelImportHandlerUtil.validateDecimal(costTaxMny)){
                            vo.setFeeTaxMny(new BigDecimal(costTaxMny).setScale(4, BigDecimal.ROUND_HALF_UP));
                        }else{
                            vo.setFeeTaxMny(null);
                            warnType += "[金额(含税)只能为数字或小数]";
                            flag = true;
                        }
                    }
                }else{//不含税

                    if(StringUtils.isEmpty(costTaxMny)){
                        vo.setFeeMny(null);
                    }else{
                        if(SX2JExcelImportHandlerUtil.validateDecimal(costTaxMny)){
                            vo.setFeeMny(new BigDecimal(costTaxMny).setScale(4, BigDecimal.ROUND_HALF_UP));
                        }else{
                            vo.setFeeMny(null);
                            warnType += "[金额(无税)只能为数字或小数]";
                            flag = true;
                        }
                    }

                }
                vo.setImportFlag(!flag);
                // Once any row fails, importFlag stays false for the rest of the sheet.
                if(importFlag){
                    importFlag = !flag;
                }
                vo.setWarnType(warnType);
                detailVoList.add(vo);

                if(StringUtils.isNotEmpty(vo.getFeeSubjectName())){
                    subjectList.add(vo.getFeeSubjectName());
                }
            }

            Map<String, Long> subjectMap = new HashMap<>();
            // Subject names are resolved in one batch query. A failed response aborts the whole
            // import. Names the query does not return are cleared later.
            if(subjectList.size() > 0){
                QueryParam param = new QueryParam();
                param.getParams().put("subjectName", new Parameter("in", subjectList));
                CommonResponse<List<SubjectOrgVO>> commonResponse = subjectOrgApi.querySubjectOrg(param);
                if(!commonResponse.isSuccess()){
                    throw new BusinessException("成本科目查询失败!");
                }
                List<SubjectOrgVO> data = commonResponse.getData();
                for(SubjectOrgVO subjectOrgVO : data){
                    subjectMap.put(subjectOrgVO.getSubjectName(), subjectOrgVO.getId());
                }
            }

            List<BudgetFeeVO> successList = new ArrayList<>();
            CompositiveCoefficientEntity compositiveCoefficient = null;
            Boolean leafFlag = true;
            // Runs after all rows are read because leaf status needs parentIndex complete.
            for(BudgetFeeVO vo : detailVoList){
                // A row is a leaf unless some row named it as its parent.
                leafFlag = !parentIndex.contains(vo.getIndexCode());
                vo.setLeafFlag(leafFlag);
                vo.setParentId(parentMap.get(vo.getTpid()));
                if(leafFlag) {
                    // The rate is a percentage, e.g. 9 gives 0.09. Inclusive 100 gives tax 9 and
                    // net 91. Exclusive 100 gives inclusive 109 and tax 9.
                    BigDecimal taxRate = MathUtil.safeDiv(vo.getFeeTaxRate(), hundred);
                    BigDecimal rate = MathUtil.safeAdd(taxRate, BigDecimal.ONE);
                    if (vo.getFeePriceType().intValue() == 1) {
                        // A leaf with no amount gets 0 and no tax is derived for it.
                        if (vo.getFeeTaxMny() == null) {
                            vo.setFeeTaxMny(new BigDecimal(0));
                        } else {
                            vo.setFeeTax(MathUtil.safeMultiply(taxRate, vo.getFeeTaxMny()));
                            vo.setFeeMny(MathUtil.safeSub(vo.getFeeTaxMny(), vo.getFeeTax()));
                        }
                    } else {
                        if (vo.getFeeMny() == null) {
                            vo.setFeeMny(new BigDecimal(0));
                        } else {
                            vo.setFeeTaxMny(MathUtil.safeMultiply(rate, vo.getFeeMny()));
                            vo.setFeeTax(MathUtil.safeSub(vo.getFeeTaxMny(), vo.getFeeMny()));
                        }
                    }
                    vo.setFeeItemType(ExcelDetailTypeEnum.其他_明细项.getCode());
                }else{
                    // Category rows carry no own amounts. Their fields are cleared and only leaves
                    // hold money.
                    vo.setFeeTaxRate(null);
                    vo.setFeeMny(null);
                    vo.setFeeTaxMny(null);
                    vo.setFeeTax(null);
                    vo.setFeeItemType(ExcelDetailTypeEnum.其他_类别.getCode());
                }
                if(StringUtils.isNotEmpty(vo.getFeeSubjectName())){
                    if(subjectMap.containsKey(vo.getFeeSubjectName())){
                        vo.setFeeSubjectId(subjectMap.get(vo.getFeeSubjectName()));
                    }else{
                        vo.setFeeSubjectId(null);
                        vo.setFeeSubjectName(null);
                    }
                }
                if(vo.getImportFlag()){
                    successList.add(vo);
                }else{
                    ImportErrorVo errorVo = new ImportErrorVo();
                    errorVo.setPageName("费税项清单");
                    errorVo.setId(vo.getId());
                    errorVo.setIndexCode(vo.getIndexCode());
                    errorVo.setCode(vo.getFeeCode());
                    errorVo.setName(vo.getFeeName());
                    errorVo.setWarnType(vo.getWarnType());
                    errorList.add(errorVo);
                }
            }
            res.setErrorList(errorList);
            res.setFeeList(successList);
        }
        return res;
    }

    /**
     * 处理导入的明细清单
     */
    private List<BudgetDetailVO> dealContentHK(List<BudgetDetailVO> list){
        // Lookup by index code. A later row with the same code replaces the earlier one.
        Map<String, BudgetDetailVO> map = new HashMap<>();
        for(BudgetDetailVO vo : list){
            map.put(vo.getIndexCode(), vo);
        }
        BudgetDetailVO parent = null;
        for(BudgetDetailVO vo : list){
            // Codes may use '-', '/' or '.'. Only rows with three or more segments are
            // recalculated here. Upper levels enter the roll-up as they are.
            String[] split = vo.getIndexCode().split("[-/.]");
            BudgetDetailVO detailVO = map.get(split[0]);
            parent = map.get(vo.getTpid());
            if(split.length > 2) {
                // The link is the second-level ancestor. It is always looked up with '.', so
                // "1-2-3" looks for "1.2".
                detailVO = map.get(split[0] + "." + split[1]);
                vo.setBudgetBid(detailVO.getId());

                BigDecimal pnum = parent.getDetailNum();
                if(pnum == null){
                    pnum = BigDecimal.ZERO;
                }
                // Quantity is the parent's quantity times the content when content is given, e.g.
                // 10 × 0.5 = 5. Otherwise the row's own quantity is kept.
                BigDecimal num = (null != vo.getDetailContent()) ? MathUtil.safeMultiply(pnum, vo.getDetailContent()) : vo.getDetailNum();
                BigDecimal taxRate = MathUtil.safeDiv(vo.getDetailTaxRate(), new BigDecimal("100"));
                BigDecimal rate = null;
                // With an inclusive price, net price = taxPrice − taxPrice × rate, e.g. 109 at 9%
                // gives 99.19.
                if(1 == vo.getDetailPriceType().intValue()){//含税

                    rate = MathUtil.safeSub(BigDecimal.ONE, taxRate);

                    if(null == vo.getDetailTaxPrice()){
                        vo.setDetailTaxPrice(BigDecimal.ZERO);
                    }else{
                        vo.setDetailPrice(MathUtil.safeSub(vo.getDetailTaxPrice(), MathUtil.safeMultiply(taxRate, vo.getDetailTaxPrice())));
                    }

                    if(null == vo.getDetailTaxMny()){
                        vo.setDetailTaxMny(BigDecimal.ZERO);
                    }else{
                        vo.setDetailTax(MathUtil.safeMultiply(taxRate, vo.getDetailTaxMny()));
                        vo.setDetailMny(MathUtil.safeSub(vo.getDetailTaxMny(), vo.getDetailTax()));
                    }
                }else{
                    // With an exclusive price, inclusive values are net × (1 + rate), e.g. 100 at
                    // 9% gives 109.
                    rate = MathUtil.safeAdd(BigDecimal.ONE, taxRate);

                    if(null == vo.getDetailPrice()){
                        vo.setDetailPrice(BigDecimal.ZERO);
                    }else{
                        vo.setDetailTaxPrice(MathUtil.safeMultiply(rate, vo.getDetailPrice()));
                    }

                    if(null == vo.getDetailMny()){
                        vo.setDetailMny(BigDecimal.ZERO);
                    }else{
                        vo.setDetailTaxMny(MathUtil.safeMultiply(rate, vo.getDetailMny()));
                        vo.setDetailTax(MathUtil.safeSub(vo.getDetailTaxMny(), vo.getDetailMny()));
                    }

                }

                // Section rows keep their derived amounts but lose content, price type, price and
                // quantity.
                if(ExcelDetailTypeEnum.分部.getCode().equals(vo.getDetailItemType())){
                    vo.setContent(null);
                    vo.setDetailContent(null);
                    vo.setDetailPriceType(null);
                    vo.setDetailPrice(null);
                    vo.setDetailNum(null);
                }else{
                    vo.setDetailNum(num);
                }
            }

        }
        // The list is rebuilt as a tree so UpSumUtil can roll up the three amount fields, then it
        // is flattened back for return.
        List<BudgetDetailVO> subVOS = TreeNodeBUtil.buildTree(list);
        UpSumUtil<BudgetDetailVO> upSumUtil = new UpSumUtil<>();
        upSumUtil.upSum(subVOS,"detailMny","detailTaxMny","detailTax");
        return new UpSumUtil<BudgetDetailVO>().treeToList(subVOS);
    }

    /**
     * 处理导入的明细清单
     */
    private List<BudgetDetailVO> dealContent(List<BudgetDetailVO> list){

        Map<String, BudgetDetailVO> map = new HashMap<>();
        for(BudgetDetailVO vo : list){
            map.put(vo.getIndexCode(), vo);
        }

        for(BudgetDetailVO vo : list){
            String[] split = vo.getIndexCode().split("[-/.]");
            // Unlike the method above, the link here is the root row, which is the first code
            // segment.
            BudgetDetailVO detailVO = map.get(split[0]);
            vo.setBudgetBid(detailVO.getId());

                // Only leaf rows below level 1 are recalculated. Their quantity is the root row's
                // quantity times content.
                if(vo.getNodeLevel().intValue() != 1) {
                    if(vo.getLeafFlag()) {
                        BigDecimal pnum = detailVO.getDetailNum();
                        BigDecimal num = MathUtil.safeMultiply(pnum, vo.getContent());

                        //计算含税单价、含税金额和税额
                        BigDecimal taxRate = MathUtil.safeDiv(vo.getDetailTaxRate(), new BigDecimal("100"));
                        // Inputs are taken as excluding tax, e.g. price 100 at 13% gives 113. The
                        // tax is the inclusive amount minus the net amount.
                        BigDecimal taxPrice = MathUtil.safeAdd(MathUtil.safeMultiply(vo.getDetailPrice(), taxRate), vo.getDetailPrice());

                        BigDecimal taxMny = MathUtil.safeAdd(MathUtil.safeMultiply(vo.getDetailMny(), taxRate), vo.getDetailMny());
                        BigDecimal tax = MathUtil.safeSub(taxMny, vo.getDetailMny());

                        vo.setDetailNum(num);
                        vo.setDetailTaxPrice(taxPrice);
                        vo.setDetailTaxMny(taxMny);
                        vo.setDetailTax(tax);
                    }
                }

        }
        List<BudgetDetailVO> subVOS = TreeNodeBUtil.buildTree(list);
        UpSumUtil<BudgetDetailVO> upSumUtil = new UpSumUtil<>();
        upSumUtil.upSum(subVOS,"detailMny","detailTaxMny","detailTax");
        List<BudgetDetailVO> budgetVOS = new UpSumUtil<BudgetDetailVO>().treeToList(subVOS);

        return budgetVOS;
    }







    /**
     * 导入预算书（分部分项、措施项、其它项、费税项四个页签）
     *
     * @param request 文件信息
     * @param response 响应
     * @return 导入结果 {successNum, errorNum, errorList}
     */
    @Override
    public CommonResponse<JSONObject> excelImportZzyjInfo(HttpServletRequest request, HttpServletResponse response) {
        Long budgetId = null;
        // The budget id is required. A value that is present but not numeric makes Long.valueOf
        // throw rather than return an error response.
        if (StringUtils.isNotEmpty(request.getParameter("budgetId"))) {
            budgetId = Long.valueOf(request.getParameter("budgetId"));
        } else {
            return CommonResponse.error("\u9884\u7b97\u4e66\u4e3b\u952e\u4e3a\u7a7a\uff01");
        }
        // The request has to be multipart; any other request type makes this cast throw.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        boolean isFailed = false;
        MultipartFile mf = null;
        // Every uploaded file must be xls or xlsx, and the first one that is not ends the loop.
        // After the loop, mf holds the last file checked, and that file is the one read below.
        // With no files, mf stays null and isFailed stays false.
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            mf = entity.getValue();
            String originalFileName = mf.getOriginalFilename();
            String extName = null;
            // Path separators, pipe, colon, wildcard, quote, angle brackets and control characters
            // become underscores before the extension is taken.
            originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
            originalFileName.replaceAll("00.", "");
            //文件扩展名
            extName = FileUtils.getFileExt(originalFileName, false);
            if (!("xls".equals(extName) || "xlsx".equals(extName))) {
                isFailed = true;
                break;
            }
        }
        JSONObject resp = new JSONObject();
        if (!isFailed) {
            //统计有多少个sheet页签
            Integer size = DetailIndexExcelReader.getNumberOfSheets(mf);
            // A null sheet count or fewer than four sheets is treated as a workbook that does not
            // match the template, and the import is rejected.
            if(size==null || size<4){
                return CommonResponse.error("\u6587\u4ef6\u9875\u7b7e\u4e0d\u5b8c\u6574\uff0c\u8bf7\u4e0b\u8f7d\u6700\u65b0\u6a21\u677f\uff01");
            }
            List<List<List<String>>> resList = DetailIndexExcelReader.readExcel(mf);
            List<List<String>> result0 = resList.get(0);
            // The four sheets are read by fixed position: 0 is sub items, 1 is measures, 2 is
            // others and 3 is fees. Only the first row is checked for its minimum column count
            // (10, 9, 9, 6), and an empty sheet passes the check.
            if(result0.size()>0 && result0.get(0).size()<10){
                return CommonResponse.error("[\u5206\u90e8\u5206\u9879\u6e05\u5355]\u6570\u636e\u4e0d\u5b8c\u6574\uff0c\u8bf7\u4e0b\u8f7d\u6700\u65b0\u6a21\u677f\uff01");
            }
            List<List<String>> result1 = resList.get(1);
            if(result1.size()>0 && result1.get(0).size()<9){
                return CommonResponse.error("[\u63aa\u65bd\u9879\u6e05\u5355]\u6570\u636e\u4e0d\u5b8c\u6574\uff0c\u8bf7\u4e0b\u8f7d\u6700\u65b0\u6a21\u677f\uff01");
            }
            List<List<String>> result2 = resList.get(2);
            if(result2.size()>0 && result2.get(0).size()<9){
                return CommonResponse.error("[\u5176\u5b83\u9879\u6e05\u5355]\u6570\u636e\u4e0d\u5b8c\u6574\uff0c\u8bf7\u4e0b\u8f7d\u6700\u65b0\u6a21\u677f\uff01");
            }
            List<List<String>> result3 = resList.get(3);
            if(result3.size()>0 && result3.get(0).size()<6){
                return CommonResponse.error("[\u8d39\u7a0e\u9879\u6e05\u5355]\u6570\u636e\u4e0d\u5b8c\u6574\uff0c\u8bf7\u4e0b\u8f7d\u6700\u65b0\u6a21\u677f\uff01");
            }
            // The budget entity is read once and passed to all four sheet importers.
            BudgetEntity entity = baseMapper.selectById(budgetId);
            ImportVo importVo = excelImportZzyj(result0, entity);
            ImportVo importVo1 = excelImportMeasure(result1, entity);
            ImportVo importVo2 = excelImportOther(result2, entity);
            ImportVo importVo3 = excelImportFee(result3, entity);
            List<ImportErrorVo> errorList = new ArrayList<>();
            errorList.addAll(importVo.getErrorList());
            errorList.addAll(importVo1.getErrorList());
            errorList.addAll(importVo2.getErrorList());
            errorList.addAll(importVo3.getErrorList());
            // An error on any of the four sheets aborts the whole import, so nothing is deleted or
            // saved. errorNum keeps the full count while errorList is cut to the first 100; with
            // 250 errors, errorNum is 250 and the list holds 100.
            if(errorList.size()>0){
                resp.put("successList", null);
                resp.put("successNum", 0);
                resp.put("errorNum", errorList.size());
                if(errorList.size()>100){
                    resp.put("errorList", errorList.subList(0,100));
                }else{
                    resp.put("errorList", errorList);
                }
            }else{
                // 导入成功需要进行操作
                List<BudgetDetailVO> successList = importVo.getDetailList();
                // 第一层清单
                // 分部分项工程量清单计价合计
                BigDecimal subTotalMny = BigDecimal.ZERO;
                BigDecimal subTotalTaxMny = BigDecimal.ZERO;
                BigDecimal subTotalTax = BigDecimal.ZERO;
                // 第一层数据存为BudgetSubEntity，其余存为BudgetDetailEntity
                List<BudgetSubEntity> subList = new ArrayList<>();
                List<BudgetDetailVO> detailList = new ArrayList<>();
                // Level-1 rows go to the sub table and all deeper rows go to the detail table.
                // Only level-1 amounts are added to the sub totals.
                for (BudgetDetailVO bv : successList) {
                    if (bv.getNodeLevel() == 1) {
                        BudgetSubEntity subVo = new BudgetSubEntity();
                        subVo.setId(bv.getId());
                        subVo.setBudgetId(bv.getBudgetId());
                        subVo.setParentId(bv.getParentId());
                        subVo.setDetailIndex(bv.getDetailIndex());
                        subVo.setSubCode(bv.getDetailCode());
                        subVo.setSubName(bv.getDetailName());
                        subVo.setSubFeature(bv.getDetailSpec());
                        subVo.setSubUnit(bv.getDetailUnit());
                        subVo.setSubNum(bv.getDetailNum());
                        subVo.setSubTaxRate(bv.getDetailTaxRate());
                        // Unit prices are derived from amount divided by quantity, for example
                        // 1200 / 40 = 30. MathUtil.safeDiv is used because the quantity can be
                        // zero or empty.
                        subVo.setSubPrice(MathUtil.safeDiv(bv.getDetailMny(), bv.getDetailNum()));
                        subVo.setSubTaxPrice(MathUtil.safeDiv(bv.getDetailTaxMny(), bv.getDetailNum()));
                        subVo.setSubMny(bv.getDetailMny());
                        subVo.setSubTaxMny(bv.getDetailTaxMny());
                        subVo.setSubTax(bv.getDetailTax());
                        subVo.setSubMemo(bv.getDetailMemo());
                        subVo.setLeafFlag(bv.getLeafFlag());
                        subVo.setTid(bv.getTid());
                        subVo.setTpid(bv.getTpid());
                        subVo.setSubSubjectId(bv.getDetailSubjectId());
                        subVo.setSubSubjectName(bv.getDetailSubjectName());
                        subList.add(subVo);
                        // 累计到分部分项费用
                        subTotalMny = MathUtil.safeAdd(subTotalMny, subVo.getSubMny());
                        subTotalTaxMny = MathUtil.safeAdd(subTotalTaxMny, subVo.getSubTaxMny());
                        subTotalTax = MathUtil.safeAdd(subTotalTax, subVo.getSubTax());
                    } else {
                        // Level-2 rows hang under level-1 rows, which are stored in the sub table,
                        // so they keep no parentId in the detail table.
                        if (bv.getNodeLevel() == 2) {
                            // 第二层节点清空parentId
                            bv.setParentId(null);
                        }
                        detailList.add(bv);
                    }
                }
                // 措施项费用
                List<BudgetMeasureVO> measureList = importVo1.getMeasureList();
                List<BudgetMeasureVO> measureVOS = TreeNodeBUtil.buildTree(measureList);
                UpSumUtil<BudgetMeasureVO> measureUpSumUtil = new UpSumUtil<>();
                // upSum runs before the totals are taken so parent nodes already carry their
                // children's amounts. The loop below then adds only the nodes in measureVOS.
                measureUpSumUtil.upSum(measureVOS, "measureMny", "measureTaxMny", "measureTax");
                BigDecimal measureTotalMny = BigDecimal.ZERO;
                BigDecimal measureTotalTaxMny = BigDecimal.ZERO;
                BigDecimal measureTotalTax = BigDecimal.ZERO;
                for (BudgetMeasureVO bv : measureVOS) {
                    // 累计到措施项费用
                    measureTotalMny = MathUtil.safeAdd(measureTotalMny, bv.getMeasureMny());
                    measureTotalTaxMny = MathUtil.safeAdd(measureTotalTaxMny, bv.getMeasureTaxMny());
                    measureTotalTax = MathUtil.safeAdd(measureTotalTax, bv.getMeasureTax());
                }
                // The tree is flattened back into one list because every node, parent or child, is
                // saved as its own row.
                List<BudgetMeasureVO> budgetMeasureVOS = new UpSumUtil<BudgetMeasureVO>().treeToList(measureVOS);
                // 其他项费用
                List<BudgetOtherVO> otherList = importVo2.getOtherList();
                List<BudgetOtherVO> otherVOS = TreeNodeBUtil.buildTree(otherList);
                UpSumUtil<BudgetOtherVO> otherUpSumUtil = new UpSumUtil<>();
                otherUpSumUtil.upSum(otherVOS, "otherMny", "otherTaxMny", "otherTax");
                BigDecimal otherTotalMny = BigDecimal.ZERO;
                BigDecimal otherTotalTaxMny = BigDecimal.ZERO;
                BigDecimal otherTotalTax = BigDecimal.ZERO;
                for (BudgetOtherVO bv : otherVOS) {
                    // 累计到其他项费用
                    otherTotalMny = MathUtil.safeAdd(otherTotalMny, bv.getOtherMny());
                    otherTotalTaxMny = MathUtil.safeAdd(otherTotalTaxMny, bv.getOtherTaxMny());
                    otherTotalTax = MathUtil.safeAdd(otherTotalTax, bv.getOtherTax());
                }
                List<BudgetOtherVO> budgetOtherVOS = new UpSumUtil<BudgetOtherVO>().treeToList(otherVOS);
                // 规费、税金项费用
                List<BudgetFeeVO> feeList = importVo3.getFeeList();
                List<BudgetFeeVO> feeVOS = TreeNodeBUtil.buildTree(feeList);
                UpSumUtil<BudgetFeeVO> feeUpSumUtil = new UpSumUtil<>();
                feeUpSumUtil.upSum(feeVOS, "feeMny", "feeTaxMny", "feeTax");
                BigDecimal feeTotalMny = BigDecimal.ZERO;
                BigDecimal feeTotalTaxMny = BigDecimal.ZERO;
                BigDecimal feeTotalTax = BigDecimal.ZERO;
                for (BudgetFeeVO bv : feeVOS) {
                    // 累计到规费,税金项费用
                    feeTotalMny = MathUtil.safeAdd(feeTotalMny, bv.getFeeMny());
                    feeTotalTaxMny = MathUtil.safeAdd(feeTotalTaxMny, bv.getFeeTaxMny());
                    feeTotalTax = MathUtil.safeAdd(feeTotalTax, bv.getFeeTax());
                }
                List<BudgetFeeVO> budgetFeeVOS = new UpSumUtil<BudgetFeeVO>().treeToList(feeVOS);

                resp.put("successList", null);
                resp.put("errorList", null);
                // successNum counts every imported row on all four sheets, including the level-1
                // rows that go to the sub table.
                resp.put("successNum", successList.size()+budgetMeasureVOS.size()+budgetOtherVOS.size()+budgetFeeVOS.size());
                resp.put("errorNum", 0);
                // 如果有数据重新导入，先删除原来数据
                budgetDetailService.delDetailByBudgetId(budgetId);
                if(detailList.size()>0) {
                    List<BudgetDetailEntity> detailEntities = BeanMapper.mapList(detailList, BudgetDetailEntity.class);
                    // The batch size equals the list size, so each list is saved in a single
                    // batch.
                    budgetDetailService.saveOrUpdateBatch(detailEntities, detailEntities.size(), false);
                }
                budgetSubService.delSubByBudgetId(budgetId);
                if(subList.size()>0) {
                    budgetSubService.saveOrUpdateBatch(subList, subList.size(), false);
                }
                budgetMeasureService.delMeasureByBudgetId(budgetId);
                if(budgetMeasureVOS.size()>0) {
                    List<BudgetMeasureEntity> budgetMeasureEntities = BeanMapper.mapList(budgetMeasureVOS, BudgetMeasureEntity.class);
                    budgetMeasureService.saveOrUpdateBatch(budgetMeasureEntities, budgetMeasureEntities.size(), false);
                }
                budgetOtherService.delOtherByBudgetId(budgetId);
                if(budgetOtherVOS.size()>0) {
                    List<BudgetOtherEntity> budgetOtherEntities = BeanMapper.mapList(budgetOtherVOS, BudgetOtherEntity.class);
                    budgetOtherService.saveOrUpdateBatch(budgetOtherEntities, budgetOtherEntities.size(), false);
                }
                budgetFeeService.delFeeByBudgetId(budgetId);
                if(budgetFeeVOS.size()>0) {
                    List<BudgetFeeEntity> budgetFeeEntities = BeanMapper.mapList(budgetFeeVOS, BudgetFeeEntity.class);
                    budgetFeeService.saveOrUpdateBatch(budgetFeeEntities, budgetFeeEntities.size(), false);
                }
                // 汇总总预算费用
                BigDecimal budgetMny = MathUtil.safeAdd(MathUtil.safeAdd(subTotalMny, measureTotalMny), MathUtil.safeAdd(otherTotalMny, feeTotalMny));
                BigDecimal budgetTaxMny = MathUtil.safeAdd(MathUtil.safeAdd(subTotalTaxMny, measureTotalTaxMny), MathUtil.safeAdd(otherTotalTaxMny, feeTotalTaxMny));
                BigDecimal budgetTax = MathUtil.safeAdd(MathUtil.safeAdd(subTotalTax, measureTotalTax), MathUtil.safeAdd(otherTotalTax, feeTotalTax));
                // 保存总预算费用
                LambdaUpdateWrapper<BudgetEntity> updateWrapper = new LambdaUpdateWrapper<>();
                updateWrapper.set(BudgetEntity::getSubTotalMny, subTotalMny);
                updateWrapper.set(BudgetEntity::getSubTotalTaxMny, subTotalTaxMny);
                updateWrapper.set(BudgetEntity::getSubTotalTax, subTotalTax);
                updateWrapper.set(BudgetEntity::getMeasureTotalMny, measureTotalMny);
                updateWrapper.set(BudgetEntity::getMeasureTotalTaxMny, measureTotalTaxMny);
                updateWrapper.set(BudgetEntity::getMeasureTotalTax, measureTotalTax);
                updateWrapper.set(BudgetEntity::getOtherTotalMny, otherTotalMny);
                updateWrapper.set(BudgetEntity::getOtherTotalTaxMny, otherTotalTaxMny);
                updateWrapper.set(BudgetEntity::getOtherTotalTax, otherTotalTax);
                updateWrapper.set(BudgetEntity::getFeeTotalMny, feeTotalMny);
                updateWrapper.set(BudgetEntity::getFeeTotalTaxMny, feeTotalTaxMny);
                updateWrapper.set(BudgetEntity::getFeeTotalTax, feeTotalTax);
                updateWrapper.set(BudgetEntity::getBudgetMny, budgetMny);
                updateWrapper.set(BudgetEntity::getBudgetTaxMny, budgetTaxMny);
                updateWrapper.set(BudgetEntity::getBudgetTax, budgetTax);
                // Only the budget row with this id is updated. All fifteen total columns are
                // overwritten with the values from this import.
                updateWrapper.eq(BudgetEntity::getId, budgetId);
                super.update(updateWrapper);
            }
        } else {
            // This error is returned when any uploaded file is not xls or xlsx.
            return CommonResponse.error("\u6587\u4ef6\u683c\u5f0f\u4e0d\u5408\u6cd5\uff01");
        }
        return CommonResponse.success(resp);
    }





    /**
     * Sums the budgeted amounts and the produced amounts of a project per subject.
     */
    @Override
    public List<BudgetReportVO> querySumBudgetMny(Long projectId, String beginPeriod, String endDate) {

        // Two phases fill one map keyed by subject id. First the budgeted totals are summed from
        // the budget child tables. Then the produced totals are summed from production rows mapped
        // back to those budget rows. Produced amounts only land on subjects created in the first
        // phase.
        LambdaQueryWrapper<BudgetEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(BaseEntity::getDr, 0 );
        wrapper.eq(BudgetEntity::getProjectId, projectId);
        // Only committed or passed, not deleted budgets count. Budgets are never filtered by date,
        // so the budgeted totals cover the whole project even when the produced totals are limited
        // to a period.
        wrapper.in(BudgetEntity::getBillState, new Object[]{BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode()});
        List<BudgetEntity> entityList = super.list(wrapper);
        // With no budget there are no subjects to report on, so productions are not queried at
        // all.
        if(CollectionUtils.isEmpty(entityList)){
            return new ArrayList<>();
        }
        List<Long> budegtIds = entityList.stream().map(BaseEntity::getId).collect(Collectors.toList());

        // All six budget child tables are loaded for every matching budget of the project at once.
        // Their rows are then summed across budgets per subject.
        List<BudgetSubEntity> subList = budgetSubService.querySubByBudgetIds(budegtIds);
        List<BudgetMeasureEntity> measureList = budgetMeasureService.queryMeasureByBudgetIds(budegtIds);
        List<BudgetOtherEntity> otherList = budgetOtherService.queryOtherByBudgetIds(budegtIds);
        List<BudgetFeeEntity> feeList = budgetFeeService.queryFeeByBudgetIds(budegtIds);
        List<BudgetCostEntity> costList = budgetCostService.queryCostByBudgetIds(budegtIds);
        List<BudgetDetailEntity> detailList = budgetDetailService.queryDetailByBudgetIds(budegtIds);

        Map<Long, BudgetReportVO> resMap = new HashMap<>();

        Map<Long, BudgetSubEntity> subMap = new HashMap<>();

        for(BudgetSubEntity entity : subList){
            Long subjectId = entity.getSubSubjectId();
            // Rows with a null, zero or negative subject id are left out of both the totals and
            // the lookup map. Their production rows therefore also count for nothing.
            if(subjectId != null && subjectId>0){
                // This is keyed by the budget row's own id, because production rows point at
                // budget rows by that id.
                subMap.put(entity.getId(), entity);
                if(resMap.containsKey(subjectId)){
                    BudgetReportVO reportVO = resMap.get(subjectId);

                    BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMnyAll(),entity.getSubMny());
                    BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMnyAll(),entity.getSubTaxMny());
                    BigDecimal num = MathUtil.safeAdd(reportVO.getYsNumAll(),entity.getSubNum());

                    reportVO.setYsHappenMnyAll(mny);
                    reportVO.setYsHappenTaxMnyAll(taxMny);
                    reportVO.setYsNumAll(num);

                    resMap.put(subjectId, reportVO);
                }else{
                    BudgetReportVO reportVO = new BudgetReportVO();
                    reportVO.setSubjectId(subjectId);
                    // Subjects share one key space across sub, measure, other, fee, cost and
                    // detail rows. Amounts for the same subject id from different tables sum into
                    // one report row. The name comes from the first table that introduces the
                    // subject, in the order the loops run.
                    reportVO.setSubjectName(entity.getSubSubjectName());
                    reportVO.setYsHappenMnyAll(entity.getSubMny());
                    reportVO.setYsHappenTaxMnyAll(entity.getSubTaxMny());
                    reportVO.setYsNumAll(entity.getSubNum());
                    resMap.put(subjectId, reportVO);
                }
            }
        }
        Map<Long, BudgetMeasureEntity> measureMap = new HashMap<>();
        for(BudgetMeasureEntity entity : measureList){
            Long subjectId = entity.getMeasureSubjectId();
            if(subjectId != null && subjectId>0){
                measureMap.put(entity.getId(), entity);
                if(resMap.containsKey(subjectId)){
                    BudgetReportVO reportVO = resMap.get(subjectId);

                    BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMnyAll(),entity.getMeasureMny());
                    BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMnyAll(),entity.getMeasureTaxMny());
                    BigDecimal num = MathUtil.safeAdd(reportVO.getYsNumAll(),entity.getMeasureNum());

                    reportVO.setYsHappenMnyAll(mny);
                    reportVO.setYsHappenTaxMnyAll(taxMny);
                    reportVO.setYsNumAll(num);

                    resMap.put(subjectId, reportVO);
                }else{
                    BudgetReportVO reportVO = new BudgetReportVO();
                    reportVO.setSubjectId(subjectId);
                    reportVO.setSubjectName(entity.getMeasureSubjectName());
                    reportVO.setYsHappenMnyAll(entity.getMeasureMny());
                    reportVO.setYsHappenTaxMnyAll(entity.getMeasureTaxMny());
                    reportVO.setYsNumAll(entity.getMeasureNum());
                    resMap.put(subjectId, reportVO);
                }
            }
        }
        Map<Long, BudgetOtherEntity> otherMap = new HashMap<>();
        for(BudgetOtherEntity entity : otherList){
            Long subjectId = entity.getOtherSubjectId();
            if(subjectId != null && subjectId>0){
                otherMap.put(entity.getId(), entity);
                if(resMap.containsKey(subjectId)){
                    BudgetReportVO reportVO = resMap.get(subjectId);

                    BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMnyAll(),entity.getOtherMny());
                    BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMnyAll(),entity.getOtherTaxMny());
                    BigDecimal num = MathUtil.safeAdd(reportVO.getYsNumAll(),entity.getOtherNum());

                    reportVO.setYsHappenMnyAll(mny);
                    reportVO.setYsHappenTaxMnyAll(taxMny);
                    reportVO.setYsNumAll(num);
                    resMap.put(subjectId, reportVO);
                }else{
                    BudgetReportVO reportVO = new BudgetReportVO();
                    reportVO.setSubjectId(subjectId);
                    reportVO.setSubjectName(entity.getOtherSubjectName());
                    reportVO.setYsHappenMnyAll(entity.getOtherMny());
                    reportVO.setYsHappenTaxMnyAll(entity.getOtherTaxMny());
                    reportVO.setYsNumAll(entity.getOtherNum());
                    resMap.put(subjectId, reportVO);
                }
            }
        }
        Map<Long, BudgetFeeEntity> feeMap = new HashMap<>();
        for(BudgetFeeEntity entity : feeList){
            Long subjectId = entity.getFeeSubjectId();
            if(subjectId != null &&  subjectId>0){
                feeMap.put(entity.getId(), entity);
                if(resMap.containsKey(subjectId)){
                    BudgetReportVO reportVO = resMap.get(subjectId);

                    BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMnyAll(),entity.getFeeMny());
                    BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMnyAll(),entity.getFeeTaxMny());

                    reportVO.setYsHappenMnyAll(mny);
                    reportVO.setYsHappenTaxMnyAll(taxMny);
                    resMap.put(subjectId, reportVO);
                }else{
                    BudgetReportVO reportVO = new BudgetReportVO();
                    reportVO.setSubjectId(subjectId);
                    reportVO.setSubjectName(entity.getFeeSubjectName());
                    // Fee budget rows have no quantity, so a subject first seen here keeps
                    // YsNumAll unset until a later table adds one.
                    reportVO.setYsHappenMnyAll(entity.getFeeMny());
                    reportVO.setYsHappenTaxMnyAll(entity.getFeeTaxMny());
                    resMap.put(subjectId, reportVO);
                }
            }
        }
        Map<Long, BudgetCostEntity> costMap = new HashMap<>();
        for(BudgetCostEntity entity : costList){
            Long subjectId = entity.getCostSubjectId();
            if(subjectId != null && subjectId>0){
                costMap.put(entity.getId(), entity);

                if(resMap.containsKey(subjectId)){
                    BudgetReportVO reportVO = resMap.get(subjectId);

                    BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMnyAll(),entity.getCostMny());
                    BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMnyAll(),entity.getCostTaxMny());
                    BigDecimal num = MathUtil.safeAdd(reportVO.getYsNumAll(),entity.getCostNum());

                    reportVO.setYsHappenMnyAll(mny);
                    reportVO.setYsHappenTaxMnyAll(taxMny);
                    reportVO.setYsNumAll(num);
                    resMap.put(subjectId, reportVO);
                }else{
                    BudgetReportVO reportVO = new BudgetReportVO();
                    reportVO.setSubjectId(subjectId);
                    reportVO.setSubjectName(entity.getCostSubjectName());
                    reportVO.setYsHappenMnyAll(entity.getCostMny());
                    reportVO.setYsHappenTaxMnyAll(entity.getCostTaxMny());
                    reportVO.setYsNumAll(entity.getCostNum());
                    resMap.put(subjectId, reportVO);
                }
            }
        }
        // Detail rows are not indexed by id. Production rows are only linked to them through the
        // parent's budgetBid in the final pass.
        for(BudgetDetailEntity entity : detailList) {
            Long subjectId = entity.getDetailSubjectId();
            if(subjectId != null && subjectId>0){
                if(resMap.containsKey(subjectId)){
                    BudgetReportVO reportVO = resMap.get(subjectId);

                    BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMnyAll(),entity.getDetailMny());
                    BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMnyAll(),entity.getDetailTaxMny());
                    BigDecimal num = MathUtil.safeAdd(reportVO.getYsNumAll(),entity.getDetailNum());

                    reportVO.setYsHappenMnyAll(mny);
                    reportVO.setYsHappenTaxMnyAll(taxMny);
                    reportVO.setYsNumAll(num);
                    resMap.put(subjectId, reportVO);
                }else{
                    BudgetReportVO reportVO = new BudgetReportVO();
                    reportVO.setSubjectId(subjectId);
                    reportVO.setSubjectName(entity.getDetailSubjectName());
                    reportVO.setYsHappenMnyAll(entity.getDetailMny());
                    reportVO.setYsHappenTaxMnyAll(entity.getDetailTaxMny());
                    reportVO.setYsNumAll(entity.getDetailNum());
                    resMap.put(subjectId, reportVO);
                }
            }
        }

        LambdaQueryWrapper<ProductionEntity> peoductionLambd = new LambdaQueryWrapper<>();
        peoductionLambd.eq(BaseEntity::getDr, 0);
        peoductionLambd.eq(ProductionEntity::getProjectId, projectId);
        // These use the same deletion and bill-state filter as the budgets, so only committed or
        // passed productions count.
        peoductionLambd.in(ProductionEntity::getBillState, new Object[]{BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode()});
        if(StringUtils.isNotEmpty(endDate)){
            // The date range applies only when endDate is non-empty. An empty endDate means all
            // productions of the project count, whatever beginPeriod holds. The periods get day 1
            // and day 31 appended to form inclusive bounds, the upper one being day 31 whatever
            // the month.
            beginPeriod = beginPeriod+"-1";
            endDate = endDate+"-31";
            peoductionLambd.ge(ProductionEntity::getProductionDate,beginPeriod);
            peoductionLambd.le(ProductionEntity::getProductionDate,endDate);
        }
        List<ProductionEntity> productionEntities = productionService.list(peoductionLambd);
        if(CollectionUtils.isEmpty(productionEntities)){
            // With no production in range, every subject is still returned, with only its budgeted
            // totals filled.
            return new ArrayList<>(resMap.values());
        }
        List<Long> productionIds = productionEntities.stream().map(BaseEntity::getId).collect(Collectors.toList());
        // Production detail rows tie a production to its per-type rows. Only their ids are used,
        // to fetch the sub, measure, other, fee and cost production rows.
        LambdaQueryWrapper<ProductionDetailEntity> peoduDetailLambd = new LambdaQueryWrapper<>();
        peoduDetailLambd.eq(BaseEntity::getDr,0);
        peoduDetailLambd.in(ProductionDetailEntity::getProductionId,productionIds);
        List<ProductionDetailEntity> productionDetails = productionDetailService.list(peoduDetailLambd);
        if(CollectionUtils.isEmpty(productionDetails)){
            // This is the same as above. Productions without live detail rows contribute nothing.
            return new ArrayList<>(resMap.values());
        }
        List<Long> proDetailIds = productionDetails.stream().map(BaseEntity::getId).collect(Collectors.toList());

        // Each production type is fetched only by detail id and deletion flag. The link to budgets
        // happens in memory through budgetDetailId.
        LambdaQueryWrapper<ProductionDetailSubEntity> proSubLambd = new LambdaQueryWrapper<>();
        proSubLambd.eq(BaseEntity::getDr, 0);
        proSubLambd.in(ProductionDetailSubEntity::getDetailId,proDetailIds);
        List<ProductionDetailSubEntity> subDetails = productionDetailSubService.list(proSubLambd);

        LambdaQueryWrapper<ProductionDetailMeasureEntity> proMeasureLambd = new LambdaQueryWrapper<>();
        proMeasureLambd.eq(BaseEntity::getDr,0);
        proMeasureLambd.in(ProductionDetailMeasureEntity::getDetailId,proDetailIds);
        List<ProductionDetailMeasureEntity> measureDetails = productionDetailMeasureService.list(proMeasureLambd);

        LambdaQueryWrapper<ProductionDetailOtherEntity> proOtherLambd = new LambdaQueryWrapper<>();
        proOtherLambd.eq(BaseEntity::getDr,0);
        proOtherLambd.in(ProductionDetailOtherEntity::getDetailId,proDetailIds);
        List<ProductionDetailOtherEntity> otherDetails = productionDetailOtherService.list(proOtherLambd);

        LambdaQueryWrapper<ProductionDetailFeeEntity> proFeeLambd = new LambdaQueryWrapper<>();
        proFeeLambd.eq(BaseEntity::getDr,0);
        proFeeLambd.in(ProductionDetailFeeEntity::getDetailId,proDetailIds);
        List<ProductionDetailFeeEntity> feeDetails =  productionDetailFeeService.list(proFeeLambd);

        LambdaQueryWrapper<ProductionDetailCostEntity> proCostLambd = new LambdaQueryWrapper<>();
        proCostLambd.eq(BaseEntity::getDr,0);
        proCostLambd.in(ProductionDetailCostEntity::getDetailId,proDetailIds);
        List<ProductionDetailCostEntity> costDetails = productionDetailCostService.list(proCostLambd);

        Map<Long, List<ProductionDetailSubEntity>> proSubMap = new HashMap<>();
        for(ProductionDetailSubEntity entity : subDetails){
            // Production rows are matched to budget rows by budgetDetailId, the id of a sub budget
            // row. Rows whose budget row had no positive subject, or belongs to a budget outside
            // the queried set, add nothing.
            if(subMap.containsKey(entity.getBudgetDetailId())){
                BudgetSubEntity bentity = subMap.get(entity.getBudgetDetailId());
                Long subjectId = bentity.getSubSubjectId();
                // This is always true, because a budget row only enters subMap after an entry for
                // its subject was put into resMap.
                if(resMap.containsKey(subjectId)){
                    BudgetReportVO reportVO = resMap.get(subjectId);

                    // Produced amounts go to YsHappenMny, YsHappenTaxMny and YsNum. Budgeted
                    // amounts go to the *All fields. The two never mix.
                    BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMny(),entity.getProductionMny());
                    BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(),entity.getProductionTaxMny());
                    BigDecimal num = MathUtil.safeAdd(reportVO.getYsNum(),entity.getProductionNum());

                    reportVO.setYsHappenMny(mny);
                    reportVO.setYsHappenTaxMny(taxMny);
                    reportVO.setYsNum(num);
                    resMap.put(subjectId, reportVO);
                }
            }
            // Grouping happens for every sub production row, even when its budget row was not
            // indexed above. The detail pass below looks rows up by budgetBid, so it still sees
            // them. A null budgetDetailId becomes its own HashMap key.
            Long budgetDetailId = entity.getBudgetDetailId();
            if(proSubMap.containsKey(budgetDetailId)) {
                List<ProductionDetailSubEntity> plist = proSubMap.get(budgetDetailId);
                plist.add(entity);
                proSubMap.put(budgetDetailId,plist);
            }else{
                List<ProductionDetailSubEntity> plist = new ArrayList<>();
                plist.add(entity);
                proSubMap.put(budgetDetailId,plist);
            }
        }
        Map<Long, List<ProductionDetailMeasureEntity>> proMeasureMap = new HashMap<>();
        for(ProductionDetailMeasureEntity entity : measureDetails){
            if(measureMap.containsKey(entity.getBudgetDetailId())){
                BudgetMeasureEntity bentity = measureMap.get(entity.getBudgetDetailId());
                Long subjectId = bentity.getMeasureSubjectId();
                if(resMap.containsKey(subjectId)){
                    BudgetReportVO reportVO = resMap.get(subjectId);

                    BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMny(),entity.getProductionMny());
                    BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(),entity.getProductionTaxMny());
                    BigDecimal num = MathUtil.safeAdd(reportVO.getYsNum(),entity.getProductionNum());

                    reportVO.setYsHappenMny(mny);
                    reportVO.setYsHappenTaxMny(taxMny);
                    reportVO.setYsNum(num);
                    resMap.put(subjectId, reportVO);
                }
            }
            Long budgetDetailId = entity.getBudgetDetailId();
            if(proMeasureMap.containsKey(budgetDetailId)) {
                List<ProductionDetailMeasureEntity> plist = proMeasureMap.get(budgetDetailId);
                plist.add(entity);
                proMeasureMap.put(budgetDetailId,plist);
            }else{
                List<ProductionDetailMeasureEntity> plist = new ArrayList<>();
                plist.add(entity);
                proMeasureMap.put(budgetDetailId,plist);
            }
        }
        // Other, fee and cost production rows are not grouped by budget row. No budget detail
        // derives amounts from them.
        for(ProductionDetailOtherEntity entity : otherDetails) {
            if (otherMap.containsKey(entity.getBudgetDetailId())) {
                BudgetOtherEntity bentity = otherMap.get(entity.getBudgetDetailId());
                Long subjectId = bentity.getOtherSubjectId();
                if(resMap.containsKey(subjectId)){
                    BudgetReportVO reportVO = resMap.get(subjectId);

                    BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMny(),entity.getProductionMny());
                    BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(),entity.getProductionTaxMny());
                    BigDecimal num = MathUtil.safeAdd(reportVO.getYsNum(),entity.getProductionNum());

                    reportVO.setYsHappenMny(mny);
                    reportVO.setYsHappenTaxMny(taxMny);
                    reportVO.setYsNum(num);
                    resMap.put(subjectId, reportVO);
                }
            }
        }
        for(ProductionDetailFeeEntity entity : feeDetails) {
            if (feeMap.containsKey(entity.getBudgetDetailId())) {
                BudgetFeeEntity bentity = feeMap.get(entity.getBudgetDetailId());
                Long subjectId = bentity.getFeeSubjectId();
                if(resMap.containsKey(subjectId)){
                    BudgetReportVO reportVO = resMap.get(subjectId);

                    BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMny(),entity.getProductionMny());
                    BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(),entity.getProductionTaxMny());
                    // Fee production rows add to YsNum, although fee budget rows add nothing to
                    // YsNumAll.
                    BigDecimal num = MathUtil.safeAdd(reportVO.getYsNum(),entity.getProductionNum());

                    reportVO.setYsHappenMny(mny);
                    reportVO.setYsHappenTaxMny(taxMny);
                    reportVO.setYsNum(num);
                    resMap.put(subjectId, reportVO);
                }
            }
        }
        for(ProductionDetailCostEntity entity : costDetails) {
            if (costMap.containsKey(entity.getBudgetDetailId())) {
                BudgetCostEntity bentity = costMap.get(entity.getBudgetDetailId());
                Long subjectId = bentity.getCostSubjectId();
                if(resMap.containsKey(subjectId)){
                    BudgetReportVO reportVO = resMap.get(subjectId);

                    BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMny(),entity.getProductionMny());
                    BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(),entity.getProductionTaxMny());
                    BigDecimal num = MathUtil.safeAdd(reportVO.getYsNum(),entity.getProductionNum());

                    reportVO.setYsHappenMny(mny);
                    reportVO.setYsHappenTaxMny(taxMny);
                    reportVO.setYsNum(num);
                    resMap.put(subjectId, reportVO);
                }
            }
        }
        // Budget detail rows carry no production amounts of their own. Their produced share comes
        // from the sub or measure production rows booked against their parent budget row
        // (budgetBid), scaled by the detail's content and unit prices. The result goes to the
        // detail's own subject, not the parent's.
        for(BudgetDetailEntity entity : detailList) {
            Long subjectId = entity.getDetailSubjectId();
            if(subjectId != null &&  subjectId>0){
                BigDecimal content = entity.getContent();
                BigDecimal detailPrice = entity.getDetailPrice();
                BigDecimal detailTaxPrice = entity.getDetailTaxPrice();
                Long budgetBid = entity.getBudgetBid();
                if (proSubMap.containsKey(budgetBid)) {
                    List<ProductionDetailSubEntity> pdList = proSubMap.get(budgetBid);
                    for(ProductionDetailSubEntity pdd : pdList) {
                        // This is always true here, because the budget detail pass created an
                        // entry for every positive detail subject.
                        if (resMap.containsKey(subjectId)) {
                            BudgetReportVO reportVO = resMap.get(subjectId);
                            BigDecimal useNum = pdd.getProductionNum();
                            // Per production row: dnum = productionNum × content, dmny = dnum ×
                            // detailPrice, dtaxMny = dnum × detailTaxPrice. For example, 10
                            // produced × content 0.5 gives dnum 5, and at price 20 that is dmny
                            // 100.
                            BigDecimal dnum = MathUtil.safeMultiply(useNum, content);
                            BigDecimal dmny = MathUtil.safeMultiply(dnum, detailPrice);
                            BigDecimal dtaxMny = MathUtil.safeMultiply(dnum, detailTaxPrice);

                            BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMny(), dmny);
                            BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(), dtaxMny);
                            BigDecimal num = MathUtil.safeAdd(reportVO.getYsNum(), dnum);

                            reportVO.setYsHappenMny(mny);
                            reportVO.setYsHappenTaxMny(taxMny);
                            reportVO.setYsNum(num);
                            resMap.put(subjectId, reportVO);
                        }
                    }
                }
                // This is a separate check, not an else. A budgetBid present in both the sub and
                // the measure grouping contributes through both.
                if(proMeasureMap.containsKey(budgetBid)){
                    List<ProductionDetailMeasureEntity> pdList = proMeasureMap.get(budgetBid);
                    for(ProductionDetailMeasureEntity pdd : pdList){
                        if (resMap.containsKey(subjectId)) {
                            BudgetReportVO reportVO = resMap.get(subjectId);
                            BigDecimal useNum = pdd.getProductionNum();
                            BigDecimal dnum = MathUtil.safeMultiply(useNum, content);
                            BigDecimal dmny = MathUtil.safeMultiply(dnum, detailPrice);
                            BigDecimal dtaxMny = MathUtil.safeMultiply(dnum, detailTaxPrice);

                            BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMny(), dmny);
                            BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(), dtaxMny);
                            BigDecimal num = MathUtil.safeAdd(reportVO.getYsNum(), dnum);

                            reportVO.setYsHappenMny(mny);
                            reportVO.setYsHappenTaxMny(taxMny);
                            reportVO.setYsNum(num);
                            resMap.put(subjectId, reportVO);
                        }
                    }
                }
            }
        }

        // The values come from a HashMap, so the list order is unspecified.
        return new ArrayList<>(resMap.values());
    }





    /**
     * Builds one report entry per subject and unit for a project, with budget totals and
     * production totals side by side. Only bills with dr = 0 in the passed or committed state
     * count, for both budgets and production. The list is empty when the project has no such
     * budget. Its order follows the HashMap and is unspecified.
     */
    @Override
    public List<BudgetReportVO> querySumBudgetMnyNew(Long projectId,String beginPeriod,String endDate) {
        LambdaQueryWrapper<BudgetEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(BaseEntity::getDr, 0);
        wrapper.eq(BudgetEntity::getProjectId,projectId);
        wrapper.in(BudgetEntity::getBillState, new Object[]{BillStateEnum.PASSED_STATE.getBillStateCode(),BillStateEnum.COMMITED_STATE.getBillStateCode()});
       // The budget ids collected from this list limit every child table query below. The report
       // therefore only covers rows of these budgets.
       List<BudgetEntity> entityList = super.list(wrapper);
       if(CollectionUtils.isEmpty(entityList)){
           return new ArrayList<>();
       }
       List<Long> budegtIds = entityList.stream().map(BaseEntity::getId).collect(Collectors.toList());
       //查询所有子表
       List<BudgetSubEntity> subList = budgetSubService.querySubByBudgetIds(budegtIds);
       List<BudgetMeasureEntity> measureList = budgetMeasureService.queryMeasureByBudgetIds(budegtIds);
       List<BudgetOtherEntity> otherList = budgetOtherService.queryOtherByBudgetIds(budegtIds);
       List<BudgetFeeEntity> feeList = budgetFeeService.queryFeeByBudgetIds(budegtIds);
       List<BudgetCostEntity> costList = budgetCostService.queryCostByBudgetIds(budegtIds);
       List<BudgetDetailEntity> detailList = budgetDetailService.queryDetailByBudgetIds(budegtIds);
       //汇总预算金额   key:科目+主单位
        Map<String,BudgetReportVO> resMap = new HashMap<>();
       //子表查询使用的key
        Map<Long,BudgetSubEntity> subMap =new HashMap<>();
        for(BudgetSubEntity entity:subList){
            Long subjectId = entity.getSubSubjectId();
            String unitName = entity.getSubUnit()==null?"":entity.getSubUnit();
            // Rows without a positive subject id are kept out of both the report and subMap.
            // Production rows linked to them are therefore never counted either.
            if(subjectId==null||subjectId<=0){
                continue;
            }
           // The report key is the subject id and the unit joined by a comma, and a null unit
           // counts as an empty one. Subject 12 with unit "m" gives "12,m"; with no unit it gives
           // "12,".
           String key = subjectId.toString()+","+unitName;
           subMap.put(entity.getId(),entity);
           if(resMap.containsKey(key)){
              BudgetReportVO reportVO = resMap.get(key);
              BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMnyAll(),entity.getSubMny());
               BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMnyAll(),entity.getSubTaxMny());
               BigDecimal num = MathUtil.safeAdd(reportVO.getYsNumAll(),entity.getSubNum());
               reportVO.setYsHappenMnyAll(mny);
               reportVO.setYsHappenTaxMnyAll(taxMny);
               reportVO.setYsNumAll(num);
               // The unit is part of the key, so this sets the same value the entry already has.
               reportVO.setYsUnitName(unitName);
               resMap.put(key,reportVO);
           }else{
               // The subject name comes from the first row seen for a key. Later rows with the
               // same key only add to the totals and never change the name.
               BudgetReportVO reportVO = new BudgetReportVO();
               reportVO.setSubjectId(subjectId);
               reportVO.setSubjectName(entity.getSubSubjectName());
               reportVO.setYsHappenMnyAll(entity.getSubMny());
               reportVO.setYsHappenTaxMnyAll(entity.getSubTaxMny());
               reportVO.setYsNumAll(entity.getSubNum());
               reportVO.setYsUnitName(unitName);
               resMap.put(key,reportVO);
           }
        }
        //措施费
        //自表查询使用的key 预算明细id
        Map<Long,BudgetMeasureEntity> measureMap = new HashMap<>();
        for(BudgetMeasureEntity entity:measureList){
            Long subjectId = entity.getMeasureSubjectId();
            String unitName = entity.getMeasureUnit()==null?"":entity.getMeasureUnit();
            if(subjectId==null||subjectId<=0){
                continue;
            }
            String key = subjectId.toString()+","+unitName;
            measureMap.put(entity.getId(),entity);
            if(resMap.containsKey(key)){
                BudgetReportVO reportVO = resMap.get(key);
                BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMnyAll(),entity.getMeasureMny());
                BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMnyAll(),entity.getMeasureTaxMny());
                BigDecimal num = MathUtil.safeAdd(reportVO.getYsNumAll(),entity.getMeasureNum());
                reportVO.setYsHappenMnyAll(mny);
                reportVO.setYsHappenTaxMnyAll(taxMny);
                reportVO.setYsNumAll(num);
                reportVO.setYsUnitName(unitName);
                resMap.put(key,reportVO);
            }else{
                BudgetReportVO reportVO = new BudgetReportVO();
                reportVO.setSubjectId(subjectId);
                reportVO.setSubjectName(entity.getMeasureSubjectName());
                reportVO.setYsHappenMnyAll(entity.getMeasureMny());
                reportVO.setYsHappenTaxMnyAll(entity.getMeasureTaxMny());
                reportVO.setYsNumAll(entity.getMeasureNum());
                reportVO.setYsUnitName(unitName);
                resMap.put(key,reportVO);
            }
        }

        //其他费用
        //自表查询使用的key 预算明细id
        Map<Long,BudgetOtherEntity> otherMap = new HashMap<>();
        for(BudgetOtherEntity entity:otherList){
            Long subjectId = entity.getOtherSubjectId();
            String unitName = entity.getOtherUnit()==null?"":entity.getOtherUnit();
            if(subjectId==null||subjectId<=0){
                continue;
            }
            String key = subjectId.toString()+","+unitName;
            otherMap.put(entity.getId(),entity);
            if(resMap.containsKey(key)){
                BudgetReportVO reportVO = resMap.get(key);
                BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMnyAll(),entity.getOtherMny());
                BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMnyAll(),entity.getOtherTaxMny());
                BigDecimal num = MathUtil.safeAdd(reportVO.getYsNumAll(),entity.getOtherNum());
                reportVO.setYsHappenMnyAll(mny);
                reportVO.setYsHappenTaxMnyAll(taxMny);
                reportVO.setYsNumAll(num);
                reportVO.setYsUnitName(unitName);
                resMap.put(key,reportVO);
            }else{
                BudgetReportVO reportVO = new BudgetReportVO();
                reportVO.setSubjectId(subjectId);
                reportVO.setSubjectName(entity.getOtherSubjectName());
                reportVO.setYsHappenMnyAll(entity.getOtherMny());
                reportVO.setYsHappenTaxMnyAll(entity.getOtherTaxMny());
                reportVO.setYsNumAll(entity.getOtherNum());
                reportVO.setYsUnitName(unitName);
                resMap.put(key,reportVO);
            }
        }
        // As with the other budget tables, fee rows are indexed by their own id. Production fee
        // rows are mapped back to a subject through this index.
        Map<Long,BudgetFeeEntity> feeMap = new HashMap<>();
        for(BudgetFeeEntity entity:feeList){
            Long subjectId = entity.getFeeSubjectId();
            if(subjectId==null||subjectId<=0){
                continue;
            }
            // Fee rows carry no unit, so their key is the subject id plus a trailing comma;
            // subject 12 gives "12,". Any sub, measure, other, cost or detail row of subject 12
            // with a null or empty unit builds the same key. Those rows and the fee rows then add
            // into one report entry.
            String key = subjectId.toString()+",";
            feeMap.put(entity.getId(),entity);
            if(resMap.containsKey(key)){
                BudgetReportVO reportVO = resMap.get(key);
                BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMnyAll(),entity.getFeeMny());
                BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMnyAll(),entity.getFeeTaxMny());
                reportVO.setYsHappenMnyAll(mny);
                reportVO.setYsHappenTaxMnyAll(taxMny);
                resMap.put(key,reportVO);
            }else{
                // Fee rows carry no quantity or unit. An entry first created by a fee row
                // therefore has no budget quantity or unit name until a row of another table with
                // the same key adds them.
                BudgetReportVO reportVO = new BudgetReportVO();
                reportVO.setSubjectId(subjectId);
                reportVO.setSubjectName(entity.getFeeSubjectName());
                reportVO.setYsHappenMnyAll(entity.getFeeMny());
                reportVO.setYsHappenTaxMnyAll(entity.getFeeTaxMny());
                resMap.put(key,reportVO);
            }
        }

        Map<Long,BudgetCostEntity> costMap = new HashMap<>();
        for(BudgetCostEntity entity:costList){
            Long subjectId = entity.getCostSubjectId();
            String unitName = entity.getCostUnit()==null?"":entity.getCostUnit();
            if(subjectId==null||subjectId<=0){
                continue;
            }
            String key = subjectId.toString()+","+unitName;
            costMap.put(entity.getId(),entity);
            if(resMap.containsKey(key)){
                BudgetReportVO reportVO = resMap.get(key);
                BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMnyAll(),entity.getCostMny());
                BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMnyAll(),entity.getCostTaxMny());
                BigDecimal num = MathUtil.safeAdd(reportVO.getYsNumAll(),entity.getCostNum());
                reportVO.setYsHappenMnyAll(mny);
                reportVO.setYsHappenTaxMnyAll(taxMny);
                reportVO.setYsNumAll(num);
                reportVO.setYsUnitName(unitName);
                resMap.put(key,reportVO);
            }else{
                BudgetReportVO reportVO = new BudgetReportVO();
                reportVO.setSubjectId(subjectId);
                reportVO.setSubjectName(entity.getCostSubjectName());
                reportVO.setYsHappenMnyAll(entity.getCostMny());
                reportVO.setYsHappenTaxMnyAll(entity.getCostTaxMny());
                reportVO.setYsNumAll(entity.getCostNum());
                reportVO.setYsUnitName(unitName);
                resMap.put(key,reportVO);
            }
        }
        // Detail rows are not indexed by id like the other budget tables. Production amounts reach
        // them only through budgetBid in the last loop.
        for(BudgetDetailEntity entity:detailList){
            Long subjectId = entity.getDetailSubjectId();
            String unitName = entity.getDetailUnit()==null?"":entity.getDetailUnit();
            if(subjectId==null||subjectId<=0){
                continue;
            }
            String key = subjectId.toString()+","+unitName;
            if(resMap.containsKey(key)){
                BudgetReportVO reportVO = resMap.get(key);
                BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMnyAll(),entity.getDetailMny());
                BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMnyAll(),entity.getDetailTaxMny());
                BigDecimal num = MathUtil.safeAdd(reportVO.getYsNumAll(),entity.getDetailNum());
                reportVO.setYsHappenMnyAll(mny);
                reportVO.setYsHappenTaxMnyAll(taxMny);
                reportVO.setYsNumAll(num);
                reportVO.setYsUnitName(unitName);
                resMap.put(key,reportVO);
            }else{
                BudgetReportVO reportVO = new BudgetReportVO();
                reportVO.setSubjectId(subjectId);
                reportVO.setSubjectName(entity.getDetailSubjectName());
                reportVO.setYsHappenMnyAll(entity.getDetailMny());
                reportVO.setYsHappenTaxMnyAll(entity.getDetailTaxMny());
                reportVO.setYsNumAll(entity.getDetailNum());
                reportVO.setYsUnitName(unitName);
                resMap.put(key,reportVO);
            }
        }



        //接下来查询产值
        LambdaQueryWrapper<ProductionEntity> peoductionLambd = new LambdaQueryWrapper<>();
        peoductionLambd.eq(BaseEntity::getDr, 0);
        peoductionLambd.eq(ProductionEntity::getProjectId,projectId);
        peoductionLambd.in(ProductionEntity::getBillState, new Object[]{BillStateEnum.PASSED_STATE.getBillStateCode(),BillStateEnum.COMMITED_STATE.getBillStateCode()});
        // The date range applies only when endDate is non-empty, and beginPeriod is only used in
        // that case. Without endDate, every production bill of the project counts. A period given
        // as year and month is widened to day 1 of the start month and day 31 of the end month.
        // For example, "YYYY-MM" becomes "YYYY-MM-1" as the lower bound and "YYYY-MM-31" as the
        // upper bound.
        if(StringUtils.isNotEmpty(endDate)){
            beginPeriod = beginPeriod+"-1";
            endDate = endDate+"-31";
            peoductionLambd.ge(ProductionEntity::getProductionDate,beginPeriod);
            peoductionLambd.le(ProductionEntity::getProductionDate,endDate);
        }
        List<ProductionEntity>productionEntities =productionService.list(peoductionLambd);
        // With no production bill in range, the budget totals are returned and the production
        // fields stay as they were when each entry was created.
        if(CollectionUtils.isEmpty(productionEntities)){
            return new ArrayList<>(resMap.values());
        }
        List<Long> productionIds = productionEntities.stream().map(BaseEntity::getId).collect(Collectors.toList());
        LambdaQueryWrapper<ProductionDetailEntity> peoduDetailLambd = new LambdaQueryWrapper<>();
        peoduDetailLambd.eq(BaseEntity::getDr, 0);
        // Production details are limited to the bills found above, and each child table below is
        // limited to these detail ids with dr = 0.
        peoduDetailLambd.in(ProductionDetailEntity::getProductionId,productionIds);
        List<ProductionDetailEntity>productionDetails =productionDetailService.list(peoduDetailLambd);
        // The same applies when the production bills have no undeleted details.
        if(CollectionUtils.isEmpty(productionDetails)){
            return new ArrayList<>(resMap.values());
        }
        List<Long> proDetailIds = productionDetails.stream().map(BaseEntity::getId).collect(Collectors.toList());
        LambdaQueryWrapper<ProductionDetailSubEntity> proSubLambd = new LambdaQueryWrapper<>();
        proSubLambd.eq(BaseEntity::getDr, 0);
        proSubLambd.in(ProductionDetailSubEntity::getDetailId,proDetailIds);
        List<ProductionDetailSubEntity> subDetails = productionDetailSubService.list(proSubLambd);
        LambdaQueryWrapper<ProductionDetailMeasureEntity> proMeasureLambd = new LambdaQueryWrapper<>();
        proMeasureLambd.eq(BaseEntity::getDr, 0);
        proMeasureLambd.in(ProductionDetailMeasureEntity::getDetailId,proDetailIds);
        List<ProductionDetailMeasureEntity> measureDetails = productionDetailMeasureService.list(proMeasureLambd);
        LambdaQueryWrapper<ProductionDetailOtherEntity> proOtherLambd = new LambdaQueryWrapper<>();
        proOtherLambd.eq(BaseEntity::getDr, 0);
        proOtherLambd.in(ProductionDetailOtherEntity::getDetailId,proDetailIds);
        List<ProductionDetailOtherEntity> otherDetails = productionDetailOtherService.list(proOtherLambd);
        LambdaQueryWrapper<ProductionDetailFeeEntity> proFeeLambd = new LambdaQueryWrapper<>();
        proFeeLambd.eq(BaseEntity::getDr, 0);
        proFeeLambd.in(ProductionDetailFeeEntity::getDetailId,proDetailIds);
        List<ProductionDetailFeeEntity> feeDetails = productionDetailFeeService.list(proFeeLambd);
        LambdaQueryWrapper<ProductionDetailCostEntity> proCostLambd = new LambdaQueryWrapper<>();
        proCostLambd.eq(BaseEntity::getDr, 0);
        proCostLambd.in(ProductionDetailCostEntity::getDetailId,proDetailIds);
        List<ProductionDetailCostEntity> costDetails = productionDetailCostService.list(proCostLambd);
        //先汇总总计的 产值金额
        Map<Long,List<ProductionDetailSubEntity>> proSubMap = new HashMap<>();
        for(ProductionDetailSubEntity entity:subDetails){
            // subMap only holds budget rows that passed the subject id check and already created
            // or joined an entry in resMap. Once this branch is entered, the key built below is
            // therefore always present. Production rows whose budget row was skipped, or is not
            // among the budgets loaded above, add nothing to the totals.
            if(subMap.containsKey(entity.getBudgetDetailId())){
                BudgetSubEntity bentity = subMap.get(entity.getBudgetDetailId());
                Long subjectId = bentity.getSubSubjectId();
                String unitName = bentity.getSubUnit()==null?"":bentity.getSubUnit();
                String key = subjectId.toString()+","+unitName;
                if(resMap.containsKey(key)){
                    BudgetReportVO reportVO = resMap.get(key);
                    // Production figures go into ysHappenMny, ysHappenTaxMny and ysNum. Budget
                    // figures go into the matching *All fields, so each entry carries both side by
                    // side.
                    BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMny(),entity.getProductionMny());
                    BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(),entity.getProductionTaxMny());
                    BigDecimal num = MathUtil.safeAdd(reportVO.getYsNum(),entity.getProductionNum());
                    reportVO.setYsHappenMny(mny);
                    reportVO.setYsHappenTaxMny(taxMny);
                    reportVO.setYsNum(num);
                    reportVO.setYsUnitName(unitName);
                    resMap.put(key,reportVO);
                }
            }
            //预算明细对应的产值明细
            Long budgetDetailId = entity.getBudgetDetailId();
            if(proSubMap.containsKey(budgetDetailId)){
                List<ProductionDetailSubEntity> plist = proSubMap.get(budgetDetailId);
                plist.add(entity);
                proSubMap.put(budgetDetailId,plist);
            }else{
                List<ProductionDetailSubEntity> plist = new ArrayList<>();
                plist.add(entity);
                proSubMap.put(budgetDetailId,plist);
            }

        }
        //措施费的明细
        Map<Long,List<ProductionDetailMeasureEntity>> proMeasureMap = new HashMap<>();
        for(ProductionDetailMeasureEntity entity:measureDetails){
            if(measureMap.containsKey(entity.getBudgetDetailId())){
                BudgetMeasureEntity bentity = measureMap.get(entity.getBudgetDetailId());
                Long subjectId = bentity.getMeasureSubjectId();
                String unitName = bentity.getMeasureUnit()==null?"":bentity.getMeasureUnit();
                String key = subjectId.toString()+","+unitName;
                if(resMap.containsKey(key)){
                    BudgetReportVO reportVO = resMap.get(key);
                    BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMny(),entity.getProductionMny());
                    BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(),entity.getProductionTaxMny());
                    BigDecimal num = MathUtil.safeAdd(reportVO.getYsNum(),entity.getProductionNum());
                    reportVO.setYsHappenMny(mny);
                    reportVO.setYsHappenTaxMny(taxMny);
                    reportVO.setYsNum(num);
                    reportVO.setYsUnitName(unitName);
                    resMap.put(key,reportVO);
                }
            }
            Long budgetDetailId = entity.getBudgetDetailId();
            if(proMeasureMap.containsKey(budgetDetailId)){
                List<ProductionDetailMeasureEntity> plist = proMeasureMap.get(budgetDetailId);
                plist.add(entity);
                proMeasureMap.put(budgetDetailId,plist);
            }else{
                List<ProductionDetailMeasureEntity> plist = new ArrayList<>();
                plist.add(entity);
                proMeasureMap.put(budgetDetailId,plist);
            }

        }
        //其他费用
        for(ProductionDetailOtherEntity entity:otherDetails){
            if(otherMap.containsKey(entity.getBudgetDetailId())){
                BudgetOtherEntity bentity = otherMap.get(entity.getBudgetDetailId());
                Long subjectId = bentity.getOtherSubjectId();
                String unitName = bentity.getOtherUnit()==null?"":bentity.getOtherUnit();
                String key = subjectId.toString()+","+unitName;
                if(resMap.containsKey(key)){
                    BudgetReportVO reportVO = resMap.get(key);
                    BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMny(),entity.getProductionMny());
                    BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(),entity.getProductionTaxMny());
                    BigDecimal num = MathUtil.safeAdd(reportVO.getYsNum(),entity.getProductionNum());
                    reportVO.setYsHappenMny(mny);
                    reportVO.setYsHappenTaxMny(taxMny);
                    reportVO.setYsNum(num);
                    reportVO.setYsUnitName(unitName);
                    resMap.put(key,reportVO);
                }
            }

        }
        //规费
        for(ProductionDetailFeeEntity entity:feeDetails){
            if(feeMap.containsKey(entity.getBudgetDetailId())){
                BudgetFeeEntity bentity = feeMap.get(entity.getBudgetDetailId());
                Long subjectId = bentity.getFeeSubjectId();
                String key = subjectId.toString()+",";
                if(resMap.containsKey(key)){
                    BudgetReportVO reportVO = resMap.get(key);
                    BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMny(),entity.getProductionMny());
                    BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(),entity.getProductionTaxMny());
                    BigDecimal num = MathUtil.safeAdd(reportVO.getYsNum(),entity.getProductionNum());
                    reportVO.setYsHappenMny(mny);
                    reportVO.setYsHappenTaxMny(taxMny);
                    reportVO.setYsNum(num);
                    resMap.put(key,reportVO);
                }
            }

        }
        //成本
        for(ProductionDetailCostEntity entity:costDetails){
            if(costMap.containsKey(entity.getBudgetDetailId())){
                BudgetCostEntity bentity = costMap.get(entity.getBudgetDetailId());
                Long subjectId = bentity.getCostSubjectId();
                String unitName = bentity.getCostUnit()==null?"":bentity.getCostUnit();
                String key = subjectId.toString()+","+unitName;
                if(resMap.containsKey(key)){
                    BudgetReportVO reportVO = resMap.get(key);
                    BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMny(),entity.getProductionMny());
                    BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(),entity.getProductionTaxMny());
                    BigDecimal num = MathUtil.safeAdd(reportVO.getYsNum(),entity.getProductionNum());
                    reportVO.setYsHappenMny(mny);
                    reportVO.setYsHappenTaxMny(taxMny);
                    reportVO.setYsNum(num);
                    reportVO.setYsUnitName(unitName);
                    resMap.put(key,reportVO);
                }
            }
        }
        //按预算明细的含量和单价折算产值数量和金额
        for(BudgetDetailEntity entity:detailList){
            Long subjectId = entity.getDetailSubjectId();
            String unitName = entity.getDetailUnit()==null?"":entity.getDetailUnit();
            if(subjectId==null||subjectId<=0){
                continue;
            }
            String key = subjectId.toString()+","+unitName;

            //预算明细的单价 组成 单位成本使用
            BigDecimal content = entity.getContent();
            BigDecimal detailPrice = entity.getDetailPrice();
            BigDecimal detailTaxPrice = entity.getDetailTaxPrice();
            // A budget detail finds its production rows through its budgetBid, while proSubMap and
            // proMeasureMap are keyed by the production rows' budgetDetailId. A production sub or
            // measure row found here has usually already added its own amounts to its own subject
            // in the loops above. Here it adds a second, derived amount to this detail's subject
            // and unit.
            Long budgetBid = entity.getBudgetBid();
            if(proSubMap.containsKey(budgetBid)){
                List<ProductionDetailSubEntity> pdList = proSubMap.get(budgetBid);
                for(ProductionDetailSubEntity pdd:pdList){
                    // This check is always true here. The first detail loop created an entry for
                    // every detail with a positive subject id, the same rows are skipped in both
                    // loops, and entries are never removed from resMap.
                    if(resMap.containsKey(key)){
                        BudgetReportVO reportVO = resMap.get(key);
                        BigDecimal useNum = pdd.getProductionNum();
                        // The derived quantity is production quantity times content, and the
                        // amounts are that quantity times the detail price and the detail tax
                        // price. For example, quantity 10 and content 0.5 give 5; at price 20 and
                        // tax price 22 this adds 5 to the quantity, 100 to the amount and 110 to
                        // the tax amount.
                        BigDecimal dnum = MathUtil.safeMultiply(useNum,content);
                        BigDecimal dmny = MathUtil.safeMultiply(dnum,detailPrice);
                        BigDecimal dtaxMny = MathUtil.safeMultiply(dnum,detailTaxPrice);
                        BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMny(),dmny);
                        BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(),dtaxMny);
                        BigDecimal num = MathUtil.safeAdd(reportVO.getYsNum(),dnum);
                        reportVO.setYsHappenMny(mny);
                        reportVO.setYsHappenTaxMny(taxMny);
                        reportVO.setYsNum(num);
                        reportVO.setYsUnitName(unitName);
                        resMap.put(key,reportVO);
                    }
                }

            }
            if(proMeasureMap.containsKey(budgetBid)){
                List<ProductionDetailMeasureEntity> pdList = proMeasureMap.get(budgetBid);
                for(ProductionDetailMeasureEntity pdd:pdList){
                    if(resMap.containsKey(key)){
                        BudgetReportVO reportVO = resMap.get(key);
                        BigDecimal useNum = pdd.getProductionNum();
                        BigDecimal dnum = MathUtil.safeMultiply(useNum,content);
                        BigDecimal dmny = MathUtil.safeMultiply(dnum,detailPrice);
                        BigDecimal dtaxMny = MathUtil.safeMultiply(dnum,detailTaxPrice);
                        BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMny(),dmny);
                        BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(),dtaxMny);
                        BigDecimal num = MathUtil.safeAdd(reportVO.getYsNum(),dnum);
                        reportVO.setYsHappenMny(mny);
                        reportVO.setYsHappenTaxMny(taxMny);
                        reportVO.setYsNum(num);
                        reportVO.setYsUnitName(unitName);
                        resMap.put(key,reportVO);
                    }
                }

            }


        }
        return new ArrayList<>(resMap.values());
    }








	@Override
	public BigDecimal queryAllBudgetMny(Long projectId) {
		BigDecimal sumMny = null;
		LambdaQueryWrapper<BudgetEntity> wrapper = new LambdaQueryWrapper<>();
		wrapper.eq(BudgetEntity::getProjectId,projectId);
		wrapper.in(BudgetEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode());
		List<BudgetEntity> entityList = super.list(wrapper);
		if(CollectionUtils.isNotEmpty(entityList)){
			sumMny = entityList.stream().map(item -> item.getBudgetTaxMny() == null ? BigDecimal.ZERO : item.getBudgetTaxMny()).reduce(BigDecimal.ZERO, BigDecimal::add);
		}
		return sumMny;
	}

	@Override
	public void updateUseId(Long useId,String useType,List<Long> budgetIds) {
		// Unbind every budget currently tied to this user first. Binding after clearing keeps the
		// new list from being wiped. An empty or null budgetIds leaves the user with no budgets.
		LambdaUpdateWrapper<BudgetEntity> wrapper = new LambdaUpdateWrapper<>();
		wrapper.eq(BudgetEntity::getUseId, useId);
		wrapper.set(BudgetEntity::getUseType,null);
		wrapper.set(BudgetEntity::getUseId,null);
		this.update(wrapper);
		if (CollectionUtils.isNotEmpty(budgetIds)){
			// Each budget is bound with its own update, so n ids cost n statements.
			budgetIds.forEach(e->{
				LambdaUpdateWrapper<BudgetEntity> lambda = new LambdaUpdateWrapper<>();
				lambda.eq(BudgetEntity::getId,e);
				lambda.set(BudgetEntity::getUseType,useType);
				lambda.set(BudgetEntity::getUseId,useId);
				this.update(lambda);
			});
		}
	}

	@Override
	public List<BudgetVO> selectByUseId(Long useId) {
		// An update wrapper used only for its where clause. It keeps undeleted rows (dr = 0) of
		// the current tenant only.
		LambdaUpdateWrapper<BudgetEntity> wrapper = new LambdaUpdateWrapper<>();
		wrapper.eq(BudgetEntity::getUseId,useId);
		wrapper.eq(BudgetEntity::getDr, 0);
		wrapper.eq(BudgetEntity::getTenantId, InvocationInfoProxy.getTenantid());
		List<BudgetEntity> list = this.list(wrapper);
		return BeanMapper.mapList(list, BudgetVO.class);
	}

	@Override
	public void deleteUseId(List<Long> useId) {
		// One update per use id. A null list throws before anything is cleared.
		useId.forEach(e->{
				LambdaUpdateWrapper<BudgetEntity> wrapper = new LambdaUpdateWrapper<>();
				wrapper.eq(BudgetEntity::getUseId,e);
				wrapper.set(BudgetEntity::getUseType,null);
				wrapper.set(BudgetEntity::getUseId,null);
				this.update(wrapper);
		});

	}

	/**
	 * id is the contract register id. It fills both id and registerId of the result.
	 */
	@Override
	public BudgetHistoryVO queryBudgetHistory(Long id, Long accountingId) {

		ContractRegisterEntity entity = contractService.selectById(id);
		BudgetHistoryVO historyVO = new BudgetHistoryVO();
		historyVO.setId(entity.getId());
		historyVO.setRegisterId(entity.getId());
		historyVO.setChangeStatus(entity.getChangeStatus());
		historyVO.setIsFinish(entity.getIsFinish());
		historyVO.setIsRelieve(entity.getIsRelieve());
		historyVO.setProjectId(entity.getProjectId());
		historyVO.setIsSuspend(entity.getIsSuspend());
		LambdaQueryWrapper<BudgetEntity> lambd = new LambdaQueryWrapper<>();
		// Totals cover undeleted budgets of this contract in bill states 1 and 3. They stay zero
		// when none match, unlike queryAllBudgetMny.
		lambd.eq(BudgetEntity::getDr,0);
		lambd.eq(BudgetEntity::getContractId,id);
		lambd.in(BudgetEntity::getBillState, Integer.valueOf(1), Integer.valueOf(3));
		List<BudgetEntity> allList = super.list(lambd);
		BigDecimal allTaxMny = BigDecimal.ZERO;
		BigDecimal allMny = BigDecimal.ZERO;
		BigDecimal allTax =BigDecimal.ZERO;
		if(allList!=null&&allList.size()>0){
			for(BudgetEntity be : allList){
				// safeAdd is used so a budget with a missing amount does not break the sum.
				allTaxMny= MathUtil.safeAdd(allTaxMny ,be.getBudgetTaxMny());
				allMny= MathUtil.safeAdd(allMny ,be.getBudgetMny());
				allTax= MathUtil.safeAdd( allTax ,be.getBudgetTax());
			}
		}
		historyVO.setAllTaxMny(allTaxMny);
		historyVO.setAllMny(allMny);
		historyVO.setAllTax(allTax);

		return historyVO;
	}

	@Override
	public void relevanceBudget(Long useId, List<Long> ids, String useType) {
		// Binds all ids in one statement. Budgets already bound to this user but absent from ids
		// keep their binding, unlike updateUseId.
		LambdaUpdateWrapper<BudgetEntity> wrapper = new LambdaUpdateWrapper<>();
		wrapper.in(BudgetEntity::getId, ids);
		wrapper.set(BudgetEntity::getUseId, useId);
		wrapper.set(BudgetEntity::getUseType, useType);
		this.update(wrapper);
	}

	@Override
	public void deleteRelevanceBudget(List<Long> ids) {
		LambdaUpdateWrapper<BudgetEntity> wrapper = new LambdaUpdateWrapper<>();
		wrapper.in(BudgetEntity::getId, ids);
		wrapper.set(BudgetEntity::getUseId, null);
		wrapper.set(BudgetEntity::getUseType, null);
		this.update(wrapper);
	}

	private void sendMsg(BudgetEntity entity) {
		String CODE = "WARNBUDGET001";
		CommonResponse<WarningDTO> response = warnCenterApi.getWarnSet(CODE, entity.getParentOrgId());
		logger.info("查询预警中心设置：{} ", JSONObject.toJSONString(response));
		// Nothing is sent when the warn center lookup fails.
		if (response.isSuccess()) {
			WarningDTO orgSet = response.getData();
			EarlyWarnTransVO vo = new EarlyWarnTransVO();
			vo.setBillName(orgSet.getModuleName() + "-"+entity.getBillCode());
			vo.setPcTitle("项目预算书修订");
			vo.setOrgId(entity.getParentOrgId());
			CommonResponse<OrgVO> orgCom = iOrgApi.getOneById(entity.getParentOrgId());
			OrgVO orgVO = orgCom.getData();
			// A missing org gives an empty org name rather than failing.
			vo.setOrgName(orgVO == null ? "" : orgVO.getName());
			vo.setSendOrgId(entity.getParentOrgId() + "");
			vo.setSourceId(entity.getId().toString());
			vo.setTenantId(InvocationInfoProxy.getTenantid());
			vo.setWarnSetId(orgSet.getId());
			vo.setEarlywarnName(orgSet.getName());
			vo.setWarnType(orgSet.getWarnType() + "");
			// Only the first warning setting supplies level and parameter id.
			vo.setWarnLevel(orgSet.getWarningSetings().get(0).getWarningLevel());
			vo.setWarnSetParamId(orgSet.getWarningSetings().get(0).getId());
			// The template placeholders are plain text, so replaceAll matches them literally.
			vo.setEarlywarnContent(orgSet.getWarningContentTemplate().replaceAll("#projectName#", entity.getProjectName()).replaceAll("#budgetName#",entity.getBudgetName()));
			List<EarlyWarnTransVO> earlyWarnTransVOS = new ArrayList<>();
			earlyWarnTransVOS.add(vo);
			logger.info("预警中心：{} ", JSONObject.toJSONString(earlyWarnTransVOS));
			CommonResponse<String> warnCenterByCode = warnCenterApi.sendToWarnCenterByCode(earlyWarnTransVOS, CODE);
			logger.info("预警中心响应：{}" , JSONObject.toJSONString(warnCenterByCode));
		}
	}

	@Override
	public CommonResponse<JSONObject> excelImportSX2JOutProvinceInfo(HttpServletRequest request, HttpServletResponse response) {

		// Maps a field name to its spreadsheet column index. Detail and measure sheets share
		// columns 3 to 9. The other sheet has no content column, so its fields start one column
		// earlier from num (5). The fee sheet holds only feature, tax amount and subject.
		Map<String, Integer> map = new HashMap<>();

		map.put("detailFeature", 3);
		map.put("detailUnit", 4);
		map.put("detailContent", 5);
		map.put("detailNum", 6);
		map.put("detailTaxPrice", 7);
		map.put("detailTaxMny", 8);
		map.put("detailSubjectName", 9);
		map.put("measureFeature", 3);
		map.put("measureUnit", 4);
		map.put("measureContent", 5);
		map.put("measureNum", 6);
		map.put("measureTaxPrice", 7);
		map.put("measureTaxMny", 8);
		map.put("measureSubjectName", 9);
		map.put("otherFeature", 3);
		map.put("otherUnit", 4);
		map.put("otherNum", 5);
		map.put("otherTaxPrice", 6);
		map.put("otherTaxMny", 7);
		map.put("otherSubjectName", 8);
		map.put("feeFeature", 3);
		map.put("feeTaxMny", 4);
		map.put("feeSubjectName", 5);

		return excelImportSX2JListMode(request, response, true, 0, map);
	}

	@Override
	public CommonResponse<JSONObject> excelImportSX2JHKSjdc(HttpServletRequest request, HttpServletResponse response) {
		return excelImportSX2JHKSjdcListMode(request, response, true, 0);
	}

	@Override
	public CommonResponse<JSONObject> excelImportSX2JHKRcdc(HttpServletRequest request, HttpServletResponse response) {
		return excelImportSX2JHKRcdcListMode(request, response, true, 0);
	}

	@Override
	public CommonResponse<JSONObject> excelImportSX2JInProvinceInfo(HttpServletRequest request, HttpServletResponse response) {

		Map<String, Integer> map = new HashMap<>();
		// The in-province import reads only the coefficient columns. Each sits after the last
		// column listed for the same sheet in the out-province map: 9, 9, 8 and 5.
		map.put("detailCompositiveCoefficient", 9);
		map.put("measureCompositiveCoeffcient", 9);
		map.put("otherCompositiveCoefficient", 8);
		map.put("feeCompositiveCoefficient", 5);

		return excelImportSX2JListMode(request, response, false, 1, map);
	}


    /**
     * Reads three sheets: index 0 is the sub-item list, 1 the measure list and 2 the other list.
     * Stored rows are replaced and the budget totals rewritten only when no sheet reports a row
     * error. userRate and priceType are passed through to the row parsers.
     */
    private CommonResponse<JSONObject> excelImportSX2JHKRcdcListMode(HttpServletRequest request, HttpServletResponse response, boolean userRate, Integer priceType) {
        Long budgetId = null;
        if(StringUtils.isNotEmpty( request.getParameter("budgetId"))){
            // A non-numeric budgetId makes Long.valueOf throw a NumberFormatException.
            budgetId = Long.valueOf(request.getParameter("budgetId"));
        }else{
            return CommonResponse.error("预算书主键为空！");
        }
        // 获取文件
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String,MultipartFile> fileMap = multipartRequest.getFileMap();
        // 校验文件
        boolean isFailed = false;
        MultipartFile mf = null;
        // Every uploaded file must end in xls or xlsx. After the loop, mf holds the last file
        // visited, and only that file is parsed below.
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            mf = entity.getValue();// 获取上传文件对象
            String originalFileName = mf.getOriginalFilename();
            String extName = null;
            originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|" +
                    "\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
            originalFileName.replaceAll("00.", "");
            extName = FileUtils.getFileExt(originalFileName,false);
            if ("xls".equals(extName) || "xlsx".equals(extName)) {
            }else{
                isFailed = true;
                break;
            }
        }
        JSONObject resp = new JSONObject();
        if(isFailed){

            return CommonResponse.error("文件格式不合法！");
        }
        Integer size = DetailIndexExcelReader.getNumberOfSheets(mf);
        // A null sheet count or fewer than three sheets means the file does not match the template.
        if (size == null || size < 3) {
            return CommonResponse.error("文件页签不完整，请下载最新模板！");
        }
        List<List<List<String>>> resList = DetailIndexExcelReader.readExcel(mf);

        List<List<String>> result0 = resList.get(0);

        //验证excel数据格式
        if(result0.size()>0 && result0.get(0).size()<17){
            return CommonResponse.error("[分部分项清单]数据不完整，请下载最新模板！");
        }

        List<List<String>> result1 = resList.get(1);

        if(result1.size()>0 && result1.get(0).size()<9){
            return CommonResponse.error("[措施项清单]数据不完整，请下载最新模板！");
        }

        List<List<String>> result2 = resList.get(2);

        if(result2.size()>0 && result2.get(0).size()<9){
            return CommonResponse.error("[其它项清单]数据不完整，请下载最新模板！");
        }
        //预算书信息
        BudgetEntity entity = baseMapper.selectById(budgetId);
        //excel数据放到list中
        //分部
        ImportVo importVo = excelImportSX2JHKRcdc(result0, entity, priceType, userRate);
        //措施
        ImportVo importVo1 = excelImportMeasureHKRcdc(result1, entity, priceType, userRate);
        //其他
        ImportVo importVo2 = excelImportOtherHKRcdc(result2, entity, priceType, userRate);
        List<ImportErrorVo> errorList = new ArrayList<>();
        errorList.addAll(importVo.getErrorList());
        errorList.addAll(importVo1.getErrorList());
        errorList.addAll(importVo2.getErrorList());
        Integer sucNum = 0;
        // This counts rows parsed from all three sheets. It is reported even when errors stop the
        // save.
        sucNum = sucNum + importVo.getDetailList().size();
        sucNum = sucNum + importVo1.getMeasureList().size();
        sucNum = sucNum + importVo2.getOtherList().size();
        //如果有错误，不进行数据处理
        if(errorList.size()>0){
            // successList is null in both outcomes. Callers get counts, plus errors when there are
            // any.
            resp.put("successList",null);
            resp.put("successNum",sucNum);
            resp.put("errorNum",errorList.size());
            //只返回前100行
            if(errorList.size()>100){
                // The list is capped at 100 entries, but errorNum keeps the full count. For
                // example, with 250 errors errorNum is 250 and errorList holds the first 100.
                resp.put("errorList",errorList.subList(0,100));
            }else{
                resp.put("errorList",errorList);
            }
        }else {
            //分部分项处理分部分项子节点，以及各层合计
            List<BudgetDetailVO> successList = importVo.getDetailList();
            //子节点(分部分项清单)
            BigDecimal subTotalMny = BigDecimal.ZERO;
            BigDecimal subTotalTaxMny = BigDecimal.ZERO;
            BigDecimal subTotalTax = BigDecimal.ZERO;

            List<BudgetSubEntity> subList = new ArrayList<>();

            //分部分项+定额
            List<BudgetDetailVO> detailList = new ArrayList<>();

            // Rows at level 2 or above go to the sub list. Deeper rows go to the detail list
            // together with quotas.
            for (BudgetDetailVO bv : successList){
                //小于等于2的是均为分部分项子节点
                if(bv.getNodeLevel()<=2){
                    BudgetSubEntity subVo = new BudgetSubEntity();
                    subVo.setId(bv.getId());
                    subVo.setBudgetId(bv.getBudgetId());
                    subVo.setParentId(bv.getParentId());
                    subVo.setDetailIndex(bv.getDetailIndex());
                    subVo.setSubCode(bv.getDetailCode());
                    subVo.setSubName(bv.getDetailName());
                    subVo.setSubFeature(bv.getDetailSpec());
                    subVo.setSubUnit(bv.getDetailUnit());
                    subVo.setSubNum(bv.getDetailNum());
                    subVo.setSubTaxRate(bv.getDetailTaxRate());
                    subVo.setSubDeName(bv.getSubDeName());
                    subVo.setSubContent(bv.getSubContent());
                    // When no unit price was given, it is derived from amount over quantity. For
                    // example, an amount of 1000 over a quantity of 4 gives 250.
                    if(null==bv.getDetailPrice()){
                        subVo.setSubPrice(MathUtil.safeDiv(bv.getDetailMny(),bv.getDetailNum()));
                    }else{
                        subVo.setSubPrice(bv.getDetailPrice());
                    }
                    if(null==bv.getDetailTaxPrice()){
                        subVo.setSubTaxPrice(MathUtil.safeDiv(bv.getDetailTaxMny(),bv.getDetailNum()));
                    }else{
                        subVo.setSubTaxPrice(bv.getDetailTaxPrice());
                    }
                    subVo.setSubMny(bv.getDetailMny());
                    subVo.setSubTaxMny(bv.getDetailTaxMny());
                    subVo.setSubTax(bv.getDetailTax());
                    subVo.setSubMemo(bv.getDetailMemo());
                    subVo.setLeafFlag(bv.getLeafFlag());
                    subVo.setTid(bv.getTid());
                    subVo.setTpid(bv.getTpid());
                    subVo.setSubSubjectId(bv.getDetailSubjectId());
                    subVo.setSubSubjectName(bv.getDetailSubjectName());
                    subVo.setSubCompositiveCoefficient(bv.getDetailCompositiveCoefficient());
                    subVo.setSubCompositiveCoefficientId(bv.getDetailCompositiveCoefficientId());
                    subVo.setSubCompositiveCoefficientName(bv.getDetailCompositiveCoefficientName());
                    subVo.setSubItemType(bv.getDetailItemType());
                    subVo.setSubPriceType(bv.getDetailPriceType());

                    subList.add(subVo);
                    //分部分项汇总
                    if(ExcelDetailTypeEnum.分部_明细项.getCode().equals(subVo.getSubItemType())){
                        subTotalMny = MathUtil.safeAdd(subTotalMny,subVo.getSubMny());
                        subTotalTaxMny = MathUtil.safeAdd(subTotalTaxMny,subVo.getSubTaxMny());
                        subTotalTax = MathUtil.safeAdd(subTotalTax,subVo.getSubTax());
                    }
                }else{
                    //所有定额父id设为空，自成一级树
                    if(ExcelDetailTypeEnum.定额.getCode().equals(bv.getDetailItemType())){
                        // Quota rows lose their parent, so each one is stored as a top-level node.
                        bv.setParentId(null);
                    }
                    detailList.add(bv);
                }
            }
            //重新计算措施项清单的合计
            List<BudgetMeasureVO> measureList = importVo1.getMeasureList();
            List<BudgetMeasureVO> measureVOS = TreeNodeBUtil.buildTree(measureList);
            //tree子节点向上汇总
            new UpSumUtil<BudgetMeasureVO>().upSum(measureVOS,"measureMny","measureTaxMny","measureTax");
            BigDecimal measureTotalMny = BigDecimal.ZERO;
            BigDecimal measureTotalTaxMny = BigDecimal.ZERO;
            BigDecimal measureTotalTax = BigDecimal.ZERO;
            for (BudgetMeasureVO bv : measureVOS){
                measureTotalMny = MathUtil.safeAdd(measureTotalMny,bv.getMeasureMny());
                measureTotalTaxMny = MathUtil.safeAdd(measureTotalTaxMny,bv.getMeasureTaxMny());
                measureTotalTax = MathUtil.safeAdd(measureTotalTax,bv.getMeasureTax());
            }
            //措施项tree转为list拍平
            List<BudgetMeasureVO> newMeasureVos = new ArrayList<>();
            //处理措施项清单，将定额拿出来
            handleBudgetMeasureVos(measureVOS,newMeasureVos,detailList);
            // This flattened list only feeds successNum in the response. The measure rows are
            // saved from newMeasureVos.
            List<BudgetMeasureVO> budgetMeasureVOS = new UpSumUtil<BudgetMeasureVO>().treeToList(newMeasureVos);


            //重新计算其它项清单汇总
            List<BudgetOtherVO> otherList = importVo2.getOtherList();
            List<BudgetOtherVO> otherVOS = TreeNodeBUtil.buildTree(otherList);
            //tree子节点向上汇总
            new UpSumUtil<BudgetOtherVO>().upSum(otherVOS,"otherMny","otherTaxMny","otherTax");
            BigDecimal otherTotalMny = BigDecimal.ZERO;
            BigDecimal otherTotalTaxMny = BigDecimal.ZERO;
            BigDecimal otherTotalTax = BigDecimal.ZERO;
            for (BudgetOtherVO bv : otherVOS){
                otherTotalMny = MathUtil.safeAdd(otherTotalMny,bv.getOtherMny());
                otherTotalTaxMny = MathUtil.safeAdd(otherTotalTaxMny,bv.getOtherTaxMny());
                otherTotalTax = MathUtil.safeAdd(otherTotalTax,bv.getOtherTax());
            }
            //其他项tree转为list拍平,此处去掉树结构之后便于存库
            List<BudgetOtherVO> budgetOtherVOS = new UpSumUtil<BudgetOtherVO>().treeToList(otherVOS);
            //规费合计，此处为零
            BigDecimal feeTotalMny = BigDecimal.ZERO;
            BigDecimal feeTotalTaxMny = BigDecimal.ZERO;
            BigDecimal feeTotalTax = BigDecimal.ZERO;
            resp.put("successList",null);
            resp.put("errorList",null);
            resp.put("successNum",successList.size()+budgetMeasureVOS.size()+budgetOtherVOS.size());
            resp.put("errorNum",0);

             //删除分部和定额
            budgetDetailService.delDetailByBudgetId(budgetId);
            //批量保存分部、定额记录
            if(detailList.size()>0){
                List<BudgetDetailEntity> detailEntities = BeanMapper.mapList(detailList, BudgetDetailEntity.class);
                // The batch size equals the list size, so all rows go in as a single batch.
                budgetDetailService.saveOrUpdateBatch(detailEntities,detailEntities.size(),false);
            }
            //批量保存汇总分部
            //删除分部分项子节点记录
            budgetSubService.delSubByBudgetId(budgetId);
            if(subList.size()>0){
                budgetSubService.saveOrUpdateBatch(subList,subList.size(),false);
            }

            //删除措施项清单
            budgetMeasureService.delMeasureByBudgetId(budgetId);
            //批量保存措施项清单
            if(newMeasureVos.size()>0){
                List<BudgetMeasureEntity> budgetMeasureEntities = BeanMapper.mapList(newMeasureVos, BudgetMeasureEntity.class);
                budgetMeasureService.saveOrUpdateBatch(budgetMeasureEntities,budgetMeasureEntities.size(),false);
            }
            //批量保存 不含树结构的其它项清单(抽取为list并拍平)
            //删除其它项清单
            budgetOtherService.delOtherByBudgetId(budgetId);
            if(budgetOtherVOS.size()>0){
                List<BudgetOtherEntity> budgetOtherEntities = BeanMapper.mapList(budgetOtherVOS, BudgetOtherEntity.class);
                budgetOtherService.saveOrUpdateBatch(budgetOtherEntities,budgetOtherEntities.size(),false);
            }

            //删除规费清单
            budgetFeeService.delFeeByBudgetId(budgetId);


            //更新预算书金额
            BigDecimal budgetMny = MathUtil.safeAdd(MathUtil.safeAdd(subTotalMny,measureTotalMny),MathUtil.safeAdd(otherTotalMny,feeTotalMny));
            BigDecimal budgetTaxMny = MathUtil.safeAdd(MathUtil.safeAdd(subTotalTaxMny,measureTotalTaxMny),MathUtil.safeAdd(otherTotalTaxMny,feeTotalTaxMny));
            BigDecimal budgetTax = MathUtil.safeAdd(MathUtil.safeAdd(subTotalTax,measureTotalTax),MathUtil.safeAdd(otherTotalTax,feeTotalTax));
            LambdaUpdateWrapper<BudgetEntity> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.set(BudgetEntity::getSubTotalMny,subTotalMny);
            updateWrapper.set(BudgetEntity::getSubTotalTaxMny,subTotalTaxMny);
            updateWrapper.set(BudgetEntity::getSubTotalTax,subTotalTax);
            updateWrapper.set(BudgetEntity::getMeasureTotalMny,measureTotalMny);
            updateWrapper.set(BudgetEntity::getMeasureTotalTaxMny,measureTotalTaxMny);
            updateWrapper.set(BudgetEntity::getMeasureTotalTax,measureTotalTax);
            updateWrapper.set(BudgetEntity::getOtherTotalMny,otherTotalMny);
            updateWrapper.set(BudgetEntity::getOtherTotalTaxMny,otherTotalTaxMny);
            updateWrapper.set(BudgetEntity::getOtherTotalTax,otherTotalTax);
            updateWrapper.set(BudgetEntity::getFeeTotalMny,feeTotalMny);
            updateWrapper.set(BudgetEntity::getFeeTotalTaxMny,feeTotalTaxMny);
            updateWrapper.set(BudgetEntity::getFeeTotalTax,feeTotalTax);
            updateWrapper.set(BudgetEntity::getBudgetMny,budgetMny);
            updateWrapper.set(BudgetEntity::getBudgetTaxMny,budgetTaxMny);
            updateWrapper.set(BudgetEntity::getBudgetTax,budgetTax);
            // Only the columns set above are written, and only on the row of this budget.
            updateWrapper.eq(BaseEntity::getId,budgetId);
            super.update(updateWrapper);
        }

        return CommonResponse.success(resp);
    }








    /**
     * Imports the three-sheet budget workbook (sub-items, measures, other items) into the budget
     * named by the budgetId request parameter. Rows are written only when no sheet reports an
     * error, and then all existing rows are replaced and the budget totals recomputed.
     */
    private CommonResponse<JSONObject> excelImportSX2JHKSjdcListMode(HttpServletRequest request, HttpServletResponse response,boolean userRate, Integer priceType) {
        //首先取得页面提交的额外参数
        Long budgetId=null;
        // Without budgetId no file is read and nothing is changed.
        if (StringUtils.isNotEmpty(request.getParameter("budgetId")))
        {
            budgetId=Long.valueOf(request.getParameter("budgetId"));//预算书主键
            MultipartHttpServletRequest multipartRequest= (MultipartHttpServletRequest) request;
            Map<String, MultipartFile> m=multipartRequest.getFileMap();
            boolean isFailed = false;
            MultipartFile mf = null;
            Set es=m.entrySet();
            Iterator it=es.iterator();
            while(it.hasNext()){
                Map.Entry entity=(Map.Entry)it.next();
                mf = (MultipartFile)entity.getValue();
                String originalFileName = mf.getOriginalFilename();
                //将可能存在的非法字符过滤
                String extName = null;
                // Slashes, pipes, colons, ?, *, quotes, angle brackets and control characters
                // become "_" before the extension is taken.
                originalFileName = originalFileName.replaceAll("\\/|\\/|\\||\\:|\\?|\\*|\"|\\<|\\>|\\p{Cntrl}", "_");
                originalFileName.replaceAll("00.", "");
                extName = FileUtils.getFileExt(originalFileName,false);
                //判断文件是否excel
                if("xls".equals(extName)||"xlsx".equals(extName)){
                }
                else{
                    // A single file that is not xls or xlsx fails the whole request. After the
                    // loop, mf holds the last file checked, and only that file is read below.
                    isFailed=true;
                    break;

                }
            }
            JSONObject resp = new JSONObject();
            if(isFailed) {
                return CommonResponse.error("文件格式不合法！");
            }
            // A null sheet count or fewer than three sheets is reported as missing tabs, as the
            // reads below need sheets 0, 1 and 2.
            Integer size =  DetailIndexExcelReader.getNumberOfSheets(mf);
            if (size == null || size < 3){
                return CommonResponse.error("文件页签不完整，请下载最新模板！");
            }
            List<List<List<String>>> resList =DetailIndexExcelReader.readExcel(mf);
            List<List<String>> result0 = resList.get(0);
            // Only the first row's width is checked: 20 columns for sub-items, 13 for measures and
            // other items. An empty sheet skips the check.
            if(result0.size() > 0 ){
                List<String> row = result0.get(0);
                if(row.size()<20) {
                    return  CommonResponse.error("[分部分项清单]数据不完整，请下载最新模板！");
                }
            }
            List<List<String>> result1 = resList.get(1);
            if(result1.size() > 0 ){
                List<String> row = result1.get(0);
                if(row.size()<13) {
                    return CommonResponse.error("[措施项清单]数据不完整，请下载最新模板！");
                }
            }
            List<List<String>> result2 = resList.get(2);
            if(result2.size() > 0 ){
                List<String> row = result2.get(0);
                if(row.size()<13) {
                    return CommonResponse.error("[其它项清单]数据不完整，请下载最新模板！");
                }
            }
            BudgetEntity entity = baseMapper.selectById(budgetId);
            ImportVo importVo = excelImportSX2JHKSjdc(result0, entity, priceType, userRate);
            ImportVo importVo1 = excelImportMeasureHKSjdc(result1, entity, priceType, userRate);
            ImportVo importVo2 = excelImportOtherHKSjdc(result2, entity, priceType, userRate);

            List<ImportErrorVo> errorList = new ArrayList<>();
            errorList.addAll(importVo.getErrorList());
            errorList.addAll(importVo1.getErrorList());
            errorList.addAll(importVo2.getErrorList());

            Integer sucNum =0;
            sucNum += importVo.getDetailList().size();
            sucNum += importVo1.getMeasureList().size();
            sucNum += importVo2.getOtherList().size();

            // If any sheet has an error, nothing is saved or deleted. successNum still counts rows
            // that parsed, and at most 100 errors are returned, though errorNum gives the full
            // count.
            if(errorList.size() > 0 ){
                //有错误数据
                resp.put("successList", null);
                resp.put("successNum", sucNum);
                resp.put("errorNum", errorList.size());
                if(errorList.size() > 100) {
                    resp.put("errorList", errorList.subList(0, 100));
                }else {
                    resp.put("errorList", errorList);
                }
            }else{
                //导入成功
                List<BudgetDetailVO> successList = importVo.getDetailList();
                BigDecimal subTotalMny = BigDecimal.ZERO;
                BigDecimal subTotalTaxMny = BigDecimal.ZERO;
                BigDecimal subTotalTax = BigDecimal.ZERO;
                List<BudgetSubEntity> subList = new ArrayList<>();
                List<BudgetDetailVO> detailList = new ArrayList<>();
                for (BudgetDetailVO bv : successList) {
                    BudgetSubEntity subVo = null;
                    // Rows at node level 1 or 2 become sub-item rows. Deeper rows stay detail rows
                    // and are passed to the measure linking below.
                    if (bv.getNodeLevel() <= 2) {
                        subVo = new BudgetSubEntity();
                        subVo.setId(bv.getId());
                        subVo.setBudgetId(bv.getBudgetId());
                        subVo.setParentId(bv.getParentId());
                        subVo.setDetailIndex(bv.getDetailIndex());
                        subVo.setSubCode(bv.getDetailCode());
                        subVo.setSubName(bv.getDetailName());
                        subVo.setSubFeature(bv.getDetailSpec());
                        subVo.setSubUnit(bv.getDetailUnit());
                        subVo.setSubNum(bv.getDetailNum());
                        subVo.setSubTaxRate(bv.getDetailTaxRate());

                        // A missing price is derived from amount and quantity, e.g. mny 1000 and
                        // num 4 give 250. The tax price at 182 follows the same rule.
                        if(null == bv.getDetailPrice()){
                            subVo.setSubPrice(MathUtil.safeDiv(bv.getDetailMny(),bv.getDetailNum()));
                        }else {
                            subVo.setSubPrice(bv.getDetailPrice());
                        }

                        if(null == bv.getDetailTaxPrice()){
                            subVo.setSubTaxPrice(MathUtil.safeDiv(bv.getDetailTaxMny(),bv.getDetailNum()));
                        }else {
                            subVo.setSubTaxPrice(bv.getDetailTaxPrice());
                        }

                        subVo.setSubMny(bv.getDetailMny());
                        subVo.setSubTaxMny(bv.getDetailTaxMny());
                        subVo.setSubTax(bv.getDetailTax());
                        subVo.setSubMemo(bv.getDetailMemo());
                        subVo.setLeafFlag(bv.getLeafFlag());
                        subVo.setTid(bv.getTid());
                        subVo.setTpid(bv.getTpid());

                        subVo.setSubSubjectId(bv.getDetailSubjectId());
                        subVo.setSubSubjectName(bv.getDetailSubjectName());
                        subVo.setSubCompositiveCoefficient(bv.getDetailCompositiveCoefficient());
                        subVo.setSubCompositiveCoefficientId(bv.getDetailCompositiveCoefficientId());
                        subVo.setSubCompositiveCoefficientName(bv.getDetailCompositiveCoefficientName());

                        subVo.setSubItemType(bv.getDetailItemType());
                        subVo.setSubPriceType(bv.getDetailPriceType());
                        subList.add(subVo);

                        // Only 分部_明细项 rows add to the sub-item totals, so other level-1/2 rows are
                        // not counted.
                        if (ExcelDetailTypeEnum.分部_明细项.getCode().equals(subVo.getSubItemType())) {
                            subTotalMny = MathUtil.safeAdd(subTotalMny, subVo.getSubMny());
                            subTotalTaxMny = MathUtil.safeAdd(subTotalTaxMny, subVo.getSubTaxMny());
                            subTotalTax = MathUtil.safeAdd(subTotalTax, subVo.getSubTax());
                        }
                    }else{
                        //定额清空分部分项父节点
                        if(ExcelDetailTypeEnum.定额.getCode().equals(bv.getDetailItemType())){
                            // 定额 rows lose their parent so they no longer hang under a sub-item
                            // node.
                            bv.setParentId(null);
                        }
                        detailList.add(bv);
                    }
                }
                List<BudgetMeasureVO> measureList = importVo1.getMeasureList();
                List<BudgetMeasureVO> measureVOS = TreeNodeBUtil.buildTree(measureList);
                UpSumUtil upSumUtil = new UpSumUtil();
                // upSum rolls the amount fields up the tree before the loop below. The loop adds
                // only the entries of measureVOS, so the totals depend on this roll-up having run
                // first.
                upSumUtil.upSum(measureVOS,"measureMny","measureTaxMny","measureTax");
                BigDecimal measureTotalMny = BigDecimal.ZERO;
                BigDecimal measureTotalTaxMny = BigDecimal.ZERO;
                BigDecimal measureTotalTax = BigDecimal.ZERO;
                //汇总
                for (BudgetMeasureVO bv : measureVOS) {
                    measureTotalMny = MathUtil.safeAdd(measureTotalMny, bv.getMeasureMny());
                    measureTotalTaxMny = MathUtil.safeAdd(measureTotalTaxMny, bv.getMeasureTaxMny());
                    measureTotalTax = MathUtil.safeAdd(measureTotalTax, bv.getMeasureTax());
                }
                //处理措施清单节点与明细数据的关联
                List<BudgetMeasureVO> newMeasureVos = new ArrayList<>();
                // Fills newMeasureVos from the measure tree and the detail rows. newMeasureVos,
                // not measureVOS, is what gets saved.
                handleBudgetMeasureVos(measureVOS,newMeasureVos,detailList);
                //处理完后将树转为列表
                UpSumUtil upSumUtil2 = new UpSumUtil();
                // The flattened list is used only for the success count.
                List<BudgetMeasureVO> budgetMeasureVOS = upSumUtil2.treeToList(newMeasureVos);
                List<BudgetOtherVO> otherList = importVo2.getOtherList();

                List<BudgetOtherVO> otherVOS = TreeNodeBUtil.buildTree(otherList);
                UpSumUtil upSumUtil3 = new UpSumUtil();
                // Same roll-up-then-sum order as the measure sheet. The flattened list at 252 is
                // what gets saved.
                upSumUtil3.upSum(otherVOS,"otherMny","otherTaxMny","otherTax");
                BigDecimal otherTotalMny = BigDecimal.ZERO;
                BigDecimal otherTotalTaxMny = BigDecimal.ZERO;
                BigDecimal otherTotalTax = BigDecimal.ZERO;
                //汇总
                for (BudgetOtherVO bv : otherVOS) {
                    otherTotalMny = MathUtil.safeAdd(otherTotalMny, bv.getOtherMny());
                    otherTotalTaxMny = MathUtil.safeAdd(otherTotalTaxMny, bv.getOtherTaxMny());
                    otherTotalTax = MathUtil.safeAdd(otherTotalTax, bv.getOtherTax());
                }
                List<BudgetOtherVO> budgetOtherVOS = upSumUtil3.treeToList(otherVOS);
                BigDecimal feeTotalMny = BigDecimal.ZERO;//TODO 规费和税金暂时没有导入
                BigDecimal feeTotalTaxMny = BigDecimal.ZERO;
                BigDecimal feeTotalTax = BigDecimal.ZERO;

                resp.put("successList", null);
                resp.put("errorList", null);
                // Counts sub-item sheet rows plus the flattened measure and other rows.
                resp.put("successNum", (successList.size() + budgetMeasureVOS.size() + budgetOtherVOS.size()));
                resp.put("errorNum", 0);

                //清除后重新导入
                budgetDetailService.delDetailByBudgetId(budgetId);
                if(detailList.size()>0){
                    List<BudgetDetailEntity> detailEntities = BeanMapper.mapList(detailList, BudgetDetailEntity.class);
                    // Batch size equals the list size, so each table is written in a single batch.
                    budgetDetailService.saveOrUpdateBatch(detailEntities, detailEntities.size(), false);
                }

                budgetSubService.delSubByBudgetId(budgetId);
                if(subList.size()>0){
                    budgetSubService.saveOrUpdateBatch(subList, subList.size(), false);
                }

                budgetMeasureService.delMeasureByBudgetId(budgetId);
                if(newMeasureVos.size()>0){
                    List<BudgetMeasureEntity> budgetMeasureEntities = BeanMapper.mapList(newMeasureVos, BudgetMeasureEntity.class);
                    budgetMeasureService.saveOrUpdateBatch(budgetMeasureEntities, budgetMeasureEntities.size(), false);
                }

                budgetOtherService.delOtherByBudgetId(budgetId);
                if(budgetOtherVOS.size()>0){
                    List<BudgetOtherEntity> budgetOtherEntities = BeanMapper.mapList(budgetOtherVOS, BudgetOtherEntity.class);
                    budgetOtherService.saveOrUpdateBatch(budgetOtherEntities, budgetOtherEntities.size(), false);
                }

                // Fee rows are cleared but none are imported, so the fee totals stay zero.
                budgetFeeService.delFeeByBudgetId(budgetId);
                // Budget total is sub + measure + other + fee, e.g. 100 + 50 + 20 + 0 = 170. Tax
                // amount and tax follow the same sum.
                BigDecimal budgetMny = MathUtil.safeAdd(MathUtil.safeAdd(subTotalMny,measureTotalMny),MathUtil.safeAdd(otherTotalMny,feeTotalMny));
                BigDecimal budgetTaxMny = MathUtil.safeAdd(MathUtil.safeAdd(subTotalTaxMny,measureTotalTaxMny),MathUtil.safeAdd(otherTotalTaxMny,feeTotalTaxMny));
                BigDecimal budgetTax = MathUtil.safeAdd(MathUtil.safeAdd(subTotalTax,measureTotalTax),MathUtil.safeAdd(otherTotalTax,feeTotalTax));
                LambdaUpdateWrapper<BudgetEntity> updateWrapper = new LambdaUpdateWrapper<BudgetEntity>();
                updateWrapper.set(BudgetEntity::getSubTotalMny, subTotalMny);
                updateWrapper.set(BudgetEntity::getSubTotalTaxMny, subTotalTaxMny);
                updateWrapper.set(BudgetEntity::getSubTotalTax, subTotalTax);
                updateWrapper.set(BudgetEntity::getMeasureTotalMny, measureTotalMny);
                updateWrapper.set(BudgetEntity::getMeasureTotalTaxMny, measureTotalTaxMny);
                updateWrapper.set(BudgetEntity::getMeasureTotalTax, measureTotalTax);
                updateWrapper.set(BudgetEntity::getOtherTotalMny, otherTotalMny);
                updateWrapper.set(BudgetEntity::getOtherTotalTaxMny, otherTotalTaxMny);
                updateWrapper.set(BudgetEntity::getOtherTotalTax, otherTotalTax);
                updateWrapper.set(BudgetEntity::getFeeTotalMny, feeTotalMny);
                updateWrapper.set(BudgetEntity::getFeeTotalTaxMny, feeTotalTaxMny);
                updateWrapper.set(BudgetEntity::getFeeTotalTax, feeTotalTax);
                updateWrapper.set(BudgetEntity::getBudgetMny, budgetMny);
                updateWrapper.set(BudgetEntity::getBudgetTaxMny, budgetTaxMny);
                updateWrapper.set(BudgetEntity::getBudgetTax, budgetTax);
                // Only this budget's row gets the new totals.
                updateWrapper.eq(BudgetEntity::getId, budgetId);
                super.update(updateWrapper);
            }
            return CommonResponse.success(resp);
        }else{
            return CommonResponse.error("预算书主键为空！");
        }

    }



    /**
     * Imports all four sheets of one budget workbook. If any row fails, nothing is written and
     * only counts and errors are returned. Otherwise every child table of the budget is replaced
     * and the totals on the budget row are recomputed.
     */
    private CommonResponse<JSONObject> excelImportSX2JListMode(HttpServletRequest request, HttpServletResponse response, boolean userRate, Integer priceType, Map<String, Integer> fieldsIndex) {
        Long budgetId = null;
        // budgetId is required. It must parse as a Long, or Long.valueOf throws.
        if (StringUtils.isNotEmpty(request.getParameter("budgetId"))) {
            budgetId = Long.valueOf(request.getParameter("budgetId"));
        } else {
            return CommonResponse.error("预算书主键为空！");
        }
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        boolean isFailed = false;
        MultipartFile mf = null;
        // Stops at the first file whose extension is not xls or xlsx. mf is left holding the last
        // file examined, and that is the one read below.
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            mf = entity.getValue();
            String originalFileName = mf.getOriginalFilename();
            String extName = null;
            // Path separators, reserved characters and control characters become underscores
            // before the extension is taken.
            originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
            originalFileName.replaceAll("00.", "");
            extName = FileUtils.getFileExt(originalFileName, false);
            if (!"xls".equals(extName) && !"xlsx".equals(extName)) {
                isFailed = true;
                break;
            }
        }
        JSONObject resp = new JSONObject();
        if (isFailed) {
            return CommonResponse.error("文件格式不合法！");
        }
        // A null sheet count or fewer than four sheets is treated as a workbook missing tabs.
        Integer size = DetailIndexExcelReader.getNumberOfSheets(mf);
        if (size == null || size < 4) {
            return CommonResponse.error("文件页签不完整，请下载最新模板！");
        }
        // Sheets are read by position: 0 分部分项, 1 措施项, 2 其它项, 3 费税项.
        List<List<List<String>>> resList = DetailIndexExcelReader.readExcel(mf);
        List<List<String>> result0 = resList.get(0);
        // Only the first row's column count is checked, and only when the sheet has rows. The
        // minimum widths are 10, 10, 9 and 6 for the four sheets.
        if (result0.size() > 0 && result0.get(0).size() < 10) {
            return CommonResponse.error("[分部分项清单]数据不完整，请下载最新模板！");
        }
        List<List<String>> result1 = resList.get(1);
        if (result1.size() > 0 && result1.get(0).size() < 10) {
            return CommonResponse.error("[措施项清单]数据不完整，请下载最新模板！");
        }
        List<List<String>> result2 = resList.get(2);
        if (result2.size() > 0 && result2.get(0).size() < 9) {
            return CommonResponse.error("[其它项清单]数据不完整，请下载最新模板！");
        }
        List<List<String>> result3 = resList.get(3);
        if (result3.size() > 0 && result3.get(0).size() < 6) {
            return CommonResponse.error("[费税项清单]数据不完整，请下载最新模板！");
        }
        BudgetEntity entity = this.baseMapper.selectById(budgetId);
        //分部分项导入
        ImportVo importVo = excelImportSX2JInProvince(result0, entity, priceType, userRate, fieldsIndex);
        // 措施项导入
        ImportVo importVo1 = excelImportMeasure(result1, entity, priceType, userRate, fieldsIndex);
        // 其它项导入
        ImportVo importVo2 =excelImportOther(result2, entity, priceType, userRate, fieldsIndex);
        // 费税项导入
        ImportVo importVo3 = excelImportFee(result3, entity, priceType, userRate, fieldsIndex);

        List<ImportErrorVo> errorList = new ArrayList<>();
        errorList.addAll(importVo.getErrorList());
        errorList.addAll(importVo1.getErrorList());
        errorList.addAll(importVo2.getErrorList());
        errorList.addAll(importVo3.getErrorList());
        Integer sucNum = 0;
        sucNum += importVo.getDetailList().size();
        sucNum += importVo1.getMeasureList().size();
        sucNum += importVo2.getOtherList().size();
        sucNum += importVo3.getFeeList().size();
        // With any error, successNum still reports how many rows parsed, and no data is saved.
        if (errorList.size() > 0) {
            resp.put("successList", null);
            resp.put("successNum", sucNum);
            resp.put("errorNum", errorList.size());
            // At most the first 100 errors are returned. errorNum keeps the full count.
            if (errorList.size() > 100) {
                resp.put("errorList", errorList.subList(0, 100));
            } else {
                resp.put("errorList", errorList);
            }
        } else {
            //1.处理分部分项
            List<BudgetDetailVO> successList = importVo.getDetailList();
            BigDecimal subTotalMny = BigDecimal.ZERO;
            BigDecimal subTotalTaxMny = BigDecimal.ZERO;
            BigDecimal subTotalTax = BigDecimal.ZERO;
            List<BudgetSubEntity> subList = new ArrayList<>();
            List<BudgetDetailVO> detailList = new ArrayList<>();
            // Rows at level 2 or above go to the sub table. Deeper rows stay as detail rows.
            for (BudgetDetailVO bv : successList) {
                if (bv.getNodeLevel() <= 2) {
                    BudgetSubEntity subVo = new BudgetSubEntity();
                    subVo.setId(bv.getId());
                    subVo.setBudgetId(bv.getBudgetId());
                    subVo.setParentId(bv.getParentId());
                    subVo.setDetailIndex(bv.getDetailIndex());
                    subVo.setSubCode(bv.getDetailCode());
                    subVo.setSubName(bv.getDetailName());
                    subVo.setSubFeature(bv.getDetailSpec());
                    subVo.setSubUnit(bv.getDetailUnit());
                    subVo.setSubNum(bv.getDetailNum());
                    subVo.setSubTaxRate(bv.getDetailTaxRate());
                    // When the sheet gives no unit price, it is derived from amount divided by
                    // quantity, e.g. 1000 / 4 = 250.
                    if (null == bv.getDetailPrice()) {
                        subVo.setSubPrice(MathUtil.safeDiv(bv.getDetailMny(), bv.getDetailNum()));
                    } else {
                        subVo.setSubPrice(bv.getDetailPrice());
                    }
                    if (null == bv.getDetailTaxPrice()) {
                        subVo.setSubTaxPrice(MathUtil.safeDiv(bv.getDetailTaxMny(), bv.getDetailNum()));
                    } else {
                        subVo.setSubTaxPrice(bv.getDetailTaxPrice());
                    }
                    subVo.setSubMny(bv.getDetailMny());
                    subVo.setSubTaxMny(bv.getDetailTaxMny());
                    subVo.setSubTax(bv.getDetailTax());
                    subVo.setSubMemo(bv.getDetailMemo());
                    subVo.setLeafFlag(bv.getLeafFlag());
                    subVo.setTid(bv.getTid());
                    subVo.setTpid(bv.getTpid());
                    subVo.setSubSubjectId(bv.getDetailSubjectId());
                    subVo.setSubSubjectName(bv.getDetailSubjectName());
                    subVo.setSubCompositiveCoefficient(bv.getDetailCompositiveCoefficient());
                    subVo.setSubCompositiveCoefficientId(bv.getDetailCompositiveCoefficientId());
                    subVo.setSubCompositiveCoefficientName(bv.getDetailCompositiveCoefficientName());
                    subVo.setSubItemType(bv.getDetailItemType());
                    subVo.setSubPriceType(bv.getDetailPriceType());
                    subList.add(subVo);
                    // Only rows typed 分部_明细项 add to the subsection totals. Other level 1–2 rows
                    // are stored but not summed.
                    if (ExcelDetailTypeEnum.分部_明细项.getCode().equals(subVo.getSubItemType())) {
                        subTotalMny = MathUtil.safeAdd(subTotalMny, subVo.getSubMny());
                        subTotalTaxMny = MathUtil.safeAdd(subTotalTaxMny, subVo.getSubTaxMny());
                        subTotalTax = MathUtil.safeAdd(subTotalTax, subVo.getSubTax());
                    }
                } else {
                    // 定额 rows are stored without a parent id.
                    if (ExcelDetailTypeEnum.定额.getCode().equals(bv.getDetailItemType())) {
                        bv.setParentId(null);
                    }
                    detailList.add(bv);
                }
            }
            //2.处理措施项
            List<BudgetMeasureVO> measureList = importVo1.getMeasureList();
            // The totals below sum the list buildTree returns, after upSum has rolled child
            // amounts up into their parents.
            List<BudgetMeasureVO> measureVOS = TreeNodeBUtil.buildTree(measureList);
            UpSumUtil<BudgetMeasureVO> upSumUtil = new UpSumUtil<>();
            upSumUtil.upSum(measureVOS, "measureMny", "measureTaxMny", "measureTax");
            BigDecimal measureTotalMny = BigDecimal.ZERO;
            BigDecimal measureTotalTaxMny = BigDecimal.ZERO;
            BigDecimal measureTotalTax = BigDecimal.ZERO;
            for (BudgetMeasureVO bv : measureVOS) {
                measureTotalMny = MathUtil.safeAdd(measureTotalMny, bv.getMeasureMny());
                measureTotalTaxMny = MathUtil.safeAdd(measureTotalTaxMny, bv.getMeasureTaxMny());
                measureTotalTax = MathUtil.safeAdd(measureTotalTax, bv.getMeasureTax());
            }
            //处理措施项中的定额项
            List<BudgetMeasureVO> newMeasureVos = new ArrayList<>();
            // Runs after the measure totals are taken, so the rows moved here into detailList are
            // still counted in the measure totals.
            handleBudgetMeasureVos(measureVOS, newMeasureVos, detailList);
            // This flattened list is only used for successNum. newMeasureVos is what gets saved.
            List<BudgetMeasureVO> budgetMeasureVOS = new UpSumUtil<BudgetMeasureVO>().treeToList(newMeasureVos);
            //3.处理其它项
            List<BudgetOtherVO> otherList = importVo2.getOtherList();
            List<BudgetOtherVO> otherVOS = TreeNodeBUtil.buildTree(otherList);
            UpSumUtil<BudgetOtherVO> upSumUtil2 = new UpSumUtil<BudgetOtherVO>();
            upSumUtil2.upSum(otherVOS, "otherMny", "otherTaxMny", "otherTax");
            BigDecimal otherTotalMny = BigDecimal.ZERO;
            BigDecimal otherTotalTaxMny = BigDecimal.ZERO;
            BigDecimal otherTotalTax = BigDecimal.ZERO;
            for (BudgetOtherVO bv : otherVOS) {
                otherTotalMny = MathUtil.safeAdd(otherTotalMny, bv.getOtherMny());
                otherTotalTaxMny = MathUtil.safeAdd(otherTotalTaxMny, bv.getOtherTaxMny());
                otherTotalTax = MathUtil.safeAdd(otherTotalTax, bv.getOtherTax());
            }
            List<BudgetOtherVO> budgetOtherVOS = new UpSumUtil<BudgetOtherVO>().treeToList(otherVOS);
            //4.处理费用项
            List<BudgetFeeVO> feeList = importVo3.getFeeList();
            List<BudgetFeeVO> feeVOS = TreeNodeBUtil.buildTree(feeList);
            UpSumUtil<BudgetFeeVO> upSumUtil1 = new UpSumUtil<BudgetFeeVO>();
            upSumUtil1.upSum(feeVOS, "feeMny", "feeTaxMny", "feeTax");
            BigDecimal feeTotalMny = BigDecimal.ZERO;
            BigDecimal feeTotalTaxMny = BigDecimal.ZERO;
            BigDecimal feeTotalTax = BigDecimal.ZERO;
            for (BudgetFeeVO bv : feeVOS) {
                feeTotalMny = MathUtil.safeAdd(feeTotalMny, bv.getFeeMny());
                feeTotalTaxMny = MathUtil.safeAdd(feeTotalTaxMny, bv.getFeeTaxMny());
                feeTotalTax = MathUtil.safeAdd(feeTotalTax, bv.getFeeTax());
            }
            List<BudgetFeeVO> budgetFeeVOS = new UpSumUtil<BudgetFeeVO>().treeToList(feeVOS);
            //5.保存预算书以及子表
            resp.put("successList", null);
            resp.put("errorList", null);
            // Counts every 分部分项 row plus the flattened measure, other and fee rows.
            resp.put("successNum", successList.size() + budgetMeasureVOS.size() + budgetOtherVOS.size() + budgetFeeVOS.size());
            resp.put("errorNum", 0);
            // Each child table is cleared for this budget and then refilled. The delete runs even
            // when the new list is empty, so an empty sheet removes that section's old rows.
            budgetDetailService.delDetailByBudgetId(budgetId);
            if (detailList.size() > 0) {
                List<BudgetDetailEntity> detailEntities = BeanMapper.mapList(detailList, BudgetDetailEntity.class);
                // Batch size equals the list size, so all rows go in one batch.
                budgetDetailService.saveOrUpdateBatch(detailEntities, detailEntities.size(), false);
            }
            budgetSubService.delSubByBudgetId(budgetId);
            if (subList.size() > 0) {
                budgetSubService.saveOrUpdateBatch(subList, subList.size(), false);
            }
            budgetMeasureService.delMeasureByBudgetId(budgetId);
            if (newMeasureVos.size() > 0) {
                List<BudgetMeasureEntity> budgetMeasureEntities = BeanMapper.mapList(newMeasureVos, BudgetMeasureEntity.class);
                budgetMeasureService.saveOrUpdateBatch(budgetMeasureEntities, budgetMeasureEntities.size(), false);
            }
            budgetOtherService.delOtherByBudgetId(budgetId);
            if (budgetOtherVOS.size() > 0) {
                List<BudgetOtherEntity> budgetOtherEntities = BeanMapper.mapList(budgetOtherVOS, BudgetOtherEntity.class);
                budgetOtherService.saveOrUpdateBatch(budgetOtherEntities, budgetOtherEntities.size(), false);
            }
            budgetFeeService.delFeeByBudgetId(budgetId);
            if (budgetFeeVOS.size() > 0) {
                List<BudgetFeeEntity> budgetFeeEntities = BeanMapper.mapList(budgetFeeVOS, BudgetFeeEntity.class);
                budgetFeeService.saveOrUpdateBatch(budgetFeeEntities, budgetFeeEntities.size(), false);
            }
            //6.保存预算书主表
            BigDecimal budgetMny = MathUtil.safeAdd(MathUtil.safeAdd(subTotalMny, measureTotalMny), MathUtil.safeAdd(otherTotalMny, feeTotalMny));
            BigDecimal budgetTaxMny = MathUtil.safeAdd(MathUtil.safeAdd(subTotalTaxMny, measureTotalTaxMny), MathUtil.safeAdd(otherTotalTaxMny, feeTotalTaxMny));
            BigDecimal budgetTax = MathUtil.safeAdd(MathUtil.safeAdd(subTotalTax, measureTotalTax), MathUtil.safeAdd(otherTotalTax, feeTotalTax));
            LambdaUpdateWrapper<BudgetEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.set(BudgetEntity::getSubTotalMny, subTotalMny);
            wrapper.set(BudgetEntity::getSubTotalTaxMny, subTotalTaxMny);
            wrapper.set(BudgetEntity::getSubTotalTax, subTotalTax);
            wrapper.set(BudgetEntity::getMeasureTotalMny, measureTotalMny);
            wrapper.set(BudgetEntity::getMeasureTotalTaxMny, measureTotalTaxMny);
            wrapper.set(BudgetEntity::getMeasureTotalTax, measureTotalTax);
            wrapper.set(BudgetEntity::getOtherTotalMny, otherTotalMny);
            wrapper.set(BudgetEntity::getOtherTotalTaxMny, otherTotalTaxMny);
            wrapper.set(BudgetEntity::getOtherTotalTax, otherTotalTax);
            wrapper.set(BudgetEntity::getFeeTotalMny, feeTotalMny);
            wrapper.set(BudgetEntity::getFeeTotalTaxMny, feeTotalTaxMny);
            wrapper.set(BudgetEntity::getFeeTotalTax, feeTotalTax);
            wrapper.set(BudgetEntity::getBudgetMny, budgetMny);
            wrapper.set(BudgetEntity::getBudgetTaxMny, budgetTaxMny);
            wrapper.set(BudgetEntity::getBudgetTax, budgetTax);
            // Only the total columns of this one budget row are changed.
            wrapper.eq(BudgetEntity::getId, budgetId);
            super.update(wrapper);
        }
        return CommonResponse.success(resp);
    }

    /**
     * Walks the measure tree depth first and flattens it. Children are handled before their
     * parent, so they land in the output lists ahead of it. Rows deeper than level 2 become detail
     * rows. Levels 1 and 2 stay as measure rows in newMeasureVos.
     */
    private void handleBudgetMeasureVos(List<BudgetMeasureVO> measures, List<BudgetMeasureVO> newMeasureVos, List<BudgetDetailVO> detailList) {
        measures.stream().forEach(measure -> {
            if (CollectionUtils.isNotEmpty(measure.getChildren())) {
                handleBudgetMeasureVos(BeanMapper.mapList(measure.getChildren(), BudgetMeasureVO.class), newMeasureVos, detailList);
            }
            if (measure.getNodeLevel() > 2) {
                detailList.add(transferMeasureToDetailVo(measure));
            } else {
                if (measure.getNodeLevel() == 2) {
                    // Level 2 is the lowest level kept as a measure row, so its children are
                    // dropped once they have been moved out.
                    measure.setChildren(null);
                }
                newMeasureVos.add(measure);
            }
        });
    }

    /**
     * Copies a measure row field by field into a detail row, so measure items below level 2 are
     * stored with the detail rows.
     */
    private BudgetDetailVO transferMeasureToDetailVo(BudgetMeasureVO measure) {
        BudgetDetailVO detailVO = new BudgetDetailVO();
        detailVO.setId(measure.getId());
        detailVO.setBudgetId(measure.getBudgetId());
        detailVO.setBudgetBid(measure.getBudgetBid());
        // 定额 rows get no parent id, the same as 定额 rows taken from the 分部分项 sheet.
        if (!ExcelDetailTypeEnum.定额.getCode().equals(measure.getMeasureItemType())) {
            detailVO.setParentId(measure.getParentId());
        }
        detailVO.setNodeLevel(measure.getNodeLevel());
        detailVO.setIndexCode(measure.getIndexCode());
        detailVO.setDetailIndex(measure.getDetailIndex());
        detailVO.setDetailCode(measure.getMeasureCode());
        detailVO.setDetailName(measure.getMeasureName());
        detailVO.setDetailSpec(measure.getMeasureFeature());
        detailVO.setDetailUnit(measure.getMeasureUnit());
        detailVO.setDetailNum(measure.getMeasureNum());
        detailVO.setDetailTaxRate(measure.getMeasureTaxRate());
        detailVO.setDetailPrice(measure.getMeasurePrice());
        detailVO.setDetailTaxPrice(measure.getMeasureTaxPrice());
        detailVO.setDetailMny(measure.getMeasureMny());
        detailVO.setDetailTaxMny(measure.getMeasureTaxMny());
        detailVO.setDetailTax(measure.getMeasureTax());
        detailVO.setDetailMemo(measure.getMeasureMemo());
        detailVO.setLeafFlag(measure.getLeafFlag());
        detailVO.setTpid(measure.getTpid());
        detailVO.setTid(measure.getTid());
        detailVO.setDetailSubjectId(measure.getMeasureSubjectId());
        detailVO.setDetailSubjectName(measure.getMeasureSubjectName());
        detailVO.setDetailCompositiveCoefficientId(measure.getMeasureCompositiveCoefficientId());
        detailVO.setDetailCompositiveCoefficient(measure.getMeasureCompositiveCoefficient());
        detailVO.setDetailCompositiveCoefficientName(measure.getMeasureCompositiveCoefficientName());
        detailVO.setDetailItemType(measure.getMeasureItemType());
        detailVO.setDetailPriceType(measure.getMeasurePriceType());
        detailVO.setDetailContent(measure.getDetailContent());
        detailVO.setContent(measure.getMeasureContent());
        return detailVO;
    }


    @Override
    public String checkQuote(List<Long> compositiveCoefficientIds) {
        // A positive count means at least one given coefficient id is referenced, and the message
        // is returned. Null means none is.
        Long countNum = budgetMapper.checkQuote(compositiveCoefficientIds);
        if(countNum>0L){
            return "综合系数项被引用";
        }
        return null;
    }
    /**
     * Rows are processed top to bottom in one pass, so parent lookups and section numbering depend
     * on sheet order.
     */
    private ImportVo excelImportSX2JHKRcdc(List<List<String>> result, BudgetEntity entity, Integer priceType,boolean useRate) {
        //结果集对象
        ImportVo res = new ImportVo();
        //记录错误
        List<ImportErrorVo> errorList = new ArrayList<>();
        //记录父级索引
        List<String> detailIndexList;
        //记录父级对象id
        Map<String, Long> parentMap;
        //当前分部下的定额序号
        Integer detailItemIndex;
        //分部序号
        Integer rootDetailNums = 0;
        //结果集集合
        List<BudgetDetailVO> detailVoList;
        //项目名称
        String name;
        //工程内容
        String subContent;
        //工程量
        String num;
        //项目特征
        String feature;
        //单位
        String unit;
        //综合单价
        String price;
        //存在下级的序号
        Set<String> parentIndexList = new HashSet<>();
        //序号
        String indexCode;
        //所属定额编号名称
        String subDeName;
        //成本科目名称
        String subjectName;
        //明细合价
        String subMny;
        //备注
        String detailMemo;
        //人工费单价
        String priceRg;
        //材料费单价
        String priceCl;
        //综合取费单价
        String priceZh;
        //辅材费及机械费单价
        String priceFc;
        //索引
        String originalIndex = null;
        //分类编码
        String code;
        //材料损耗率
        String zc;
        //综合取费费率；
        String zhqfRate;
        //税率
        BigDecimal taxRate;
        //税率(小数)
        BigDecimal taxDetailRate;
        //含税系数
        BigDecimal rateXs;
        // With null or empty input the result carries neither an error list nor a detail list.
        if (result != null && result.size() > 0) {
            detailIndexList = new ArrayList<>();
            detailItemIndex = 0;
            parentMap = new HashMap<>();
            detailVoList = new ArrayList<>();
            //存储名称，用于后续数据处理转成其他字段数据；
            List<String> subjectList = new ArrayList<>();
            zhqfRate = null;
            //税率
            taxRate = entity.getTaxRate();
            // rateXs is 1 plus the tax rate as a fraction, so a tax rate of 9 gives 1.09.
            taxDetailRate = MathUtil.safeDiv(taxRate,new BigDecimal("100"));
            rateXs = MathUtil.safeAdd(taxDetailRate,BigDecimal.ONE);
            //逐行解析明细，第二行只取综合取费费率
            for (int i = 1; i < result.size(); i++) {
                List<String> datas = result.get(i);
                if (i == 1) {
                    zhqfRate = datas.get(13);
                    continue;
                }
                BudgetDetailVO detailVO = new BudgetDetailVO();
                // flag marks the row as failed, and warnType collects every reason in brackets for
                // the error list.
                boolean flag = false;
                String warnType = "";
                indexCode = datas.get(0);
                String indexCodeName = datas.get(0);
                code = datas.get(1);
                subDeName = datas.get(2);
                name = datas.get(3);
                subContent = datas.get(4);
                feature = datas.get(5);
                unit = datas.get(6);
                num = datas.get(7);
                price = datas.get(8);
                priceRg = datas.get(9);
                priceCl = datas.get(10);
                zc = datas.get(11);
                priceFc = datas.get(12);
                priceZh = datas.get(13);
                subMny = datas.get(14);
                detailMemo = datas.get(15);
                subjectName = datas.get(16);
                Long id = IdWorker.getId();
                detailVO.setId(id);
                detailVO.setBudgetId(entity.getId());
                //记录税率
                BigDecimal taxRateData = BigDecimal.ZERO;
                taxRateData = taxRate;
                detailVO.setDetailTaxRate(taxRateData);
                detailVO.setSubDeName(subDeName);
                detailVO.setDetailMemo(detailMemo);
                //序号
                if (StringUtils.isEmpty(indexCodeName)) {
                    detailVO.setIndexCode(null);
                    warnType += "[序号为空]";
                    flag = true;
                }
                //分类编码
                if (StringUtils.isEmpty(code)) {
                    detailVO.setIndexCode(null);
                    warnType += "[分类编码为空]";
                    flag = true;
                }
                //所属定额编号
                if (NumberUtils.isCreatable(indexCodeName) && StringUtils.isEmpty(subDeName)) {
                    detailVO.setIndexCode(null);
                    warnType += "[定额编号/名称为空]";
                    flag = true;
                }
                if (NumberUtils.isCreatable(indexCodeName) && StringUtils.isEmpty(name)) {
                    detailVO.setIndexCode(null);
                    warnType += "[项目名称为空]";
                    flag = true;
                }
                //明细名称
                if (StringUtils.isEmpty(subDeName)) {
                    detailVO.setDetailName(code);
                } else {
                    detailVO.setDetailName(name);
                }
                //工程内容
                detailVO.setSubContent(subContent);
                //综合单价
                if (StringUtils.isEmpty(price)) {
                    detailVO.setDetailPrice(null);
                } else {
                    if (SX2JExcelImportHandlerUtil.validateDecimal(price)) {
                        detailVO.setDetailPrice(new BigDecimal(price));
                    } else {
                        detailVO.setDetailPrice(null);
                        warnType += "[综合单价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }
                //合价
                if (StringUtils.isEmpty(subMny)) {
                    detailVO.setDetailMny(null);
                } else {
                    if (NumberUtils.isCreatable(subMny)) {
                        detailVO.setDetailMny(new BigDecimal(subMny));
                    } else {
                        detailVO.setDetailMny(null);
                        warnType += "[合价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }
                //综合合价及合价空处理
                if (detailVO.getDetailPrice() == null) {
                    detailVO.setDetailPrice(BigDecimal.ZERO);
                } else {
                    detailVO.setDetailTaxPrice(MathUtil.safeMultiply(rateXs,detailVO.getDetailPrice()));
                }
                if (detailVO.getDetailMny() == null) {
                    detailVO.setDetailMny(BigDecimal.ZERO);
                } else {
                    detailVO.setDetailTaxMny(MathUtil.safeMultiply(rateXs,detailVO.getDetailMny()));
                    detailVO.setDetailTax(MathUtil.safeSub(detailVO.getDetailTaxMny(),detailVO.getDetailMny()));
                }
                //定额行拆分出人工、材料、机械、综合取费四条单价构成
                if(StringUtils.isNotEmpty(subDeName)){
                    // Each quota row expands into four price-composition rows with index codes "1"
                    // to "4": labour, material, auxiliary material and machinery, and
                    // comprehensive fee. They are level 3, point to the quota row through
                    // budgetBid, and are added to the list before the quota row itself.
                    for (int j = 1; j < 5; j++) {
                        BudgetDetailVO detailChildVO = new BudgetDetailVO();
                        detailChildVO.setIndexCode(j + "");
                        detailChildVO.setCostRate(null);
                        detailChildVO.setDetailUnit("元");
                        Long idChild = IdWorker.getId();
                        detailChildVO.setId(idChild);
                        detailChildVO.setBudgetId(entity.getId());
                        detailChildVO.setBudgetBid(id);
                        detailChildVO.setDetailSubjectName(subjectName);
                        detailChildVO.setDetailTaxRate(taxRate);
                        if(SX2JExcelImportHandlerUtil.validateDecimal(num)){
                            if(j==2){
                                // Material quantity includes the loss rate from column 11, which
                                // must then be numeric because it is parsed unguarded. Quantity 10
                                // with loss rate 0.05 gives 10.5.
                                detailChildVO.setDetailNum(new BigDecimal(num).multiply(BigDecimal.ONE.add(new BigDecimal(zc))));
                            }else{
                                detailChildVO.setDetailNum(new BigDecimal(num));
                            }
                        }
                        if (j == 1) {
                            if (SX2JExcelImportHandlerUtil.validateDecimal(priceRg)) {
                                detailChildVO.setDetailPrice(new BigDecimal(priceRg));
                            }
                            detailChildVO.setDetailName("人工费");
                            detailChildVO.setDetailSubjectName("人工费");
                            subjectList.add("人工费");
                        }
                        if (j == 2) {
                            if (SX2JExcelImportHandlerUtil.validateDecimal(priceCl)) {
                                detailChildVO.setDetailPrice(new BigDecimal(priceCl));
                                detailChildVO.setCostRate(new BigDecimal(zc).multiply(new BigDecimal(100)));
                            }
                            detailChildVO.setDetailName("材料费");
                            detailChildVO.setDetailSubjectName("材料费");
                            subjectList.add("材料费");
                        }
                        if (j == 3) {
                            if (SX2JExcelImportHandlerUtil.validateDecimal(priceFc)) {
                                detailChildVO.setDetailPrice(new BigDecimal(priceFc));
                            }
                            detailChildVO.setDetailName("辅材费及机械费");
                            detailChildVO.setDetailSubjectName("机械费");
                            subjectList.add("机械费");
                        }
                        if (j == 4) {
                            if(SX2JExcelImportHandlerUtil.validateDecimal(priceZh)){
                                detailChildVO.setDetailPrice(new BigDecimal(priceZh));
                                // The rate from row 1 is stored as a percentage, so 0.12 becomes a
                                // cost rate of 12. It must be numeric whenever a quota row has a
                                // valid comprehensive fee price.
                                detailChildVO.setCostRate(new BigDecimal(zhqfRate).multiply(new BigDecimal(100)));
                            }
                            detailChildVO.setDetailName("综合取费");
                            detailChildVO.setDetailSubjectName("间接费用");
                            subjectList.add("间接费用");
                        }
                        detailChildVO.setDetailItemType(ExcelDetailTypeEnum.定额_单价构成.getCode());
                        //单价构成的金额及税额
                        detailChildVO.setDetailMny(MathUtil.safeMultiply(detailChildVO.getDetailNum(),detailChildVO.getDetailPrice()));
                        BigDecimal xs = MathUtil.safeAdd(BigDecimal.ONE,MathUtil.safeDiv(detailChildVO.getDetailTaxRate(),new BigDecimal(100)));
                        detailChildVO.setDetailTaxPrice(MathUtil.safeMultiply(detailChildVO.getDetailPrice(),xs));
                        detailChildVO.setDetailTaxMny(MathUtil.safeMultiply(detailChildVO.getDetailNum(),detailChildVO.getDetailTaxPrice()));
                        detailChildVO.setDetailTax(MathUtil.safeSub(detailChildVO.getDetailTaxMny(),detailChildVO.getDetailMny()));

                        detailChildVO.setNodeLevel(3);
                        // The children take the quota row's validation result as it stands here.
                        // Errors found later on the quota row do not mark them.
                        detailChildVO.setImportFlag(!flag);
                        detailVoList.add(detailChildVO);
                    }
                }
                detailVO.setDetailPriceType(priceType);
                if (StringUtils.isNotEmpty(subjectName)) {
                    // 查找第一个非数字字符的位置
                    int index = 0;
                    for (int j = 0; j < subjectName.length(); j++) {
                        if (!Character.isDigit(subjectName.charAt(j))) {
                            index = j;
                            break;
                        }
                    }
                    String subject = subjectName.substring(index).trim();

                    // 设置成本科目

                    if (StringUtils.isNotEmpty(subject)){
                        detailVO.setDetailSubjectName(subject);
                    }
                }
                detailVO.setDetailSubjectName(subjectName);
                detailVO.setDetailCode(code);
                //定额行的序号不含层级时，按当前分部生成；非定额行作为新分部
                if(StringUtils.isNotEmpty(subDeName)){
                    indexCode = indexCode.trim();
                    if(indexCode.indexOf(".") < 0){
                        // A quota row whose index has no "." is numbered under the current
                        // section, so the third quota under section 2 becomes "2.3" at level 2. A
                        // quota row before any section becomes "0.n", whose parent "0" is never
                        // registered, so it fails the parent check.
                        indexCode = (rootDetailNums.toString() + "." + (++detailItemIndex).toString());
                        detailIndexList.clear();
                    }
                }else if (StringUtils.isEmpty(subDeName)){
                    // Any row without a quota number opens a new section. The section counter
                    // increments, item numbering restarts, and the row is registered as a parent
                    // at once, before the later checks on it.
                    indexCode = (++rootDetailNums).toString();
                    detailIndexList.clear();
                    detailItemIndex = 0;
                    detailVO.setIndexCode(indexCode);
                    parentMap.put(detailVO.getIndexCode(), id);
                }else{
                    detailVO.setIndexCode(null);
                    warnType += "[序号为空]";
                    flag = true;
                    detailVO.setNodeLevel(0);
                }
                if (!flag) {
                    //序号校验
                    if (indexCode.indexOf(".") > 0) {
                        String[] split = indexCode.split("[-/.]");
                        if (split.length > 5) {
                            warnType += "[序号只支持五级结构]";
                            flag = true;
                        } else {
                            // The parent index is the code minus its last segment and separator,
                            // so "1.2.3" gives "1.2" and "2.3" gives "2".
                            detailVO.setTpid(indexCode.substring(0, (indexCode.length() - split[split.length - 1].length() - 1)));
                        }
                        detailVO.setNodeLevel(split.length);
                    } else {
                        detailVO.setNodeLevel(1);
                    }
                    // detailIndex records the row's position in the sheet, counted from 0.
                    detailVO.setDetailIndex(i + "");
                    detailVO.setIndexCode(indexCode);

                    if (StringUtils.isNotBlank(detailVO.getTpid())){
                        // A parent must sit on an earlier row and have passed validation, because
                        // only such rows are in parentMap. The sheet must therefore list parents
                        // before children.
                        if (!parentMap.containsKey(detailVO.getTpid())) {
                            warnType += "[序号对应上级数据不存在或上级数据校验未通过]";
                            flag = true;
                            detailVO.setIndexCode(originalIndex);
                        } else {
                            parentIndexList.add(detailVO.getTpid());
                        }
                    }
                }
                if (!flag) {
                    // Only rows that passed every check so far can become parents of later rows.
                    parentMap.put(indexCode, id);
                    detailIndexList.add(indexCode);
                    if (StringUtils.isBlank(detailVO.getDetailItemType())) {
                        // Item type follows depth: 1 section, 2 section detail item, 3 quota, 4
                        // price composition, 5 labour, material and machine detail under a
                        // composition.
                        switch (detailVO.getNodeLevel()) {
                            case 1 :
                                detailVO.setDetailItemType(ExcelDetailTypeEnum.分部.getCode());
                                break;
                            case 2 :
                                detailVO.setDetailItemType(ExcelDetailTypeEnum.分部_明细项.getCode());
                                break;
                            case 3 :
                                detailVO.setDetailItemType(ExcelDetailTypeEnum.定额.getCode());
                                break;
                            case 4 :
                                detailVO.setDetailItemType(ExcelDetailTypeEnum.定额_单价构成.getCode());
                                break;
                            case 5 :
                                detailVO.setDetailItemType(ExcelDetailTypeEnum.定额_单价构成下人材机明细.getCode());
                                break;
                            default :
                                break;
                        }
                    }
                }
                detailVO.setDetailSpec(feature);
                detailVO.setDetailUnit(unit);
                // Quantity is read only for valid rows that are neither sections (level 1) nor
                // price compositions (level 4). A blank quantity becomes zero.
                if (!flag && detailVO.getNodeLevel() != 1 && detailVO.getNodeLevel() != 4) {
                    if (StringUtils.isNotBlank(num)) {
                        if (SX2JExcelImportHandlerUtil.validateDecimal(num)) {
                            detailVO.setDetailNum(new BigDecimal(num));
                        } else {
                            detailVO.setDetailNum(null);
                            if(detailVO.getNodeLevel() == 1){
                                warnType += "[工程量不能为空]";
                                flag = true;
                            }
                        }
                    } else {
                        detailVO.setDetailNum(BigDecimal.ZERO);
                    }
                }
                detailVO.setImportFlag(!flag);
                detailVO.setWarnType(warnType);
                detailVoList.add(detailVO);
                if(StringUtils.isNotEmpty(detailVO.getDetailSubjectName())){
                    subjectList.add(detailVO.getDetailSubjectName());
                }else{
                    // Price-composition rows without a subject name take one from their detail
                    // name, so they still reach the subject lookup.
                    if(StringUtils.equals(detailVO.getDetailItemType(),ExcelDetailTypeEnum.定额_单价构成.getCode())){
                        switch (detailVO.getDetailName()){
                            case "材料费":
                            case "辅材费":
                                detailVO.setDetailSubjectName("材料费");break;
                            case "人工费":
                                detailVO.setDetailSubjectName("人工费");break;
                            case "辅材费及机械费":
                            case "机械费":
                                detailVO.setDetailSubjectName("机械费");break;
                            case "综合取费":
                                detailVO.setDetailSubjectName("间接费用");break;
                            default:
                        }
                        if(StringUtils.isNotBlank(detailVO.getDetailSubjectName())){
                            subjectList.add(detailVO.getDetailSubjectName());
                        }
                    }
                }
            }
            //成本科目匹配
            Map<String,Long> subjectMap = new HashMap<>();
            if(subjectList.size()>0){
                QueryParam param = new QueryParam();
                param.getParams().put("subjectName",new Parameter("in",subjectList));
                // One remote query resolves every collected subject name, and a failed response
                // aborts the whole import.
                CommonResponse<List<SubjectOrgVO>> commonResponse = subjectOrgApi.querySubjectOrg(param);
                if(!commonResponse.isSuccess()){
                    throw new BusinessException("成本科目查询失败!");
                }
                List<SubjectOrgVO> data = commonResponse.getData();
                for(SubjectOrgVO subjectOrgVO : data){
                    // If two subjects share a name, the last one returned wins.
                    subjectMap.put(subjectOrgVO.getSubjectName(),subjectOrgVO.getId());
                }
            }
            List<BudgetDetailVO> successList = new ArrayList<>();
            Set<Long> hasSubjectIds = new HashSet<>();
            for (BudgetDetailVO vo : detailVoList) {
                // A row is a leaf when no valid row names its index as parent, or when its type is
                // a section detail item or a labour, material and machine detail.
                vo.setLeafFlag(!parentIndexList.contains(vo.getIndexCode()) || //不含下级
                        ExcelDetailTypeEnum.分部_明细项.getCode().equals(vo.getDetailItemType()) || //明细项
                        ExcelDetailTypeEnum.定额_单价构成下人材机明细.getCode().equals(vo.getDetailItemType()));//人材机明细
                if(hasSubjectIds.contains(vo.getParentId())){
                    vo.setDetailSubjectId(null);
                    vo.setDetailSubjectName(null);
                }else if(StringUtils.isNotEmpty(vo.getDetailSubjectName()) && subjectMap.containsKey(vo.getDetailSubjectName())){
                    vo.setDetailSubjectId(subjectMap.get(vo.getDetailSubjectName()));
                    hasSubjectIds.add(vo.getId());
                }else{
                    vo.setDetailSubjectId(null);
                    vo.setDetailSubjectName(null);
                }
                if(!vo.getImportFlag()){
                    ImportErrorVo errorVo = new ImportErrorVo();
                    errorVo.setPageName("分部分项清单");
                    errorVo.setId(vo.getId());
                    errorVo.setIndexCode(vo.getIndexCode());
                    errorVo.setSubDeName(vo.getSubDeName());
                    errorVo.setCode(vo.getDetailCode());
                    errorVo.setName(vo.getDetailName());
                    errorVo.setUnit(vo.getDetailUnit());
                    errorVo.setWarnType(vo.getWarnType());
                    errorList.add(errorVo);
                }else{
                    // Valid rows get their parent id from parentMap through the parent index. Rows
                    // without a parent index get null.
                    vo.setParentId(parentMap.get(vo.getTpid()));
                    successList.add(vo);
                }
            }
            //设置错误集合
            res.setErrorList(errorList);
            // A single failed row withholds the whole detail list, and the caller then gets only
            // the error list.
            if (errorList.size() <= 0) {
                res.setDetailList(dealContentHK(successList));
            }
        }
        return res;
    }




    /**
     * 计量导入，设计单价之后的Excel
     *
     * @param result    解析好的Excel
     * @param entity    预算抬头信息
     * @param priceType 单价类型
     * @param useRate   未使用
     * @return 导入结果（错误列表及明细列表）
     */
    private ImportVo excelImportSX2JHKSjdc(List<List<String>> result, BudgetEntity entity, Integer priceType, boolean useRate) {
        ImportVo res = new ImportVo();
        List<ImportErrorVo> errorList = new ArrayList<>();
        Integer rootDetailNums = 0;
        Set<String> parentIndexList = new HashSet<>();
        // A null or empty sheet returns an ImportVo with neither list set.
        if (result != null && result.size() > 0) {
            List<String> detailIndexList = new ArrayList<>();
            Integer detailItemIndex = 0;
            Map<String, Long> parentMap = new HashMap<>();
            List<BudgetDetailVO> detailVoList = new ArrayList<>();
            List<String> subjectList = new ArrayList<>();
            String originalIndex = null;
            String zhqfRate = null;//综合取费
            for (int i = 1; i < result.size(); i++) {
                List<String> datas = result.get(i);
                // Row 0 is the header and is skipped. Row 1 only supplies the overall fee rate
                // from column 17, which every generated fee share uses. Items start at row 2, and
                // each needs at least 20 columns.
                if (i == 1) {
                    zhqfRate = datas.get(17);//综合取费率
                } else {
                    BudgetDetailVO detailVO = new BudgetDetailVO();
                    boolean flag = false;//标记是否是异常数据
                    String warnType = "";
                    String indexCode = datas.get(0);//序号
                    String indexCodeName = datas.get(0);//序号名称
                    String code = datas.get(1);//编码
                    String name = datas.get(2);//名称
                    String feature = datas.get(3);//项目特征
                    String unit = datas.get(4);//单位
                    String num = datas.get(5);// 工程量
                    String taxRate = datas.get(6);//增值税率
                    String price = datas.get(7);//综合单价
                    String subMny = datas.get(8);//综合合价
                    String priceTax = datas.get(9);//含税单价
                    String subTaxMny = datas.get(10);//含税合价
                    String subTax = datas.get(11);//税金
                    String priceCl = datas.get(12);//材料费单价
                    String shRate = datas.get(13);//损耗率
                    String priceFc = datas.get(14);//辅材费单价
                    String priceRg = datas.get(15);//人工费单价
                    String priceJx = datas.get(16);//机械费单价
                    String priceZh = datas.get(17);//综合取费单价
                    String subjectName = datas.get(19);//归口科目
                    Long id = IdWorker.getId();
                    detailVO.setId(id);
                    detailVO.setBudgetId(entity.getId());

                    //税率
                    BigDecimal taxRateData = BigDecimal.ZERO;
                    if (SX2JExcelImportHandlerUtil.validateDecimal(taxRate)) {
                        // The sheet holds the tax rate as a fraction and it is stored as a
                        // percentage, so 0.09 becomes 9. A missing or non-numeric rate counts as
                        // 0.
                        taxRateData = new BigDecimal(taxRate).multiply(new BigDecimal(100));
                    }
                    detailVO.setDetailTaxRate(taxRateData);
                    //单价
                    if (SX2JExcelImportHandlerUtil.validateDecimal(price)) {
                        detailVO.setDetailPrice(new BigDecimal(price));
                    }
                    //含税单价
                    if (SX2JExcelImportHandlerUtil.validateDecimal(priceTax)) {
                        detailVO.setDetailTaxPrice(new BigDecimal(priceTax));
                    }
                    //综合合价
                    if (SX2JExcelImportHandlerUtil.validateDecimal(subMny)) {
                        detailVO.setDetailMny(new BigDecimal(subMny));
                    }
                    //含税合价
                    if (SX2JExcelImportHandlerUtil.validateDecimal(subTaxMny)) {
                        detailVO.setDetailTaxMny(new BigDecimal(subTaxMny));
                    }
                    //税额
                    if (SX2JExcelImportHandlerUtil.validateDecimal(subTax)) {
                        detailVO.setDetailTax(new BigDecimal(subTax));
                    }
                    // 项目编码为空时，不生成单价构成明细
                    if(StringUtils.isNotEmpty(code)){
                        // 自动生成单价构成明细 1材料费  2辅材费 3人工费 4机械费 5综合取费
                        for (int j = 1; j < 6; j++) {
                            BudgetDetailVO detailChildVO = new BudgetDetailVO();
                            detailChildVO.setIndexCode(j + "");
                            detailChildVO.setCostRate(null);
                            detailChildVO.setDetailUnit("元");
                            Long idChild = IdWorker.getId();
                            detailChildVO.setId(idChild);
                            detailChildVO.setBudgetId(entity.getId());
                            detailChildVO.setBudgetBid(id);
                            detailChildVO.setDetailSubjectName(subjectName);
                            detailChildVO.setDetailTaxRate(taxRateData);

                            // 工程量
                            if (SX2JExcelImportHandlerUtil.validateDecimal(num)) {
                                if (j == 1) {// 材料费工程量
                                    // The material share carries the loss rate in its quantity, so
                                    // 10 units with a loss rate of 0.05 give 10.5. Column 13 is
                                    // parsed here without a check, so it must hold a number
                                    // whenever the quantity does.
                                    detailChildVO.setDetailNum(new BigDecimal(num).multiply(BigDecimal.ONE.add(new BigDecimal(shRate))));
                                } else {// 其他
                                    detailChildVO.setDetailNum(new BigDecimal(num));
                                }
                            }

                            if (j == 1) {// 材料费单价
                                if (SX2JExcelImportHandlerUtil.validateDecimal(priceCl)) {
                                    detailChildVO.setDetailPrice(new BigDecimal(priceCl));
                                    detailChildVO.setCostRate(new BigDecimal(shRate).multiply(new BigDecimal(100)));
                                }
                                detailChildVO.setDetailName("材料费");
                                detailChildVO.setDetailSubjectName("材料费");
                                subjectList.add("材料费");
                            }
                            if (j == 2) {// 辅材费
                                if (SX2JExcelImportHandlerUtil.validateDecimal(priceFc)) {
                                    detailChildVO.setDetailPrice(new BigDecimal(priceFc));
                                }
                                detailChildVO.setDetailName("辅材费");
                                detailChildVO.setDetailSubjectName("材料费");
                                subjectList.add("材料费");
                            }
                            if (j == 3) {// 人工费
                                if (SX2JExcelImportHandlerUtil.validateDecimal(priceRg)) {
                                    detailChildVO.setDetailPrice(new BigDecimal(priceRg));
                                }
                                detailChildVO.setDetailName("人工费");
                                detailChildVO.setDetailSubjectName("人工费");
                                subjectList.add("人工费");
                            }
                            if (j == 4) {// 机械费
                                if (SX2JExcelImportHandlerUtil.validateDecimal(priceJx)) {
                                    detailChildVO.setDetailPrice(new BigDecimal(priceJx));
                                }
                                detailChildVO.setDetailName("机械费");
                                detailChildVO.setDetailSubjectName("机械费");
                                subjectList.add("机械费");
                            }
                            if (j == 5) {// 综合取费
                                if (SX2JExcelImportHandlerUtil.validateDecimal(priceZh)) {
                                    detailChildVO.setDetailPrice(new BigDecimal(priceZh));
                                    // The overall fee rate from row 1 is parsed without a check,
                                    // so it must be numeric whenever a row has a fee unit price.
                                    detailChildVO.setCostRate(new BigDecimal(zhqfRate).multiply(new BigDecimal(100)));
                                }
                                detailChildVO.setDetailName("综合取费");
                                detailChildVO.setDetailSubjectName("间接费用");
                                subjectList.add("间接费用");
                            }
                            detailChildVO.setDetailItemType(ExcelDetailTypeEnum.定额_单价构成.getCode());
                            detailChildVO.setDetailMny(MathUtil.safeMultiply(detailChildVO.getDetailNum(), detailChildVO.getDetailPrice()));

                            // Tax factor from the percentage rate: a rate of 9 gives 1.09, so a
                            // net unit price of 100 becomes 109 with tax.
                            BigDecimal xs = MathUtil.safeAdd(BigDecimal.ONE, MathUtil.safeDiv(detailChildVO.getDetailTaxRate(), new BigDecimal(100)));
                            detailChildVO.setDetailTaxPrice(MathUtil.safeMultiply(detailChildVO.getDetailPrice(), xs));

                            detailChildVO.setDetailTaxMny(MathUtil.safeMultiply(detailChildVO.getDetailNum(), detailChildVO.getDetailTaxPrice()));
                            // Tax is taken as the difference of the two totals, e.g. 109 minus 100
                            // gives 9.
                            detailChildVO.setDetailTax(MathUtil.safeSub(detailChildVO.getDetailTaxMny(), detailChildVO.getDetailMny()));
                            detailChildVO.setNodeLevel(3);

                            // flag is still false here, so generated children are always marked as
                            // importable, whatever their own row's validation later finds.
                            detailChildVO.setImportFlag(!flag);
                            detailVoList.add(detailChildVO);
                        }
                    }
                    detailVO.setDetailPriceType(priceType);

                    if (StringUtils.isNotEmpty(subjectName)) {
                        int index = 0;
                        for (int j = 0; j < subjectName.length(); j++) {
                            if (!Character.isDigit(subjectName.charAt(j))) {
                                index = j;
                                break;
                            }
                        }
                        String subject = subjectName.substring(index).trim();
                        if (StringUtils.isNotEmpty(subject))
                            detailVO.setDetailSubjectName(subject);
                    }
                    detailVO.setDetailSubjectName(subjectName);
                    detailVO.setDetailCode(code);

                    if (StringUtils.isNotEmpty(code)) {
                        //项目编码不为空
                        indexCode = indexCode.trim();
                        if (indexCode.indexOf(".") < 0) {
                            //序号没有层级，根据上级序号自动变换当前序号
                            indexCode = rootDetailNums.toString() + "." + ++detailItemIndex;
                            detailIndexList.clear();
                        }
                    } else if (StringUtils.isEmpty(code)) {
                        //项目编码为空，表示为一级节点
                        rootDetailNums++;
                        detailIndexList.clear();
                        indexCode = rootDetailNums.toString();
                        detailItemIndex = 0;
                        detailVO.setIndexCode(indexCode);
                        //存入父级节点集合
                        parentMap.put(detailVO.getIndexCode(), id);
                    }
                    if (StringUtils.isEmpty(indexCodeName)) {
                        detailVO.setIndexCode(null);
                        warnType += "[序号为空]";
                        flag = true;
                    }
                    // A row without a code must carry a non-numeric serial, as a group title. A
                    // numeric serial with no code or no name is rejected.
                    if (NumberUtils.isCreatable(indexCodeName) && StringUtils.isEmpty(code)) {
                        detailVO.setIndexCode(null);
                        warnType += "[项目编号为空]";
                        flag = true;
                    }
                    if (NumberUtils.isCreatable(indexCodeName) && StringUtils.isEmpty(name)) {
                        detailVO.setIndexCode(null);
                        warnType += "[项目名称为空]";
                        flag = true;
                    }
                    if (!flag) {
                        if (indexCode.indexOf(".") > 0) {
                            String[] split = indexCode.split("[-/.]");
                            // Serials deeper than five levels are rejected, matching the five item
                            // types assigned below.
                            if (split.length > 5) {
                                warnType += "[序号只支持五级结构]";
                                flag = true;
                            } else {
                                // The parent serial is everything before the last separator, e.g.
                                // "2.3.1" gives "2.3" and node level 3. Only serials with a dot
                                // after their first character reach this branch; "-" and "/" also
                                // split levels.
                                detailVO.setTpid(indexCode.substring(0, indexCode.length() - split[split.length - 1].length() - 1));
                            }
                            detailVO.setNodeLevel(split.length);
                        } else {
                            detailVO.setNodeLevel(1);
                        }
                        // Records the sheet row number, counting the header as row 0.
                        detailVO.setDetailIndex(i + "");
                        detailVO.setIndexCode(indexCode);
                        if (StringUtils.isNotBlank(detailVO.getTpid())) {
                            // A parent must already be in parentMap. It therefore has to appear in
                            // an earlier row and have passed validation, because rows are not
                            // reordered.
                            if (!parentMap.containsKey(detailVO.getTpid())) {
                                warnType += "[序号对应上级数据不存在或上级数据校验未通过]";
                                flag = true;
                                detailVO.setIndexCode(originalIndex);
                            } else {
                                parentIndexList.add(detailVO.getTpid());
                            }
                        }
                    }

                    if (!flag) {
                        parentMap.put(indexCode, id);
                        detailIndexList.add(indexCode);
                        // The item type follows the depth: level 1 is a group, 2 a group detail, 3
                        // a quota, 4 a price component, 5 a labour, material or machine detail.
                        if (StringUtils.isBlank(detailVO.getDetailItemType())) {
                            switch (detailVO.getNodeLevel()) {
                                case 1:
                                    detailVO.setDetailItemType(ExcelDetailTypeEnum.分部.getCode());
                                    break;
                                case 2:
                                    detailVO.setDetailItemType(ExcelDetailTypeEnum.分部_明细项.getCode());
                                    break;
                                case 3:
                                    detailVO.setDetailItemType(ExcelDetailTypeEnum.定额.getCode());
                                    break;
                                case 4:
                                    detailVO.setDetailItemType(ExcelDetailTypeEnum.定额_单价构成.getCode());
                                    break;
                                case 5:
                                    detailVO.setDetailItemType(ExcelDetailTypeEnum.定额_单价构成下人材机明细.getCode());
                                    break;
                            }
                        }
                    }
                    // 如果编码为空的话，indexCodeName是有值的
                    if (StringUtils.isEmpty(code)) {
                        detailVO.setDetailName(indexCodeName);
                    } else {
                        detailVO.setDetailName(name);
                    }
                    detailVO.setDetailSpec(feature);
                    detailVO.setDetailUnit(unit);

                    // Quantities are not read for level 1 and level 4 rows, nor for rows already
                    // flagged. A blank quantity counts as 0, while a non-numeric one is stored as
                    // null without an error.
                    if (!flag && detailVO.getNodeLevel().intValue() != 1 && detailVO.getNodeLevel().intValue() != 4) {
                        if (StringUtils.isNotBlank(num)) {
                            if (SX2JExcelImportHandlerUtil.validateDecimal(num)) {
                                detailVO.setDetailNum(new BigDecimal(num));
                            } else {
                                detailVO.setDetailNum(null);
                                if (detailVO.getNodeLevel().intValue() == 1) {
                                    warnType += "[工程量不能为空]";
                                    flag = true;
                                }
                            }
                        } else {
                            detailVO.setDetailNum(BigDecimal.ZERO);
                        }
                    }

                    detailVO.setImportFlag(!flag);//标识是否导入成功
                    detailVO.setWarnType(warnType);//预警提示
                    detailVoList.add(detailVO);
                    if (StringUtils.isNotEmpty(detailVO.getDetailSubjectName())) {
                        subjectList.add(detailVO.getDetailSubjectName());
                    } else if (StringUtils.equals(detailVO.getDetailItemType(), ExcelDetailTypeEnum.定额_单价构成.getCode())) {
                        switch (detailVO.getDetailName()) {
                            case "材料费":
                            case "辅材费":
                                detailVO.setDetailSubjectName("材料费");
                                break;
                            case "人工费":
                                detailVO.setDetailSubjectName("人工费");
                                break;
                            case "机械费":
                            case "辅材费及机械费":
                                detailVO.setDetailSubjectName("机械费");
                                break;
                            case "综合取费":

                                detailVO.setDetailSubjectName("间接费用");
                                break;
                        }
                        if (StringUtils.isNotBlank(detailVO.getDetailSubjectName())) {
                            subjectList.add(detailVO.getDetailSubjectName());
                        }
                    }
                }
            }
            Map<String, Long> subjectMap = new HashMap<>();
            if (subjectList.size() > 0) {
                QueryParam param = new QueryParam();
                // All collected subject names are resolved in one remote query. A failed response
                // aborts the whole import with an exception. If two results share a name, the
                // later id wins.
                param.getParams().put("subjectName", new Parameter("in", subjectList));
                CommonResponse<List<SubjectOrgVO>> commonResponse = subjectOrgApi.querySubjectOrg(param);
                if (!commonResponse.isSuccess()) {
                    throw new BusinessException("成本科目查询失败!");
                }
                List<SubjectOrgVO> data = commonResponse.getData();
                for (SubjectOrgVO subjectOrgVO : data) {
                    subjectMap.put(subjectOrgVO.getSubjectName(), subjectOrgVO.getId());
                }
            }
            List<BudgetDetailVO> successList = new ArrayList<>();
            CompositiveCoefficientEntity compositiveCoefficient = null;//综合系数
            Set<Long> hasSubjectItemIds = new HashSet<>();//已设置归口科目的明细
            for (BudgetDetailVO vo : detailVoList) {
                // A row counts as a leaf when no other row names it as parent. It also counts as a
                // leaf when its type is group detail or labour, material or machine detail,
                // whatever its children.
                vo.setLeafFlag((!parentIndexList.contains(vo.getIndexCode()) || ExcelDetailTypeEnum.分部_明细项.getCode().equals(vo.getDetailItemType()))
                        || ExcelDetailTypeEnum.定额_单价构成下人材机明细.getCode().equals(vo.getDetailItemType()));//是否是明细
                if (hasSubjectItemIds.contains(vo.getParentId())) {//已设置过归口科目，则其下级不再需要设置归口科目
                    vo.setDetailSubjectId(null);
                    vo.setDetailSubjectName(null);
                } else {
                    // A subject name is kept only if the lookup returned it; otherwise both name
                    // and id are cleared.
                    if (StringUtils.isNotEmpty(vo.getDetailSubjectName()) && subjectMap.containsKey(vo.getDetailSubjectName())) {
                        hasSubjectItemIds.add(vo.getId());
                        vo.setDetailSubjectId(subjectMap.get(vo.getDetailSubjectName()));
                    } else {
                        vo.setDetailSubjectId(null);
                        vo.setDetailSubjectName(null);
                    }
                }
                if (!vo.getImportFlag()) {//匹配错误数据
                    ImportErrorVo errorVo = new ImportErrorVo();
                    errorVo.setPageName("分部分项清单");
                    errorVo.setId(vo.getId());
                    errorVo.setIndexCode(vo.getIndexCode());
                    errorVo.setCode(vo.getDetailCode());
                    errorVo.setName(vo.getDetailName());
                    errorVo.setUnit(vo.getDetailUnit());
                    errorVo.setWarnType(vo.getWarnType());
                    errorList.add(errorVo);
                } else {
                    // The parent id is resolved only now, after all rows are read. Rows without
                    // tpid, including generated children, get null.
                    vo.setParentId(parentMap.get(vo.getTpid()));
                    successList.add(vo);
                }
            }
            res.setErrorList(errorList);
            // The import is all or nothing. Any error row leaves the detail list unset, and only a
            // sheet with no errors is passed on to dealContentHK.
            if (errorList.size() <= 0) {
                successList = dealContentHK(successList);
                res.setDetailList(successList);
            }
        }
        return res;
    }



    /**
     * 内容EXCEL导入
     */
    private ImportVo excelImportSX2JInProvince(List<List<String>> result, BudgetEntity entity, Integer priceType, boolean useRate, Map<String, Integer> fieldsIndex) {
        ImportVo res = new ImportVo();
        List<ImportErrorVo> errorList = new ArrayList<>();
        Integer rootDetailNums = 0;
        Set<String> parentIndexList = new HashSet<>();
        Set<String> compositiveCoefficientNames = new HashSet<>();
        BigDecimal oneHundred = new BigDecimal("100");
        BudgetDetailVO parent = null;
        // A null or empty sheet returns an empty ImportVo with no error list set.
        if (result != null && result.size() > 0) {

            List<String> detailIndexList = new ArrayList<>();
            String curRootDetailIndex = "";
            Integer detailItemIndex = 0;
            Map<String, Long> parentMap = new HashMap<>();
            List<BudgetDetailVO> detailVoList = new ArrayList<>();
            List<String> subjectList = new ArrayList<>();
            String originalIndex = null;
            for (int i = 0; i < result.size(); i++) {
                List<String> datas = result.get(i);
                BudgetDetailVO detailVO = new BudgetDetailVO();
                boolean flag = false;
                String warnType = "";
                //序号
                String indexCode = datas.get(null != fieldsIndex && null != fieldsIndex.get("detailIndex") ? fieldsIndex.get("detailIndex") : 0);
                originalIndex = indexCode;
                // Spreadsheet cells can arrive in scientific notation. For example, "1.5E2" is
                // turned back into "150" before the index is parsed.
                Pattern pattern = Pattern.compile("(-?\\d+\\.?\\d*)[Ee]{1}[\\+-]?[0-9]*");
                boolean isMache = pattern.matcher(indexCode.trim()).matches();
                if (isMache) {
                    indexCode = new BigDecimal(indexCode).toPlainString();
                }
                //编码
                String code = datas.get(null != fieldsIndex && null != fieldsIndex.get("detailCode") ? fieldsIndex.get("detailCode") : 1);
                //名称
                String name = datas.get(null != fieldsIndex && null != fieldsIndex.get("detailName") ? fieldsIndex.get("detailName") : 2);
                //特征
                String feature = null != fieldsIndex && null != fieldsIndex.get("detailFeature") ? datas.get(fieldsIndex.get("detailFeature")) : null;
                //单位
                String unit = datas.get(null != fieldsIndex && null != fieldsIndex.get("detailUnit") ? fieldsIndex.get("detailUnit") : 3);
                //含量
                String content = datas.get(null != fieldsIndex && null != fieldsIndex.get("detailContent") ? fieldsIndex.get("detailContent") : 4);
                //工程量
                String num = datas.get(null != fieldsIndex && null != fieldsIndex.get("detailNum") ? fieldsIndex.get("detailNum") : 5);
                //综合单价（含税）
                String taxPrice = datas.get(null != fieldsIndex && null != fieldsIndex.get("detailTaxPrice") ? fieldsIndex.get("detailTaxPrice") : 6);
                //合价（含税）
                String taxMny = datas.get(null != fieldsIndex && null != fieldsIndex.get("detailTaxMny") ? fieldsIndex.get("detailTaxMny") : 7);
                //科目名称
                String subjectName = datas.get(null != fieldsIndex && null != fieldsIndex.get("detailSubjectName") ? fieldsIndex.get("detailSubjectName") : 8);
                //综合系数
                String compositiveCoefficient = null != fieldsIndex && null != fieldsIndex.get("detailCompositiveCoefficient") ? datas.get(fieldsIndex.get("detailCompositiveCoefficient")) : null;
                //跳过综合工日行
                if (StringUtils.equals(name, "综合工日") || StringUtils.equals(unit, "工日")) continue;
                // Without a tax rate, every row gets a coefficient name, and a blank one falls
                // back to "默认系数". With a tax rate, the budget's rate is copied onto each row
                // instead.
                if (!useRate) {
                    if (StringUtils.isBlank(compositiveCoefficient)) {
                        compositiveCoefficient = "默认系数";
                    }
                    detailVO.setDetailCompositiveCoefficientName(compositiveCoefficient);
                    compositiveCoefficientNames.add(compositiveCoefficient);
                } else {
                    detailVO.setDetailTaxRate(entity.getTaxRate());
                }
                detailVO.setDetailPriceType(priceType);
                //处理科目，科目中的序号需要去掉
                if (StringUtils.isNotEmpty(subjectName)) {
                    //去掉数字
                    int index = 0;
                    for (int j = 0; j < subjectName.length(); j++) {
                        if (!Character.isDigit(subjectName.charAt(j))) {
                            index = j;
                            break;
                        }
                    }
                    String subject = subjectName.substring(index).trim();
                    if (StringUtils.isNotEmpty(subject)) {
                        detailVO.setDetailSubjectName(subject);
                    }
                }
                //将导入数据转为BudgetDetailVO对象
                Long id = IdWorker.getId();
                detailVO.setId(id);
                detailVO.setBudgetId(entity.getId());
                detailVO.setDetailSubjectName(subjectName);
                if (StringUtils.isEmpty(code)) {
                    detailVO.setDetailCode(null);
                    warnType += "[编码为空]";
                    flag = true;
                } else {
                    detailVO.setDetailCode(code);
                }
                if (StringUtils.isNotEmpty(indexCode)) {
                    indexCode = indexCode.trim();
                    if (indexCode.indexOf(".") < 0) {
                        detailItemIndex++;
                        indexCode = rootDetailNums.toString() + "." + detailItemIndex.toString();
                        detailIndexList.clear();
                    } else {
                        indexCode = rootDetailNums.toString() + "." + detailItemIndex.toString() + indexCode.substring(indexCode.indexOf("."));
                        // The duplicate check only covers the current item, because
                        // detailIndexList is cleared at each new item and each new section.
                        if (detailIndexList.contains(indexCode)) {
                            warnType += "[序号重复]";
                            flag = true;
                            // On error the index is reset to the sheet's own value, so the error
                            // list shows what the user typed.
                            detailVO.setIndexCode(originalIndex);
                        }
                    }
                } else {
                    //判断是否是小节层级
                    if (StringUtils.isNotBlank(code) && code.indexOf(".") >= 0) {
                        rootDetailNums++;
                        //清空二级分部序号索引及子级分部、定额
                        detailIndexList.clear();
                        //重置子节点索引序列
                        indexCode = rootDetailNums.toString();
                        detailItemIndex = 0;
                        detailVO.setIndexCode(indexCode);
                        parentMap.put(detailVO.getIndexCode(), id);
                    } else {
                        // A row with neither an index nor a dotted code gets level 0 and is always
                        // rejected.
                        detailVO.setIndexCode(null);
                        warnType += "[序号为空]";
                        flag = true;
                        detailVO.setNodeLevel(0);
                    }
                }
                if (!flag) {
                    if (indexCode.indexOf(".") > 0) {
                        String[] split = indexCode.split("[-/.]");
                        // More than five index segments is rejected. Levels 1 to 5 map one-to-one
                        // onto the detail types below.
                        if (split.length > 5) {
                            warnType += "[序号只支持五级结构]";
                            flag = true;
                        } else {
                            // Parent index is the code minus its last segment and separator. For
                            // "3.2.1" the split gives 3 parts, the last has length 1, and
                            // substring(0, 5 - 1 - 1) gives "3.2".
                            detailVO.setTpid(indexCode.substring(0, indexCode.length() - split[split.length - 1].length() - 1));
                        }
                        detailVO.setNodeLevel(split.length);
                    } else {
                        detailVO.setNodeLevel(1);
                    }
                    // detailIndex is the zero-based position of the row in the imported list.
                    detailVO.setDetailIndex(i + "");
                    detailVO.setIndexCode(indexCode);
                    //是否存在上级序号
                    if (StringUtils.isNotBlank(detailVO.getTpid())) {
                        // Only rows that passed validation are put into parentMap, so every
                        // descendant of a failed row is also rejected.
                        if (!parentMap.containsKey(detailVO.getTpid())) {
                            warnType += "[序号对应上级数据不存在或上级数据校验未通过]";
                            flag = true;
                            detailVO.setIndexCode(originalIndex);
                        } else {
                            parentIndexList.add(detailVO.getTpid());
                        }
                    }
                }
                if (!flag) {
                    parentMap.put(indexCode, id);
                    detailIndexList.add(indexCode);
                    //赋值明细类型
                    switch (detailVO.getNodeLevel()) {
                        case 1:
                            detailVO.setDetailItemType(ExcelDetailTypeEnum.分部.getCode());
                            break;
                        case 2:
                            detailVO.setDetailItemType(ExcelDetailTypeEnum.分部_明细项.getCode());
                            break;
                        case 3:
                            detailVO.setDetailItemType(ExcelDetailTypeEnum.定额.getCode());
                            break;
                        case 4:
                            detailVO.setDetailItemType(ExcelDetailTypeEnum.定额_单价构成.getCode());
                            break;
                        case 5:
                            detailVO.setDetailItemType(ExcelDetailTypeEnum.定额_单价构成下人材机明细.getCode());
                            break;
                        default:
                            break;
                    }
                }
                /**************************************开始处理空数据校验*****************************************/
                if (StringUtils.isEmpty(name)) {
                    detailVO.setDetailName(null);
                    warnType += "[名称为空]";
                    flag = true;
                } else {
                    detailVO.setDetailName(name);
                }
                detailVO.setDetailSpec(feature);
                detailVO.setDetailUnit(unit);


                // When both content and quantity are blank, a level-4 price-composition row
                // defaults to a content of 1. Other blank rows keep null.
                if (StringUtils.isNotEmpty(content)) {
                    try {
                        detailVO.setDetailContent(new BigDecimal(content));
                    } catch (Exception e) {
                        detailVO.setDetailContent(null);
                        warnType += "[含量只能为数字或小数]";
                        flag = true;
                    }
                } else {
                    if (StringUtils.isEmpty(num)) {
                        if (ExcelDetailTypeEnum.定额_单价构成.getCode().equals(detailVO.getDetailItemType())) {
                            detailVO.setDetailContent(BigDecimal.ONE);
                        }
                    }
                }
                // Quantity is only read for levels 2, 3 and 5. A blank quantity becomes zero and a
                // non-decimal one is stored as null. Levels 1 and 4 never get a quantity.
                if (null != detailVO.getNodeLevel() && detailVO.getNodeLevel() != 1 && detailVO.getNodeLevel() != 4) {
                    if (StringUtils.isNotBlank(num)) {
                        if (SX2JExcelImportHandlerUtil.validateDecimal(num)) {
                            detailVO.setDetailNum(new BigDecimal(num));
                        } else {
                            detailVO.setDetailNum(null);
                            if (detailVO.getNodeLevel() == 1) {
                                warnType += "[工程量不能为空]";
                                flag = true;
                            }
                        }

                    } else {
                        detailVO.setDetailNum(BigDecimal.ZERO);
                    }
                }
                // priceType must not be null, because it is unboxed here. With 1, the price and
                // amount columns are stored as tax-inclusive values; with any other value the same
                // columns are stored as tax-exclusive.
                if (detailVO.getDetailPriceType() == 1) {
                    if (StringUtils.isEmpty(taxPrice)) {
                        detailVO.setDetailTaxPrice(BigDecimal.ZERO);
                    } else if (SX2JExcelImportHandlerUtil.validateDecimal(taxPrice)) {
                        detailVO.setDetailTaxPrice(new BigDecimal(taxPrice));
                    } else {
                        warnType += "[综合单价(含税)只能为数字或小数]";
                        flag = true;
                        detailVO.setDetailTaxPrice(null);
                    }
                    if (StringUtils.isEmpty(taxMny)) {
                        detailVO.setDetailTaxMny(BigDecimal.ZERO);
                    } else if (SX2JExcelImportHandlerUtil.validateDecimal(taxMny)) {
                        detailVO.setDetailTaxMny(new BigDecimal(taxMny));
                    } else {
                        detailVO.setDetailTaxMny(null);
                        warnType += "[合价(含税)只能为数字或小数]";
                        flag = true;
                    }
                } else {
                    if (StringUtils.isEmpty(taxPrice)) {
                        detailVO.setDetailPrice(BigDecimal.ZERO);
                    } else if (SX2JExcelImportHandlerUtil.validateDecimal(taxPrice)) {
                        detailVO.setDetailPrice(new BigDecimal(taxPrice));
                    } else {
                        warnType += "[综合单价(无税)只能为数字或小数]";
                        flag = true;
                        detailVO.setDetailPrice(null);
                    }
                    if (StringUtils.isEmpty(taxMny)) {
                        detailVO.setDetailMny(BigDecimal.ZERO);
                    } else if (SX2JExcelImportHandlerUtil.validateDecimal(taxMny)) {
                        detailVO.setDetailMny(new BigDecimal(taxMny));
                    } else {
                        detailVO.setDetailMny(null);
                        warnType += "[合价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }
                /**************************************处理空字段结束******************************************/
                detailVO.setImportFlag(!flag);
                detailVO.setWarnType(warnType);
                detailVoList.add(detailVO);
                if (StringUtils.isNotEmpty(detailVO.getDetailSubjectName())) {
                    subjectList.add(detailVO.getDetailSubjectName());
                } else {
                    //处理单价构成科目
                    if (StringUtils.equals(ExcelDetailTypeEnum.定额_单价构成.getCode(), detailVO.getDetailItemType())) {
                        if ("人工费".equals(detailVO.getDetailName())) {
                            detailVO.setDetailSubjectName("人工费");
                            subjectList.add("人工费");
                        } else if ("分项管理费".equals(detailVO.getDetailName()) || "分项利润".equals(detailVO.getDetailName()) || "管理费".equals(detailVO.getDetailName()) || "利润".equals(detailVO.getDetailName())) {
                            detailVO.setDetailSubjectName("间接费用");
                            subjectList.add("间接费用");
                        }
                    }

                }


            }
            //查询科目名称及id做匹配
            Map<String, Long> subjectMap = new HashMap<>();
            // All subject names are looked up in one remote call. A failed response aborts the
            // whole import. Names with no match are cleared from their rows below.
            if (subjectList.size() > 0) {
                QueryParam param = new QueryParam();
                param.getParams().put("subjectName", new Parameter("in", subjectList));
                CommonResponse<List<SubjectOrgVO>> commonResponse = subjectOrgApi.querySubjectOrg(param);
                if (!commonResponse.isSuccess()) {
                    throw new BusinessException("成本科目查询失败!");
                }
                List<SubjectOrgVO> data = commonResponse.getData();
                for (SubjectOrgVO subjectOrgVO : data) {
                    subjectMap.put(subjectOrgVO.getSubjectName(), subjectOrgVO.getId());
                }
            }
            List<BudgetDetailVO> successList = new ArrayList<>();
            CompositiveCoefficientEntity compositiveCoefficient = null;
            Set<Long> hasSubjectIds = new HashSet<>();
            for (BudgetDetailVO vo : detailVoList) {
                // A row is a leaf when no other row names it as its parent. Levels 2 and 5 are
                // always treated as leaves, even when they have children.
                vo.setLeafFlag(!parentIndexList.contains(vo.getIndexCode()) || ExcelDetailTypeEnum.分部_明细项.getCode().equals(vo.getDetailItemType()) || ExcelDetailTypeEnum.定额_单价构成下人材机明细.getCode().equals(vo.getDetailItemType()));
                //如果父节点已赋值，则子节点无需在赋值成本科目
                if (hasSubjectIds.contains(vo.getParentId())) {
                    vo.setDetailSubjectId(null);
                    vo.setDetailSubjectName(null);
                } else if (StringUtils.isNotEmpty(vo.getDetailSubjectName()) && subjectMap.containsKey(vo.getDetailSubjectName())) {
                    vo.setDetailSubjectId(subjectMap.get(vo.getDetailSubjectName()));
                    hasSubjectIds.add(vo.getId());
                } else {
                    vo.setDetailSubjectId(null);
                    vo.setDetailSubjectName(null);
                }
                if (!vo.getImportFlag()) {
                    ImportErrorVo errorVo = new ImportErrorVo();
                    errorVo.setPageName("分部分项清单");
                    errorVo.setId(vo.getId());
                    errorVo.setIndexCode(vo.getIndexCode());
                    errorVo.setCode(vo.getDetailCode());
                    errorVo.setName(vo.getDetailName());
                    errorVo.setUnit(vo.getDetailUnit());
                    errorVo.setWarnType(vo.getWarnType());
                    errorList.add(errorVo);
                } else {
                    // parentId is resolved from tpid only for accepted rows. Parents come before
                    // their children in the sheet, so the id is already in parentMap.
                    vo.setParentId(parentMap.get(vo.getTpid()));
                    successList.add(vo);
                }
            }
            res.setErrorList(errorList);
            // The detail list is only returned when every row passed. A single rejected row means
            // only the error list is filled.
            if (errorList.size() <= 0) {
                res.setDetailList(dealContent(successList));
            }
        }
        return res;
    }

	/**
	 * The newest budget of the project, with its rows; null when the project has none.
	 */
	@Override
	public BudgetVO queryDetailByProjectId(Long projectId) {
		LambdaQueryWrapper<BudgetEntity> wrapper = new LambdaQueryWrapper<>();
		wrapper.eq(BudgetEntity::getProjectId, projectId);
		wrapper.orderByDesc(BudgetEntity::getCreateTime);
		List<BudgetEntity> list = this.list(wrapper);
		return list.isEmpty() ? null : queryDetail(list.get(0).getId());
	}
}
