/*
 * Exposes HTTP endpoints under "cancel" for cancellation records stored through ICancelService. It
 * offers save with service-side validation, detail, bulk delete, tenant-filtered paging and
 * export, a reference list, and a first-round status check. saveOrUpdate maps the VO to an entity
 * and has checkCancel validate it. A new record then gets a bill code, and the saved entity is
 * mapped back for the response. List-style endpoints always put the caller's tenant into the
 * QueryParam before calling the service, and convert entities to VOs with BeanMapper.
 */
package com.lorlalio.business.zdstender.talk.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdstender.talk.bean.CancelEntity;
import com.lorlalio.business.zdstender.talk.service.ICancelService;
import com.lorlalio.business.zdstender.talk.vo.CancelStatusVO;
import com.lorlalio.business.zdstender.talk.vo.CancelVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.ApiOperation;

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
 * 作废信息表
 */
@Controller
@RequestMapping("cancel")
public class CancelController implements Serializable {

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(getClass()); // 日志记录

	@Autowired
	private IBillTypeApi billTypeApi;

	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;
	/**
	 * Rule key passed to BillCodeParam.build when a new cancellation record needs a bill code.
	 */
	private static final String BILL_CODE = "CANCEL";// 单据编码

	@Autowired
	private ICancelService service; // 服务对象
	@Autowired
	private SessionManager sessionManager;


	/**
	 * 保存或修改
	 * 
	 * @param saveOrUpdateVO
	 * @return
	 */
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<CancelVO> saveOrUpdate(@RequestBody CancelVO saveOrUpdateVO) {
		CancelEntity entity = BeanMapper.map(saveOrUpdateVO, CancelEntity.class);

		// Validation runs on the mapped entity before a bill code is requested, so checks happen
		// before any code is generated.
		service.checkCancel(entity);

		// Both a null id and 0 count as new. Only new records request a code, and a failed code
		// response aborts the save.
		if(entity.getId() == null || entity.getId() == 0){
			BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
			CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
			if(!billCode.isSuccess()){
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
			entity.setBillCode(billCode.getData());
		}

		service.saveOrUpdate(entity, false);

		CancelVO vo = BeanMapper.map(entity, CancelVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}


	/**
	 * 详情
	 * 
	 * @param id
	 * @return
	 */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<CancelVO> queryDetail(Long id) {
		CancelEntity entity = service.selectById(id);
		CancelVO vo = BeanMapper.map(entity, CancelVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	 * 批量删除，Id集合
	 * 
	 * @param vos
	 * @return
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<CancelVO> vos) {
		if (ListUtil.isNotEmpty(vos)) {
			for (CancelVO vo : vos) {
			}
		}
		// Every VO's id is collected and removed in one call; the true flag is passed to the
		// service unchanged.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);

		return CommonResponse.success("删除成功！");
	}

	/**
	 * 分页列表查询
	 * 
	 * @param param
	 * @return
	 */
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<CancelVO>> queryList(@RequestBody QueryParam param) {
		List<String> fuzzyFields = param.getFuzzyFields();

		//第二步：将租户Id带入到param中
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

		//第三步：执行查询
		IPage<CancelEntity> page = service.queryPage(param, false);

		// The page is rebuilt with the same current, size and total, and only its records are
		// converted to VOs.
		IPage<CancelVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), CancelVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * Throws only when success is required and the response failed, falling back to a default
	 * message if errMsg is blank. Otherwise it returns the data, which may be null.
	 */
	private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
		if (isMustSuc && !resp.isSuccess()) {
			throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
		}
		return resp.getData();
	}

	/**
	 * 导出
	 * 
	 * @param param
	 * @param response
	 */
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {

		List<String> fuzzyFields = param.getFuzzyFields();

		//第二步：将租户Id带入到param中
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));

		// Paging is reset to index 1 and size -1 before the list query, whatever paging the client
		// sent. Only the tenant filter is added.
		param.setPageIndex(1);
		param.setPageSize(-1);
		//第三步：执行查询
		List<CancelEntity> list = service.queryList(param);

		//第四步：将结果集转化为Excel形式并导出
		Map<String, Object> beans = new HashMap<>();
		beans.put("records", list);
		// The workbook is written straight to the servlet response, with the rows under the
		// template key "records".
		ExcelExport.getInstance().export("Cancel-export.xlsx", beans, response);
	}

	/**
	 * 查询第一轮次的作废状态
	 * 如果第一轮次的作废状态为2，则返回true，否则返回false
	 */
	@ApiOperation(value = "查询第一轮次包作废状态")
	@RequestMapping(value = "/getStatus", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<CancelStatusVO> getStatus(@RequestParam String tenderingSid) {
		// Only a status of exactly 2 maps to true. Both a null status and any other value, such as
		// 1, give false, so the VO is never left unset.
		Integer status = service.getFirstRoundStatus(tenderingSid);
		CancelStatusVO vo = new CancelStatusVO();
		vo.setStatus(status != null && status == 2);
		return CommonResponse.success("查询成功", vo);
	}

	/**
	 * 分页列表查询参照数据
	 *
	 * @param pageNumber
	 * @param pageSize
	 * @param condition
	 * @param searchObject
	 * @param searchText
	 * @return
	 */
	@RequestMapping(value = "/refCancelData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<CancelVO>> refCancelData(
			@RequestParam Integer pageNumber,
			@RequestParam Integer pageSize,
			String condition,
			String searchObject,
			String searchText) {
		// Builds the query from request parameters; the result is scoped only by tenant before
		// paging.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		if (StringUtils.isNotEmpty(condition)) {
			Map<String, Object> conditionMap = JSONObject.parseObject(condition);
		}

		//第三步：执行查询
		IPage<CancelEntity> page = service.queryPage(param, false);

		IPage<CancelVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), CancelVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}
}
