/*
 * Serves the deliveryDetail HTTP endpoints for save, lookup by id, bulk delete and a
 * tenant-filtered paged list, all through IDeliveryDetailService. Each request body is mapped to
 * DeliveryDetailEntity with BeanMapper, and results are mapped back to DeliveryDetailVO inside a
 * CommonResponse. Nothing is shared between calls except the injected service. The list query
 * takes its tenant filter from InvocationInfoProxy rather than from the client's parameters.
 */
package com.lorlalio.business.wzxt.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.wzxt.bean.DeliveryDetailEntity;
import com.lorlalio.business.wzxt.service.IDeliveryDetailService;
import com.lorlalio.business.wzxt.vo.DeliveryDetailVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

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
 * <p>Title: 控制器</p>
 * <p>Description: 控制器</p>
 */
@Controller
@RequestMapping("deliveryDetail")
public class DeliveryDetailController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * The single data access point; the controller itself keeps no request state.
     */
    @Autowired
    private IDeliveryDetailService service;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<DeliveryDetailVO> saveOrUpdate(@RequestBody DeliveryDetailVO saveorUpdateVO) {
        // The save runs on the mapped entity and not on the VO. Mapping that entity back at 124
        // carries any values the service set on it into the reply.
        DeliveryDetailEntity entity = BeanMapper.map(saveorUpdateVO, DeliveryDetailEntity.class);
        service.saveOrUpdate(entity, false);
        DeliveryDetailVO vo = BeanMapper.map(entity, DeliveryDetailVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<DeliveryDetailVO> queryDetail(Long id) {
        // The id is bound from the request parameter of the same name and passed unchanged to
        // selectById.
        DeliveryDetailEntity entity = service.selectById(id);
        DeliveryDetailVO vo = BeanMapper.map(entity, DeliveryDetailVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<DeliveryDetailVO> vos) {
        // Builds the id list from the posted VOs in posting order and passes it in a single
        // removeByIds call. No other field of the VOs matters here.
        service.removeByIds(vos.stream().map(item -> item.getId()).collect(Collectors.toList()),true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<DeliveryDetailVO>> queryList(@RequestBody QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        // The caller's tenant is added as an "eq" condition, so the list stays within the current
        // tenant whatever filters the client sent.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<DeliveryDetailEntity> pageData = service.queryPage(param, false);
        // A fresh Page is made with the current page, size and total of the service result, so the
        // client still gets correct paging figures after the record type changes from entity to
        // VO.
        IPage<DeliveryDetailVO> pageResult = new Page<>(pageData.getCurrent(), pageData.getSize(), pageData.getTotal());
        pageResult.setRecords(BeanMapper.mapList(pageData.getRecords(), DeliveryDetailVO.class));
        return CommonResponse.success("查询列表数据成功！", pageResult);
    }

}
