/*
 * Serves the empPool endpoints of a Spring MVC controller for personnel records and their five
 * kinds of child rows: project, certificate, family, education and contract. Each query endpoint
 * fills a QueryParam whose params map pairs a field name with a Parameter holding an operator and
 * a value, and always forces the current tenant. It then calls the pool service and copies the
 * entity page into a VO page with the same current page, size and total. Saving asks the bill-code
 * service for a number on new records. secondaryApproach moves another record's child rows and
 * attachments onto a target record and hides every other record with the same idNo. The controller
 * holds no state of its own beyond injected services; tenant and org come from InvocationInfoProxy
 * on each call.
 */
package com.lorlalio.business.dc.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.dc.bean.CertSubEntity;
import com.lorlalio.business.dc.bean.ContractSubEntity;
import com.lorlalio.business.dc.bean.EducationSubEntity;
import com.lorlalio.business.dc.bean.EmpPoolEntity;
import com.lorlalio.business.dc.bean.FamilySubEntity;
import com.lorlalio.business.dc.bean.ProjectSubEntity;
import com.lorlalio.business.dc.service.ICertSubService;
import com.lorlalio.business.dc.service.IContractSubService;
import com.lorlalio.business.dc.service.IEducationSubService;
import com.lorlalio.business.dc.service.IEmpPoolService;
import com.lorlalio.business.dc.service.IFamilySubService;
import com.lorlalio.business.dc.service.IProjectSubService;
import com.lorlalio.business.dc.vo.CertSubVO;
import com.lorlalio.business.dc.vo.ContractSubVO;
import com.lorlalio.business.dc.vo.EducationSubVO;
import com.lorlalio.business.dc.vo.EmpPoolVO;
import com.lorlalio.business.dc.vo.FamilySubVO;
import com.lorlalio.business.dc.vo.ProjectSubVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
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
 * 人员信息池
 */
@Controller
@RequestMapping("empPool")
public class EmpPoolController implements Serializable {

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private IBillTypeApi billTypeApi;
	@Autowired
	private IBillCodeApi billCodeApi;
	@Autowired
	private IOrgApi iOrgApi;
	/**
	 * Rule key handed to the bill-code service in saveOrUpdate when a record without an id needs a
	 * new bill number.
	 */
	private static final String BILL_CODE = "Invoice_Open_Apply_Code";

	@Autowired
	private IEmpPoolService service;

	@Autowired
	private SessionManager sessionManager;

	@Autowired
	private IProjectSubService projectSubService;

	@Autowired
	private ICertSubService certSubService;

	@Autowired
	private IEducationSubService educationSubService;

	@Autowired
	private IContractSubService contractSubService;

	@Autowired
	private IFamilySubService familySubService;

	/**
	 * Same service type as the service field; only secondaryApproach calls through this field,
	 * while the other endpoints use service.
	 */
	@Autowired
	IEmpPoolService iEmpPoolService;

	/**
	 * Used only by secondaryApproach to copy files attached to the source record's certificate,
	 * education and contract rows onto the new copies of those rows.
	 */
	@Autowired
	private IAttachmentApi attachmentApi;

	/**
	 * 保存或修改
	 */
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<EmpPoolVO> saveOrUpdate(@RequestBody EmpPoolVO saveOrUpdateVO) {
		//前端未传id则为保存
		EmpPoolEntity entity = BeanMapper.map(saveOrUpdateVO, EmpPoolEntity.class);
		// An id of null or 0 both count as a new record, and only then is a bill number requested,
		// so editing an existing record keeps its bill code.
		if (entity.getId() == null || entity.getId() == 0) {
			// The request is built from BILL_CODE, the current tenant id and the posted VO itself.
			BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE,InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
			//获取单据号
			CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
			// A failed response throws before anything is saved, so a new record is never stored
			// through this path without a bill code.
			if (!billCode.isSuccess())
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			entity.setBillCode(billCode.getData());
		}
		this.service.saveOrUpdate(entity, false);
		// Mapped from the entity after the save, so the generated bill code and whatever the save
		// wrote back onto the entity are in the returned VO.
		EmpPoolVO vo = BeanMapper.map(entity, EmpPoolVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	@RequestMapping(value = "/queryDetail", method = { RequestMethod.GET })
	@ResponseBody
	public CommonResponse<EmpPoolVO> queryDetail(Long id) {
		// Looks up by primary key alone; no tenant or dr condition is applied here, unlike the
		// list endpoints.
		EmpPoolEntity entity = this.service.selectById(id);
		EmpPoolVO vo = BeanMapper.map(entity, EmpPoolVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	 * 删除，传一个集合。
	 */
	@RequestMapping(value = "/delete", method = { RequestMethod.POST })
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<EmpPoolVO> vos) {
		if(ListUtil.isNotEmpty(vos)) {
			for(EmpPoolVO vo : vos) {
			}
		}
		// Collects the id of every posted VO and removes them all with a single service call.
		this.service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	@RequestMapping(value = "/queryList", method = { RequestMethod.POST })
	@ResponseBody
	public CommonResponse<IPage<EmpPoolVO>> queryList(@RequestBody QueryParam param) {
		// Adds name and workCode to the fuzzy-search fields, alongside any the caller already
		// listed.
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.add("name");
		fuzzyFields.add("workCode");
		// put replaces any tenantId condition the caller sent, so results are always limited to
		// the caller's tenant.
		param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
		// With no status condition, drafts and unsaved records (status 0 and 1) are excluded; when
		// the caller sends one, its value is kept as an in list instead.
		if(param.getParams().get("status")==null){
			List<Integer> statusList = new ArrayList<Integer>();
			statusList.add(0);
			statusList.add(1);
			param.getParams().put("status",new Parameter("not_in",statusList));//草稿和未保存单据

			param.getParams().put("displayStatus",new Parameter("eq",0));//过滤被二级入场人员
			param.getParams().put("dr",new Parameter("eq", 0));
			// Both branches end the same way: the entity page is queried, then a VO page with the
			// same current, size and total is built and filled with the mapped records.
			IPage<EmpPoolEntity> page = this.service.queryPage(param, false);
			IPage<EmpPoolVO> pageData = new Page<>(page.getCurrent(),
					page.getSize(), page.getTotal());
			pageData.setRecords(BeanMapper.mapList(page.getRecords(), EmpPoolVO.class));
			return CommonResponse.success("查询列表数据成功！", pageData);
		}else{
			// Only the operator is replaced, so the caller's value must be a collection; for
			// example [2, 3] matches status 2 or 3.
			param.getParams().put("status",new Parameter("in",param.getParams().get("status").getValue()));
			param.getParams().put("displayStatus",new Parameter("eq",0));//过滤被二级入场人员
			param.getParams().put("dr",new Parameter("eq", 0));
			IPage<EmpPoolEntity> page = this.service.queryPage(param, false);
			IPage<EmpPoolVO> pageData = new Page<>(page.getCurrent(),
					page.getSize(), page.getTotal());
			pageData.setRecords(BeanMapper.mapList(page.getRecords(), EmpPoolVO.class));
			return CommonResponse.success("查询列表数据成功！", pageData);
		}
	}

	/**
	 * 人员信息库查询接口
	 * @param param
	 * @return
	 */
	@RequestMapping(value = "/infoBaseQueryList", method = { RequestMethod.POST })
	@ResponseBody
	public CommonResponse<IPage<EmpPoolVO>> infoBaseQueryList(@RequestBody QueryParam param) {
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.add("name");
		fuzzyFields.add("workCode");
		param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));

		//获取用户权限内组织id
		UserContext userContextCache = sessionManager.getUserContext();
		// A comma-separated string of authorised org ids; each piece goes through Long.parseLong,
		// so a non-numeric piece fails the request with NumberFormatException.
		String authOrgIds = userContextCache.getAuthOrgIds();
		List<OrgVO> orgVOList = null;
		// With authorised orgs, the children of all of them are fetched; without any, only the
		// children of the current org are. getRespData throws the given message if the org call
		// fails.
		if (StringUtils.isNotBlank(authOrgIds)) {
			//存在授权组织
			orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())),
					true, "查询失败，获取当前本下组织信息失败。");

		} else {
			//不存在授权组织
			orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()),
					true, "查询失败，获取当前本下组织信息失败。");

		}

		// Sorts the fetched orgs by org type: type 5 goes to departmentIds, every other type goes
		// to commonOrgIds.
		List<Long> commonOrgIds = new ArrayList<>();
		List<Long> departmentIds = new ArrayList<>();
		orgVOList.stream().forEach(org->{
			if(5 == org.getOrgType()) {
				departmentIds.add(org.getId());//部门
			}else {
				commonOrgIds.add(org.getId());//其他
			}
		});

		// At most one org condition is added. parentOrgId is used when any non-department org was
		// found, otherwise orgId over the departments. Example: A (type 1) and B (type 5) give
		// parentOrgId in [A], and B is not used. With no orgs at all, no org condition is added.
		if (CollectionUtils.isNotEmpty(commonOrgIds)) {
			param.getParams().put("parentOrgId",new Parameter("in",commonOrgIds));
		} else if (CollectionUtils.isNotEmpty(departmentIds)) {
			param.getParams().put("orgId",new Parameter("in",departmentIds));
		}


		// Status handling matches queryList, but no displayStatus condition is set here, so
		// records hidden by secondaryApproach are returned as well.
		if(param.getParams().get("status")==null){
			List<Integer> statusList = new ArrayList<Integer>();
			statusList.add(0);
			statusList.add(1);
			param.getParams().put("status",new Parameter("not_in",statusList));//草稿和未保存单据

			param.getParams().put("dr",new Parameter("eq", 0));
			IPage<EmpPoolEntity> page = this.service.queryPage(param, false);
			IPage<EmpPoolVO> pageData = new Page<>(page.getCurrent(),
					page.getSize(), page.getTotal());
			pageData.setRecords(BeanMapper.mapList(page.getRecords(), EmpPoolVO.class));
			return CommonResponse.success("查询列表数据成功！", pageData);
		}else{
			param.getParams().put("status",new Parameter("in",param.getParams().get("status").getValue()));
			param.getParams().put("dr",new Parameter("eq", 0));
			IPage<EmpPoolEntity> page = this.service.queryPage(param, false);
			IPage<EmpPoolVO> pageData = new Page<>(page.getCurrent(),
					page.getSize(), page.getTotal());
			pageData.setRecords(BeanMapper.mapList(page.getRecords(), EmpPoolVO.class));
			return CommonResponse.success("查询列表数据成功！", pageData);
		}
	}

	@RequestMapping(value = "/secondaryApproach", method = { RequestMethod.GET })
	@ResponseBody
	public CommonResponse<EmpPoolVO> secondaryApproach(String idNo,Long id) {
		// Stays 1 unless some undeleted record in the tenant with this idNo has status 2. That
		// check also covers the record named by id itself.
		Integer status = 1;
		//查询人员信息是否已被其它项目二级进场
		QueryParam getByIdNoParam = new QueryParam();
		getByIdNoParam.getParams().put("idNo", new Parameter("eq",idNo));
		getByIdNoParam.getParams().put("dr",new Parameter("eq",0));
		getByIdNoParam.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
		List<EmpPoolEntity> oldEmpPoolEntityList = iEmpPoolService.queryList(getByIdNoParam);
		for(EmpPoolEntity empPoolEntity:oldEmpPoolEntityList){
			if(empPoolEntity.getStatus()== 2){
				status = 0;
			}
		}
		if(status==1){
			//查询目标单据子表信息
			QueryParam detailParam = new QueryParam();
			detailParam.getParams().put("idNo", new Parameter("eq",idNo));
			detailParam.getParams().put("dr",new Parameter("eq",0));
			detailParam.getParams().put("displayStatus",new Parameter("eq",0));//过滤被二级入场人员
			detailParam.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
			// Candidate sources are visible (displayStatus 0), undeleted records in the tenant
			// with the same idNo.
			List<EmpPoolEntity> empPoolEntityList = iEmpPoolService.queryList(detailParam);
			Long oldId = null;
			// Takes the first candidate whose id differs from the target, so the target is never
			// copied onto itself; which candidate wins depends on the order queryList returns.
			for(EmpPoolEntity oldEntity:empPoolEntityList){
				if(!Objects.equals(oldEntity.getId(), id)){
					oldId = oldEntity.getId();
					break;
				}
			}
			// Returns the error before anything is changed when no candidate other than the target
			// exists.
			if(oldId == null){
				return CommonResponse.error("未找到可复制的人员信息!");
			}
			// One QueryParam serves all five child queries, each filtering on pid equal to the
			// source record and dr 0.
			QueryParam projectParam = new QueryParam();
			projectParam.getParams().put("pid", new Parameter("eq",oldId));
			projectParam.getParams().put("dr",new Parameter("eq",0));
			List<ProjectSubEntity> projectSubEntityList = projectSubService.queryList(projectParam);//进场信息
			List<CertSubEntity> certSubEntityList = certSubService.queryList(projectParam);//资格证书
			List<FamilySubEntity> familySubEntityList = familySubService.queryList(projectParam);//家庭成员
			List<EducationSubEntity> educationSubEntityList = educationSubService.queryList(projectParam);//教育经历
			List<ContractSubEntity> contractSubEntityList = contractSubService.queryList(projectParam);//合同

			//目标单据附件复制
			List<Long> oldCertSubList = new ArrayList<>();
			List<Long> oldEducationSubList = new ArrayList<>();
			List<Long> oldContractSubList = new ArrayList<>();

			// Loaded before the displayStatus update below, so the entity in memory still carries
			// its earlier displayStatus until it is set explicitly.
			EmpPoolEntity empPoolEntity = iEmpPoolService.selectById(id);
			//删除原子表信息
			QueryParam newProjectParam = new QueryParam();
			// Unlike the source query, no dr condition is set, so every child row whose pid is the
			// target is selected and then removed one by one.
			newProjectParam.getParams().put("pid", new Parameter("eq",id));
			List<ProjectSubEntity> newProjectEntityList = projectSubService.queryList(newProjectParam);//进场信息
			List<CertSubEntity> newCertSubEntityList = certSubService.queryList(newProjectParam);//资格证书
			List<FamilySubEntity> newFamilySubEntityList = familySubService.queryList(newProjectParam);//家庭成员
			List<EducationSubEntity> newEducationSubEntityLIst = educationSubService.queryList(newProjectParam);//教育经历
			List<ContractSubEntity> newContractSubEntityList = contractSubService.queryList(newProjectParam);//合同

			if(newProjectEntityList!=null&&!newProjectEntityList.isEmpty()){
				for(int i=0; i<newProjectEntityList.size();i++){
					projectSubService.removeById(newProjectEntityList.get(i).getId());
				}
			}
			if(newCertSubEntityList!=null&&!newCertSubEntityList.isEmpty()){
				for(int i=0; i<newCertSubEntityList.size();i++){
					certSubService.removeById(newCertSubEntityList.get(i).getId());
				}
			}
			if(newFamilySubEntityList!=null&&!newFamilySubEntityList.isEmpty()){
				for(int i=0; i<newFamilySubEntityList.size();i++){
					familySubService.removeById(newFamilySubEntityList.get(i).getId());
				}
			}
			if(newEducationSubEntityLIst!=null&&!newEducationSubEntityLIst.isEmpty()){
				for(int i=0; i<newEducationSubEntityLIst.size();i++){
					educationSubService.removeById(newEducationSubEntityLIst.get(i).getId());
				}
			}
			if(newContractSubEntityList!=null&&!newContractSubEntityList.isEmpty()){
				for(int i=0; i<newContractSubEntityList.size();i++){
					contractSubService.removeById(newContractSubEntityList.get(i).getId());
				}
			}

			// Each source row is moved onto the target by setting pid to id and clearing id and
			// version, so the row is no longer tied to its source record. Project rows are also
			// marked with isAddBySystem 2.
			if(projectSubEntityList!=null&&!projectSubEntityList.isEmpty()){
				for(ProjectSubEntity projectSubEntity:projectSubEntityList){
					projectSubEntity.setPid(id);
					projectSubEntity.setId(null);
					projectSubEntity.setVersion(null);
					projectSubEntity.setIsAddBySystem(2);
				}
			}
			if(certSubEntityList!=null&&!certSubEntityList.isEmpty()){
				for(CertSubEntity certSubEntity:certSubEntityList){
					// Old ids are added in list order, so entry i matches row i of the same list
					// after the save; the copy loops below pair them by that index.
					oldCertSubList.add(certSubEntity.getId());
					certSubEntity.setPid(id);
					certSubEntity.setId(null);
					certSubEntity.setVersion(null);
				}
			}
			if(familySubEntityList!=null&&!familySubEntityList.isEmpty()){
				for(FamilySubEntity familySubEntity:familySubEntityList){
					familySubEntity.setPid(id);
					familySubEntity.setId(null);
					familySubEntity.setVersion(null);
				}
			}
			if(educationSubEntityList!=null&&!educationSubEntityList.isEmpty()){
				for(EducationSubEntity educationSubEntity:educationSubEntityList){
					oldEducationSubList.add(educationSubEntity.getId());
					educationSubEntity.setPid(id);
					educationSubEntity.setId(null);
					educationSubEntity.setVersion(null);
				}
			}
			if(contractSubEntityList!=null&&!contractSubEntityList.isEmpty()){
				for(ContractSubEntity contractSubEntity:contractSubEntityList){
					oldContractSubList.add(contractSubEntity.getId());
					contractSubEntity.setPid(id);
					contractSubEntity.setId(null);
					contractSubEntity.setVersion(null);
				}
			}
			empPoolEntity.setProjectSubList(projectSubEntityList);
			empPoolEntity.setCertSubList(certSubEntityList);
			empPoolEntity.setFamilySubList(familySubEntityList);
			empPoolEntity.setEducationSubList(educationSubEntityList);
			empPoolEntity.setContractSubList(contractSubEntityList);
			UpdateWrapper<EmpPoolEntity> uw = new UpdateWrapper<>();
			// Sets displayStatus 1 on every record in the tenant with this idNo, target included.
			// It must run before the target is saved with displayStatus 0, or the target would end
			// up hidden too. Afterwards only the target stays visible.
			iEmpPoolService.update(uw.lambda().set(EmpPoolEntity::getDisplayStatus,1)//被二级进场人员更新状态为1
					.eq(EmpPoolEntity::getIdNo,idNo)
					.eq(EmpPoolEntity::getTenantId,InvocationInfoProxy.getTenantid()));
			// Status 2 is the value the check at the top treats as blocking, so a later
			// secondaryApproach for the same idNo in this tenant takes the error branch.
			empPoolEntity.setStatus(2);
			empPoolEntity.setDisplayStatus(0);//二级进场人员新增数据状态为0正常，才能在页面查询出来
			// The child lists set above travel with the entity, and the attachment loops below
			// read each new row's id from these same lists after this save.
			iEmpPoolService.saveOrUpdate(empPoolEntity,false);
			EmpPoolVO vo = BeanMapper.map(empPoolEntity,EmpPoolVO.class);
			//附件复制
			if(empPoolEntity.getCertSubList()!=null&&!empPoolEntity.getCertSubList().isEmpty()){
				if(oldCertSubList!=null&&!oldCertSubList.isEmpty()){
					for(int i=0;i<empPoolEntity.getCertSubList().size();i++){
						// Copies attachments from old certificate row i to new row i, with the
						// same bill type string and field name on both source and target.
						attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(oldCertSubList.get(i)),
								"BT230807000000001","certAttachment",String.valueOf(empPoolEntity.getCertSubList().get(i).getId()),
								"BT230807000000001","certAttachment");
					}
				}
			}
			// Education and contract attachments are copied the same way, index by index, under
			// their own field names.
			if(empPoolEntity.getEducationSubList()!=null&&!empPoolEntity.getEducationSubList().isEmpty()){
				if(oldEducationSubList!=null&&!oldEducationSubList.isEmpty()){
					for(int i=0;i<empPoolEntity.getEducationSubList().size();i++){
						attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(oldEducationSubList.get(i)),
								"BT230807000000001","fileAttachment",String.valueOf(empPoolEntity.getEducationSubList().get(i).getId()),
								"BT230807000000001","fileAttachment");
					}
				}
			}
			if(empPoolEntity.getContractSubList()!=null&&!empPoolEntity.getContractSubList().isEmpty()){
				if(oldContractSubList!=null&&!oldContractSubList.isEmpty()){
					for(int i=0;i<empPoolEntity.getContractSubList().size();i++){
						attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(oldContractSubList.get(i)),
								"BT230807000000001","contractAttachment",String.valueOf(empPoolEntity.getContractSubList().get(i).getId()),
								"BT230807000000001","contractAttachment");
					}
				}
			}

			// The VO was mapped right after the save, before the attachment copies, and is
			// returned as it was then.
			return CommonResponse.success("重新入场成功", vo);
		}else{
			return CommonResponse.error("人员在其他项目处于入场状态,无法在本项目入场!");
		}
	}

	/**
	 * 人员信息库想项目侧查询接口
	 * @param param
	 * @return
	 */
	@RequestMapping(value = "/queryListByProject", method = { RequestMethod.POST })
	@ResponseBody
	public CommonResponse<IPage<EmpPoolVO>> queryListByProject(@RequestBody QueryParam param) {
		param.getFuzzyFields();
		// Applies only the tenant and dr conditions. Status, displayStatus and org filtering are
		// left to whatever the caller put in params.
		param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
		param.getParams().put("dr",new Parameter("eq",0));
		IPage<EmpPoolEntity> page = this.service.queryPage(param, false);
		IPage<EmpPoolVO> pageData = new Page<>(page.getCurrent(),
				page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), EmpPoolVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	// 处理与返回
	private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
		// Throws only when success is required and the call failed, using errMsg unless it is
		// blank. Otherwise it returns the data, which can belong to a failed response when
		// isMustSuc is false.
		if (isMustSuc && !resp.isSuccess()) {
			throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
		} else
			return resp.getData();
	}

	/**
	 * 导出
	 */
	@RequestMapping(value = "/excelExport",method = {RequestMethod.POST})
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
		param.getFuzzyFields();
		param.getParams().put("tenant_id",new Parameter("eq",InvocationInfoProxy.getTenantid()));
		//不分页
		param.setPageIndex(1);
		param.setPageSize(-1);
		//过滤数据权限
		param.getParams().put("orgId",new Parameter("in",
				(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData()).stream()
						.map(OrgVO::getId).collect(Collectors.toList())));
		// Rows are limited to orgs returned as children of the current org, and the full list is
		// handed to the export template under the key records.
		List<EmpPoolEntity> list = this.service.queryList(param);
		Map<String, Object> beans = new HashMap<>();
		beans.put("records", list);
		// Writes the workbook straight to the servlet response as EmpPool-export.xlsx; the method
		// itself returns nothing.
		ExcelExport.getInstance().export("EmpPool-export.xlsx", beans, response);
	}

	/**
	 * 参照接口
	 * @param pageNumber
	 * @param pageSize
	 * @param condition 查询条件
	 * @param searchObject
	 * @param searchText 模糊查询参数
	 * @return
	 */
	@RequestMapping(value = "/refEmpPoolData",method = { RequestMethod.GET })
	@ResponseBody
	public CommonResponse<IPage<EmpPoolVO>> refEmpPoolData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
		// Builds its own QueryParam from request parameters rather than from a posted body, with
		// idNo, workCode and name as fuzzy fields.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.add("idNo");
		fuzzyFields.add("workCode");
		fuzzyFields.add("name");
		param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
		if (StringUtils.isNotEmpty(condition)) {
			JSONObject.parseObject(condition);
		}
		// Offers only records with status 3 or 4 and empNormalState 0 that are visible and
		// undeleted, newest createTime first.
		List<Integer> statusList = new ArrayList<Integer>();
		statusList.add(3);
		statusList.add(4);
		param.getParams().put("status",new Parameter("in",statusList));//已进场或二级已进场人员
		param.getParams().put("empNormalState",new Parameter("eq",0));//人员工作及干货状态为可上岗状态
		param.getParams().put("displayStatus",new Parameter("eq",0));//过滤被二级入场人员
		param.getParams().put("dr",new Parameter("eq",0));
		param.getOrderMap().put("createTime","desc");
		IPage<EmpPoolEntity> page = this.service.queryPage(param, false);
		IPage<EmpPoolVO> pageData = new Page<>(page.getCurrent(),
				page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), EmpPoolVO.class));
		//获取所有人员子表数据
		if (CollectionUtils.isNotEmpty(pageData.getRecords())) {
			List<EmpPoolVO> empPoolVOList = pageData.getRecords();
			// Page ids are turned into strings before going into the pid in condition.
			List<String> idList = empPoolVOList.stream().map(EmpPoolVO::getId).map(String::valueOf).collect(Collectors.toList());
			QueryParam detailParam = new QueryParam();
			detailParam.getParams().put("pid", new Parameter("in",idList));
			detailParam.getParams().put("dr",new Parameter("eq",0));
			List<ProjectSubEntity> projectSubEntityList = projectSubService.queryList(detailParam);
			List<ProjectSubVO> projectSubVOList = BeanMapper.mapList(projectSubEntityList, ProjectSubVO.class);
			// Groups project rows by pid: rows with pid 7, 7 and 9 give {7: [a, b], 9: [c]}. The
			// certificate, education, family and contract loops below group their rows the same
			// way.
			Map<Long, List<ProjectSubVO>> projectSubMap = new HashMap<>();
			for (ProjectSubVO vo : projectSubVOList) {
				if (projectSubMap.containsKey(vo.getPid())) {
					projectSubMap.get(vo.getPid()).add(vo);
				} else {
					List<ProjectSubVO> projectSubMapList = new ArrayList<>();
					projectSubMapList.add(vo);
					projectSubMap.put(vo.getPid(), projectSubMapList);
				}
			}
			List<CertSubEntity> certSubEntityList = certSubService.queryList(detailParam);
			List<CertSubVO> certSubVOList = BeanMapper.mapList(certSubEntityList, CertSubVO.class);
			Map<Long, List<CertSubVO>> certSubMap = new HashMap<>();
			for (CertSubVO vo : certSubVOList) {
				if (certSubMap.containsKey(vo.getPid())) {
					certSubMap.get(vo.getPid()).add(vo);
				} else {
					List<CertSubVO> certSubMapList = new ArrayList<>();
					certSubMapList.add(vo);
					certSubMap.put(vo.getPid(), certSubMapList);
				}
			}
			List<EducationSubEntity> educationSubEntityList = educationSubService.queryList(detailParam);
			List<EducationSubVO> educationSubVOList = BeanMapper.mapList(educationSubEntityList, EducationSubVO.class);
			Map<Long, List<EducationSubVO>> educationSubMap = new HashMap<>();
			for (EducationSubVO vo : educationSubVOList) {
				if (educationSubMap.containsKey(vo.getPid())) {
					educationSubMap.get(vo.getPid()).add(vo);
				} else {
					List<EducationSubVO> educationSubMapList = new ArrayList<>();
					educationSubMapList.add(vo);
					educationSubMap.put(vo.getPid(), educationSubMapList);
				}
			}
			List<FamilySubEntity> familySubEntityList = familySubService.queryList(detailParam);
			List<FamilySubVO> familySubVOList = BeanMapper.mapList(familySubEntityList, FamilySubVO.class);
			Map<Long, List<FamilySubVO>> familySubMap = new HashMap<>();
			for (FamilySubVO vo : familySubVOList) {
				if (familySubMap.containsKey(vo.getPid())) {
					familySubMap.get(vo.getPid()).add(vo);
				} else {
					List<FamilySubVO> familySubMapList = new ArrayList<>();
					familySubMapList.add(vo);
					familySubMap.put(vo.getPid(), familySubMapList);
				}
			}
			List<ContractSubEntity> contractSubEntityList = contractSubService.queryList(detailParam);
			List<ContractSubVO> contractSubVOList = BeanMapper.mapList(contractSubEntityList, ContractSubVO.class);
			Map<Long, List<ContractSubVO>> contractSubMap = new HashMap<>();
			for (ContractSubVO vo : contractSubVOList) {
				if (contractSubMap.containsKey(vo.getPid())) {
					contractSubMap.get(vo.getPid()).add(vo);
				} else {
					List<ContractSubVO> contractSubMapList = new ArrayList<>();
					contractSubMapList.add(vo);
					contractSubMap.put(vo.getPid(), contractSubMapList);
				}
			}
			//最终数据赋值
			empPoolVOList.forEach(empPoolVO -> {
				empPoolVO.setProjectSubList(projectSubMap.get(empPoolVO.getId()));
				empPoolVO.setCertSubList(certSubMap.get(empPoolVO.getId()));
				empPoolVO.setEducationSubList(educationSubMap.get(empPoolVO.getId()));
				empPoolVO.setFamilySubList(familySubMap.get(empPoolVO.getId()));
				empPoolVO.setContractSubList(contractSubMap.get(empPoolVO.getId()));
			});
		}
		return CommonResponse.success("查询参照数据成功！", pageData);
	}

	/**
	 * 参照人员信息池接口
	 * @param pageNumber
	 * @param pageSize
	 * @param condition 查询条件
	 * @param searchObject
	 * @param searchText 模糊查询参数
	 * @return
	 */
	@RequestMapping(value = "/refEmpPoolPageData",method = { RequestMethod.GET })
	@ResponseBody
	public CommonResponse<IPage<EmpPoolVO>> refEmpPoolPageData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
		// Unlike refEmpPoolData, this selects status 2 only and sets no dr, displayStatus,
		// ordering or fuzzy fields; searchText and searchObject are passed through as given.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("status",new Parameter("eq",2));//已进场人员
		param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
		// Only the orgId key of the condition JSON is used, and only when it is present, as an eq
		// condition.
		if (StringUtils.isNotEmpty(condition)) {
			JSONObject _con = JSONObject.parseObject(condition);
			if(Objects.nonNull(_con.get("orgId"))){
				param.getParams().put("orgId",new Parameter("eq",_con.get("orgId")));
			}
		}
		IPage<EmpPoolEntity> page = this.service.queryPage(param, false);
		IPage<EmpPoolVO> pageData = new Page<>(page.getCurrent(),
				page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), EmpPoolVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}

}
