/*
 * Handles HTTP requests for daily spot-inspection records: saving with bill-code generation,
 * detail lookup, deletion, paged lists, a lookup list and Excel export. Save and detail both map
 * the stored entity to a view object, then copy plan and equipment fields from linked plan-detail
 * rows fetched through ExamineplandetaillController. Saving can also change the linked equipment's
 * function state. For one repair value it also creates a repair report through
 * ReportrepairController, inside the save method's transaction. The list, lookup and export
 * queries each add an equality filter on the current tenant id.
 */
package com.lorlalio.business.work.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.archives.bean.EquipmentEntity;
import com.lorlalio.business.archives.service.IEquipmentService;
import com.lorlalio.business.work.bean.SpotInspectmainEntity;
import com.lorlalio.business.work.service.IReportrepairService;
import com.lorlalio.business.work.service.ISpotInspectmainService;
import com.lorlalio.business.work.vo.ExamineplandetaillVO;
import com.lorlalio.business.work.vo.ReportrepairVO;
import com.lorlalio.business.work.vo.SpotInspectmainVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 日常点检控制类
 *
 */

@Controller
@RequestMapping("spotInspectmain")
public class SpotInspectmainController implements Serializable {

    private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;
	@Autowired
	private ExamineplandetaillController examineplandetaillController;
	@Autowired
	private IEquipmentService iEquipmentService;
	@Autowired
	private ReportrepairController reportrepairController;
	@Autowired
	private IReportrepairService iReportrepairService;
	
	/**
	 * Rule code sent with the current tenant id to the bill-code service whenever a new record
	 * needs a code.
	 */
	private static final String BILL_CODE = "equipment-spotInspectmain";//单据编码

	@Autowired
	private ISpotInspectmainService service;

	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	 @Transactional
	public CommonResponse<SpotInspectmainVO> saveOrUpdate(@RequestBody SpotInspectmainVO saveorUpdateVO){
		SpotInspectmainEntity entity = BeanMapper.map(saveorUpdateVO, SpotInspectmainEntity.class);
		// An id of null or 0 marks a new record, and only then is a code requested, so an edit
		// keeps its existing code. A failed code response throws before anything is saved.
		if(entity.getId() == null || entity.getId() == 0){
			CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
			if(!billCode.isSuccess()){
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
			entity.setCode(billCode.getData());
		}
		// The save runs before the repair branches, so entity.getId() below reads the id the save
		// left on the entity, and that id becomes the repair report's source code.
		this.service.saveOrUpdate(entity, false);
		// isrepair is compared as a string against a fixed id. On a match the equipment gets a
		// fixed function state, and a repair report is created with a fixed source value. All of
		// this runs under the method's @Transactional, so an exception thrown here also undoes the
		// record save.
		if(String.valueOf(entity.getIsrepair()).equals("1474299984902885378")) {
			EquipmentEntity equipment = iEquipmentService.selectById(saveorUpdateVO.getEquid());
			equipment.setFuntionstate(Long.valueOf("1474294288018837506"));
			iEquipmentService.saveOrUpdate(equipment,false);
			ReportrepairVO reportrepair = new ReportrepairVO();
			reportrepair.setEqucode(Long.valueOf(saveorUpdateVO.getEquid()));
			reportrepair.setScource(Long.valueOf("1474298140432535553"));
			reportrepair.setSourcecode(entity.getId());
			reportrepairController.saveOrUpdate(reportrepair);
		}
		// For this second fixed value no report is made; the equipment's state comes from the
		// request's endsate instead.
		if(String.valueOf(entity.getIsrepair()).equals("1474300021133283330")) {
			EquipmentEntity equipment = iEquipmentService.selectById(saveorUpdateVO.getEquid());
			equipment.setFuntionstate(saveorUpdateVO.getEndsate());
			iEquipmentService.saveOrUpdate(equipment,false);
		}
		  // The response is built from the saved entity, not the request, so it carries the
		  // generated code and the id.
		  SpotInspectmainVO vo = BeanMapper.map( entity, SpotInspectmainVO.class);
		if(entity.getJihuacode() != null){
		 // The condition text is built by concatenation, e.g. jihuacode 42 gives {'id':42}, and
		 // only the first page of 10 rows is read.
		 IPage<ExamineplandetaillVO> list = examineplandetaillController.refExamineplandetailllist(1,10, "{'id':"+entity.getJihuacode().toString()+"}", null, null);
		  // Each record overwrites the same VO fields, so with several matches the last record
		  // wins, and with none the VO keeps the mapped entity values. equid is replaced by the
		  // plan detail's value.
		  for (ExamineplandetaillVO exlist:list.getRecords()) {
				vo.setEquworkshop(exlist.getEquworkshop());
				vo.setEquplace(exlist.getEquplace());
				vo.setEquproduction(exlist.getEquproduction());
				vo.setJhname(exlist.getJhname());
				vo.setEqunames(exlist.getEqunames());
				vo.setEquspecs(exlist.getEquspecs());
				vo.setExname(exlist.getExname());
				vo.setJhcode(exlist.getCode());
				vo.setExaid(exlist.getExaid());
				vo.setEcname(exlist.getEcname());
				vo.setEquid(exlist.getEquid());
				}
		}
	    return CommonResponse.success("保存或修改单据成功！", vo);
	}
	/**
	 * 详情查询
	 * @param id
	 * @return
	 */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<SpotInspectmainVO> queryDetail(Long id){
		// An id with no stored record throws a BusinessException instead of returning an empty
		// response.
		SpotInspectmainEntity entity = service.selectById(id);
		if(entity == null){
			throw new BusinessException("单据不存在");
		}
		 SpotInspectmainVO vo = BeanMapper.map( entity, SpotInspectmainVO.class);
		if(entity.getJihuacode() != null){
		 // Same enrichment as in saveOrUpdate: the first page of 10 plan details is read and the
		 // last record's fields win.
		 IPage<ExamineplandetaillVO> list = examineplandetaillController.refExamineplandetailllist(1,10, "{'id':"+entity.getJihuacode().toString()+"}", null, null);
		  for (ExamineplandetaillVO exlist:list.getRecords()) {
				vo.setEquworkshop(exlist.getEquworkshop());
				vo.setEquplace(exlist.getEquplace());
				vo.setEquproduction(exlist.getEquproduction());
				vo.setJhname(exlist.getJhname());
				vo.setEqunames(exlist.getEqunames());
				vo.setEquspecs(exlist.getEquspecs());
				vo.setExname(exlist.getExname());
				vo.setJhcode(exlist.getCode());
				vo.setExaid(exlist.getExaid());
				vo.setEcname(exlist.getEcname());
				vo.setEquid(exlist.getEquid());
				}
		}
	    return CommonResponse.success("查询详情数据成功！", vo);
	}
	/**
	 * 删除
	 * @param vos
	 * @return
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<SpotInspectmainVO> vos){
		// Only the id of each VO in the body is used; every other field is ignored.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	/**
	 * 分页查询
	 * @param param
	 * @return
	 */
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<SpotInspectmainVO>> queryList(@RequestBody QueryParam param){
		param.getFuzzyFields();
		// Map.put replaces any entry the caller sent under tenantId, so the query is always
		// restricted to the current tenant with operator eq.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		IPage<SpotInspectmainEntity> page = service.queryPage(param, false);
		// A new Page copies current, size and total, so the VO page keeps the paging numbers while
		// its records are converted separately.
		IPage<SpotInspectmainVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), SpotInspectmainVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * Excel 导出
	 * @param param
	 * @param response
	 */
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
		param.getFuzzyFields();
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Page index 1 and size -1 are set before queryList, overriding any paging values the
		// caller sent.
		param.setPageIndex(1);
		param.setPageSize(-1);
		List<SpotInspectmainEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<>();
		// The rows reach the export under the key records, together with the file name passed to
		// ExcelExport.
		beans.put("records", list);
		ExcelExport.getInstance().export("SpotInspectmain-export.xlsx", beans, response);
	}

	@RequestMapping(value = "/refSpotInspectmainData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<SpotInspectmainVO>> refSpotInspectmainData(@RequestParam Integer pageNumber,
			@RequestParam Integer pageSize, String condition, String searchObject, String searchText){
		// Paging and search values come straight from request parameters; pageNumber and pageSize
		// are required by @RequestParam.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		// Same tenant equality filter as in queryList, added before the page query runs.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		if(StringUtils.isNotEmpty(condition)){
			JSONObject.parseObject(condition);
		}
		IPage<SpotInspectmainEntity> page = service.queryPage(param, false);
		IPage<SpotInspectmainVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), SpotInspectmainVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}
}
