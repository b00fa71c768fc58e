/*
 * Serves summary detail lines under sumGrapDetail and mirrors the grapDetail controller for
 * SumGrapDetailVO and SumGrapDetailEntity. Every endpoint hands ISumGrapDetailService an entity
 * built by BeanMapper and converts the result back to a VO. Listing always adds the caller's
 * tenant as an equality filter, and deletion takes the ids of the posted objects.
 */
package com.lorlalio.business.fbxt.grap.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.fbxt.grap.bean.SumGrapDetailEntity;
import com.lorlalio.business.fbxt.grap.service.ISumGrapDetailService;
import com.lorlalio.business.fbxt.grap.vo.SumGrapDetailVO;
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

@Controller
@RequestMapping("sumGrapDetail")
public class SumGrapDetailController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * This is the only collaborator; every endpoint below goes through this service instance.
     */
    @Autowired
    private ISumGrapDetailService service;

    /***
     * 保存
     *
     * @param saveorUpdateVO
     * @return
     */
    @SuppressWarnings("unchecked")
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<SumGrapDetailVO> saveOrUpdate(@RequestBody SumGrapDetailVO saveorUpdateVO) {
        // Fields are copied by matching names, so any property of SumGrapDetailVO with no
        // counterpart on SumGrapDetailEntity is not persisted.
        SumGrapDetailEntity entity = BeanMapper.map(saveorUpdateVO, SumGrapDetailEntity.class);
        service.saveOrUpdate(entity, false);
        // Mapping back from the saved entity returns values filled in during the save, such as a
        // new key, rather than echoing the request.
        SumGrapDetailVO vo = BeanMapper.map(entity, SumGrapDetailVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /***
     * 单个查询
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SumGrapDetailVO> queryDetail(Long id) {
        // A GET by id passed as a request parameter; the found entity is converted to a VO without
        // any further checks here.
        SumGrapDetailEntity entity = service.selectById(id);
        SumGrapDetailVO vo = BeanMapper.map(entity, SumGrapDetailVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /***
     * 删除
     * @param vos
     * @return
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<SumGrapDetailVO> vos) {
        // Only BaseVO ids are taken from the posted list, so clients can send minimal objects
        // carrying just an id.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }


    /***
     * 分页查询
     * @param param
     * @return
     */
    @SuppressWarnings("unchecked")
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<SumGrapDetailVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // Replaces any client-supplied tenantId condition with the current tenant from
        // InvocationInfoProxy before the query runs.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<SumGrapDetailEntity> page = service.queryPage(param, false);
        // The paging numbers are copied onto a fresh Page whose records are then replaced by VOs.
        // For example, current 1, size 20 and total 3 produce a page reporting 1, 20 and 3 with
        // three VOs.
        IPage<SumGrapDetailVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SumGrapDetailVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }
}
