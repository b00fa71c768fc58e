/*
 * Exposes HTTP endpoints under "reviewAnnounce" that create, read, check, delete, list, export and
 * look up review announcement bills, each bound to one purchase project. A save maps the request
 * VO to an entity and gives new bills a bill code. It writes the header and its confirm rows, then
 * rebuilds the supplier rows, each linked to the header (pid) and to its confirm row (confirmId).
 * The save answers through queryDetail, which groups suppliers back onto confirm rows and returns
 * those rows as a tree. Listing and export build the same filters: tenant, org ids, fuzzy fields,
 * and a result/owner condition whose shape depends on the caller's bill permission for the
 * businessType.
 */
package com.lorlalio.business.procurement.perform.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.procurement.perform.bean.ReviewAnnounceConfirmEntity;
import com.lorlalio.business.procurement.perform.bean.ReviewAnnounceEntity;
import com.lorlalio.business.procurement.perform.bean.ReviewAnnounceSupplierEntity;
import com.lorlalio.business.procurement.perform.service.IPurchaseProjectService;
import com.lorlalio.business.procurement.perform.service.IReviewAnnounceConfirmService;
import com.lorlalio.business.procurement.perform.service.IReviewAnnounceService;
import com.lorlalio.business.procurement.perform.service.IReviewAnnounceSupplierService;
import com.lorlalio.business.procurement.perform.vo.ReviewAnnounceConfirmVO;
import com.lorlalio.business.procurement.perform.vo.ReviewAnnounceSupplierVO;
import com.lorlalio.business.procurement.perform.vo.ReviewAnnounceVO;
import com.lorlalio.business.procurement.utils.TreeNodeBUtil;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.permission.api.IBillPurviewApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.ComplexParam;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @Description 评标公示表控制类
 *
 */
@Controller
@RequestMapping("reviewAnnounce")
public class ReviewAnnounceController implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IBillPurviewApi iBillPurviewApi;

	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;

	/**
	 * Bill code rule keys passed to billCodeApi: saveOrUpdate picks GC for businessType "1", HW
	 * for "2" and FW for "3".
	 */
	private static final String HW_BILL_CODE = "HW-REVIEW-CODE";
	private static final String GC_BILL_CODE = "GC-REVIEW-CODE";

	private static final String FW_BILL_CODE = "FW-REVIEW-CODE";
	/**
	 * Bill type ids passed to checkBillPurview, chosen by the same businessType mapping as the
	 * code keys ("1" GC, "2" HW, "3" FW).
	 */
	private static final String HW_BILL_TYPE = "BT202512000042";
	private static final String GC_BILL_TYPE = "BT202512000043";

	private static final String FW_BILL_TYPE = "BT202512000044";
    @Autowired
    private IReviewAnnounceService service;
    @Autowired
    private IReviewAnnounceConfirmService reviewAnnounceConfirmService;
    @Autowired
    private IReviewAnnounceSupplierService reviewAnnounceSupplierService;
    @Autowired
    private IPurchaseProjectService purchaseProjectService;

    @Autowired
    private SessionManager sessionManager;
    /**
     * @Title: saveOrUpdate
     * @Description: 保存或更新评标公示表
     * @param saveOrUpdateVO
     * @return: CommonResponse<ReviewAnnounceVO>
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ReviewAnnounceVO> saveOrUpdate(@RequestBody ReviewAnnounceVO saveOrUpdateVO) {
    	//同一采购项目只允许存在一条单据
    	LambdaQueryWrapper<ReviewAnnounceEntity> wrapper = Wrappers.lambdaQuery();
    	// Counts other bills for the same purchase project, leaving out the bill's own id when one
    	// is sent. An edit of an existing bill passes, but a second bill for the project is
    	// rejected before anything is written.
    	wrapper.eq(ReviewAnnounceEntity::getPurchaseProjectId, saveOrUpdateVO.getPurchaseProjectId());
        wrapper.ne(saveOrUpdateVO.getId() != null, BaseEntity::getId, saveOrUpdateVO.getId());
        if(service.count(wrapper)>0){
            return CommonResponse.error("该采购项目已存在一条单据，不允许重复添加！");
        }

    	ReviewAnnounceEntity entity = BeanMapper.map(saveOrUpdateVO, ReviewAnnounceEntity.class);

    	// A null or zero id means a new bill, so only new bills get a code; an id is never
    	// regenerated on update.
    	if(entity.getId() == null || entity.getId() == 0){
			String billcode = "";
			//新增单据，获取编码
			if("1".equals(saveOrUpdateVO.getBusinessType())){
				billcode = GC_BILL_CODE;
			} else if("2".equals(saveOrUpdateVO.getBusinessType())){
				billcode = HW_BILL_CODE;
			}  else if("3".equals(saveOrUpdateVO.getBusinessType())){
				billcode = FW_BILL_CODE;
			}
			BillCodeParam billCodeParam = BillCodeParam.build(billcode, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
			CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
			// A failed code generation throws before any database write. New bills start with
			// resultFlag 0, which getPageQueryParam uses to limit who sees them.
			if(!billCode.isSuccess()){
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
			entity.setBillCode(billCode.getData());
			entity.setResultFlag(0);
		}

    	// On update, every supplier row under this header is deleted, and the loop below reinserts
    	// them from the request, so the request must carry the full supplier set.
    	if(entity.getId() != null && entity.getId() != 0){
        	LambdaQueryWrapper<ReviewAnnounceSupplierEntity> lambda = Wrappers.lambdaQuery();
        	lambda.eq(ReviewAnnounceSupplierEntity::getPid, entity.getId());
        	reviewAnnounceSupplierService.remove(lambda);
        }

		// Supplier lists are keyed by the row's client-side tid, because that key survives the
		// mapping while database ids may not exist yet. Rows with rowState "del" are skipped, so
		// their suppliers are not reinserted. With a duplicate tid, the later row's list wins.
		List<ReviewAnnounceConfirmVO> detailListVo = saveOrUpdateVO.getReviewAnnounceConfirmList();
		Map<String, List<ReviewAnnounceSupplierVO>> sipplierMap = new HashMap<>();
		if(CollectionUtils.isNotEmpty(detailListVo)){
			detailListVo.forEach(e->{
				if(!"del".equals(e.getRowState())){
					sipplierMap.put(e.getTid(),e.getSupplierList());
				}
			});
		}

    	service.saveOrUpdate(entity,false);

		List<ReviewAnnounceConfirmEntity> detailList = entity.getReviewAnnounceConfirmList();
		if(CollectionUtils.isNotEmpty(detailList)){
			// Maps each confirm row's tid to its id so that a child's tpid can become the parent's
			// database id. For example, a row with tid "a" and id 10, plus a row with tpid "a",
			// gives that child parentId 10. A tpid with no matching tid sets parentId to null.
			Map<String,Long> idMap = new HashMap<>();
			for(ReviewAnnounceConfirmEntity cdEntity : detailList){
				idMap.put(cdEntity.getTid(),cdEntity.getId());
			}

			for(ReviewAnnounceConfirmEntity cdEntity : detailList){
				if(StringUtils.isNotEmpty(cdEntity.getTpid())){
					cdEntity.setParentId(idMap.get(cdEntity.getTpid()));
				}
			}
			reviewAnnounceConfirmService.saveOrUpdateBatch(detailList);
		}

		if(CollectionUtils.isNotEmpty(detailList)){
			List<ReviewAnnounceSupplierEntity> detailSupplierList = new ArrayList<>();
			for(ReviewAnnounceConfirmEntity cdEntity : detailList){
				// Each supplier gets the header id as pid and its confirm row's id as confirmId,
				// and is marked "add" to match the earlier delete of all old rows.
				List<ReviewAnnounceSupplierEntity> supplierVOS = BeanMapper.mapList(sipplierMap.get(cdEntity.getTid()),ReviewAnnounceSupplierEntity.class);
				supplierVOS.forEach(e->{
					e.setPid(entity.getId());
					e.setConfirmId(cdEntity.getId());
					e.setRowState("add");
				});
				detailSupplierList.addAll(supplierVOS);
			}
			reviewAnnounceSupplierService.saveOrUpdateBatch(detailSupplierList);
		}

    	// Re-reads the saved bill so the response shows the stored tree with ids rather than the
    	// request body.
    	return queryDetail(entity.getId());
    }

    //以id查询详情，若存在多对一及一对多关系，在此一并接出
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ReviewAnnounceVO> queryDetail(Long id){
        ReviewAnnounceEntity entity = service.selectById(id);
        if(entity == null){
            return CommonResponse.error("查询详情数据失败，单据不存在！");
        }
        ReviewAnnounceVO vo = BeanMapper.map(entity, ReviewAnnounceVO.class);
    	LambdaQueryWrapper<ReviewAnnounceSupplierEntity> lambda = Wrappers.lambdaQuery();
    	lambda.eq(ReviewAnnounceSupplierEntity::getPid, entity.getId());
        List<ReviewAnnounceSupplierEntity> supplierEntityList = reviewAnnounceSupplierService.list(lambda);
        // Groups suppliers by confirmId so each confirm row can pick up its own list.
        // Collectors.groupingBy rejects a null key, so every supplier row must carry a confirmId.
        Map<Long, List<ReviewAnnounceSupplierEntity>> map = supplierEntityList.stream().collect(Collectors.groupingBy(ReviewAnnounceSupplierEntity::getConfirmId));
        List<ReviewAnnounceConfirmVO> detailEntityList = vo.getReviewAnnounceConfirmList();
		List<ReviewAnnounceConfirmVO> detailTreeList = new ArrayList<>();
		ReviewAnnounceConfirmVO reviewAnnounceConfirmVO = null;
        if(CollectionUtils.isNotEmpty(detailEntityList)){
        	for (ReviewAnnounceConfirmVO confirmVO : detailEntityList) {
				confirmVO.setSupplierList(BeanMapper.mapList(map.get(confirmVO.getId()),ReviewAnnounceSupplierVO.class));
				// The row named "符合标准" is kept out of the tree and appended after it as a
				// top-level entry. If several rows carry that name, only the last one is kept.
				if("符合标准".equals(confirmVO.getName())){
					reviewAnnounceConfirmVO = confirmVO;
				} else {
					detailTreeList.add(confirmVO);
				}
			}
			vo.setReviewAnnounceConfirmList(TreeNodeBUtil.buildTree(detailTreeList));
			if(reviewAnnounceConfirmVO != null){
				vo.getReviewAnnounceConfirmList().add(reviewAnnounceConfirmVO);
			}
        }

        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 是否存在
     * @param saveOrUpdateVO
     * @return
     */
    @RequestMapping(value = "/queryExist", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> queryExist(@RequestBody ReviewAnnounceVO saveOrUpdateVO) {
        //同一采购项目只允许存在一条单据
        LambdaQueryWrapper<ReviewAnnounceEntity> wrapper = Wrappers.lambdaQuery();
        // Runs the same duplicate-project check as saveOrUpdate without writing anything, so a
        // client can check before submitting.
        wrapper.eq(ReviewAnnounceEntity::getPurchaseProjectId, saveOrUpdateVO.getPurchaseProjectId());
        wrapper.ne(saveOrUpdateVO.getId() != null, BaseEntity::getId, saveOrUpdateVO.getId());
        if(service.count(wrapper)>0){
            return CommonResponse.error("该采购项目已存在一条单据，不允许重复添加！");
        }
        return CommonResponse.success();
    }


    /**
     * 删除评标公示
     * @param vos
     * @return
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<ReviewAnnounceVO> vos) {

		// Supplier rows are removed per header id first, since they reference the header through
		// pid and are not removed with it here.
		if(ListUtil.isNotEmpty(vos)){
			for (ReviewAnnounceVO vo : vos) {
				LambdaQueryWrapper<ReviewAnnounceSupplierEntity> lambda = Wrappers.lambdaQuery();
				lambda.eq(ReviewAnnounceSupplierEntity::getPid, vo.getId());
				reviewAnnounceSupplierService.remove(lambda);
			}
		}

    	service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);

        return CommonResponse.success("删除成功！");
    }

	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<ReviewAnnounceVO>> queryList(@RequestBody QueryParam param) {

	    // Adds to the list the client sent, so getFuzzyFields must return a modifiable list.
	    List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.addAll(Arrays.asList("billCode", "name", "orgName","executePlanCode"));
	    param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Limits results to the org ids that the org service returns as children of the caller's
        // current org.
        param.getParams().put("orgId", new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

		String billType = "";
		// The request must carry a businessType parameter, since its value is read with no null
		// check. Any value other than "1", "2" or "3" leaves billType empty.
		if("1".equals(param.getParams().get("businessType").getValue())){
			billType = GC_BILL_TYPE;
		} else  if("2".equals(param.getParams().get("businessType").getValue())){
			billType = HW_BILL_TYPE;
		} else if("3".equals(param.getParams().get("businessType").getValue())){
			billType = FW_BILL_TYPE;
		}

		// roleFlag is unboxed in getPageQueryParam, so the permission service must return non-null
		// data.
		Boolean roleFlag = iBillPurviewApi.checkBillPurview(billType,sessionManager.getUserContext().getEmployeeId()).getData();
        param.getComplexParams().add(getPageQueryParam(roleFlag));
	    IPage<ReviewAnnounceEntity> page = service.queryPage(param,false);
        // Copies current page, size and total from the entity page and swaps in mapped VO records,
        // so paging metadata is kept.
        IPage<ReviewAnnounceVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ReviewAnnounceVO.class));

		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * Builds an "and" group holding two "or" groups. The first matches resultFlag 1. The second
	 * matches resultFlag 0, and without bill permission it also requires the caller's employeeId
	 * inside the same group. For example, a user without permission gets bills with a result plus
	 * only their own bills still at 0.
	 */
	public ComplexParam getPageQueryParam(Boolean roleFlag) {
		ComplexParam c1 = new ComplexParam();
		c1.setLogic("and");
		ComplexParam c2 = new ComplexParam();
		c2.setLogic("or");
		c2.getParams().put("resultFlag", new Parameter("eq", 1));
		c1.getComplexParams().add(c2);

		ComplexParam c3 = new ComplexParam();
		c3.setLogic("or");
		c3.getParams().put("resultFlag", new Parameter("eq", 0));
		//无单据权限时，未出结果的单据只查本人的
		if (!roleFlag){
            c3.getParams().put("employeeId", new Parameter("eq", sessionManager.getUserContext().getEmployeeId()));
        }
		c1.getComplexParams().add(c3);
		return c1;
	}

	/**
	 * Unwraps a service response. When success is required and the call failed, it throws with
	 * errMsg, or with a generic message if errMsg is blank.
	 */
	private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
		if(isMustSuc && !resp.isSuccess()) {
			throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
		}
		return resp.getData();
	}



	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
		// Uses the same fuzzy fields, org, businessType and permission filters as queryList, but
		// reads a plain list rather than a page.
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.addAll(Arrays.asList("billCode", "name", "orgName","executePlanCode"));
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		param.setPageIndex(1);
		param.setPageSize(-1);

		param.getParams().put("orgId", new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

		String billType = "";
		if("1".equals(param.getParams().get("businessType").getValue())){
			billType = GC_BILL_TYPE;
		} else  if("2".equals(param.getParams().get("businessType").getValue())){
			billType = HW_BILL_TYPE;
		} else if("3".equals(param.getParams().get("businessType").getValue())){
			billType = FW_BILL_TYPE;
		}
		Boolean roleFlag = iBillPurviewApi.checkBillPurview(billType,sessionManager.getUserContext().getEmployeeId()).getData();
        param.getComplexParams().add(getPageQueryParam(roleFlag));
		List<ReviewAnnounceEntity> list = service.queryList(param);
		List<ReviewAnnounceVO> voList = BeanMapper.mapList(list, ReviewAnnounceVO.class);
		for (ReviewAnnounceVO vo : voList) {
			// Turns the numeric permissionType 1 to 5 into a display name; any other value leaves
			// the name unset.
			Integer permissionType = vo.getPermissionType();
			if(permissionType != null){
				if(permissionType == 1){
					vo.setPermissionTypeName("一级集采");
				}else if(permissionType == 2){
					vo.setPermissionTypeName("二级集采");
				}else if(permissionType == 3){
					vo.setPermissionTypeName("所属单位");
				}else if(permissionType == 4){
					vo.setPermissionTypeName("项目经理部");
				}else if(permissionType == 5){
					vo.setPermissionTypeName("总部机关");
				}
			}

			// businessType "1" and "2" get their own names. Every other value, null included, is
			// labelled as service, unlike the code and type mapping, which has no fallback.
			String businessType = vo.getBusinessType();
			if("1".equals(businessType)){
				vo.setBusinessTypeName("工程");
			} else if("2".equals(businessType)){
				vo.setBusinessTypeName("货物");
			}
			else{
				vo.setBusinessTypeName("服务");
			}
		}
		// The export template reads the rows under the key "records"; the file name is passed with
		// them.
		Map<String, Object> beans = new HashMap<>();
		beans.put("records", voList);
		ExcelExport.getInstance().exportWithTrans("ReviewAnnounce-export.xlsx", beans, response);
	}

	@RequestMapping(value = "/refReviewAnnounceData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<ReviewAnnounceVO>> refReviewAnnounceData(
			@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
			String condition, String searchObject, String searchText) {

		// Lookup paging comes straight from the request parameters. Unlike queryList, this query
		// adds only the tenant filter, with no org, businessType or permission condition.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
		if(StringUtils.isNotEmpty(condition)){
			JSONObject.parseObject(condition);
		}

		IPage<ReviewAnnounceEntity> page = service.queryPage(param, false);
		IPage<ReviewAnnounceVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), ReviewAnnounceVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}
}
