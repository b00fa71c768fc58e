/*
 * Serves the HTTP endpoints under /visual that create, update, read, delete, page through and copy
 * visual records and their linked config records. Each write endpoint picks a path from the
 * incoming id. A positive id loads the stored entity and overwrites a chosen set of fields. Any
 * other id maps the VO to a new entity, gives it an IdWorker id and takes the tenant from the
 * current invocation context. Config records are tied to their visual record only through
 * visualId, so create and copy must save the visual record first and then stamp its id onto the
 * config.
 */
package com.lorlalio.business.datav.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.datav.bean.VisualConfigEntity;
import com.lorlalio.business.datav.bean.VisualEntity;
import com.lorlalio.business.datav.service.IVisualConfigService;
import com.lorlalio.business.datav.service.IVisualService;
import com.lorlalio.business.datav.vo.VisualConfigVO;
import com.lorlalio.business.datav.vo.VisualVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.support.idworker.util.IdWorker;

import java.io.Serializable;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @ClassName: VisualController
 */
@Controller
@RequestMapping("/visual")
public class VisualController implements Serializable {

    /**
     * Needed because the controller implements Serializable.
     */
    private static final long serialVersionUID = 7043852107675563173L;

    @Autowired
    private IVisualService visualService;

    @Autowired
    private IVisualConfigService visualConfigService;

    @RequestMapping(value = "/report/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<VisualEntity> saveOrUpdateReport(@RequestBody VisualVO visualVo) {
        // The update path runs only for a non-null id greater than zero. An id of 0, a negative id
        // or a missing id all create a new record.
        if (visualVo.getId() != null && visualVo.getId() > 0L) {
            VisualEntity entity = visualService.getById(visualVo.getId());
            // Only these six fields are overwritten on update. The stored background, category and
            // tenant keep their current values.
            entity.setTitle(visualVo.getTitle());
            entity.setPassword(visualVo.getPassword());
            entity.setStatus(visualVo.getStatus());
            entity.setDataType(visualVo.getDataType());
            entity.setDataSourceName(visualVo.getDataSourceName());
            entity.setDataSourceId(visualVo.getDataSourceId());
            visualService.saveOrUpdate(entity, false);
            return CommonResponse.success(entity);
        } else {
            // The client's id is discarded and replaced by a generated id, so a body with id -5
            // still gets a new unique key.
            Long pkId = IdWorker.getId();
            VisualEntity entity = BeanMapper.map(visualVo, VisualEntity.class);
            entity.setId(pkId);
            // Report records always get this fixed background image path. The tenant is set here
            // so that pageList's tenant filter will find the record.
            entity.setBackgroundUrl("img/report_excel.jpg");
            entity.setTenantId(InvocationInfoProxy.getTenantid());
            visualService.saveOrUpdate(entity, false);
            return CommonResponse.success(entity);
        }
    }

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<VisualEntity> saveOrUpdate(@RequestBody JSONObject saveData) {
        // The body must carry a "visual" object. On create it also needs a "config" object, which
        // is read further down.
        VisualVO visualVo = saveData.getObject("visual", VisualVO.class);
        if (visualVo.getId() != null && visualVo.getId() > 0L) {
            VisualEntity entity = visualService.getById(visualVo.getId());
            // This update set differs from saveOrUpdateReport: it copies background and category
            // but not the data type or data source fields. The "config" part of the body is
            // ignored on update.
            entity.setTitle(visualVo.getTitle());
            entity.setBackgroundUrl(visualVo.getBackgroundUrl());
            entity.setCategory(visualVo.getCategory());
            entity.setPassword(visualVo.getPassword());
            entity.setStatus(visualVo.getStatus());
            visualService.saveOrUpdate(entity, false);
            return CommonResponse.success(entity);
        } else {
            Long pkId = IdWorker.getId();
            VisualEntity entity = BeanMapper.map(visualVo, VisualEntity.class);
            entity.setId(pkId);
            entity.setTenantId(InvocationInfoProxy.getTenantid());
            visualService.saveOrUpdate(entity, false);
            // A config record is stored only on create. Its visualId is forced to the new pkId so
            // it points at the record just saved.
            VisualConfigVO visualConfigVo = saveData.getObject("config", VisualConfigVO.class);
            VisualConfigEntity configEntity = BeanMapper.map(visualConfigVo, VisualConfigEntity.class);
            configEntity.setVisualId(pkId);
            visualConfigService.saveOrUpdate(configEntity, false);
            return CommonResponse.success(entity);
        }
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<VisualVO> queryDetail(@RequestParam Long id) {
        VisualEntity entity = visualService.getById(id);
        if (entity != null) {
            return CommonResponse.success(BeanMapper.map(entity, VisualVO.class));
        } else {
            // A missing record yields null instead of a CommonResponse, so no success wrapper is
            // returned.
            return null;
        }
    }

    @RequestMapping(value = "/delete", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> delete(@RequestParam Long id) {
        visualService.deleteVisual(id);
        return CommonResponse.success("删除成功");
    }

    @RequestMapping(value = "/pageList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<VisualEntity>> pageList(@RequestBody QueryParam queryParam) {
        // The tenant filter and the newest-first ordering are added on the server side. This
        // replaces any "tenantId" entry the client put in params.
        queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        queryParam.getOrderMap().put("createTime", "desc");
        IPage<VisualEntity> pageData = visualService.queryPage(queryParam, false);
        return CommonResponse.success(pageData);
    }

    @RequestMapping(value = "/copy", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> copy(@RequestParam Long id) {
        VisualEntity visualEntity = visualService.getById(id);
        QueryWrapper<VisualConfigEntity> queryWrapper = new QueryWrapper();
        // The config is found through the visual_id column that create and copy set.
        queryWrapper.eq("visual_id", id);
        VisualConfigEntity visualConfigEntity = visualConfigService.getOne(queryWrapper);
        // The copy goes ahead only when both the visual record and its config exist. Otherwise
        // null is returned and nothing is written.
        if (visualEntity == null || visualConfigEntity == null) {
            return null;
        }
        Long visualId = IdWorker.getId();
        // The loaded entities are reused with fresh ids, so saveOrUpdate writes new rows and
        // leaves the originals untouched. All other fields, title and tenant included, are copied
        // as they are.
        visualEntity.setId(visualId);
        visualService.saveOrUpdate(visualEntity, false);
        visualConfigEntity.setId(IdWorker.getId());
        // The copied config is pointed at the new visual id, not the source id.
        visualConfigEntity.setVisualId(visualId);
        visualConfigService.saveOrUpdate(visualConfigEntity, false);
        return CommonResponse.success("拷贝成功");
    }

}
