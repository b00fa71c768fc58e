/*
 * Spring MVC controller for repair records, all answering in CommonResponse JSON. Saving a record
 * generates a bill code on create, then updates the repair status on the linked report record. It
 * then fills the response with equipment and fault fields from ReportrepairController's reference
 * query, and the detail query fills them the same way. Listing, export, reference lookup and the
 * by-report list all add a filter on the current tenant id from InvocationInfoProxy before calling
 * IRepairService.
 */
package com.lorlalio.business.work.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.work.bean.RepairEntity;
import com.lorlalio.business.work.bean.ReportrepairEntity;
import com.lorlalio.business.work.service.IRepairService;
import com.lorlalio.business.work.service.IReportrepairService;
import com.lorlalio.business.work.vo.RepairVO;
import com.lorlalio.business.work.vo.ReportrepairVO;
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
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Every endpoint is relative to "repair", and each method's return value is written as the
 * response body.
 */
@Controller
@RequestMapping("repair")
public class RepairController implements Serializable {

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
	private IOrgApi iOrgApi;

	@Autowired
	private ReportrepairController reportrepairController;
	@Autowired
	private IReportrepairService iReportrepairService;

	/**
	 * Rule code sent to the bill code service to generate the code for each newly created repair
	 * record.
	 */
	private static final String BILL_CODE = "equipment-repair";

	@Autowired
	private IRepairService service;

	/**
	 * 保存或修改
	 */
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<RepairVO> saveOrUpdate(@RequestBody RepairVO saveorUpdateVO) {
		// An id of null or 0 marks a new record, and only then is a code requested, so updates
		// keep their stored code.
		RepairEntity entity = BeanMapper.map(saveorUpdateVO, RepairEntity.class);
		if(entity.getId() == null||entity.getId()==0) {
			//新建时，获取单据编码
			CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
			// A failed code request aborts with a BusinessException before anything is saved.
			if(!billCode.isSuccess())
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			entity.setCode( billCode.getData());
		}

		/*保存后更新对应报修单的维修状态*/
		service.saveOrUpdate(entity, false);
		// Runs after the repair is saved: loads the report whose id is the repair's recode, sets
		// its repair status to a fixed id value and writes it back.
		ReportrepairEntity relist = iReportrepairService.selectById(entity.getRecode());
		relist.setRepairstatus(1484003619534540802L);
		iReportrepairService.updateById(relist);


		// Reuses the report reference query for page 1 with size 10, filtered by the report id; a
		// recode of 42 produces the search object {"id":"42"}.
		CommonResponse<IPage<ReportrepairVO>> list = reportrepairController.refReportrepairData(1,10,null,"{\"id\":\""+entity.getRecode().toString()+"\"}",null);
		RepairVO vo = BeanMapper.map(entity, RepairVO.class);

		/*获取设备信息，故障类别*/
		for (ReportrepairVO exlist : list.getData().getRecords()){
			// With several records, the last one's values remain; with none, these fields keep
			// whatever the entity mapping produced.
			vo.setEqunames(exlist.getEqunames());
			vo.setEqunum(exlist.getEqunum());
			vo.setEquspecs(exlist.getEquspecs());
			vo.setFauletypename(exlist.getFauletypename());
			vo.setCause(exlist.getCause());
		}
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	/**
	 * 查询详情
	 */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<RepairVO> queryDetail(Long id) {
		// An unknown id ends the request with a BusinessException instead of an empty result.
		RepairEntity entity = service.selectById(id);
		if(entity == null){
			throw new BusinessException("单据不存在");
		}


		// Same enrichment as in saveOrUpdate: the linked report's equipment names, number, specs,
		// fault type name and cause are copied onto the VO.
		CommonResponse<IPage<ReportrepairVO>> list = reportrepairController.refReportrepairData(1,10,null,"{\"id\":\""+entity.getRecode().toString()+"\"}",null);
		RepairVO vo = BeanMapper.map(entity, RepairVO.class);

		for (ReportrepairVO exlist : list.getData().getRecords()){
			vo.setEqunames(exlist.getEqunames());
			vo.setEqunum(exlist.getEqunum());
			vo.setEquspecs(exlist.getEquspecs());
			vo.setFauletypename(exlist.getFauletypename());
			vo.setCause(exlist.getCause());
		}
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	 * 删除信息
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<RepairVO> vos) {

		// Only the id of each posted VO is used; the rest of each object is ignored.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);

		return CommonResponse.success("删除成功！");
	}

	/**
	 * 查询列表数据
	 */
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<RepairVO>> queryList(@RequestBody QueryParam param) {
	    param.getFuzzyFields();
        // Putting the tenant filter into the client's params replaces any "tenantId" entry the
        // client sent, keeping results to the caller's tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		IPage<RepairEntity> page = service.queryPage(param, false);
		// Copies current page, size and total from the entity page so the client sees the same
		// paging with VO records.
		IPage<RepairVO> pageData = new Page<RepairVO>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), RepairVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * 导出
	 */
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The client's paging values are overwritten here: index 1 and size -1 are set before
        // queryList is called.
        param.setPageIndex(1);
        param.setPageSize(-1);
        List<RepairEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        // The template receives the entity list under the key "records".
        beans.put("records", list);
        // Writes the workbook to the HTTP response under the file name Repair-export.xlsx.
        ExcelExport.getInstance().export("Repair-export.xlsx", beans, response);
    }

    /**
	 * 参照查询
	 */
	@RequestMapping(value = "/refRepairData", method = RequestMethod.GET)
	@ResponseBody
    public CommonResponse<IPage<RepairVO>> refRepairData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
                                                         String condition, String searchObject, String searchText) {
        // Builds the query from request parameters instead of a body; pageNumber and pageSize are
        // required, the rest optional.
        QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

		if(StringUtils.isNotEmpty(condition)) {
			JSONObject jobj = JSONObject.parseObject(condition);

		}
		// Paging and conversion match queryList.
		IPage<RepairEntity> page = service.queryPage(param, false);
		IPage<RepairVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), RepairVO.class));

		return CommonResponse.success("查询参照数据成功！", pageData);
	}


	/**
	 * 按报修单查询维修记录
	 */
	@RequestMapping(value="/list", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<RepairVO>> list(@RequestBody String eccode) {
		System.err.println(eccode);

		QueryParam param = new QueryParam();

		// The whole raw request body is used as the recode equality value; no page index or size
		// is set, so QueryParam's own defaults apply.
		param.getParams().put("recode", new Parameter("eq",eccode));
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		IPage<RepairEntity> page = service.queryPage(param, false);

		// Same VO page conversion as queryList.
		IPage<RepairVO> pageData = new Page<RepairVO>(page.getCurrent(), page.getSize(), page.getTotal());

		pageData.setRecords(BeanMapper.mapList(page.getRecords(), RepairVO.class));

		return CommonResponse.success("查询列表数据成功！", pageData);
	}



}
