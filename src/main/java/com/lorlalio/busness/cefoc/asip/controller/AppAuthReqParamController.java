/*
 * Maps appAuthReqParam HTTP endpoints onto IAppAuthReqParamService, which stores
 * AppAuthConfigEntity objects while the web layer exchanges AppAuthReqParamVO. Every handler
 * converts between these two types with BeanMapper, so only properties the two share cross the
 * boundary. The save, detail and delete handlers pass data straight to the service. The two list
 * handlers add a tenantId equality filter from the current invocation context, call queryPage, and
 * copy the resulting page's numbers into a new VO page.
 */
package com.lorlalio.busness.cefoc.asip.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.cefoc.asip.bean.AppAuthConfigEntity;
import com.lorlalio.busness.cefoc.asip.service.IAppAuthReqParamService;
import com.lorlalio.busness.cefoc.asip.vo.AppAuthReqParamVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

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
 * 认证参数表控制器
 */
@Controller
@RequestMapping("appAuthReqParam")
public class AppAuthReqParamController implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * This is the single data-access dependency. Its entity type is AppAuthConfigEntity, which is
	 * why every handler maps to and from that class.
	 */
	@Autowired
	private IAppAuthReqParamService service;

	@Autowired
	private SessionManager sessionManager;

	/**
     * 保存或修改单据数据。
     * @param saveOrUpdateVO 保存或修改的表单对象VO
     * @return 返回保存或修改成功后的表单对象VO
     */
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<AppAuthReqParamVO> saveOrUpdate(@RequestBody AppAuthReqParamVO saveOrUpdateVO){
		// The VO is copied into an AppAuthConfigEntity. Any VO property without a same-named
		// counterpart on the entity is not passed to the service.
		AppAuthConfigEntity entity = BeanMapper.map(saveOrUpdateVO, AppAuthConfigEntity.class);
		service.saveOrUpdate(entity, false);
		// The response is mapped back from the entity after the save, so only properties the
		// entity holds appear in the returned VO.
		AppAuthReqParamVO vo = BeanMapper.map(entity, AppAuthReqParamVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

    /**
     * 查询表单详情数据。
     * @param id 表单数据ID
     * @return 返回表单数据ID对应的表单对象VO
     */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<AppAuthReqParamVO> queryDetail(Long id){
		// Spring binds id by name from the query string. The entity found is converted with the
		// same property matching used on save.
		AppAuthConfigEntity entity = service.selectById(id);
		AppAuthReqParamVO vo = BeanMapper.map(entity, AppAuthReqParamVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

    /**
     * 删除表单数据。
     * @param vos 表单对象VO集合
     * @return 返回删除结果。
     */
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<AppAuthReqParamVO> vos){
		// Only ids are taken from the posted VOs. For a body [{id:5},{id:9}] the service is asked
		// to remove [5, 9].
		List<Long> ids = vos.stream().map(BaseVO::getId).collect(Collectors.toList());
		// The true flag goes to the service unchanged. Success is reported once this call returns
		// without throwing.
		service.removeByIds(ids, true);
		return CommonResponse.success("删除成功！");
	}

    /**
     * 查询列表数据。
     * @param param 查询条件对象 
     * @return 返回表单数据列表的分页对象。
     */
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<AppAuthReqParamVO>> queryList(@RequestBody QueryParam param){
		List<String> fuzzyFields = param.getFuzzyFields();
		// Putting the key replaces any client-sent tenantId, so results are always limited to the
		// tenant of the current invocation context.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		IPage<AppAuthConfigEntity> page = service.queryPage(param, false);
		// The page object is rebuilt with the service's current, size and total. A result of page
		// 3, size 15, total 40 keeps those numbers with VO records.
		IPage<AppAuthReqParamVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), AppAuthReqParamVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
     * 参照查询列表数据。
     * @param pageNumber 页码
     * @param pageSize 每页条数
     * @param condition 参照条件（JSON）
     * @param searchObject 查询对象
     * @param searchText 查询文本
     * @return 返回参照表单数据列表的分页对象。
     */
	@RequestMapping(value = "/refAppAuthReqParamData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<AppAuthReqParamVO>> refAppAuthReqParamData(@RequestParam Integer pageNumber,
                                                    @RequestParam Integer pageSize,
                                                    String condition,
                                                    String searchObject,
                                                    String searchText){

		// A fresh QueryParam is filled from query-string values. pageNumber and pageSize are
		// required and their absence rejects the request during binding.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Null and empty condition strings skip parsing. A non-empty string that is not valid JSON
		// makes fastjson throw and the handler stops before querying.
		if(StringUtils.isNotEmpty(condition)){
			//条件仅被解析，未加入查询
			JSONObject conditionObj = JSONObject.parseObject(condition);
		}
		// This calls the same service method with the same false flag as queryList, so reference
		// and list results use the same tenant filter.
		IPage<AppAuthConfigEntity> page = service.queryPage(param, false);
		IPage<AppAuthReqParamVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), AppAuthReqParamVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}

}
