/*
 * Spring MVC endpoints under "billInfluenceSet" that manage records tying a bill type to an
 * influence: save or update, detail by id, batch delete, paged list, Excel export and a paged
 * reference lookup. Each endpoint converts between BillInfluenceSetVO and BillInfluenceSetEntity
 * with BeanMapper and passes persistence to IBillInfluenceSetService. The list, export and
 * reference endpoints add the current tenant id from InvocationInfoProxy to the query parameters.
 * Results are wrapped in CommonResponse, except the export, which writes the file to the servlet
 * response.
 */
package com.lorlalio.business.accplat.config.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.accplat.config.bean.BillInfluenceSetEntity;
import com.lorlalio.business.accplat.config.service.IBillInfluenceSetService;
import com.lorlalio.business.accplat.config.vo.BillInfluenceSetVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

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
@RequestMapping("billInfluenceSet")
@Api(value = "会计平台设置-影响因素关联", tags = "会计平台设置-影响因素关联")
public class BillInfluenceSetController implements Serializable {


    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillInfluenceSetService service;



    @Autowired
	private SessionManager sessionManager;


    @ApiOperation(value = "新增或者修改")
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<BillInfluenceSetVO> saveOrUpdate(@ApiParam(name = "saveOrUpdateVO", required = true) @RequestBody BillInfluenceSetVO saveOrUpdateVO) {
		BillInfluenceSetEntity entity = BeanMapper.map(saveOrUpdateVO, BillInfluenceSetEntity.class);
        // 同一单据类型下同一影响因素只能关联一次
        LambdaQueryWrapper<BillInfluenceSetEntity> wrapper = new LambdaQueryWrapper<>();
        // The duplicate check counts rows with the same billTypeId and influenceId. Any count
        // above zero rejects the save before anything is written.
        wrapper.eq(BillInfluenceSetEntity::getBillTypeId, entity.getBillTypeId());
        wrapper.eq(BillInfluenceSetEntity::getInfluenceId, entity.getInfluenceId());
        // On an update (id not null) the record's own row is left out of the count, so re-saving
        // it unchanged does not clash with itself. For example, if record 5 links bill type 1 to
        // influence 2, updating record 5 counts 0. A new record with the same pair counts 1 and
        // throws.
        wrapper.ne(entity.getId() != null, BaseEntity::getId, entity.getId());
        long count = service.count(wrapper);
        if (count > 0) {
            throw new BusinessException("该影响因素已被关联！");
        }

		// The response is mapped from the entity after the save call, so any values the save sets
		// on the entity are returned to the client.
		this.service.saveOrUpdate(entity, false);
		BillInfluenceSetVO vo = BeanMapper.map(entity, BillInfluenceSetVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}


	@ApiOperation(value = "查询详情")
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<BillInfluenceSetVO> queryDetail(@RequestParam Long id) {
		BillInfluenceSetEntity entity = this.service.selectById(id);
		BillInfluenceSetVO vo = BeanMapper.map(entity, BillInfluenceSetVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	@ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
    public CommonResponse<String> delete(@RequestBody List<BillInfluenceSetVO> vos) {
		// Only the id of each submitted VO is read; every other field in the body is ignored.
		this.service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @ApiOperation(value = "查询列表")
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<BillInfluenceSetVO>> queryList(@RequestBody QueryParam param) {
		List<String> fuzzyFields = param.getFuzzyFields();
		// The tenant filter is added to the client's parsed params under the key "tenantId", so
		// the page is limited to the caller's tenant.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<BillInfluenceSetEntity> page = this.service.queryPage(param, false);
        // The paging numbers (current, size, total) are copied into a new Page of VOs, and the
        // entity records are then mapped across. For example, page 2 of size 10 with total 35
        // reports those same numbers and holds up to 10 VOs.
        IPage<BillInfluenceSetVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), BillInfluenceSetVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * Throws BusinessException when isMustSuc is set and the response is not successful, using
	 * errMsg unless it is blank, in which case a default message is used. Otherwise it returns the
	 * data, even from a failed response when isMustSuc is false.
	 */
	private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg){
		if(isMustSuc && !resp.isSuccess()){
			throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
		}else{
			return resp.getData();
		}
	}
	@ApiOperation(value = "导出")
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		List<String> fuzzyFields = param.getFuzzyFields();

		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// The client's paging values are overwritten with page 1 and size -1 before queryList
		// runs.
		param.setPageIndex(1);param.setPageSize(-1);
		List<BillInfluenceSetEntity> list = service.queryList(param);
		Map<String,Object> beans = new HashMap<>();
		beans.put("records",list);
		// The entities themselves, not VOs, are put under the "records" key that the export
		// template reads.
		ExcelExport.getInstance().export("BIllInfluenceSet-export.xlsx", beans, response);
	}
    @ApiOperation(value = "参照")
    @RequestMapping(value = "/refBIllInfluenceSetData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<BillInfluenceSetVO>> refBIllInfluenceSetData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
                                                                             String condition, String searchObject, String searchText) {
        // The query is built from request parameters rather than a body, with pageNumber becoming
        // pageIndex.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Malformed JSON in condition makes parseObject throw, which fails the request; an empty
        // or missing condition skips parsing.
        if(StringUtils.isNotEmpty(condition)){
            JSONObject jsonObject = JSONObject.parseObject(condition);

        }
        // Paging and record mapping follow the same steps as queryList.
        IPage<BillInfluenceSetEntity> page = this.service.queryPage(param, false);
        IPage<BillInfluenceSetVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), BillInfluenceSetVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }


}
