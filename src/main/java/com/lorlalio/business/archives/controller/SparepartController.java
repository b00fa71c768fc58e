/*
 * Exposes HTTP endpoints under "sparepart" for saving, reading, deleting, listing, exporting and
 * picking spare part records by reference, plus a lookup by eccode. Each endpoint converts between
 * SparepartVO and SparepartEntity with BeanMapper and leaves persistence to ISparepartService. The
 * query endpoints add an equality filter on the current tenant from InvocationInfoProxy. New
 * records get a code from the bill code service, under the rule in BILL_CODE, before they are
 * saved.
 */
package com.lorlalio.business.archives.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.archives.bean.SparepartEntity;
import com.lorlalio.business.archives.service.ISparepartService;
import com.lorlalio.business.archives.vo.SparepartVO;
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
 * <p>
 * 备件清单 前端控制器
 * </p>
 */
@Controller
@RequestMapping("sparepart")
public class SparepartController implements Serializable{
	private static final long serialVersionUID = 1L;
	private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;

	/**
	 * Numbering rule code for new spare part records, separate from the rule used for equipment.
	 */
	private static final String BILL_CODE = "equipment-sparepart";

	@Autowired
	private ISparepartService service;

	/**
	* @Title: saveOrUpdate
	* @Description: 保存或更新备件清单
	* @param saveorUpdateVO 包含修改数据的BaseVO
	* @return CommonResponse<SparepartVO> 通用返回对象
	*/
    @RequestMapping(value="/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
	public CommonResponse<SparepartVO> saveOrUpdate(@RequestBody SparepartVO saveorUpdateVO) {
		SparepartEntity entity = BeanMapper.map(saveorUpdateVO, SparepartEntity.class);
		// A null or 0 id marks a new record that needs a generated code. A failed code request
		// throws before anything is saved, while updates keep the code from the VO.
		if(entity.getId() == null || entity.getId() == 0) {
			// 获取单据编码
			CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
			if(billCode.isSuccess()){
				//code编码设置完成
				entity.setCode(billCode.getData());
			}else{
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
		}
		service.saveOrUpdate(entity, false);
		SparepartVO vo = BeanMapper.map(entity, SparepartVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}
	
	/**
	* @Title: queryDetail
	* @Description: 根据主键id查询备件清单详情
	* @param id 主键id
	* @return CommonResponse<SparepartVO> 通用返回对象
	*/
    @RequestMapping(value="/queryDetail", method = RequestMethod.GET)
    @ResponseBody
	public CommonResponse<SparepartVO> queryDetail(Long id) {
		SparepartEntity entity = service.selectById(id);
		SparepartVO vo = BeanMapper.map(entity, SparepartVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}
	
	/**
	* @Title: delete
	* @Description: 根据id删除备件清单
	* @param vos 待删除的备件清单
	* @return CommonResponse<String> 通用返回对象
	*/
    @RequestMapping(value="/delete", method = RequestMethod.POST)
    @ResponseBody
	public CommonResponse<String> delete(@RequestBody List<SparepartVO> vos) {
		// Only the ids are taken from the posted VOs; an empty list passes an empty id list to the
		// service.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

    /**
    * @Title: queryList
    * @Description: 查询备件清单列表
    * @param param 查询条件封装对象
    * @return CommonResponse<IPage<SparepartVO>> 通用返回对象
    */
	@RequestMapping(value="/queryList", method = RequestMethod.POST)
    @ResponseBody
	public CommonResponse<IPage<SparepartVO>> queryList(@RequestBody QueryParam param){
		System.err.println(param);
		// Adds eccode to the fields named as fuzzy for this query, alongside whatever fields the
		// client listed.
		List<String> fuzzyFields = param.getFuzzyFields();
		//参照模糊搜索：新参照需确认字段是否正确，老参照根据关联的字段名来
		fuzzyFields.add("eccode");
		// Put after the client params are bound, so it overrides any tenantId the client sent.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		IPage<SparepartEntity> page = service.queryPage(param, false);
		IPage<SparepartVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), SparepartVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}
	
	
    	/**
	 * @Title: excelExport
	 * @Description: 根据查询条件导出备件清单列表
	 * @param param 查询条件封装对象
	 */
	@RequestMapping(value="/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
		param.getFuzzyFields();
		//公共查询参数
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Paging is forced to index 1 and size -1 so the exported rows do not depend on the page
		// the client was viewing; the rows reach the template under the key records.
		param.setPageIndex(1);
		param.setPageSize(-1);
		List<SparepartEntity> list = service.queryList(param);
		Map<String,Object> beans = new HashMap<String,Object>();
		beans.put("records", list);
		ExcelExport.getInstance().export("Sparepart-export.xlsx", beans, response);
	}
	
	
    /**
     * Reference picker data for spare parts: pages the tenant's records using the client's search
     * object and search text.
     */
    @RequestMapping(value = "/refSparepartData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<SparepartVO>> refSparepartData(
            @RequestParam Integer pageNumber, @RequestParam Integer pageSize,
            String condition, String searchObject, String searchText) {
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The condition is parsed, but no filter is built from it, so malformed JSON fails the
        // request while valid JSON leaves the query unchanged.
        if (StringUtils.isNotEmpty(condition)){
            JSONObject.parseObject(condition);
        }
        IPage<SparepartEntity> page = service.queryPage(param, false);
        IPage<SparepartVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SparepartVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * Returns spare parts whose eccode equals the request body. The whole body is bound as raw
     * text, so a body of ABC filters on "ABC", while a JSON-quoted body would keep its quotes. No
     * page index or size is set, so paging comes from the defaults of QueryParam.
     */
    @RequestMapping(value = "/list", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<SparepartVO>> list(@RequestBody String eccode) {
    	System.err.println(eccode);
        QueryParam param = new QueryParam();
        param.getParams().put("eccode", new Parameter("eq", eccode));
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<SparepartEntity> page = service.queryPage(param, false);
        IPage<SparepartVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SparepartVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }
}
