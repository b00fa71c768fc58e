/*
 * Read-only HTTP endpoints for template categories: lookup by one id, lookup of a category with
 * the rows whose pid points at it, and a batch lookup by a list of ids. Each endpoint queries
 * through the category service and maps the entities to TemplateCategoryVO with BeanMapper before
 * wrapping them in a CommonResponse.
 */
package com.lorlalio.business.contractbase.controller.api;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.contractbase.entity.TemplateCategoryEntity;
import com.lorlalio.business.contractbase.service.ITemplateCategoryService;
import com.lorlalio.business.contractbase.vo.TemplateCategoryVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping
public class TemplateCategoryApi {

    @Autowired
    private ITemplateCategoryService templateCategoryService;

    /**
     * 根据id查询当前模板类别信息
     */
    @GetMapping(value = "/api/template/queryTmplCategoryById")
    public CommonResponse<TemplateCategoryVO> queryTmplCategoryById(@RequestParam("id") Long id) {
        TemplateCategoryEntity entity = templateCategoryService.selectById(id);
        // A missing row is reported as an error response, not as a success with an empty body.
        if (null == entity) {
            return CommonResponse.error("查询失败，未查询到匹配的模板类别信息！");
        }
        return CommonResponse.success("查询成功！", BeanMapper.map(entity, TemplateCategoryVO.class));
    }

    /**
     * 根据id查询当前模板类别信息及下级
     */
    @GetMapping(value = "/api/template/querySelfAndChildById")
    public CommonResponse<List<TemplateCategoryVO>> querySelfAndChildById(@RequestParam("id") Long id) {
        QueryWrapper<TemplateCategoryEntity> query = new QueryWrapper<>();
        // The tenant comes from the invocation context rather than the request, and only rows with
        // enable_status "1" are returned.
        query.eq("tenant_id", InvocationInfoProxy.getTenantid());
        query.eq("enable_status", "1");
        // The nested and() wraps the OR in parentheses, giving tenant AND status AND (id = ? OR
        // pid = ?). For id 10 this returns category 10 and the rows with pid 10, but not their
        // children. Without the grouping, the OR would apply to the whole condition.
        query.and(q -> q.eq("id", id).or().eq("pid", id));
        List<TemplateCategoryEntity> list = templateCategoryService.list(query);
        return CommonResponse.success("查询成功！", BeanMapper.mapList(list, TemplateCategoryVO.class));
    }

    /**
     * 根据id集合批量查询模板类别
     */
    @PostMapping(value = "/api/categoty/selectTemplateCategoriesByIds")
    public CommonResponse<List<TemplateCategoryVO>> selectTemplateCategoriesByIds(@RequestBody List<Long> ids) {
        LambdaQueryWrapper<TemplateCategoryEntity> queryWrapper = new LambdaQueryWrapper<>();
        QueryParam queryParam = new QueryParam();
        // Puts an "in" parameter for id, holding the whole list, into the QueryParam that
        // queryList receives. Unlike querySelfAndChildById, no tenant or enable_status condition
        // is added here.
        queryParam.getParams().put("id", new Parameter("in", ids));
        List<TemplateCategoryEntity> entities = templateCategoryService.queryList(queryParam);
        return CommonResponse.success("查询成功", BeanMapper.mapList(entities, TemplateCategoryVO.class));
    }
}
