/*
 * Serves reimbursement statistics for the caller's org and its child orgs, either as a paged JSON
 * list or as an Excel export, split by department (dependOnProject "0", the default) or by project
 * ("1"). Both endpoints follow the same steps. They take control keys out of the request params
 * and add fixed bill-state, dr and org filters. They load the enabled cost-type items from the
 * defdoc API and query summary rows through IPayReimburseService. Each row then gets one
 * zero-filled child per cost type, which a second, per-row detail query overwrites with real
 * figures. queryList also fills the three org-share amounts, while excelExport leaves them out and
 * writes the workbook to the servlet response.
 */
package com.lorlalio.business.finance.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.finance.bean.PayReimburseEntity;
import com.lorlalio.business.finance.pub.consts.FinancePubConsts;
import com.lorlalio.business.finance.service.IPayReimburseService;
import com.lorlalio.business.finance.vo.PayReimburseStatisticsVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Holds no per-request state; every call rebuilds its filters from the request body.
 */
@Controller
@RequestMapping(value="/payReimburseStatistics")
public class StatisticsController{

	private Logger logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * Runs both the paged summary query and the per-row detail query, and both receive the same
	 * wrapper.
	 */
	@Autowired
	private IPayReimburseService service;

	/**
	 * Supplies the cost-type item list that decides which children every summary row gets.
	 */
	@Autowired
	private IDefdocApi defdocApi;

	/**
	 * Expands the caller's org into its child org ids for the t.org_id IN filter.
	 */
	@Autowired
	private IOrgApi orgApi;


	/**
	 * Returns the page of summary rows with their children attached. It answers with an error only
	 * when the cost-type lookup fails or is empty, and then no statistics query runs at all.
	 */
	@RequestMapping(value="/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<PayReimburseStatisticsVO>> queryList(@RequestBody QueryParam param){
		List<Integer> billstate = new ArrayList<>();
        String dependOnProject="0";//前端查询条件 0表示部门、1表示项目
        if(param.getParams().containsKey("dependOnProject")){
			// String.valueOf turns a numeric 1 from the client into "1", so the later string
			// checks still match. The key is then removed so it is not handed to
			// changeToQueryWrapper with the column filters.
			dependOnProject=String.valueOf(param.getParams().get("dependOnProject").getValue());
			param.getParams().remove("dependOnProject");
		}
		// Only bills in the committed or passed state are counted, and rows of both joined tables
		// t and t1 must have dr equal to 0.
		billstate.add(BillStateEnum.COMMITED_STATE.getBillStateCode());
		billstate.add(BillStateEnum.PASSED_STATE.getBillStateCode());
		param.getParams().put("t.billState",new Parameter("in",billstate));
		param.getParams().put("t.dr",new Parameter("eq",0));
		param.getParams().put("t1.dr",new Parameter("eq",0));
		//添加查询条件（查询部门树下的数据）
		param.getParams().put("t.org_id",new Parameter("in",orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		// Unlike dependOnProject, feeTypeName stays in the params until the defdoc items have been
		// matched, and is removed just before the wrapper is built.
		String feeTypeName = null;
		if(param.getParams().get("feeTypeName") != null ){
			feeTypeName = param.getParams().get("feeTypeName").getValue().toString();
		}
		Map<Long, String> feeTypeMap = new HashMap<>();
		Page<PayReimburseStatisticsVO> page=new Page<>(param.getPageIndex(),param.getPageSize());
		//查询款项类型定义档案（费用类型）
		CommonResponse<List<DefdocDetailVO>> resp = defdocApi.getDefDocByDefId(FinancePubConsts.COST_TYPE);
		// Everything below depends on the cost-type list; a failed or empty lookup skips the query
		// and falls through to the error response.
		if(resp.isSuccess() && CollectionUtils.isNotEmpty(resp.getData())){
			//筛选出启用状态为启用的档案项目
			//1、启用，0、非启用
			List<DefdocDetailVO> list = resp.getData().stream().filter(s -> s.getEnabled() != 0).collect(Collectors.toList());
			//判断项目费用标识来决定是否添加'分摊费用'一项
			if("1".equals(dependOnProject)){
				// In project mode a pseudo item with a null id is appended, so each row also gets
				// a shared-cost child; detail rows with a null fee type are the ones that fill it
				// later.
				DefdocDetailVO defdocDetailVO = new DefdocDetailVO();
				defdocDetailVO.setId(null);
				defdocDetailVO.setName("分摊费用");
				list.add(defdocDetailVO);
			}

			// Maps id to name for items whose name contains the search text, e.g. text "fee" keeps
			// items named "travel fee" and "meal fee". A blank search leaves the map empty, which
			// later means no cost type is dropped. HashMap accepts the pseudo item's null id as a
			// key.
			for(DefdocDetailVO defdoc : list){
				if(StringUtils.isNotBlank(feeTypeName)){
					String defdocName = defdoc.getName();
					if(defdocName.contains(feeTypeName)){
						feeTypeMap.put(defdoc.getId(),defdoc.getName());
					}
				}
			}
			List<Long> feeType = new ArrayList<>(feeTypeMap.keySet());
			param.getParams().remove("feeTypeName");
			if(CollectionUtils.isNotEmpty(feeType)) {
			}
			QueryWrapper<PayReimburseEntity> wrapper = (QueryWrapper) BaseServiceImpl.changeToQueryWrapper(param);
			wrapper.eq("t.depend_on_project",dependOnProject);//区分部门、项目标识
			if(CollectionUtils.isNotEmpty(feeType)){
				// When the matched set includes the null-id shared-cost item, rows are limited to
				// those whose t1.fee_type is one of the matched ids or is null.
				if(feeType.contains(null)){
					wrapper.and(w -> w.in("t1.fee_type",feeType).or().isNull("t1.fee_type"));
				}
			}
			// The same wrapper is reused for every detail query below, so detail figures obey the
			// same filters as the summary.
			IPage<PayReimburseStatisticsVO> listPage = service.payReimburseStatisticsList(page, wrapper, dependOnProject);
			List<PayReimburseStatisticsVO> records = listPage.getRecords();

			// Cost types form the outer loop and rows the inner one, so each row's children come
			// out in cost-type order. With items A, B and rows R1, R2 the children are created as
			// R1.A, R2.A, R1.B, R2.B, and each row ends with [A, B] after any children it already
			// had.
			for(DefdocDetailVO defdoc : list){
				for (PayReimburseStatisticsVO record : records) {
					List<PayReimburseStatisticsVO> children = record.getChildren();
					if(CollectionUtils.isEmpty(children)){
						children = new ArrayList<>();
					}
					// With an active name filter, unmatched items get no child; with no filter
					// (empty map) every item gets one.
					if(!feeTypeMap.isEmpty() && !feeTypeMap.containsKey(defdoc.getId())){
						continue;
					}
					PayReimburseStatisticsVO newVO = new PayReimburseStatisticsVO();
					newVO.setId(IdWorker.getId());
					// The child copies the row's project and org ids, which the detail matching
					// below relies on.
					newVO.setProjectId(record.getProjectId());
					newVO.setOrgId(record.getOrgId());
					newVO.setFeeType(defdoc.getId());
					newVO.setFeeTypeName(defdoc.getName());
					children.add(newVO);
					// All fifteen amounts start at zero, so a cost type with no detail data shows
					// 0 rather than null.
					newVO.setThisMonthApplyMny(BigDecimal.ZERO);
					newVO.setThisMonthInvoiceMny(BigDecimal.ZERO);
					newVO.setThisMonthPayMny(BigDecimal.ZERO);
					newVO.setThisMonthShareMny(BigDecimal.ZERO);
					newVO.setThisMonthOrgShareMny(BigDecimal.ZERO);
					newVO.setThisYearApplyMny(BigDecimal.ZERO);
					newVO.setThisYearInvoiceMny(BigDecimal.ZERO);
					newVO.setThisYearPayMny(BigDecimal.ZERO);
					newVO.setThisYearShareMny(BigDecimal.ZERO);
					newVO.setThisYearOrgShareMny(BigDecimal.ZERO);
					newVO.setSumApplyMny(BigDecimal.ZERO);
					newVO.setSumInvoiceMny(BigDecimal.ZERO);
					newVO.setSumPayMny(BigDecimal.ZERO);
					newVO.setSumShareMny(BigDecimal.ZERO);
					newVO.setSumOrgShareMny(BigDecimal.ZERO);
					// Setting the list back is needed when the row had no children, because the
					// list created above is not yet attached to the row.
					record.setChildren(children);
				}
			}
			//详情数据赋值
			for (PayReimburseStatisticsVO record : records) {
				List<PayReimburseStatisticsVO> children = record.getChildren();
				// One detail query runs per summary row, so a page of n rows costs n extra service
				// calls.
				List<PayReimburseStatisticsVO> detailList = service.payReimburseStatisticsDetailList(record.getProjectId(),
						record.getOrgId(), wrapper);
				if(CollectionUtils.isEmpty(children)){
					children = new ArrayList<>();
				}
				for(PayReimburseStatisticsVO detail : children){
					for(PayReimburseStatisticsVO detailData : detailList){
						// Rows match on project id when present, otherwise on org id. Every child
						// copied its ids from its row, so this key is the same for all children of
						// one row. Example: a child with projectId null and orgId 12 matches a
						// detail row whose projectId is null and orgId is 12.
						Long detailId = detail.getProjectId() != null ? detail.getProjectId() : detail.getOrgId();
						Long detailDataId = detailData.getProjectId() != null ? detailData.getProjectId() : detailData.getOrgId();
						if(detailId.equals(detailDataId)){
							// Fee types match when both are null (the shared-cost item) or equal;
							// if several detail rows match one child, the last one's amounts
							// remain.
							if((detail.getFeeType() == null && detailData.getFeeType() == null) ||
									(detail.getFeeType() != null && detail.getFeeType().equals(detailData.getFeeType()))){
								detail.setThisMonthApplyMny(detailData.getThisMonthApplyMny());
								detail.setThisMonthInvoiceMny(detailData.getThisMonthInvoiceMny());
								detail.setThisMonthPayMny(detailData.getThisMonthPayMny());
								detail.setThisMonthShareMny(detailData.getThisMonthShareMny());
								detail.setThisMonthOrgShareMny(detailData.getThisMonthOrgShareMny());//本月分摊企业
								detail.setThisYearApplyMny(detailData.getThisYearApplyMny());
								detail.setThisYearInvoiceMny(detailData.getThisYearInvoiceMny());
								detail.setThisYearPayMny(detailData.getThisYearPayMny());
								detail.setThisYearShareMny(detailData.getThisYearShareMny());
								detail.setThisYearOrgShareMny(detailData.getThisYearOrgShareMny());//本年分摊企业
								detail.setSumApplyMny(detailData.getSumApplyMny());
								detail.setSumInvoiceMny(detailData.getSumInvoiceMny());
								detail.setSumPayMny(detailData.getSumPayMny());
								detail.setSumShareMny(detailData.getSumShareMny());
								detail.setSumOrgShareMny(detailData.getSumOrgShareMny());//累计分摊企业
							}
						}
					}
				}
			}
			return CommonResponse.success("列表查询成功", listPage);
		}
		// Reached only when the cost-type lookup failed or returned no items.
		return CommonResponse.error("列表查询失败");
	}
	/**
	 * Writes every matching summary row with its children to an Excel workbook through the
	 * response instead of returning JSON.
	 */
	@RequestMapping(value="/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param,HttpServletResponse response){
		List<Integer> billstate = new ArrayList<>();
        String dependOnProject="0";//导出参数
		// Paging is forced to page 1 with size -1 before the Page is built from these values, and
		// MyBatis-Plus treats a negative size as no limit, so the export covers the whole result.
		param.setPageIndex(1);
		param.setPageSize(-1);
        if(param.getParams().containsKey("dependOnProject")){
			dependOnProject=String.valueOf(param.getParams().get("dependOnProject").getValue());
			param.getParams().remove("dependOnProject");
		}
		billstate.add(BillStateEnum.COMMITED_STATE.getBillStateCode());
		billstate.add(BillStateEnum.PASSED_STATE.getBillStateCode());
		param.getParams().put("t.billState",new Parameter("in",billstate));
		param.getParams().put("t.dr",new Parameter("eq",0));
		param.getParams().put("t1.dr",new Parameter("eq",0));
		//添加查询条件（查询部门树下的数据）
		param.getParams().put("t.org_id",new Parameter("in",orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		String feeTypeName = null;
		if(param.getParams().get("feeTypeName") != null ){
			feeTypeName = param.getParams().get("feeTypeName").getValue().toString();
		}
		Map<Long, String> feeTypeMap = new HashMap<>();
		Page<PayReimburseStatisticsVO> page=new Page<>(param.getPageIndex(),param.getPageSize());
		// Starts as an empty page, so when the cost-type lookup fails the export still runs with
		// an empty records list.
		IPage<PayReimburseStatisticsVO> listPage = new Page<>();
		//查询款项类型定义档案（费用类型）
		CommonResponse<List<DefdocDetailVO>> resp = defdocApi.getDefDocByDefId(FinancePubConsts.COST_TYPE);
		if(resp.isSuccess() && CollectionUtils.isNotEmpty(resp.getData())){
			//筛选出启用状态为启用的档案项目
			//1、启用，0、非启用
			List<DefdocDetailVO> list = resp.getData().stream().filter(s -> s.getEnabled() != 0).collect(Collectors.toList());
			//判断项目费用标识来决定是否添加'分摊费用'一项
			if("1".equals(dependOnProject)){
				// Same shared-cost pseudo item as in queryList, added only in project mode.
				DefdocDetailVO defdocDetailVO = new DefdocDetailVO();
				defdocDetailVO.setId(null);
				defdocDetailVO.setName("分摊费用");
				list.add(defdocDetailVO);
			}

			for(DefdocDetailVO defdoc : list){
				if(StringUtils.isNotBlank(feeTypeName)){
					String defdocName = defdoc.getName();
					if(defdocName.contains(feeTypeName)){
						feeTypeMap.put(defdoc.getId(),defdoc.getName());
					}
				}
			}
			List<Long> feeType = new ArrayList<>(feeTypeMap.keySet());
			param.getParams().remove("feeTypeName");
			if(CollectionUtils.isNotEmpty(feeType)) {
			}
			QueryWrapper<PayReimburseEntity> wrapper = (QueryWrapper) BaseServiceImpl.changeToQueryWrapper(param);
			wrapper.eq("t.depend_on_project",dependOnProject);//区分部门、项目标识
			if(CollectionUtils.isNotEmpty(feeType)){
				if(feeType.contains(null)){
					wrapper.and(w -> w.in("t1.fee_type",feeType).or().isNull("t1.fee_type"));
				}
			}
			// Assigned to the outer variable so the export after this block sees the filled page.
			listPage = service.payReimburseStatisticsList(page, wrapper, dependOnProject);
			List<PayReimburseStatisticsVO> records = listPage.getRecords();

			for(DefdocDetailVO defdoc : list){
				for (PayReimburseStatisticsVO record : records) {
					List<PayReimburseStatisticsVO> children = record.getChildren();
					if(CollectionUtils.isEmpty(children)){
						children = new ArrayList<>();
					}
					if(!feeTypeMap.isEmpty() && !feeTypeMap.containsKey(defdoc.getId())){
						continue;
					}
					PayReimburseStatisticsVO newVO = new PayReimburseStatisticsVO();
					newVO.setId(IdWorker.getId());
					newVO.setProjectId(record.getProjectId());
					newVO.setOrgId(record.getOrgId());
					newVO.setFeeType(defdoc.getId());
					newVO.setFeeTypeName(defdoc.getName());
					// Only twelve amounts are zeroed here; the three org-share amounts that
					// queryList fills stay unset in the export.
					newVO.setThisMonthApplyMny(BigDecimal.ZERO);
					newVO.setThisMonthInvoiceMny(BigDecimal.ZERO);
					newVO.setThisMonthPayMny(BigDecimal.ZERO);
					newVO.setThisMonthShareMny(BigDecimal.ZERO);
					newVO.setThisYearApplyMny(BigDecimal.ZERO);
					newVO.setThisYearInvoiceMny(BigDecimal.ZERO);
					newVO.setThisYearPayMny(BigDecimal.ZERO);
					newVO.setThisYearShareMny(BigDecimal.ZERO);
					newVO.setSumApplyMny(BigDecimal.ZERO);
					newVO.setSumInvoiceMny(BigDecimal.ZERO);
					newVO.setSumPayMny(BigDecimal.ZERO);
					newVO.setSumShareMny(BigDecimal.ZERO);
					children.add(newVO);
					record.setChildren(children);
				}
			}
			//详情数据赋值
			for (PayReimburseStatisticsVO record : records) {
				List<PayReimburseStatisticsVO> children = record.getChildren();
				List<PayReimburseStatisticsVO> detailList = service.payReimburseStatisticsDetailList(record.getProjectId(),
						record.getOrgId(), wrapper);
				if(CollectionUtils.isEmpty(children)){
					children = new ArrayList<>();
				}
				for(PayReimburseStatisticsVO detail : children){
					for(PayReimburseStatisticsVO detailData : detailList){
						Long detailId = detail.getProjectId() != null ? detail.getProjectId() : detail.getOrgId();
						Long detailDataId = detailData.getProjectId() != null ? detailData.getProjectId() : detailData.getOrgId();
						if(detailId.equals(detailDataId)){
							if((detail.getFeeType() == null && detailData.getFeeType() == null) ||
									(detail.getFeeType() != null && detail.getFeeType().equals(detailData.getFeeType()))){
								// Copies the same twelve amounts that were zeroed; org-share
								// figures are not carried into the export.
								detail.setThisMonthApplyMny(detailData.getThisMonthApplyMny());
								detail.setThisMonthInvoiceMny(detailData.getThisMonthInvoiceMny());
								detail.setThisMonthPayMny(detailData.getThisMonthPayMny());
								detail.setThisMonthShareMny(detailData.getThisMonthShareMny());
								detail.setThisYearApplyMny(detailData.getThisYearApplyMny());
								detail.setThisYearInvoiceMny(detailData.getThisYearInvoiceMny());
								detail.setThisYearPayMny(detailData.getThisYearPayMny());
								detail.setThisYearShareMny(detailData.getThisYearShareMny());
								detail.setSumApplyMny(detailData.getSumApplyMny());
								detail.setSumInvoiceMny(detailData.getSumInvoiceMny());
								detail.setSumPayMny(detailData.getSumPayMny());
								detail.setSumShareMny(detailData.getSumShareMny());
							}
						}
					}
				}
			}
		}
		Map<String,Object> beans = new HashMap<>();
		// The records, children included, go under the key "records" for ExcelExport to fill from.
		beans.put("records", listPage.getRecords());
		// The file name given to ExcelExport depends on the mode:
		// ReimburseStatistics-org-export.xlsx for departments,
		// ReimburseStatistics-project-export.xlsx when dependOnProject is "1".
		String exitsName="org";
		if("1".equals(dependOnProject)){
			exitsName="project";
		}
		ExcelExport.getInstance().export("ReimburseStatistics-"+exitsName+"-export.xlsx", beans, response);
	}

}
