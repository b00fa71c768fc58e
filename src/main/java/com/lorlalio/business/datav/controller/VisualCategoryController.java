/*
 * Exposes HTTP endpoints under /visual/category to create, edit, read, delete and list categories.
 * Requests come in as JSON bodies or query parameters. BeanMapper converts them between
 * VisualCategoryVO and VisualCategoryEntity, and IVisualCategoryService does the storage. New rows
 * are stamped with the tenant id from InvocationInfoProxy, and both list endpoints filter by that
 * tenant id. Deletion first asks IVisualService for visuals in the category and keeps a category
 * that still holds any. Every non-null result is wrapped in a CommonResponse.
 */
package com.lorlalio.business.datav.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.datav.bean.VisualCategoryEntity;
import com.lorlalio.business.datav.bean.VisualEntity;
import com.lorlalio.business.datav.service.IVisualCategoryService;
import com.lorlalio.business.datav.service.IVisualService;
import com.lorlalio.business.datav.vo.VisualCategoryVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import java.io.Serializable;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @ClassName: VisualCategoryController
 * @Description: 分类
 */
@Controller
@RequestMapping("/visual/category")
public class VisualCategoryController implements Serializable {

    private static final long serialVersionUID = -4668370123852212980L;

    @Autowired
    private IVisualCategoryService visualCategoryService;

    @Autowired
    private IVisualService visualService;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> saveOrUpdate(@RequestBody VisualCategoryVO visualCategoryVo) {
        // An id that is present and positive selects the update path. A null, zero or negative id
        // creates a new record instead: id 5 loads and edits row 5, while id 0 falls through to
        // the insert branch.
        if (visualCategoryVo.getId() != null && visualCategoryVo.getId() > 0L) {
            VisualCategoryEntity entity = visualCategoryService.getById(visualCategoryVo.getId());
            // Only the key, type and sequence are copied onto the loaded entity, so other stored
            // columns, including the tenant id, keep their saved values.
            entity.setCategoryKey(visualCategoryVo.getCategoryKey());
            entity.setCategoryType(visualCategoryVo.getCategoryType());
            entity.setSequence(visualCategoryVo.getSequence());
            visualCategoryService.saveOrUpdate(entity, false);
            return CommonResponse.success("修改成功");
        } else {
            // A new record takes every field BeanMapper can map from the request. The tenant id is
            // then set from the invocation context so the row matches this tenant's list filters.
            VisualCategoryEntity entity = BeanMapper.map(visualCategoryVo, VisualCategoryEntity.class);
            entity.setTenantId(InvocationInfoProxy.getTenantid());
            visualCategoryService.saveOrUpdate(entity, false);
            return CommonResponse.success("保存成功");
        }
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<VisualCategoryVO> queryDetail(@RequestParam Long id) {
        VisualCategoryEntity entity = visualCategoryService.getById(id);
        if (entity != null) {
            VisualCategoryVO visualCategoryVO = BeanMapper.map(entity, VisualCategoryVO.class);
            return CommonResponse.success(visualCategoryVO);
        } else {
            // When no row has this id, the method returns null rather than a CommonResponse.
            return null;
        }
    }

    @RequestMapping(value = "/delete", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> delete(@RequestParam Long id) {
        // The category is removed only when queryListByCategoryId returns null or an empty list. A
        // single visual in the category sends the request to the error branch.
        List<VisualEntity> visualEntities = visualService.queryListByCategoryId(id);
        if (visualEntities == null || visualEntities.size() == 0) {
            visualCategoryService.removeById(id);
            return CommonResponse.success("删除成功");
        } else {
            return CommonResponse.error("该分类下已有大屏设计信息，不允许删除");
        }
    }

    @RequestMapping(value = "/pageList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<VisualCategoryEntity>> pageList(@RequestBody QueryParam queryParam) {
        // Putting the tenantId key into the caller's params map replaces any tenantId filter the
        // client sent.
        queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Adds ascending sequence order to whatever ordering the client already put in the order
        // map.
        queryParam.getOrderMap().put("sequence", "asc");
        IPage<VisualCategoryEntity> pageData = visualCategoryService.queryPage(queryParam, false);
        return CommonResponse.success(pageData);
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<VisualCategoryEntity>> queryList(HttpServletRequest request) {
        // The raw request parameter is used, so a missing categoryType arrives as null and is
        // still added as an "eq" condition below.
        String categoryType = request.getParameter("categoryType");
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        queryParam.getParams().put("categoryType", new Parameter("eq", categoryType));
        queryParam.getOrderMap().put("sequence", "asc");
        List<VisualCategoryEntity> resultList = visualCategoryService.queryList(queryParam, false);
        return CommonResponse.success(resultList);
    }
}
