/*
 * Serves HTTP endpoints under "snapshot" that save, load, delete, page through, export and look up
 * snapshot records. Each snapshot carries a list of file rows and a set of mark relations. Saving
 * maps the request view to an entity and stamps the session user on it. It then copies header
 * fields down to each file and rebuilds the mark relations from a comma-separated id string. The
 * list endpoints add tenant and organisation filters to the incoming QueryParam, turn mark ids
 * into snapshot ids through the relation table, run the service query and attach file rows to each
 * record.
 */
package com.lorlalio.business.snapshort.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.snapshort.bean.SnapshotEntity;
import com.lorlalio.business.snapshort.bean.SnapshotFileEntity;
import com.lorlalio.business.snapshort.bean.SnapshotRelationEntity;
import com.lorlalio.business.snapshort.service.ISnapshotFileService;
import com.lorlalio.business.snapshort.service.ISnapshotRelationService;
import com.lorlalio.business.snapshort.service.ISnapshotService;
import com.lorlalio.business.snapshort.vo.SnapshotFileVO;
import com.lorlalio.business.snapshort.vo.SnapshotVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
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
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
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
 * 快照Controller
 *
 *
 */
@Controller
@RequestMapping("snapshot")
public class SnapshotController implements Serializable{

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
    private IBillTypeApi billTypeApi;

	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;

	private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private ISnapshotService service;

    @Autowired
    private ISnapshotFileService snapshotFileService;

    @Autowired
    private ISnapshotRelationService snapshotRelationService;

    @Autowired
    private SessionManager sessionManager;

    /**
     * 功能描述: 保存或修改
     *
     *
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<SnapshotVO> saveOrUpdate(@RequestBody SnapshotVO saveOrUpdateVO) {
		// The entity, including its file list, is built from the request view; everything after
		// this works on the entity, not the view.
		SnapshotEntity entity = BeanMapper.map(saveOrUpdateVO, SnapshotEntity.class);

		// The uploader always comes from the current session, so an update also overwrites the
		// uploader with whoever saves it.
		entity.setUploadUserId(sessionManager.getUserContext().getUserId());
		entity.setUploadUserName(sessionManager.getUserContext().getUserName());

		// Upload time is stamped only for new records (no id); on an update, whatever time the
		// request carried is kept.
		if (saveOrUpdateVO.getId() == null) {
			entity.setUploadTime(new Date());
		}

		// The request must carry a file list; a null list would throw here, before anything is
		// saved.
		List<SnapshotFileEntity> fileList = entity.getFileList();

		// Header fields are copied onto every file row, so files can later be filtered by project
		// and uploader on their own, as queryProjectList does.
		fileList.forEach(vo -> {
			vo.setProjectId(entity.getProjectId());
			vo.setProjectName(entity.getProjectName());
			vo.setOrgId(entity.getOrgId());
			vo.setOrgName(entity.getOrgName());
			vo.setParentOrgId(entity.getParentOrgId());
			vo.setParentOrgName(entity.getParentOrgName());
			vo.setDescription(entity.getDescription());
			vo.setMarkId(entity.getMarkId());
			vo.setMarkName(entity.getMarkName());
			vo.setUploadUserId(entity.getUploadUserId());
			vo.setUploadUserName(entity.getUploadUserName());
			vo.setUploadTime(entity.getUploadTime());
		});

		// New records get their id from this save; the relation rows below use entity.getId() as
		// their pid.
		service.saveOrUpdate(entity, false);
		// The returned view is mapped after the save so it includes the generated id.
		SnapshotVO vo = BeanMapper.map(entity, SnapshotVO.class);

		LambdaQueryWrapper<SnapshotRelationEntity> lambda = Wrappers.lambdaQuery();
		lambda.eq(SnapshotRelationEntity::getPid, entity.getId());

		// Relations are replaced, not merged: every existing row for this snapshot is deleted
		// first, so a blank markId leaves the snapshot with no marks.
		snapshotRelationService.remove(lambda);
		String markId = saveOrUpdateVO.getMarkId();
		if (StringUtils.isNotBlank(markId)) {
			// For markId "3,7" this yields [3, 7] and two relation rows with pid set to the
			// snapshot id; an entry with spaces or letters throws NumberFormatException.
			String[] split = markId.split(",");
			List<String> list = Arrays.asList(split);
			List<Long> longList = list.stream().map(Long::parseLong).collect(Collectors.toList());

			List<SnapshotRelationEntity> snapshotRelationEntities = new ArrayList<>();
			for (Long id : longList) {
				SnapshotRelationEntity snapshotRelationEntity = new SnapshotRelationEntity();
				snapshotRelationEntity.setMarkId(id);
				snapshotRelationEntity.setPid(entity.getId());
				snapshotRelationEntities.add(snapshotRelationEntity);
			}

			snapshotRelationService.saveOrUpdateBatch(snapshotRelationEntities);
		}


		return CommonResponse.success("保存或修改单据成功！", vo);
    }


    /**
     * 功能描述: 查询详情
     *
     *
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SnapshotVO> queryDetail(Long id) {

        // Only the snapshot row is loaded by id; the id arrives as a query parameter.
        SnapshotEntity entity = service.selectById(id);

        SnapshotVO vo = BeanMapper.map(entity, SnapshotVO.class);

        return CommonResponse.success("查询详情数据成功！", vo);
    }


    /**
     * 功能描述: 删除
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<SnapshotVO> vos) {
		if(ListUtil.isNotEmpty(vos)){
			for (SnapshotVO vo : vos) {
			}
		}
		// Only the ids of the posted views are used for the delete; a null body would throw here.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

	/**
	 * 功能描述: 分页查询列表
	 *
	 *
	 */
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<SnapshotVO>> queryList(@RequestBody QueryParam param) {

		//模糊查询字段
		List<String> fuzzyFields  = param.getFuzzyFields();
		//查询字段处理
		fuzzyFields.add("projectName");
		// These names are appended to whatever fuzzy fields the client sent, so the list must be
		// non-null and may end up with duplicates.
		fuzzyFields.add("description");
		fuzzyFields.add("markName");
		fuzzyFields.add("uploadUserName");

		//增加租户过滤
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

		//组织权限过滤
		UserContext userContextCache = sessionManager.getUserContext();
		// authOrgIds is a comma-separated id list; when present, children of all those orgs are
		// fetched, otherwise children of the current org.
		String authOrgIds = userContextCache.getAuthOrgIds();
		InvocationInfoProxy.getOrgId();

		List<OrgVO> orgVOList = null;
		if(StringUtils.isNotBlank(authOrgIds)){
			// getRespData throws a BusinessException with this message if the org call reports
			// failure.
			orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true,"查询失败，获取当前本下组织信息失败。");
		}else {
			orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true,"查询失败，获取当前本下组织信息失败。");
		}

		List<Long> commonOrgIds = new ArrayList<>();
		List<Long> departmentIds = new ArrayList<>();
		// Orgs with org type 5 go to departmentIds; all other types go to commonOrgIds.
		orgVOList.stream().forEach(org -> {
			if(5 == org.getOrgType()){
				departmentIds.add(org.getId());
			}else {
				commonOrgIds.add(org.getId());
			}
		});

		// Any non-type-5 org wins: the filter is parentOrgId IN those ids and department ids are
		// ignored. orgId is used only when every org is type 5. For orgs {10 type 1, 11 type 5}
		// the filter is parentOrgId IN [10]. With no orgs, no org filter is added.
		if(CollectionUtils.isNotEmpty(commonOrgIds)){
			param.getParams().put("parentOrgId", new Parameter("in", commonOrgIds));
		}else if(CollectionUtils.isNotEmpty(departmentIds)){
			param.getParams().put("orgId", new Parameter("in", departmentIds));
		}

		// markId is removed from params so the generic query does not treat it as a column. It is
		// replaced by an id filter built from the relation table.
		if (param.getParams().containsKey("markId")) {
			String  markId = param.getParams().get("markId").getValue().toString();
			param.getParams().remove("markId");
			if (StringUtils.isNotBlank(markId)) {
				String[] split = markId.split(",");
				List<String> list = Arrays.asList(split);
				List<Long> longList = list.stream().map(Long::parseLong).collect(Collectors.toList());

				LambdaQueryWrapper<SnapshotRelationEntity> lambda = Wrappers.lambdaQuery();
				lambda.in(SnapshotRelationEntity::getMarkId, longList);

				List<SnapshotRelationEntity> listRelation = snapshotRelationService.list(lambda);
				if (CollectionUtils.isNotEmpty(listRelation)) {
					// Relations (100,3), (100,7) and (101,3) for marks "3,7" give id IN [100,
					// 101]; distinct drops the repeated 100.
					List<Long> pids = listRelation.stream().map(SnapshotRelationEntity::getPid).distinct().collect(Collectors.toList());

					param.getParams().put("id", new Parameter("in", pids));
				} else {
					// No matching relation means no snapshot can match, so an empty page with
					// total 0 is returned without running the main query.
					IPage<SnapshotVO> emptyPage = new Page<>(param.getPageIndex(), param.getPageSize(), 0);
					return CommonResponse.success("查询列表数据成功！", emptyPage);
				}
			}
		}

		//调用分页查询构造方法
		IPage<SnapshotEntity> page = service.queryPage(param, false);
		//获取分页对象
		IPage<SnapshotVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		//转换记录
		List<SnapshotVO> snapshotVOList = BeanMapper.mapList(page.getRecords(), SnapshotVO.class);

		// All file rows for the page's snapshots are fetched in one query and grouped by pid,
		// rather than one query per record.
		Map<Long, List<SnapshotFileVO>> map = new HashMap<>();
		if (CollectionUtils.isNotEmpty(snapshotVOList)) {
			List<Long> ids = snapshotVOList.stream().map(BaseVO::getId).collect(Collectors.toList());
			LambdaQueryWrapper<SnapshotFileEntity> lambda = Wrappers.lambdaQuery();
			lambda.in(SnapshotFileEntity::getPid, ids);

			List<SnapshotFileEntity> entities = snapshotFileService.list(lambda);
			List<SnapshotFileVO> snapshotFileVOS = BeanMapper.mapList(entities, SnapshotFileVO.class);
			map = snapshotFileVOS.stream().collect(Collectors.groupingBy(s -> s.getPid()));
		}

		// Records with no file rows keep the file list they got from mapping.
		for (SnapshotVO snapshotVO : snapshotVOList) {
			if (map.containsKey(snapshotVO.getId())) {
				List<SnapshotFileVO> snapshotFileEntities = map.get(snapshotVO.getId());
				snapshotVO.setFileList(snapshotFileEntities);
			}
		}

		//设置数据
		pageData.setRecords(snapshotVOList);
		//返回
		return CommonResponse.success("查询列表数据成功！", pageData);
	}


	/**
	 * 功能描述: 查询列表
	 *
	 *
	 */
	@RequestMapping(value = "/queryProjectList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<JSONObject> queryProjectList(@RequestBody QueryParam param) {

		//模糊查询字段
		List<String> fuzzyFields  = param.getFuzzyFields();
		//查询字段处理
		fuzzyFields.add("projectName");
		fuzzyFields.add("description");
		fuzzyFields.add("markName");
		fuzzyFields.add("uploadUserName");

		//增加租户过滤
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

		// projectId is required; a request without it throws here. It is removed from params and
		// passed to the service separately.
		String projectIdString = param.getParams().get("projectId").getValue().toString();
		Long projectId = Long.valueOf(projectIdString);
		param.getParams().remove("projectId");

		Long userId = null;
		String userType = null;
		// userType is taken out of params. Values "1" and "2" set userId to the session user; any
		// other value leaves userId null.
		if (param.getParams().containsKey("userType")) {
			userType = param.getParams().get("userType").getValue().toString();
			param.getParams().remove("userType");
			if (userType.equals("1")) {
				userId = sessionManager.getUserContext().getUserId();
			}

			if (userType.equals("2")) {
				userId = sessionManager.getUserContext().getUserId();
			}
		}

		// pids stays empty when no markId is given or no relation matches. Unlike queryList, there
		// is no early return, and the empty list is passed on.
		List<Long> pids = new ArrayList<>();
		if (param.getParams().containsKey("markId")) {
			String  markId = param.getParams().get("markId").getValue().toString();
			param.getParams().remove("markId");
			if (StringUtils.isNotBlank(markId)) {
				String[] split = markId.split(",");
				List<String> list = Arrays.asList(split);
				List<Long> longList = list.stream().map(Long::parseLong).collect(Collectors.toList());

				LambdaQueryWrapper<SnapshotRelationEntity> lambda = Wrappers.lambdaQuery();
				lambda.in(SnapshotRelationEntity::getMarkId, longList);

				List<SnapshotRelationEntity> listRelation = snapshotRelationService.list(lambda);
				if (CollectionUtils.isNotEmpty(listRelation)) {
					pids = listRelation.stream().map(SnapshotRelationEntity::getPid).distinct().collect(Collectors.toList());
				}
			}
		}

		// The page object goes to the service, and its total, current, size and pages are read
		// back at the end, so the service must fill them.
		Page<SnapshotVO> page = new Page<>(param.getPageIndex(), param.getPageSize());
		QueryWrapper wrapper = BaseServiceImpl.changeToQueryWrapper(param);

		List<SnapshotVO> list = service.queryProjectList(page, wrapper, projectId, userType, pids, userId);

		Map<String, List<SnapshotFileVO>> map = new HashMap<>();
		LambdaQueryWrapper<SnapshotFileEntity> lambda = Wrappers.lambdaQuery();
		// The pid restriction is applied only for a non-empty pids list, so without marks all
		// files of the project are eligible.
		lambda.in(pids.size() > 0, SnapshotFileEntity::getPid, pids);
		lambda.in(SnapshotFileEntity::getProjectId, projectId);
		// Type "1" keeps only files uploaded by the session user; type "2" keeps only files
		// uploaded by others.
		lambda.eq(userType != null && userType.equals("1"),SnapshotFileEntity::getUploadUserId, userId);
		lambda.ne(userType != null && userType.equals("2"),SnapshotFileEntity::getUploadUserId, userId);

		List<SnapshotFileEntity> entities = snapshotFileService.list(lambda);
		List<SnapshotFileVO> snapshotFileVOS = BeanMapper.mapList(entities, SnapshotFileVO.class);

		// A local SimpleDateFormat is used because the class is not thread-safe and this
		// controller is shared across requests.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		for (SnapshotFileVO snapshotFileVO : snapshotFileVOS) {
			// A file with a null upload time would throw here.
			String formattedDate = sdf.format(snapshotFileVO.getUploadTime());
			snapshotFileVO.setUpDate(formattedDate);
		}

		// Files are grouped by upload day string, not by snapshot id. Each record then receives
		// every matching file of the project uploaded on the same day, whichever snapshot it
		// belongs to.
		map = snapshotFileVOS.stream().collect(Collectors.groupingBy(s -> s.getUpDate()));

		for (SnapshotVO snapshotVO : list) {
			String formattedDate = sdf.format(snapshotVO.getUploadTime());
			if (map.containsKey(formattedDate)) {
				List<SnapshotFileVO> snapshotFileEntities = map.get(formattedDate);
				snapshotVO.setFileList(snapshotFileEntities);
			}
		}

		// The response is a plain JSON object mirroring the page fields, since the service returns
		// a list rather than an IPage.
		JSONObject res = new JSONObject();

		res.put("records",  list);
		res.put("total", page.getTotal());
		res.put("current", page.getCurrent());
		res.put("size", page.getSize());
		res.put("pages", page.getPages());

		//返回
		return CommonResponse.success("查询列表数据成功！", res);
	}


	/**
	 * With isMustSuc true, an unsuccessful response raises a BusinessException with errMsg, or a
	 * default text when errMsg is blank. Otherwise the data is returned as is and may be null.
	 */
	private Object getRespData(CommonResponse<?> resp,boolean isMustSuc,String errMsg) {
		if (isMustSuc && !resp.isSuccess()) {
			throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
		}
		return resp.getData();
	}

	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {

		param.getFuzzyFields();

		//增加租户过滤
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		//取消分页
		param.setPageIndex(1);
		// A page size of -1 together with page index 1 asks for all rows.
		param.setPageSize(-1);

		// The org filter takes the children of the current org. getData is used without a success
		// check, so a response with null data throws here.
		param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

		// The full result goes into the map under "records", the key the spreadsheet template
		// reads.
		List<SnapshotEntity> list = service.queryList(param);
		Map<String,Object> beans=new HashMap<>();
		beans.put("records", list);
		// The file is streamed straight to the servlet response, so the method returns nothing.
		ExcelExport.getInstance().export("Snapshot-export.xlsx", beans, response);
	}

	/**
	 * 功能描述: 分页查询参照列表
	 *
	 *
	 */
	@RequestMapping(value = "/refSnapshotData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<SnapshotVO>> refSnapshotData(@RequestParam  Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {

		// The reference lookup builds its own QueryParam from request parameters; only the tenant
		// filter is added, with no org filtering.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);

		//增加租户过滤
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

		if (StringUtils.isNotEmpty(condition)) {
			JSONObject.parseObject(condition);
		}

		//调用分页查询构造方法
		IPage<SnapshotEntity> page = service.queryPage(param, false);
		//获取分页对象
		IPage<SnapshotVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		//设置数据
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), SnapshotVO.class));
		//返回
		return CommonResponse.success("查询参照数据成功！", pageData);
	}



}
