/*
 * Serves the supplierCourseMisconductEvaluate endpoints to save, read, delete, list, export and
 * look up evaluation records, using BeanMapper to convert between the request/response VO and the
 * stored entity in both directions. Every data operation goes to the injected service; the
 * controller only shapes inputs, adds filters and wraps results in CommonResponse. List and export
 * limit rows to the caller's tenant and to the org IDs the org API returns for the caller's org,
 * while the lookup filters by tenant alone. Deletion collects the IDs of the posted VOs and
 * removes them in one service call.
 */
package com.lorlalio.business.supplier.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.supplier.bean.SupplierCourseMisconductEvaluateEntity;
import com.lorlalio.business.supplier.service.ISupplierCourseMisconductEvaluateService;
import com.lorlalio.business.supplier.vo.SupplierCourseMisconductEvaluateVO;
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

@Controller
@RequestMapping("supplierCourseMisconductEvaluate")
public class SupplierCourseMisconductEvaluateController implements Serializable{

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Used only by saveOrUpdate, and only when the incoming id is null or 0, to request a code
     * under BILL_CODE for the current tenant.
     */
    @Autowired
	private IBillCodeApi billCodeApi;

	/**
	 * Gives the org records under the caller's org; queryList and excelExport turn their IDs into
	 * the orgId IN filter.
	 */
	@Autowired
	private IOrgApi iOrgApi;

	//规则编码
	private static final String BILL_CODE = "Invoice_Open_Apply_Code";

	@Autowired
	private ISupplierCourseMisconductEvaluateService service;

	/**
	 * 保存或修改数据
	 * @param saveorUpdateVO
	 * @return
	 */
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<SupplierCourseMisconductEvaluateVO> saveOrUpdate(@RequestBody SupplierCourseMisconductEvaluateVO saveorUpdateVO){
		//将前台传过来的数据进行转换
		SupplierCourseMisconductEvaluateEntity entity = BeanMapper.map(saveorUpdateVO, SupplierCourseMisconductEvaluateEntity.class);
		//如果id为空或为0，表示新增
		if(entity.getId() == null || entity.getId() == 0){
			//获取编码
			CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
			//判断是否获取成功
			if(!billCode.isSuccess()){
				//返回失败信息
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
		}
		//保存数据
		service.saveOrUpdate(entity, false);
		//将数据返回前台
		SupplierCourseMisconductEvaluateVO vo = BeanMapper.map(entity, SupplierCourseMisconductEvaluateVO.class);
        // This line is reached for a new record only after the code request succeeded, because a
        // failed request throws BusinessException before service.saveOrUpdate runs, so nothing is
        // stored. The VO is mapped from the entity after the save, so anything the service wrote
        // into the entity reaches the caller.
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

	/**
	 * 查询详单数据，根据ID查询
	 * @param id
	 * @return
	 */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
	public CommonResponse<SupplierCourseMisconductEvaluateVO> queryDetail(Long id){
		// The id is bound from the request parameter of the same name. The result of selectById
		// goes straight to BeanMapper, and this method has no separate branch for a missing row.
		SupplierCourseMisconductEvaluateEntity entity = service.selectById(id);
		//将数据转换成vo对象
		SupplierCourseMisconductEvaluateVO vo = BeanMapper.map(entity, SupplierCourseMisconductEvaluateVO.class);
		//返回结果数据
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	 * 删除数据，根据ID集合删除
	 * @param vos
	 * @return
	*/
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<SupplierCourseMisconductEvaluateVO> vos){
		//将ID集合从vo中取出
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		//返回成功
		return CommonResponse.success("删除成功！");
	}


	/**
	 * 主列表分页查询数据
	 * @param param
	 * @return
	 */
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
	public CommonResponse<IPage<SupplierCourseMisconductEvaluateVO>> queryList(@RequestBody QueryParam param){
        // Both filters below are added with put, so they replace any tenantId or orgId entry the
        // client sent. Only the page metadata and the records are carried over: for page 2 of size
        // 10 with 35 matches, the new Page holds current 2, size 10 and total 35, plus at most 10
        // mapped VOs.
        param.getFuzzyFields();
        //租户IDf
        param.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
		//列表数据根据部门过滤，展示用户所在部门以及子部门
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		//查询数据，调用分页方法
		IPage<SupplierCourseMisconductEvaluateEntity> page = service.queryPage(param, false);
		//将entity转换成vo
		IPage<SupplierCourseMisconductEvaluateVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		//转换
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), SupplierCourseMisconductEvaluateVO.class));
		//返回数据
        return CommonResponse.success("查询列表数据成功！", pageData);

    }

	/**
	 * excel导出
	 * @param param
	 * @param response
	 */
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
		// The fixed page index and size replace whatever paging the client posted, so the export
		// covers every matching row, not one page. The list is handed to ExcelExport under the key
		// records along with the servlet response, which carries the file, so the method returns
		// nothing.
		param.getFuzzyFields();
		//租户ID
		param.getParams().put("tenant_id",new Parameter("eq", InvocationInfoProxy.getTenantid()));
		//查询页
		param.setPageIndex(1);
		//导出全部，pageSize给-1，后台就不分页了
		param.setPageSize(-1);
        //列表数据根据部门过滤，展示用户所在部门以及子部门
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		//查询数据，计调用查询列表方法
		List<SupplierCourseMisconductEvaluateEntity> list = service.queryList(param);
		//定义一个map，接收数据
		Map<String, Object> beans = new HashMap<>();
		//数据放到map
		beans.put("records", list);
		//调用导出工具，参数为excel文件名称即可
		ExcelExport.getInstance().export("SupplierCourseMisconductEvaluate-export.xlsx", beans, response);
	}
	/**
	 * 参照查询使用
	 * @param pageNumber
	 * @param pageSize
	 * @param condition
	 * @param searchObject
	 * @param searchText
	 * @return
	 */
	@RequestMapping(value = "/refSupplierCourseMisconductEvaluateData", method = RequestMethod.GET)
    @ResponseBody
	public CommonResponse<IPage<SupplierCourseMisconductEvaluateVO>> refSupplierCourseMisconductEvaluateData(@RequestParam("pageNumber") Integer pageNumber,
																					@RequestParam("pageSize")Integer pageSize,
																					String condition,
																					String searchObject,
																					String searchText){
		// The QueryParam is built from request parameters rather than a posted body. Only a tenant
		// filter is added, with no orgId restriction as in queryList.
		QueryParam param = new QueryParam();
		// pageNumber and pageSize are required request parameters, so Spring rejects a request
		// that omits either one before this method runs; searchObject and searchText may be null.
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		//租户IDf
		param.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
		//不为空，解析
		if(StringUtils.isNotEmpty(condition)){
			// parseObject throws on text that is not valid JSON, so a malformed non-empty
			// condition fails the request before the query runs.
			JSONObject.parseObject(condition);
		}
		//查询数据，调用分页方法
		IPage<SupplierCourseMisconductEvaluateEntity> page = service.queryPage(param, false);
		//将entity转换成vo
		IPage<SupplierCourseMisconductEvaluateVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		//转换
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), SupplierCourseMisconductEvaluateVO.class));
		//返回数据
		return CommonResponse.success("查询参照数据成功！", pageData);

	}


}
