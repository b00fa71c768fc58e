/*
 * Exposes HTTP endpoints under "appReq" that save, fetch, delete and page through AppReq records,
 * handing every persistence step to IAppReqService. Each handler uses BeanMapper to convert
 * between AppReqVO, the shape sent over the wire, and AppReqEntity, the shape the service works
 * with. The two listing endpoints get a QueryParam, one from the JSON body and one built from
 * query parameters, add a tenant equality filter from the invocation context, and return the
 * entity page as a VO page with the same paging numbers. Results are wrapped in CommonResponse
 * success objects, and no handler catches exceptions itself.
 */
package com.lorlalio.business.cefoc.asip.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.cefoc.asip.bean.AppReqEntity;
import com.lorlalio.business.cefoc.asip.service.IAppReqService;
import com.lorlalio.business.cefoc.asip.vo.AppReqVO;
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
 * 控制器
 *
 */
@Controller
@RequestMapping("appReq")
public class AppReqController implements Serializable{

    private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Does all reads and writes for AppReq records; the controller only maps data and wraps the
     * results.
     */
    @Autowired
    private IAppReqService service;

    @Autowired
    private SessionManager sessionManager;

    /**
     * 保存/修改单据数据
     */
    @RequestMapping(value = "/saveOrUpdate", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<AppReqVO> saveOrUpdate(@RequestBody AppReqVO saveOrUpdateVO){
        //vo 转换成 entity
        AppReqEntity entity = BeanMapper.map(saveOrUpdateVO, AppReqEntity.class);
        // The response VO is mapped from this same entity instance after the call, so it shows
        // whatever the service wrote into the entity, not a reloaded row.
        service.saveOrUpdate(entity, false);
        //entity 转换成 vo
        AppReqVO vo = BeanMapper.map(entity, AppReqVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查询详情数据
     */
    @RequestMapping(value = "/queryDetail", method = {RequestMethod.GET})
    @ResponseBody
    public CommonResponse<AppReqVO> queryDetail(Long id){
        // The id comes from the query string and is not marked required, so a request without it
        // passes null straight to the service.
        AppReqEntity entity = service.selectById(id);
        AppReqVO vo = BeanMapper.map(entity, AppReqVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 删除
     */
    @RequestMapping(value = "/delete", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<AppReqVO> vos){
        //执行删除操作。
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        // Only the ids of the posted VOs reach the service, and success is reported as soon as
        // removeByIds returns, without checking its result.
        return CommonResponse.success("删除成功！");
    }

    /**
     * 查询列表数据
     */
    @RequestMapping(value = "/queryList", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<IPage<AppReqVO>> queryList(@RequestBody QueryParam param){
        param.getFuzzyFields();
        // The tenant condition is put into the params after the client's body is read, so it
        // replaces any tenantId entry the client sent and always comes from the current invocation
        // context.
        param.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<AppReqEntity> page = service.queryPage(param,false);
        // The VO page copies current, size and total from the entity page; for example, page 2 of
        // size 10 with 35 rows gives a VO page 2/10/35 holding up to 10 mapped records.
        IPage<AppReqVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), AppReqVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 查询参照数据
     */
    @RequestMapping(value = "/refAppReqData", method = {RequestMethod.GET})
    @ResponseBody
    public CommonResponse<IPage<AppReqVO>> refAppReqData(
            @RequestParam Integer pageNumber,
            @RequestParam Integer pageSize,
            String condition,
            String searchObject,
            String searchText
    ) {
        // The reference lookup builds its own QueryParam, with pageNumber becoming the page index,
        // and then applies the same tenant restriction as queryList.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject jsonObject = JSONObject.parseObject(condition);
        }
        // Uses the same service query and the same flag as queryList, so both endpoints page in
        // the same way and differ only in how the parameters arrive.
        IPage<AppReqEntity> page = service.queryPage(param, false);
        IPage<AppReqVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), AppReqVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

}
