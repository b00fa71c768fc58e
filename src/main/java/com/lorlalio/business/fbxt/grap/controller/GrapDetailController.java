/*
 * Exposes simulated-list detail lines over HTTP under grapDetail, converting between GrapDetailVO
 * and GrapDetailEntity with BeanMapper around each IGrapDetailService call. Saving maps the
 * request body to an entity, persists it, and maps the same entity back so that values set during
 * the save reach the caller. Deletion needs only the ids from the posted objects. Paged listing
 * forces a filter on the current tenant before querying, then rebuilds the page around the
 * converted records.
 */
package com.lorlalio.business.fbxt.grap.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.fbxt.grap.bean.GrapDetailEntity;
import com.lorlalio.business.fbxt.grap.service.IGrapDetailService;
import com.lorlalio.business.fbxt.grap.vo.GrapDetailVO;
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
 * Controller plus ResponseBody on each method means every result is written as the response body
 * rather than resolved as a view.
 */
@Controller
@RequestMapping("grapDetail")
public class GrapDetailController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IGrapDetailService service;

    /***
     * 保存
     *
     * @param saveorUpdateVO
     * @return
     */
    @SuppressWarnings("unchecked")
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<GrapDetailVO> saveOrUpdate(@RequestBody GrapDetailVO saveorUpdateVO) {
        // The VO is turned into an entity because the service only accepts entity types.
        GrapDetailEntity entity = BeanMapper.map(saveorUpdateVO, GrapDetailEntity.class);
        service.saveOrUpdate(entity, false);
        // The response is built from the entity after the save rather than from the request VO. A
        // key the save assigns therefore appears in the reply.
        GrapDetailVO vo = BeanMapper.map(entity, GrapDetailVO.class);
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
    public CommonResponse<GrapDetailVO> queryDetail(Long id) {
        // Looks up a single row by id and maps it to a VO whatever the lookup returns.
        GrapDetailEntity entity = service.selectById(id);
        GrapDetailVO vo = BeanMapper.map(entity, GrapDetailVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /***
     * 删除
     * @param vos
     * @return
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<GrapDetailVO> vos) {
        // Only each VO's id is read and every other field is ignored; an empty list yields an
        // empty id list passed straight to the service.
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
    public CommonResponse<IPage<GrapDetailVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // Overwrites any tenantId entry the request carried with an equality match on the caller's
        // tenant, so listing stays within the current tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<GrapDetailEntity> page = service.queryPage(param, false);
        // A new Page is needed because the record type changes from entity to VO. It copies
        // current, size and total, so page 2 of size 10 over 35 rows still reports 2, 10 and 35
        // with at most 10 converted records.
        IPage<GrapDetailVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), GrapDetailVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }
}
