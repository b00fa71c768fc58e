/*
 * Exposes HTTP endpoints under projectWorkList for a tree of work-list records. Each node stores
 * its parent id and an innerCode that spells its path as comma-separated ids from the root, such
 * as "10,20,30". Saving recomputes that path, and when a node moves it rewrites the paths of the
 * node's descendants; an update also copies the node's enabled flag down to them. The listing
 * endpoints query IProjectWorkListService with tenant and other filters, then turn the flat rows
 * into nested records with ResultAsTree. insertBatch copies a posted list of nodes under fresh
 * ids, keeps each source id in oldListId, and uses innerCodeOf to build the paths once all parents
 * are known.
 */
package com.lorlalio.business.earlier.controller;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.earlier.bean.ProjectWorkListEntity;
import com.lorlalio.business.earlier.service.IProjectWorkListService;
import com.lorlalio.business.earlier.vo.ProjectWorkListVO;
import com.lorlalio.business.market.api.IProjectApi;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.core.util.ResultAsTree;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import java.io.Serializable;
import java.util.ArrayList;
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
 * <p>
 * 工程清单
 * </p>
 *
 */
@Controller
@RequestMapping("projectWorkList")
public class ProjectWorkListController implements Serializable {

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
    private IBillTypeApi billTypeApi;

	@Autowired
    private IBillCodeApi billCodeApi;

	@Autowired
    private IOrgApi iOrgApi;
	private static final String BILL_CODE = "Invoice_Open_Apply_Code";
	/**
	 * Every read and write of work-list records in this controller goes through this service.
	 */
	@Autowired
	private IProjectWorkListService service;

	@Autowired
	private SessionManager sessionManager;

	@Autowired
	private IProjectApi projectApi;

	@Autowired
	private IAttachmentApi attachmentApi;


	/**
	 * 保存或更新数据
	 */
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<ProjectWorkListVO> saveOrUpdate(@RequestBody ProjectWorkListVO saveOrUpdateVO) {
		// A code must be unique among the current tenant's and org's records in the given project.
		// The lookup below finds any record there with the requested code, and its result decides
		// both the update branch and the insert branch.
		ProjectWorkListEntity entity = new ProjectWorkListEntity();
		QueryParam param = new QueryParam();
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		param.getParams().put("code", new Parameter("eq", saveOrUpdateVO.getCode()));
		param.getParams().put("orgId", new Parameter("eq", InvocationInfoProxy.getOrgId()));
		param.getParams().put("projectId", new Parameter("eq", saveOrUpdateVO.getProjectId()));
		List<ProjectWorkListEntity> projectWbsEntities = service.queryList(param);
		// On an update, a hit is a clash only when the code is being changed, because an unchanged
		// code matches the record itself.
		if(null != saveOrUpdateVO.getId()){
			entity = service.getById(saveOrUpdateVO.getId());
			if(!entity.getCode().equals(saveOrUpdateVO.getCode()) && CollectionUtils.isNotEmpty(projectWbsEntities)){
				return CommonResponse.error("单据编码不能重复！");
			}
			param.getParams().remove("code");
			param.getParams().put("parentId", new Parameter("eq", entity.getId()));
			// getChildrenByPid returns the node and every record whose path starts with the node's
			// path. Each one gets the incoming enabled flag, so disabling a node disables its
			// whole subtree.
			List<ProjectWorkListEntity> projectWbsEntityList = getChildrenByPid(entity.getId());
			for (ProjectWorkListEntity projectWbsEntity : projectWbsEntityList) {
				projectWbsEntity.setEnabled(saveOrUpdateVO.getEnabled());
			}
			// The node itself is dropped from this batch because it is saved with all its new
			// fields at the end. The break right after remove ends the loop before the iterator
			// could fail on the changed list.
			for (ProjectWorkListEntity projectWbsEntity : projectWbsEntityList) {
				if(projectWbsEntity.getId().equals(entity.getId())){
					projectWbsEntityList.remove(projectWbsEntity);
					break;
				}
			}
			if(CollectionUtils.isNotEmpty(projectWbsEntityList)){
				service.saveOrUpdateBatch(projectWbsEntityList);
			}
		}else{
			// On an insert, any existing record with this code is a clash. The new id comes from
			// IdWorker because the innerCode below needs the id before the first save.
			if(CollectionUtils.isNotEmpty(projectWbsEntities)){
				return CommonResponse.error("单据编码不能重复！");
			}
			entity.setId(IdWorker.getId());
		}
		// This is null for a new record, so the descendant rewrite below runs only on updates that
		// change the path.
		String oldInnerCode = entity.getInnerCode();
		entity.setParentId(saveOrUpdateVO.getParentId());
		entity.setOrgId(InvocationInfoProxy.getOrgId());
		entity.setProjectId(saveOrUpdateVO.getProjectId());
		entity.setName(saveOrUpdateVO.getName());
		entity.setCode(saveOrUpdateVO.getCode());
		entity.setMemo(saveOrUpdateVO.getMemo());
		entity.setEnabled(saveOrUpdateVO.getEnabled());
		entity.setBillType(saveOrUpdateVO.getBillType());
		entity.setRemarks(saveOrUpdateVO.getRemarks());
		// The path is the parent's path plus this id; for example, parent innerCode "10,20" and id
		// 30 give "10,20,30". A null or non-positive parentId makes the node a root whose path is
		// just its id.
		if(entity.getParentId() != null && entity.getParentId() > 0L){
			ProjectWorkListEntity uniqueBean = service.selectById(entity.getParentId());
			entity.setInnerCode(uniqueBean.getInnerCode()+","+entity.getId());
		}else {
			entity.setInnerCode(entity.getId().toString());
		}
		// When the node has moved, each descendant keeps the tail of its path after the old
		// prefix. For example, with old path "10,20,30" and new path "40,30", descendant
		// "10,20,30,50" becomes "40,30" + ",50". The trailing comma in the match value keeps the
		// node itself out of the results.
		if(oldInnerCode != null && !oldInnerCode.equals(entity.getInnerCode())){
			QueryParam subParam = new QueryParam();
			subParam.getParams().put("innerCode", new Parameter("like_right", oldInnerCode + ","));
			List<ProjectWorkListEntity> descendants = service.queryList(subParam);
			for (ProjectWorkListEntity descendant : descendants) {
				descendant.setInnerCode(entity.getInnerCode() + descendant.getInnerCode().substring(oldInnerCode.length()));
			}
			if(CollectionUtils.isNotEmpty(descendants)){
				service.saveOrUpdateBatch(descendants);
			}
		}
		service.saveOrUpdate(entity, false);
		// The returned VO carries the id and innerCode computed above, so the caller learns a new
		// record's id.
		ProjectWorkListVO vo = BeanMapper.map(entity, ProjectWorkListVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	/**
	 * 查询详情
	 */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<ProjectWorkListVO> queryDetail(Long id) {
		// Reads one record by id and maps it to the VO shape used by the other endpoints.
		ProjectWorkListEntity entity = service.selectById(id);
		ProjectWorkListVO vo = BeanMapper.map(entity, ProjectWorkListVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	 * Removes the records whose ids the posted VOs carry, passing true as the second argument to
	 * removeByIds, which the /delete endpoint does not pass.
	 */
	@RequestMapping(value = "/deleteOld", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> deleteOld(@RequestBody List<ProjectWorkListVO> vos) {
		if (ListUtil.isNotEmpty(vos)) {
			for(ProjectWorkListVO vo : vos){
			}
		}
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()),true);
		return CommonResponse.success("删除成功！");
	}
	/**
	 * Takes the ids from the ids field of a single VO and removes records only when that list is
	 * not empty; an empty list still answers success.
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> deleteOld(@RequestBody ProjectWorkListVO areaVO) {
		List<Long> ids = areaVO.getIds();
		if (ListUtil.isNotEmpty(ids)) {
			for(Long l : ids){
			}
			service.removeByIds(ids);
		}
		return CommonResponse.success("删除成功！");
	}

	/**
	 * Paging is fixed here rather than taken from the caller, and name and code are added to the
	 * fuzzy fields. Rows of the current tenant are mapped to plain maps, then nested by
	 * ResultAsTree.createTreeData under records.
	 */
	@RequestMapping(value = "/queryList",method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<JSONObject> queryList(@RequestBody QueryParam param) {
		param.setPageIndex(1);
		param.setPageSize(-1);
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.add("name");
		fuzzyFields.add("code");
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		List<ProjectWorkListEntity> workListEntities = service.queryList(param,false);
		List<Map> resultMapList = BeanMapper.mapList(workListEntities, Map.class);
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("records",ResultAsTree.createTreeData(resultMapList));
		return CommonResponse.success("查询列表数据成功！", jsonObject);
	}

	/**
	 * Limits rows to the current tenant and to the orgs returned as children of the current org.
	 * It then fills the records entry of the Area-export.xlsx template and writes the workbook to
	 * the response.
	 */
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		param.getFuzzyFields();
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		param.setPageIndex(1);
		param.setPageSize(-1);
		CommonResponse<List<OrgVO>> commonResponse = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
		param.getParams().put("orgId", new Parameter("in", commonResponse.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		List<ProjectWorkListEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<String, Object>();
		beans.put("records",list);
		ExcelExport.getInstance().export("Area-export.xlsx", beans, response);
	}
	/**
	 * Picker data: paging comes from the request, and rows default to billType 1 and enabled 1 for
	 * the current tenant. The optional condition is JSON; for example,
	 * {"projectId":5,"billType":2} narrows the rows to project 5 and replaces the billType filter
	 * with 2. The resulting rows are nested with ResultAsTree.
	 */
	@RequestMapping(value = "/refWorkListData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<JSONObject> refWorkListData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		param.getParams().put("billType", new Parameter("eq", 1));
		param.getParams().put("enabled", new Parameter("eq", 1));
		if (StringUtils.isNotEmpty(condition)) {
			JSONObject _con = JSONObject.parseObject(condition);
			if (_con.containsKey("projectId")) {
				param.getParams().put("projectId", new Parameter("eq", _con.getLong("projectId")));
			}
			if (_con.containsKey("billType")) {
				param.getParams().remove("billType");
				param.getParams().put("billType", new Parameter("eq", _con.getInteger("billType")));
			}
		}
		List<ProjectWorkListEntity> workListEntities = service.queryList(param, false);
		List<Map> resultMapList = BeanMapper.mapList(workListEntities, Map.class);
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("records",ResultAsTree.createTreeData(resultMapList));
		return CommonResponse.success("查询列表数据成功！", jsonObject);
	}
	/**
	 * Looks the node up by id and queries every record whose innerCode begins with its path. The
	 * node is included, since its own innerCode matches, and saveOrUpdate removes it afterwards.
	 */
	public List<ProjectWorkListEntity> getChildrenByPid(Long id) {
		ProjectWorkListEntity parent = service.selectById(id);
		QueryParam queryParam = new QueryParam();
		queryParam.getParams().put("innerCode", new Parameter("like_right", parent.getInnerCode()));
		List<ProjectWorkListEntity> list = service.queryList(queryParam);
		return BeanMapper.mapList(list,ProjectWorkListEntity.class);
	}
	/**
	 * Treats id as a project id and returns the first billType 2 record of that project for the
	 * current tenant, or an error when there is none.
	 */
	@RequestMapping(value = "/getListIdByPid", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<ProjectWorkListVO> getListIdByPid(@RequestParam Long id) {
		QueryParam queryParam = new QueryParam();
		queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		queryParam.getParams().put("billType", new Parameter("eq", 2));
		queryParam.getParams().put("projectId", new Parameter("eq", id));
		List<ProjectWorkListEntity> workListEntities = service.queryList(queryParam);
		if (CollectionUtils.isEmpty(workListEntities)) {
			return CommonResponse.error("未查询到工程清单数据！");
		}
		return CommonResponse.success("查询列表数据成功！", BeanMapper.map(workListEntities.get(0), ProjectWorkListVO.class));
	}

	/**
	 * Copies the posted nodes into the project of the first VO. The request is refused when any
	 * record of that project already has one of the posted ids as its oldListId, so the same
	 * source node is not copied twice.
	 */
	@RequestMapping(value = "/insertBatch", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<ProjectWorkListVO> insertBatch(@RequestBody List<ProjectWorkListVO> saveOrUpdateVO) {
		if (CollectionUtils.isNotEmpty(saveOrUpdateVO)) {
			List<Long> collect = saveOrUpdateVO.stream().map(v -> v.getId()).collect(Collectors.toList());
			QueryParam param = new QueryParam();
			param.getParams().put("oldListId", new Parameter("in", collect));
			param.getParams().put("projectId", new Parameter("eq", saveOrUpdateVO.get(0).getProjectId()));
			List<ProjectWorkListEntity> projectWbsEntities = service.queryList(param);
			if (CollectionUtils.isNotEmpty(projectWbsEntities)) {
				return CommonResponse.error("请勿重复添加清单数据！");
			}
			HashMap<Long, Long> oldNewList = new HashMap<>();
			Map<Long, ProjectWorkListEntity> newEntities = new HashMap<>();
			// First pass: nodes without a parent become roots with fresh ids and their own id as
			// innerCode, and are saved at once. The old-to-new id map lets the later passes find
			// them.
			for (ProjectWorkListVO projectWorkListVO : saveOrUpdateVO) {
				if(projectWorkListVO.getParentId() == null) {
					ProjectWorkListEntity entity = new ProjectWorkListEntity();
					long id = IdWorker.getId();
					entity.setId(id);
					entity.setInnerCode(String.valueOf(id));
					oldNewList.put(projectWorkListVO.getId(), id);
					entity.setOrgId(InvocationInfoProxy.getOrgId());
					entity.setProjectId(projectWorkListVO.getProjectId());
					entity.setName(projectWorkListVO.getName());
					entity.setCode(projectWorkListVO.getCode());
					entity.setMemo(projectWorkListVO.getMemo());
					entity.setOldListId(projectWorkListVO.getId());
					entity.setEnabled(1);
					entity.setBillType(1);

					service.saveOrUpdate(entity, false);
					// Records already in the project whose parentId is the source root's old id
					// are repointed to the new root.
					QueryParam queryParam = new QueryParam();
					queryParam.getParams().put("parentId", new Parameter("eq", projectWorkListVO.getId()));
					queryParam.getParams().put("projectId", new Parameter("eq", saveOrUpdateVO.get(0).getProjectId()));
					List<ProjectWorkListEntity> projectWorkListEntities = service.queryList(queryParam);
					for (ProjectWorkListEntity projectWorkListEntity : projectWorkListEntities) {
						projectWorkListEntity.setParentId(entity.getId());
						service.saveOrUpdate(projectWorkListEntity, false);
					}
				}
			}
			// Second pass: a new id is reserved for every child before any child is built, so a
			// child listed before its parent still finds the parent's new id.
			for (ProjectWorkListVO projectWorkListVO : saveOrUpdateVO) {
				if(projectWorkListVO.getParentId() != null) {
					oldNewList.put(projectWorkListVO.getId(), IdWorker.getId());
				}
			}
			for (ProjectWorkListVO projectWorkListVO : saveOrUpdateVO) {
				if(projectWorkListVO.getParentId() != null) {
					ProjectWorkListEntity entity = new ProjectWorkListEntity();
					long id = oldNewList.get(projectWorkListVO.getId());
					entity.setId(id);
					// When the parent is not among the posted nodes, the code looks for an earlier
					// copy of it in the project by oldListId and registers that copy. If no copy
					// is found, the old parentId is kept as given.
					if (!oldNewList.containsKey(projectWorkListVO.getParentId())) {
						QueryParam queryParam = new QueryParam();
						queryParam.getParams().put("oldListId", new Parameter("eq", projectWorkListVO.getParentId()));
						queryParam.getParams().put("projectId", new Parameter("eq", saveOrUpdateVO.get(0).getProjectId()));
						List<ProjectWorkListEntity> projectWorkListEntities = service.queryList(queryParam);
						if (CollectionUtils.isNotEmpty(projectWorkListEntities)) {
							for (ProjectWorkListEntity projectWorkListEntity : projectWorkListEntities) {
								if (!oldNewList.containsKey(projectWorkListEntity.getId())) {
									oldNewList.put(projectWorkListEntity.getOldListId(), projectWorkListEntity.getId());
								}
							}
						}
						if (oldNewList.containsKey(projectWorkListVO.getParentId())) {
							entity.setParentId(oldNewList.get(projectWorkListVO.getParentId()));
						} else {
							entity.setParentId(projectWorkListVO.getParentId());
						}
					} else {
						entity.setParentId(oldNewList.get(projectWorkListVO.getParentId()));
					}
					entity.setOrgId(InvocationInfoProxy.getOrgId());
					entity.setProjectId(projectWorkListVO.getProjectId());
					entity.setName(projectWorkListVO.getName());
					entity.setCode(projectWorkListVO.getCode());
					entity.setMemo(projectWorkListVO.getMemo());
					entity.setOldListId(projectWorkListVO.getId());
					entity.setEnabled(1);
					entity.setBillType(1);

					// Each child is saved now without an innerCode and collected, because the
					// paths can only be built once every new parent is in the map.
					service.saveOrUpdate(entity, false);
					newEntities.put(entity.getId(), entity);

				}
			}
			// innerCodeOf fills in the paths whatever the iteration order, and then all the
			// children are written again in one batch.
			for (ProjectWorkListEntity newEntity : newEntities.values()) {
				innerCodeOf(newEntity, newEntities);
			}
			if (!newEntities.isEmpty()) {
				service.saveOrUpdateBatch(new ArrayList<>(newEntities.values()));
			}
			return CommonResponse.success("保存或修改单据成功！");
		}
		return CommonResponse.error("请选择数据！");
	}

	/**
	 * Builds and caches a node's path recursively. A node that already has an innerCode returns
	 * it; otherwise its parent comes from the batch or, failing that, from the service, and a
	 * missing parent makes the node a root. For example, first-pass roots are not in the map, so
	 * for root 100, child 200 and grandchild 300, the call on 300 resolves 200, which loads 100 by
	 * id with path "100". That gives "100,200" and then "100,200,300".
	 */
	private String innerCodeOf(ProjectWorkListEntity entity, Map<Long, ProjectWorkListEntity> newEntities) {
		if (entity.getInnerCode() == null) {
			ProjectWorkListEntity parent = newEntities.containsKey(entity.getParentId()) ? newEntities.get(entity.getParentId()) : service.selectById(entity.getParentId());
			entity.setInnerCode(parent == null ? entity.getId().toString() : innerCodeOf(parent, newEntities) + "," + entity.getId());
		}
		return entity.getInnerCode();
	}

	/**
	 * Unwraps a remote response. When isMustSuc is set and the call failed, it throws
	 * BusinessException with errMsg, or with a default message if errMsg is blank. Otherwise it
	 * returns the data, even from a failed call.
	 */
	private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
		if (isMustSuc && !resp.isSuccess()) {
			throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
		}
		return resp.getData();
	}

}
