/*
 * Spring MVC controller that serves HTTP endpoints for check image records: save or update,
 * detail, delete, paged list, Excel export, a paged reference lookup, and thumbnails for a
 * project's newest checks. Request VOs are mapped to CheckImgEntity with BeanMapper and passed to
 * ICheckImgService, and the results are mapped back to CheckImgVO inside a CommonResponse. The
 * list and export endpoints limit rows by tenant and by organizations looked up through IOrgApi,
 * so the tenant and org set on InvocationInfoProxy and the session must be in place before they
 * are called. The project image endpoint joins CheckMapper rows with attachments from
 * IAttachmentApi.
 */
package com.lorlalio.business.promaterial.check.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.promaterial.check.bean.CheckImgEntity;
import com.lorlalio.business.promaterial.check.mapper.CheckMapper;
import com.lorlalio.business.promaterial.check.service.ICheckImgService;
import com.lorlalio.business.promaterial.check.vo.CheckImgVO;
import com.lorlalio.business.promaterial.check.vo.CheckVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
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
 * 过磅单现场照片
 */
@Controller
@RequestMapping("checkImg")
public class CheckImgController implements Serializable {

	private static final long serialVersionUID = 1L;
	private Logger logger = LoggerFactory.getLogger(getClass());
	@Autowired
	private IBillTypeApi billTypeApi;

	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;

	/**
	 * Rule key passed with the tenant id to the bill code API when a new record is saved.
	 */
	private static final String BILL_CODE = "Invoice_Open_Apply_Code";

	@Autowired
    private ICheckImgService service;

	@Autowired
	private SessionManager sessionManager;

    @Autowired
    private CheckMapper checkMapper;

	@Autowired
	private IAttachmentApi attachmentApi;

	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<CheckImgVO> saveOrUpdate(@RequestBody CheckImgVO saveOrUpdateVO){
		CheckImgEntity entity = BeanMapper.map(saveOrUpdateVO, CheckImgEntity.class);
		// An id of null or 0 marks a new record, and only new records ask for a generated bill
		// code.
		if(entity.getId() == null || entity.getId() == 0){
			// 编码规则生成编号
			BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
			CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
			// If code generation fails, the method throws before service.saveOrUpdate runs, so
			// nothing is persisted.
			if (!billCode.isSuccess()) {
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
		}

		service.saveOrUpdate(entity, false);
		// The response is mapped from the entity after saving, so it shows whatever state
		// saveOrUpdate left on the entity.
		CheckImgVO vo = BeanMapper.map(entity, CheckImgVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	@RequestMapping(value="/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<CheckImgVO> queryDetail(Long id){
		CheckImgEntity entity = service.selectById(id);
		CheckImgVO vo = BeanMapper.map(entity, CheckImgVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<CheckImgVO> vos){
		if(ListUtil.isNotEmpty(vos)) {
			for (CheckImgVO vo : vos) {
				
			}
		}
		// The ids of all given VOs are collected and removed in one call; an empty list gives an
		// empty id list.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	@RequestMapping(value = "/queryList", method=RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<CheckImgVO>> queryList(@RequestBody QueryParam param){
		param.getFuzzyFields();
		// The tenant filter always comes from the invocation context and replaces any tenantId the
		// client sent.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		UserContext userContextCache = sessionManager.getUserContext();
		String authOrgIds = userContextCache.getAuthOrgIds();
		List<OrgVO> orgVOList = null;
		// authOrgIds is a comma-separated id string: "3,7" becomes [3, 7], and the children of
		// both orgs are fetched. Without it, the children of the current org are used; any
		// non-numeric part makes parseLong throw.
		if (StringUtils.isNotBlank(authOrgIds)) {
			orgVOList = (List<OrgVO>) getRespData(
					iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true,
					"查询失败，获取当前本下组织信息失败。");
		} else {
			orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
		}
		List<Long> commonOrgIds = new ArrayList<>();
		List<Long> departmentIds = new ArrayList<>();
		// Orgs of type 5 count as departments; every other type counts as a common org.
		orgVOList.stream().forEach(org -> {
			if(5 == org.getOrgType()){
				departmentIds.add(org.getId());
			}else{
				commonOrgIds.add(org.getId());
			}
		});
		// Only one list becomes the filter. Common orgs win, so orgs {10: type 1, 11: type 5} give
		// orgId in [10]. Departments are used only when there is no common org, and with both
		// lists empty no orgId filter is added.
		if(CollectionUtils.isNotEmpty(commonOrgIds)){
			param.getParams().put("orgId", new Parameter("in", commonOrgIds));
		}else if(CollectionUtils.isNotEmpty(departmentIds)){
			param.getParams().put("orgId", new Parameter("in", departmentIds));
		}

		IPage<CheckImgEntity> page = service.queryPage(param, false);
		// A new page is built with the service page's current, size and total, then filled with
		// the records mapped to VOs.
		IPage<CheckImgVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), CheckImgVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * With isMustSuc set, a failed response throws errMsg, or a default text when errMsg is blank.
	 * Otherwise the data is returned even when the call failed.
	 */
	private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
		if (isMustSuc && !resp.isSuccess()) {
			throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
		}
		return resp.getData();
	}

	@RequestMapping(value="/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		param.getFuzzyFields();
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		param.setPageIndex(1);
		param.setPageSize(-1);
		// Org scope here is always the children of the current org, whatever authOrgIds holds, and
		// getData is read without checking for success.
		param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		List<CheckImgEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<String, Object>();
		beans.put("records", list);
		// The entity list goes under the key "records" into the named template, and the file is
		// written straight to the servlet response.
		ExcelExport.getInstance().export("CheckImg-export.xlsx", beans, response);
	}

	@RequestMapping(value = "/refCheckImgData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<CheckImgVO>> refCheckImgData(@RequestParam("pageNumber") Integer pageNumber, @RequestParam("pageSize") Integer pageSize, String condition, String searchObject, String searchText) {
		// Page values come from the request parameters; only the tenant filter is added and no org
		// scope applies.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		if (StringUtils.isNotEmpty(condition)) {
			JSONObject.parseObject(condition);
		}
		IPage<CheckImgEntity> page = service.queryPage(param, false);
		IPage<CheckImgVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), CheckImgVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}

	@RequestMapping(value="/queryProjectCheckImgs", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<List<CheckImgVO>> queryProjectCheckImgs(@RequestParam(value = "projectId", required = true)Long projectId){
		List<CheckImgVO> pathList = new ArrayList<>();
		// Newest check rows for the project; when there are none, the empty pathList is returned.
		List<CheckVO> collect = checkMapper.getNewestCheck(projectId);
		if(collect!=null && collect.size() >0){
			// Checks are indexed by id so attachments can be joined back to them; if an id
			// repeats, the later row wins.
			Map<Long, CheckVO> collect1 = collect.stream().collect(Collectors.toMap(BaseVO::getId, Function.identity(), (v1, v2) -> v2));

			JSONObject jsonObject = new JSONObject();
			jsonObject.put("sourceIds", collect.stream().map(BaseVO::getId).collect(Collectors.toList()));
			jsonObject.put("orderType", "desc");
			// Attachments for all check ids are fetched in one call; only code 0 counts as
			// success, and on any other code the list stays empty.
			CommonResponse<List<AttachmentVO>> listCommonResponse = attachmentApi.queryAllBySourceIdList(jsonObject);
			if(listCommonResponse.getCode()== 0){
				List<AttachmentVO> data = listCommonResponse.getData();
				logger.info("---------------查询到的附件：{}", JSON.toJSONString(data));

				// Keys look like "42_sceneImgs", so each check keeps only its first original image
				// and first scene photo in the order the attachment API returns them.
				Map<String , String > map = new HashMap<>();

				for (AttachmentVO datum : data) {
					// 1.只取出一个同一个过磅单原单或者现场照片(先后只取一次，不重复取)
					if(datum.getSourceId() == null || datum.getSourceType() == null)
						continue;
					// 只取过磅原单（originalImgs）或者现场照片(sceneImgs)
					if(!("originalImgs".equals(datum.getSourceType()) || "sceneImgs".equals(datum.getSourceType())))
						continue;
					if(map.containsKey(datum.getSourceId() +"_"+ datum.getSourceType()))
						continue;
					// 组装同一个过磅单同一个类型，只取一个数据。
					map.put(datum.getSourceId() +"_"+ datum.getSourceType(), datum.getTruePath());

					CheckImgVO checkImgVO = new CheckImgVO();

					// 2.生成缩略图
					int i = datum.getTruePath().lastIndexOf(".");
					String substring = datum.getTruePath().substring(0, i) + "_500x500" + datum.getTruePath().substring(i);

					checkImgVO.setUrl(substring);
					// The lookup matches because attachments were queried by exactly these check
					// ids.
					CheckVO checkVO = collect1.get(datum.getSourceId());
					checkImgVO.setPid(checkVO.getId());
					// Flag 1 marks an original image and flag 2 a scene photo; the sort below
					// relies on this order.
					if("originalImgs".equals(datum.getSourceType())){
						checkImgVO.setFlag(1);
					}else{
						checkImgVO.setFlag(2);
					}
					checkImgVO.setBillCode(checkVO.getBillCode());
					checkImgVO.setSupplierName(checkVO.getSupplierName());
					checkImgVO.setCheckDate(checkVO.getCheckDate());
					checkImgVO.setContractName(checkVO.getContractName());
					checkImgVO.setMemo(checkVO.getMemo());
					pathList.add(checkImgVO);
				}
			}
			// 排序，同一个过磅单的排一起，并且，过磅原单的排在前面，随后才是现场照片
			pathList = pathList.stream().sorted(Comparator.comparing(CheckImgVO::getFlag)).collect(Collectors.toList());
			// Stream sorting is stable, so sorting by pid after flag keeps flag order inside each
			// check. For example, (9,2),(3,1),(9,1) becomes (3,1),(9,1),(9,2) after the flag sort
			// and stays that way after the pid sort.
			pathList = pathList.stream().sorted(Comparator.comparing(CheckImgVO::getPid)).collect(Collectors.toList());
		}
		return CommonResponse.success("查询成功！", pathList);
	}
}
