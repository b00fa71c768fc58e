/*
 * Provides the HTTP endpoints under shareDetail for saving, reading, deleting and listing
 * share-detail records. Each handler turns the incoming ShareDetailVO into a ShareDetailEntity
 * with BeanMapper, calls IShareDetailService, and maps the result back to VOs inside a
 * CommonResponse. No bill code is generated on save, and listing is limited only to the caller's
 * tenant, with no org filter or default sort.
 */
package com.lorlalio.business.procost.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.procost.bean.ShareDetailEntity;
import com.lorlalio.business.procost.service.IShareDetailService;
import com.lorlalio.business.procost.vo.ShareDetailVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
* @Title ShareDetail
* @Description   控制器代码
*  
*/
@Controller
@RequestMapping("shareDetail")
public class ShareDetailController implements Serializable {
    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IShareDetailService service;


	/**
	* 保存或修改接口
	* @param saveorUpdateVO
	* @return
	*/
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
    public CommonResponse<ShareDetailVO> saveOrUpdate(@RequestBody ShareDetailVO saveorUpdateVO) {
        // Whether this inserts or updates is left to the service's saveOrUpdate, which gets the
        // entity with whatever id the client sent. The controller does no id check of its own
        // here.
        ShareDetailEntity entity = BeanMapper.map(saveorUpdateVO, ShareDetailEntity.class);
        service.saveOrUpdate(entity, false);
        // The response VO is mapped from the entity after saving, so it reflects any values the
        // save wrote back to the entity.
        ShareDetailVO vo = BeanMapper.map(entity, ShareDetailVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
	}

	/**
	* 查询详情接口
	* @param id
	* @return
	*/
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
    public CommonResponse<ShareDetailVO> queryDetail(Long id) {
        ShareDetailEntity entity = service.selectById(id);
        ShareDetailVO vo = BeanMapper.map(entity, ShareDetailVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	* 删除接口
	* @param vos
	* @return
	*/
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
    public CommonResponse<String> delete(@RequestBody List<ShareDetailVO> vos) {

        // Every submitted VO gives its id, and all of them are removed in one service call. The
        // rest of each VO is ignored.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
	}

	/**
	* 列表查询接口
	* @param queryParam
	* @return
	*/
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
    public CommonResponse<IPage<ShareDetailVO>> queryList(@RequestBody QueryParam queryParam) {
		queryParam.getFuzzyFields();
		// The tenant filter is added after the client's parameters, so it replaces any tenantId
		// the client sent, and results are always limited to the current tenant.
		queryParam.getParams().put("tenantId", new Parameter("eq",InvocationInfoProxy.getTenantid()));

        IPage<ShareDetailEntity> page = service.queryPage(queryParam, false);
        // The VO page copies current, size and total from the entity page, so the paging
        // information matches the query while the records are converted to VOs.
        IPage<ShareDetailVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ShareDetailVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
	}
}
